/*
 * Shows the email saved under "user_emails" and asks the server to resend the passcode for it. The
 * send button and the resend text both go through callApi, which hides the keyboard, checks
 * connectivity, shows the progress dialog and posts the email with the stored access token under
 * REQUEST_TYPE_GET_FORGOT_PASSCODE. The reply returns through onNetworkSuccess or
 * onNetworkTimeout, and each of them dismisses the dialog first. A 401 reply clears the
 * preferences and sends the user to login; the other handled codes show a toast.
 */
package com.dev.fluper.mai.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.dev.fluper.mai.Helper.Helper;
import com.dev.fluper.mai.R;
import com.dev.fluper.mai.app_constants.Constants;
import com.dev.fluper.mai.app_preference.SharedPreference;
import com.dev.fluper.mai.callbacks.NetworkCallback;
import com.dev.fluper.mai.databinding.ResendPasscodeActivityBinding;
import com.dev.fluper.mai.network.Network;
import com.dev.fluper.mai.network.NetworkConstants;
import com.google.gson.JsonObject;

public class ResendPasscodeActivity extends AppCompatActivity implements NetworkCallback {
    ResendPasscodeActivityBinding resendPasscodeActivityBinding;
    private SharedPreference mSharedPreference;
    /**
     * Created in inIt and shown in callApi, so inIt must run before any click can reach callApi.
     */
    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resendPasscodeActivityBinding = DataBindingUtil.setContentView(this, R.layout.resend_passcode_activity);
        mSharedPreference = SharedPreference.getInstance(this);
        inIt();
    }

    private void inIt() {
        progress = Helper.setProgressDialog(this);
        resendPasscodeActivityBinding.tToolbar.text.setText(getString(R.string.txt_title_reset_pass));
        // An absent key leaves the field empty, which the resend text rejects with a toast.
        resendPasscodeActivityBinding.emailTv.setText(mSharedPreference.getString("user_emails", ""));

        // The send button calls callApi directly; the empty-email check is only on the resend text
        // below.
        resendPasscodeActivityBinding.sendbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callApi();
            }
        });

        resendPasscodeActivityBinding.tToolbar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        resendPasscodeActivityBinding.resendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed, so an email of only spaces counts as empty.
                if (resendPasscodeActivityBinding.emailTv.getText().toString().trim().isEmpty()) {
                    Toast.makeText(ResendPasscodeActivity.this, "Invalid parameter", Toast.LENGTH_SHORT).show();
                } else {
                    callApi();
                }
            }
        });
    }

    private void callApi() {
        Helper.hideSoftKeyBoard(this);
        if (Network.isConnected(this)) {
            progress.show();
            JsonObject jsonObject = new JsonObject();
            // The raw, untrimmed text is sent.
            jsonObject.addProperty("email", resendPasscodeActivityBinding.emailTv.getText().toString());

            // 60000 is the timeout passed to Network, in milliseconds.
            Network.getNetworkResponseWithAuth(this,
                    mSharedPreference.getString(Constants.ACCESS_TOKEN, ""),
                    jsonObject, 60000, NetworkConstants.GET_FORGOT_PASSCODE,
                    this, NetworkConstants.REQUEST_TYPE_GET_FORGOT_PASSCODE);
        } else
            Toast.makeText(this, R.string.connection_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onNetworkSuccess(JsonObject jsonResult, int statusCode, int requestCode) {
        progress.dismiss();
        // Replies with any other request code are ignored. Status codes outside the five cases
        // show nothing, though the dialog has already been dismissed.
        if (NetworkConstants.REQUEST_TYPE_GET_FORGOT_PASSCODE == requestCode) {
            switch (statusCode) {
                case 401:
                    // logoutUser finishes this screen and opens LoginActivity before the toast is
                    // shown.
                    logoutUser();
                    Toast.makeText(this, "Please login again", Toast.LENGTH_LONG).show();
                    break;
                case 200:
                    // For 200, 403 and 400 the toast shows the server's "message" field as it is.
                    Toast.makeText(this, jsonResult.get("message").getAsString(), Toast.LENGTH_LONG).show();
                    break;
                case 403:
                    Toast.makeText(this, jsonResult.get("message").getAsString(), Toast.LENGTH_LONG).show();
                    break;
                case 500:
                    Toast.makeText(this, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    break;
                case 400:
                    Toast.makeText(this, jsonResult.get("message").getAsString(), Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }

    @Override
    public void onNetworkTimeout(String timeOutResult) {
        progress.dismiss();
        // The timeout text supplied by Network is shown unchanged.
        Toast.makeText(this, timeOutResult, Toast.LENGTH_SHORT).show();
    }

    /**
     * Calls clear on the preference wrapper, then replaces this screen with LoginActivity.
     */
    private void logoutUser() {
        mSharedPreference.clear();
        finish();
        startActivity(new Intent(this, LoginActivity.class));
    }
}
