/*
 * Couples a message with a ForgetPasswordResponse body; the getters hand back whatever the setters
 * last stored, or null before any call.
 */
package com.dev.fluper.mai.modal;

public class ForgetPasswordModel {

    private String message;
    private ForgetPasswordResponse response;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ForgetPasswordResponse getResponse() {
        return response;
    }

    public void setResponse(ForgetPasswordResponse response) {
        this.response = response;
    }
}
