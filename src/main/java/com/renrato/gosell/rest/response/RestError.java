/*
 * A plain holder built by BeeCowResponse. code is fixed at construction, while the message can
 * later be replaced through setMessage.
 */
package com.renrato.gosell.rest.response;

/**
 * A failed request: the HTTP code (0 when no answer came) and the error body or the failure's
 * message.
 */
public class RestError {

    private final int code;
    private String message;

    public RestError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
