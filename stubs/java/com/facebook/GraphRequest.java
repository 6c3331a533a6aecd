package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's GraphRequest: the "me" request, answered from the profile the
 * sign-in returned, with the fields named in the "fields" parameter (all of them when none is
 * named). "picture" comes back as {"data":{"url":...}} like the Graph API's.
 */
public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** Answers on the main thread, after the caller's current work, as the real request does. */
    public void executeAsync() {
        final JSONObject me = buildMe();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(me, new GraphResponse(me));
            }
        });
    }

    private JSONObject buildMe() {
        Bundle profile = accessToken.getProfile();
        String fields = parameters.getString("fields");
        JSONObject me = new JSONObject();
        try {
            for (String key : profile.keySet()) {
                Object value = profile.get(key);
                // "picture.type(large)" asks for the field "picture".
                if (value == null || fields != null && !("," + fields.replaceAll("[.{][^,]*", "") + ",").contains("," + key + ",")) {
                    continue;
                }
                if (key.equals("picture")) {
                    value = new JSONObject().put("data", new JSONObject().put("url", value));
                }
                me.put(key, value);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return me;
    }
}
