package com.dev.fluper.mai.modal;

/**
 * User object in the OTP verification reply; the same keys as LoginResponse.
 */
public class OtpVerifyResponse extends LoginResponse {
}
