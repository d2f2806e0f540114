package com.galvevio.cgy.http.bean;

import com.alretra.basemodule.component.file.FileDataBean;

/** A stored file: fileId and fileUrl plus name and display size. */
public class FileDetailsBean extends FileDataBean {
    private String fileName;
    private String fileSizeDisplay;

    public String getFileName() {
        return fileName;
    }
    public String getFileSizeDisplay() {
        return fileSizeDisplay;
    }
}
