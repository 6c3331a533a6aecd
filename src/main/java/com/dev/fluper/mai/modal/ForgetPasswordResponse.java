package com.dev.fluper.mai.modal;

/**
 * User object in the forgot password reply; the same keys as LoginResponse.
 */
public class ForgetPasswordResponse extends LoginResponse {
}
