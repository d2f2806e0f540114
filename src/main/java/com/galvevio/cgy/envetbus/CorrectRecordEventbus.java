/*
 * Event object that carries one CorrectFileData through EventBus; the payload is set in the
 * constructor and can be replaced with the setter.
 */
package com.galvevio.cgy.envetbus;

import com.galvevio.cgy.http.bean.CorrectFileData;

/**
 * 矫正EventBus
 */
public class CorrectRecordEventbus {

    private CorrectFileData mCorrectFileData;

    public CorrectRecordEventbus(CorrectFileData correctFileData) {
        mCorrectFileData = correctFileData;
    }
    public CorrectFileData getCorrectFileData() {
        return mCorrectFileData;
    }

    public void setCorrectFileData(CorrectFileData correctFileData) {
        mCorrectFileData = correctFileData;
    }
}
