package com.dev.fluper.mai.modal;

/**
 * User object in the sign-up and social login reply; the same keys as LoginResponse.
 */
public class SignUpResponse extends LoginResponse {
}
