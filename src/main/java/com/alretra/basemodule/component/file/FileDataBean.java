/*
 * Serializable result entry for one uploaded file, giving its id and URL.
 */
package com.alretra.basemodule.component.file;

import java.io.Serializable;

/**
 * 上传成功的文件
 */
public class FileDataBean implements Serializable {
    /**
     * A boxed Long, so it can be null when the value is missing.
     */
    private Long fileId;
    private String fileUrl;

    public Long getFileId() {
        return fileId;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
