package com.facebook;

import android.os.Bundle;

/**
 * Stand-in for the Facebook SDK's AccessToken: the grant of a finished sign-in, carrying the
 * signed-in profile that a Graph "me" request made with it returns.
 */
public final class AccessToken {

    private final Bundle profile;

    public AccessToken(Bundle profile) {
        this.profile = profile;
    }

    Bundle getProfile() {
        return profile;
    }
}
