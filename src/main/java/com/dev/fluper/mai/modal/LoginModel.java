package com.dev.fluper.mai.modal;

/**
 * Reply of the email login: a message and the signed-in user.
 */
public class LoginModel {

    private String message;
    private LoginResponse response;

    public String getMessage() {
        return message;
    }

    public LoginResponse getResponse() {
        return response;
    }
}
