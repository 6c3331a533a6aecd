package com.dev.fluper.mai.notification;

import com.dev.fluper.mai.app_constants.Constants;
import com.dev.fluper.mai.app_preference.SharedPreference;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Receives the device's push token and keeps it in the app preferences under DEVICE_TOKEN.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        SharedPreference.getInstance(this).putString(Constants.DEVICE_TOKEN, refreshedToken);
    }
}
