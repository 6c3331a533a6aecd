/*
 * Wraps a message string and a CompleteProfileResponse; both fields stay null until their setters
 * run, and nothing here checks the values.
 */
package com.dev.fluper.mai.modal;

public class CompleteProfileModel {

    private String message;
    private CompleteProfileResponse response;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CompleteProfileResponse getResponse() {
        return response;
    }

    public void setResponse(CompleteProfileResponse response) {
        this.response = response;
    }
}
