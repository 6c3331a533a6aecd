package com.dev.fluper.mai.modal;

/**
 * User object in the profile completion and update reply; the same keys as LoginResponse.
 */
public class CompleteProfileResponse extends LoginResponse {
}
