/*
 * Collects an email, checks it locally, and posts it without an access token to the
 * forget-password endpoint. A 200 reply opens the OTP screen and stores the returned user id. The
 * send button and the keyboard's Done action share one path, hitForgetPasswordApi, which hides the
 * keyboard, checks connectivity, validates, and only then shows progress and sends. Replies come
 * back through onNetworkSuccess, which closes the dialog first and then branches on the status
 * code.
 */
package com.dev.fluper.mai.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.dev.fluper.mai.Helper.Helper;
import com.dev.fluper.mai.R;
import com.dev.fluper.mai.app_preference.SharedPreference;
import com.dev.fluper.mai.callbacks.NetworkCallback;
import com.dev.fluper.mai.databinding.ActivityForgetPasswordBinding;
import com.dev.fluper.mai.modal.ForgetPasswordModel;
import com.dev.fluper.mai.network.Network;
import com.dev.fluper.mai.network.NetworkConstants;
import com.google.gson.JsonObject;

/**
 * Posts the entered email to forgetPassword without an access token and, on success, opens the OTP
 * screen. Responses are tagged with NetworkConstants.REQUEST_TYPE_FORGET_PASSWORD.
 */
public class ForgetPasswordActivity extends AppCompatActivity implements NetworkCallback {
    private Activity activity;
    private ActivityForgetPasswordBinding forgetPasswordBinding;
    private ProgressDialog progress;
    private SharedPreference sharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forgetPasswordBinding = DataBindingUtil.setContentView(this, R.layout.activity_forget_password);
        activity = this;
        // Shown only after validation passes and dismissed on any reply or timeout.
        progress = Helper.setProgressDialog(activity);
        sharedPreference = SharedPreference.getInstance(activity);
        initUI();
        registerListener();
    }

    private void registerListener() {
        forgetPasswordBinding.tToolbar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        forgetPasswordBinding.nextbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The body is built from the field's current text before validation runs, and it
                // is sent only if isValid passes.
                hitForgetPasswordApi(getForgetPasswordJson());
            }
        });

        forgetPasswordBinding.edEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning false for actions other than Done lets the system handle them as
                // usual.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hitForgetPasswordApi(getForgetPasswordJson());
                    handled = true;
                }
                return handled;
            }
        });
    }

    private void initUI() {
        forgetPasswordBinding.tToolbar.text.setText(activity.getString(R.string.txt_title_forget_password));
    }

    private void hitForgetPasswordApi(JsonObject jsonObject) {
        // The keyboard is hidden on every attempt, even when offline or when the input is invalid.
        Helper.hideSoftKeyBoard(activity);
        if (Network.isConnected(activity)) {
            // Invalid input puts an error on the email field and sends nothing.
            if (isValid()) {
                // A previous error is cleared only once the input passes validation.
                clearEditError();
                progress.show();
                Network.getNetworkResponseWithOutAuth(activity, jsonObject, 60000, NetworkConstants.FORGET_PASSWORD, this, NetworkConstants.REQUEST_TYPE_FORGET_PASSWORD);
            }
        } else
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_SHORT).show();
    }

    private void clearEditError() {
        Helper.setErrorClear(forgetPasswordBinding.edEmail);
    }

    private JsonObject getForgetPasswordJson() {
        JsonObject jsonObject = new JsonObject();
        // The email is sent exactly as typed, without trimming.
        jsonObject.addProperty("email", forgetPasswordBinding.edEmail.getText().toString());
        return jsonObject;
    }

    /**
     * The empty check runs first and ignores surrounding whitespace, so "   " counts as empty.
     * Only a non-empty value reaches Helper.validEmail. The first failure sets its message on the
     * field and returns false.
     */
    public boolean isValid() {
        if (forgetPasswordBinding.edEmail.getText().toString().trim().isEmpty()) {
            Helper.setErrorMsg(activity.getString(R.string.txt_enter_email), forgetPasswordBinding.edEmail);
            return false;
        } else if (!Helper.validEmail(forgetPasswordBinding.edEmail.getText().toString())) {
            Helper.setErrorMsg(activity.getString(R.string.txt_enter_vaild_email), forgetPasswordBinding.edEmail);
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onNetworkSuccess(JsonObject response, int statusCode, int requestCode) {
        // Dismissed before parsing, so the dialog closes on every reply, including a null model or
        // a parse exception.
        progress.dismiss();
        if (NetworkConstants.REQUEST_TYPE_FORGET_PASSWORD == requestCode) {
            try {
                Log.d("forget_pass_result", response.toString());
                ForgetPasswordModel forgetPasswordModel = Helper.getGsonInstance().fromJson(response, ForgetPasswordModel.class);
                if (forgetPasswordModel == null) {
                    return;
                }
                switch (statusCode) {
                    case 200: {
                        // Opens the OTP screen and leaves this one open beneath it. The returned
                        // id is saved under user_id in preferences.
                        startActivity(new Intent(activity, OTPForgetPassActivity.class));
                        sharedPreference.putString("user_id", forgetPasswordModel.getResponse().getId());
                        Toast.makeText(activity, forgetPasswordModel.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case 401: {
                        // A 401 clears all preferences, closes this screen and opens login.
                        logoutUser();
                        Toast.makeText(activity, forgetPasswordModel.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case 400: {
                        Toast.makeText(activity, forgetPasswordModel.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case 403: {
                        Toast.makeText(activity, forgetPasswordModel.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case 500: {
                        Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        break;
                    }
                }
            } catch (Exception e) {
                // Parse failures and a null response body are only logged; the user sees no
                // message.
                Log.d("exception", e.toString());
            }
        }
    }

    private void logoutUser() {
        sharedPreference.clear();
        activity.finish();
        startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    public void onNetworkTimeout(String message) {
        // The timeout message is shown to the user as given.
        progress.dismiss();
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
