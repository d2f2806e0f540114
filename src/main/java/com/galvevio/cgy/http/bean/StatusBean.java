package com.galvevio.cgy.http.bean;

import java.io.Serializable;

/** Enum-like value sent as {"name","text","textEn"}: name is the constant, text Chinese, textEn English. */
public class StatusBean implements Serializable {
    private String name;
    private String text;
    private String textEn;

    public StatusBean() {
    }
    public StatusBean(String name, String text, String textEn) {
        this.name = name;
        this.text = text;
        this.textEn = textEn;
    }

    public String getName() {
        return name;
    }
    public String getText() {
        return text;
    }
    public String getTextEn() {
        return textEn;
    }
}
