package com.galvevio.cgy.envetbus;

/**
 * 消息EventBus: carries the search text from SearchDialogActivity to CrewMaterialActivity.
 */
public class MessageEventbus {

    private String mMessage;

    public MessageEventbus(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
