/*
 * Pairs an int imgRes with a text. The constructor sets both once and they never change.
 */
package com.galvevio.cgy.http.bean;

public class ManagerGvBean {
    private int imgRes;
    private String text;

    public ManagerGvBean(int imgRes, String text) {
        this.imgRes = imgRes;
        this.text = text;
    }

    public int getImgRes() {
        return imgRes;
    }
    public String getText() {
        return text;
    }
}
