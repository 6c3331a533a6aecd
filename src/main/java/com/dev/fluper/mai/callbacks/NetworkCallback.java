package com.dev.fluper.mai.callbacks;

import com.google.gson.JsonObject;

/**
 * How Network reports a finished request back to the screen that started it.
 */
public interface NetworkCallback {

    void onNetworkSuccess(JsonObject response, int statusCode, int requestCode);

    void onNetworkTimeout(String message);
}
