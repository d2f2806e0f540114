package com.alretra.basemodule.component.file;

import java.util.List;

/**
 * Upload reply: a string status code, a message, and the list of uploaded files.
 */
public class UploadResponse {
    private String code;
    private String message;
    private List<FileDataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<FileDataBean> getData() {
        return data;
    }
}
