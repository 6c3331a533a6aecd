package com.dev.fluper.mai.Helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dev.fluper.mai.R;
import com.dev.fluper.mai.network.Network;
import com.google.gson.Gson;

/**
 * Small static helpers shared by the screens: null-safe strings, the shared Gson, field errors,
 * the progress dialog, image loading, rounding and a few checks.
 */
public class Helper {

    private static Gson gson;

    /**
     * Returns "" for null, so callers can call isEmpty() or concat() on the result.
     */
    public static String getString(String value) {
        return value == null ? "" : value;
    }

    public static Gson getGsonInstance() {
        if (gson == null)
            gson = new Gson();
        return gson;
    }

    /**
     * Shows the message as the field's error and moves the focus there.
     */
    public static void setErrorMsg(String message, EditText editText) {
        editText.setError(message);
        editText.requestFocus();
    }

    public static void setErrorClear(EditText editText) {
        editText.setError(null);
    }

    /**
     * Builds the dialog but does not show it; callers show() and dismiss() it around requests.
     */
    public static ProgressDialog setProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    public static void setImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder))
                .into(imageView);
    }

    public static void setCirclularImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.profile_placeholder).error(R.drawable.profile_placeholder))
                .into(imageView);
    }

    public static void hideSoftKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean validEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static double roundTwoDecimals(double value) {
        return Math.round(value * 100) / 100d;
    }

    public static double roundThreeDecimals(double value) {
        return Math.round(value * 1000) / 1000d;
    }

    /**
     * For example 2.34567 with 3 places gives "2.346", and 2.5 gives "2.5".
     */
    public static String roundToDecimalPlaces(double value, int places) {
        double factor = Math.pow(10, places);
        return String.valueOf(Math.round(value * factor) / factor);
    }

    public static boolean isConnected(Context context) {
        return Network.isConnected(context);
    }

    /**
     * Only http and https addresses pass, since they are opened in a browser.
     */
    public static boolean isValidUrl(String url) {
        return URLUtil.isNetworkUrl(url) && Patterns.WEB_URL.matcher(url).matches();
    }
}
