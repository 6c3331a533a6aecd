package com.facebook.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for the Facebook SDK's LoginManager. logInWithReadPermissions starts an activity for
 * result: Intent action {@link #ACTION_LOGIN} (extra "permissions": the asked permissions as a
 * String ArrayList), request code {@link #REQUEST_CODE}. Whoever plays the sign-in (a test, or an
 * activity on a device) answers with a result Intent whose String extras are the profile:
 * "id" (needed), "first_name", "last_name", "email" (left out when the user shares none) and
 * "picture" (a URL). The activity's onActivityResult passes it to CallbackManager.onActivityResult,
 * and the registered FacebookCallback gets:
 * RESULT_OK with "id" -> onSuccess (GraphRequest.newMeRequest then returns that profile);
 * an "error" extra (its message) -> onError; anything else (cancelled, no Intent) -> onCancel.
 * Where nothing answers the action the callback gets onError.
 */
public class LoginManager {

    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    /** The request code the real SDK uses for its login activity. */
    public static final int REQUEST_CODE = 0xface;

    private static LoginManager instance;
    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** The stand-in keeps no signed-in session, so there is nothing to forget. */
    public void logOut() {
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN).putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // Reported after the caller's current work, when its callback is registered.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(new FacebookException("Log in attempt failed: nothing answers " + ACTION_LOGIN));
                    }
                }
            });
        }
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        this.callback = callback;
        callbackManager.registerCallback(REQUEST_CODE, new CallbackManager.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                String error = data == null ? null : data.getStringExtra("error");
                if (error != null) {
                    callback.onError(new FacebookException(error));
                } else if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("id") != null) {
                    callback.onSuccess(new LoginResult(new AccessToken(data.getExtras())));
                } else {
                    callback.onCancel();
                }
            }
        });
    }
}
