/*
 * Request body holding only the feedback text.
 */
package com.alretra.basemodule.basicapi.request;

public class AdviceRequest {
    private String content;

    public AdviceRequest(String content) {
        this.content = content;
    }
}
