/*
 * Verifies a one-time code for the user whose id is stored under "user_id", and can ask the server
 * to resend it. Verify and resend each build a small JSON body, send it without auth through
 * Network, and get the reply in onNetworkSuccess, which tells them apart by request code. A
 * successful verify stores the login flag, the token and the profile fields, then opens the home
 * screen. A 401 on either request clears storage and returns to login. Leaving takes two back
 * presses, and the second one logs the user out.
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
import com.dev.fluper.mai.app_constants.Constants;
import com.dev.fluper.mai.app_preference.SharedPreference;
import com.dev.fluper.mai.callbacks.NetworkCallback;
import com.dev.fluper.mai.databinding.ActivityEnterOtpBinding;
import com.dev.fluper.mai.modal.OtpResendModel;
import com.dev.fluper.mai.modal.OtpVerifyModel;
import com.dev.fluper.mai.network.Network;
import com.dev.fluper.mai.network.NetworkConstants;
import com.google.gson.JsonObject;

public class EnterOTPActivity extends AppCompatActivity implements NetworkCallback{

    private Activity activity;
    private ProgressDialog progress;
    private ActivityEnterOtpBinding enterOtpBinding;
    /**
     * Set by the first back press and never cleared in this class, so every later back press
     * leaves and logs out.
     */
    private boolean doubleBackToExitPressedOnce = false;
    private SharedPreference sharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enterOtpBinding = DataBindingUtil.setContentView(EnterOTPActivity.this,R.layout.activity_enter_otp);
        activity = EnterOTPActivity.this;
        progress = Helper.setProgressDialog(activity);
        sharedPreference = SharedPreference.getInstance(activity);
        initUI();
        registerListener();
    }

    private void initUI(){
        enterOtpBinding.tToolbar.text.setText(activity.getString(R.string.txt_title_otp_forget_pass));
    }

    private void registerListener(){

        enterOtpBinding.change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens CreateProfileActivity with extra "chang_number" set to 1, then closes this
                // screen.
                startActivity(new Intent(activity,CreateProfileActivity.class).putExtra("chang_number",1));
                finish();
            }
        });

        enterOtpBinding.nexttoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hitOtpVerifyApi(getOtpVerifyJson());
            }
        });


        // The keyboard's Done action verifies just like the button. Returning false for other
        // actions leaves them to default handling.
        enterOtpBinding.etOtp.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hitOtpVerifyApi(getOtpVerifyJson());
                    handled = true;
                }
                return handled;
            }
        });


        enterOtpBinding.resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hitOtpResendApi(getOtpResendJson());
            }
        });

        enterOtpBinding.tToolbar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backpresh();
            }
        });
    }

    /**
     * The body carries key "1", the stored user_id ("" if absent) and the trimmed code. It is
     * built before isValid runs, so it is built even when validation then rejects the input.
     */
    private JsonObject getOtpVerifyJson() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("key", "1");
        jsonObject.addProperty("user_id", sharedPreference.getString("user_id",""));
        jsonObject.addProperty("otp", enterOtpBinding.etOtp.getText().toString().trim());
        return jsonObject;
    }

    /**
     * Same body as the verify request without the code.
     */
    private JsonObject getOtpResendJson() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("key", "1");
        jsonObject.addProperty("user_id", sharedPreference.getString("user_id",""));
        return jsonObject;
    }

    /**
     * Resend checks only connectivity; it does not validate the code field.
     */
    private void hitOtpResendApi(JsonObject otpResendJson) {
        Helper.hideSoftKeyBoard(activity);
        if (Network.isConnected(activity)){
            progress.show();
            Network.getNetworkResponseWithOutAuth(activity,otpResendJson, 60000, NetworkConstants.RESEND_OTP,this,NetworkConstants.REQUEST_TYPE_RESEND_OTP);

        } else {
            Toast.makeText(activity,R.string.connection_error, Toast.LENGTH_LONG).show();
        }
    }

    private void hitOtpVerifyApi(JsonObject otpVerifyJson) {
        Helper.hideSoftKeyBoard(activity);
        if (Network.isConnected(activity)){
            if (isValid()){
                progress.show();
                Network.getNetworkResponseWithOutAuth(activity,otpVerifyJson, 60000, NetworkConstants.VERIFY_OTP,this,NetworkConstants.REQUEST_TYPE_VERIFY_OTP);
            }
        } else {
            Toast.makeText(activity,R.string.connection_error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        backpresh();
    }

    /**
     * The first call arms the flag and shows a hint toast. The next call runs the default back
     * handling, which finishes the activity, then logs out.
     */
    private void backpresh() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            logoutUser();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(EnterOTPActivity.this, R.string.backagain, Toast.LENGTH_LONG).show();
    }

    /**
     * An empty code shows "required"; any length other than 6 shows the six-digit message. The
     * length check counts the untrimmed text, so "123456 " passes the emptiness check but fails at
     * length 7.
     */
    public boolean isValid() {
        if (enterOtpBinding.etOtp.getText().toString().trim().isEmpty()){ Helper.setErrorMsg(activity.getString(R.string.txt_otp_requied),enterOtpBinding.etOtp); return false; }
        else if (enterOtpBinding.etOtp != null && enterOtpBinding.etOtp.length() != 6){ Helper.setErrorMsg(activity.getString(R.string.txt_otp_six_digit),enterOtpBinding.etOtp); return false; }
        else return true;
    }

    @Override
    public void onNetworkSuccess(JsonObject output, int statusCode, int requestCode) {
        // Dismissed for both request types before either branch runs. In both branches exceptions
        // are only logged and no toast is shown.
        progress.dismiss();
        if (NetworkConstants.REQUEST_TYPE_VERIFY_OTP == requestCode) {
            try {
                Log.d("verify_otp_result", output.toString());
                OtpVerifyModel otpverifymodel = Helper.getGsonInstance().fromJson(output, OtpVerifyModel.class);

                if (null == otpverifymodel) return;
                Log.d("TEST","Status Code on EnterOtpActivity Verify OTP : "+statusCode);
                switch (statusCode) {
                    case 200:
                        String strAccessToken = otpverifymodel.getResponse().getRemember_token();
                        Log.d("TEST","Access Token EnterOtpActivity Verify OTP : "+statusCode);

                        // The login flag is stored before the token and the profile fields.
                        sharedPreference.putBoolean("login_status");
                        sharedPreference.putString(Constants.ACCESS_TOKEN,strAccessToken);
                        sharedPreference.putString("user_name",otpverifymodel.getResponse().getName());
                        sharedPreference.putString("user_email",otpverifymodel.getResponse().getEmail());
                        sharedPreference.putString("user_emails",otpverifymodel.getResponse().getEmail());
                        sharedPreference.putString("user_emails",otpverifymodel.getResponse().getEmail());
                        sharedPreference.putString("country_code",otpverifymodel.getResponse().getCountry_code());
                        sharedPreference.putString("country_codes",otpverifymodel.getResponse().getCountry_code());
                        sharedPreference.putString("user_mobile",otpverifymodel.getResponse().getMobile());
                        sharedPreference.putString("user_profile_image",otpverifymodel.getResponse().getProfile_image());
                        sharedPreference.putString("salutation",otpverifymodel.getResponse().getSalutation());
                        sharedPreference.putString("dob",otpverifymodel.getResponse().getDob());
                        sharedPreference.putString("passcode",otpverifymodel.getResponse().getPasscode());
                        // Empties "user_email" after it was set above, so after verification only
                        // "user_emails" keeps the address.
                        sharedPreference.putString("user_email","");

                        // Finishing after starting home keeps this screen off the back stack.
                        startActivity(new Intent(activity,HomeActivity.class));
                        finish();
                        break;
                    case 400:
                        Toast.makeText(activity, otpverifymodel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case 401:
                        // Logs out first and then shows the server's message.
                        logoutUser();
                        Toast.makeText(activity, otpverifymodel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case 403:
                        Toast.makeText(activity, otpverifymodel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case 500:
                        Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }

            } catch (Exception e) {
                Log.d("exception", e.toString());
            }
        }

        // Checked as a separate if. A null verify model returns early, but its request code
        // already differs from this one.
        if (NetworkConstants.REQUEST_TYPE_RESEND_OTP == requestCode) {
            try {
                Log.d("resend_otp_result", output.toString());
                OtpResendModel otpresendmodel = Helper.getGsonInstance().fromJson(output, OtpResendModel.class);

                if (null == otpresendmodel) return;
                Log.d("TEST","Status Code on EnterOtpActivity Resend OTP : "+statusCode);
                switch (statusCode) {
                    case 200:
                        // Success only shows the server's message; the user stays on this screen
                        // to enter the new code.
                        Toast.makeText(activity, otpresendmodel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case 400:
                        Toast.makeText(activity, otpresendmodel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case 401:
                        logoutUser();
                        Toast.makeText(activity, otpresendmodel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case 403:
                        Toast.makeText(activity, otpresendmodel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case 500:
                        Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }

            } catch (Exception e) {
                Log.d("exception", e.toString());
            }
        }
    }

    /**
     * Clears all stored preferences, closes this screen and opens login.
     */
    private void logoutUser(){
        sharedPreference.clear();
        activity.finish();
        startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    public void onNetworkTimeout(String output) {
        // Closes the progress dialog and shows the text the network layer supplied.
        progress.dismiss();
        Toast.makeText(activity, output, Toast.LENGTH_LONG).show();
    }
}
