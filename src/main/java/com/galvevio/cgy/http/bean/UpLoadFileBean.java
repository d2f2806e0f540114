/*
 * Built through its constructor to describe an uploaded file by name, size and URL; the size is a
 * string, so no numeric formatting or checking happens here.
 */
package com.galvevio.cgy.http.bean;

public class UpLoadFileBean {
    private String fileName;
    private String fileSize;
    private String fileUrl;

    public UpLoadFileBean(String fileName, String fileSize, String fileUrl) {
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileUrl = fileUrl;
    }

    public String getFileName() {
        return fileName;
    }
    public String getFileSize() {
        return fileSize;
    }
    public String getFileUrl() {
        return fileUrl;
    }
}
