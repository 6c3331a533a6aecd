/*
 * Wraps one private SharedPreferences file named MY_PREFERENCES with a single editor that every
 * write reuses. getInstance lazily creates a shared instance from the first context it is given,
 * while the public constructor can still build separate instances over the same file. Writes call
 * commit, so each one is saved before the method returns.
 */
package com.dev.fluper.mai.app_preference;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreference {
    private static final String MY_PREFERENCES = "MY_PREFERENCES";
    private SharedPreferences sharedPreference;
    private SharedPreferences.Editor editor;
    private static final int MODE = Context.MODE_PRIVATE;

    private static SharedPreference pref;

    @SuppressLint("CommitPrefEdits")
    public SharedPreference(Context context) {
        sharedPreference = context.getSharedPreferences(MY_PREFERENCES, MODE);
        // One editor is created up front and kept; each put or clear stages its change on it and
        // then commits.
        editor = sharedPreference.edit();
    }

    public static SharedPreference getInstance(Context context) {
        // Only the first caller's context is used; later contexts passed here are ignored.
        if (pref == null) {
            pref = new SharedPreference(context);
        }
        return pref;
    }

    public String getString(String key, String defValue) {
        return sharedPreference.getString(key, defValue);
    }

    public void putString(String key, String value) {
        editor.putString(key, value).commit();
    }

    /**
     * A missing key reads as false.
     */
    public boolean getBoolean(String key) {
        return sharedPreference.getBoolean(key, false);
    }

    public void putBoolean(String key) {
        // Only true can be stored through this method; clear removes every key, including stored
        // booleans.
        editor.putBoolean(key, true).commit();
    }

    public void clear() {
        editor.clear().commit();
    }

}
