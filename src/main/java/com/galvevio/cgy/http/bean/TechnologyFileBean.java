/*
 * Holds a technical document's name and number with all its attached file records in one list,
 * which is null when the payload omits it.
 */
package com.galvevio.cgy.http.bean;

import java.util.List;

public class TechnologyFileBean {
    private String fileName;
    private String fileNo;
    private List<FileDetailsBean> fileDataList;

    public String getFileName() {
        return fileName;
    }
    public String getFileNo() {
        return fileNo;
    }
    public List<FileDetailsBean> getFileDataList() {
        return fileDataList;
    }
}
