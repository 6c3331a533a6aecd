/*
 * Settings screen whose buttons either fetch one of four text pages or open the change-password
 * screen. Each page button calls callAboutApi with its own key (privacy 1, about 2, contact 3,
 * terms 4), which stores the key and sends it in the request body. The reply comes back to
 * onNetworkSuccess. On 200 it opens TermsActivity with the "response" string, and otherwise it
 * shows a message or logs the user out.
 */
package com.dev.fluper.mai.activity;

import android.app.Activity;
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
import com.dev.fluper.mai.databinding.ActivitySettingsBinding;
import com.dev.fluper.mai.network.Network;
import com.dev.fluper.mai.network.NetworkConstants;
import com.google.gson.JsonObject;

/**
 * Only one request type is ever sent, so both callbacks concern page requests.
 */
public class SettingsActivity extends AppCompatActivity implements NetworkCallback {

    private Activity activity;
    private ActivitySettingsBinding settingsBinding;
    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingsBinding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        activity = this;
        progress = Helper.setProgressDialog(activity);
        initUI(); // to init UI
        registerListener(); //to Register the listener

    }

    private void initUI() {
        settingsBinding.tToolbar.text.setText(activity.getString(R.string.txt_title_settings));
    }

    private void registerListener() {
        settingsBinding.tToolbar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //call About us api
        settingsBinding.about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callAboutApi(2);
            }
        });
        //call Contact us api
        settingsBinding.contactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callAboutApi(3);
            }
        });
        //call Privacy Policy api
        settingsBinding.privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callAboutApi(1);
            }
        });
        //call terms and condition api
        settingsBinding.terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callAboutApi(4);
            }
        });
        //call Change Password Screen
        settingsBinding.changepswrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, ChangePasswordActivity.class));

            }
        });
    }

    //api for about us, contact us, privacy policy and terms
    private void callAboutApi(int key) {
        if (Helper.isConnected(activity)) {
            progress.show();
            SharedPreference sharedPreference = SharedPreference.getInstance(activity);
            // Overwrites any earlier choice, so the preference holds the key of the latest
            // request.
            sharedPreference.putString("value", String.valueOf(key));
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("key", key);
            // This is the only request here, so onNetworkSuccess does not check its request code.
            Network.getNetworkResponseForTerms(activity, jsonObject, sharedPreference.getString(Constants.ACCESS_TOKEN, ""), 60000, NetworkConstants.GET_POLICY, NetworkConstants.REQUEST_TYPE_GET_POLICY, this);
        } else {
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onNetworkSuccess(JsonObject result, int status_code, int request_code) {
        // Closed first, so every status, listed or not, leaves no dialog behind.
        progress.dismiss();
        // Statuses not listed, such as 404, show nothing. The fields read differ by status: 403
        // and 400 show "message", and 401 shows "response". A missing field makes get return null,
        // and getAsString then throws.
        switch (status_code) {
            case 200:
                Intent intent = new Intent(activity, TermsActivity.class);
                // The page text goes to the next screen as a string extra named "response".
                intent.putExtra("response", result.get("response").getAsString());
                startActivity(intent);
                break;
            case 501:
                Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                break;
            case 403:
                Toast.makeText(activity, result.get("message").getAsString(), Toast.LENGTH_LONG).show();
                break;
            case 401:
                // The preferences are cleared and login is opened before the toast is shown.
                logoutUser();
                Toast.makeText(activity, result.get("response").getAsString(), Toast.LENGTH_LONG).show();
                break;
            case 400:
                Toast.makeText(activity, result.get("message").getAsString(), Toast.LENGTH_LONG).show();
                break;
            case 500:
                Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                break;
        }
    }

    private void logoutUser() {
        // Fetched here because this class keeps no preference field; clearing it removes the
        // access token used by callAboutApi.
        SharedPreference sharedPreference = SharedPreference.getInstance(activity);
        sharedPreference.clear();
        activity.finish();
        startActivity(new Intent(activity, LoginActivity.class));
    }


    @Override
    public void onNetworkTimeout(String error) {
        progress.dismiss();
        Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
    }
}
