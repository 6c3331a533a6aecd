/*
 * Holds a message plus a SignUpResponse; the setters store references unchanged, and both fields
 * begin as null.
 */
package com.dev.fluper.mai.modal;

public class SignUpModel {

    private String message;
    private SignUpResponse response;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public SignUpResponse getResponse() {
        return response;
    }

    public void setResponse(SignUpResponse response) {
        this.response = response;
    }


}
