/*
 * Pairs a text with a data string, both fixed at construction and without setters.
 */
package com.galvevio.cgy.http.bean;

public class ListInfoBean {
    private String text;
    private String data;

    public ListInfoBean(String text, String data) {
        this.text = text;
        this.data = data;
    }

    public String getText() {
        return text;
    }
    public String getData() {
        return data;
    }
}
