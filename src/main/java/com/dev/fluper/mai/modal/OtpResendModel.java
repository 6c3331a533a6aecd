package com.dev.fluper.mai.modal;

/**
 * Reply of an OTP resend: only its message is shown.
 */
public class OtpResendModel {

    private String message;

    public String getMessage() {
        return message;
    }
}
