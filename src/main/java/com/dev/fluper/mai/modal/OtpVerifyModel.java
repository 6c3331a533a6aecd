/*
 * Keeps a message and an OtpVerifyResponse side by side; each getter returns the last value given
 * to its setter, null if none.
 */
package com.dev.fluper.mai.modal;

public class OtpVerifyModel {

    private String message;
    private OtpVerifyResponse response;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public OtpVerifyResponse getResponse() {
        return response;
    }

    public void setResponse(OtpVerifyResponse response) {
        this.response = response;
    }


}
