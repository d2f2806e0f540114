package com.galvevio.cgy.http.bean;

import java.io.Serializable;

/** A file reference {"fileId"} in request bodies. */
public class UpFileIdBean implements Serializable {
    private Long fileId;

    public UpFileIdBean(Long fileId) {
        this.fileId = fileId;
    }
}
