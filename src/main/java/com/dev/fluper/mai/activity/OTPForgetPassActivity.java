/*
 * Checks the one-time code the user types against the server, or asks the server to send a new
 * code, for the account whose user_id is stored in preferences. Both actions build a small JSON
 * body, show the shared progress dialog and call Network with this activity as the callback.
 * onNetworkSuccess then routes the reply by requestId. A 200 on verification opens
 * NewPasswordActivity and saves the returned remember_token as the access token. A 401 on either
 * request wipes preferences and sends the user to LoginActivity.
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
import com.dev.fluper.mai.databinding.ActivityOtpForgetPassBinding;
import com.dev.fluper.mai.modal.OtpResendModel;
import com.dev.fluper.mai.modal.OtpVerifyModel;
import com.dev.fluper.mai.network.Network;
import com.dev.fluper.mai.network.NetworkConstants;
import com.google.gson.JsonObject;

public class OTPForgetPassActivity extends AppCompatActivity implements NetworkCallback {

    /**
     * Holds this activity so the anonymous listeners and helpers can use it as the Context.
     */
    private Activity activity;
    /**
     * Shown before each request and dismissed first thing in both network callbacks, so every
     * reply or timeout closes it.
     */
    private ProgressDialog progress;
    private ActivityOtpForgetPassBinding otpForgetPassBinding;
    /**
     * Supplies the user_id for both request bodies and receives the access token after a
     * successful verification.
     */
    private SharedPreference sharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before initUI and registerListener run, because both read views
        // from it.
        otpForgetPassBinding= DataBindingUtil.setContentView(this,R.layout.activity_otp_forget_pass);
        activity = this;
        progress = Helper.setProgressDialog(activity);
        sharedPreference = SharedPreference.getInstance(activity);

        initUI();
        registerListener();
    }

    private void registerListener() {

        otpForgetPassBinding.tToolbar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        otpForgetPassBinding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The body is built from the field's current text before validation, but
                // hitOtpVerifyApi sends it only if isValid passes.
                hitOtpVerifyApi(getOtpVerifyJson());

            }
        });

        otpForgetPassBinding.emailOtp.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's Done action submits and is consumed by returning true; any
                // other action returns false so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    hitOtpVerifyApi(getOtpVerifyJson());
                    return true;
                }
                return false;
            }
        });

        otpForgetPassBinding.resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resending needs no typed code, so this path does no validation of the OTP field.
                hitOtpResendApi(getOtpResendJson());
            }
        });
    }

    private JsonObject getOtpVerifyJson() {
        JsonObject jsonObject = new JsonObject();
        // Both request bodies send this same fixed "key" value alongside the user id.
        jsonObject.addProperty("key","2");
        // If no user_id was ever stored, the empty default is sent as the id.
        jsonObject.addProperty("user_id",sharedPreference.getString("user_id",""));
        // Trimmed so spaces around the code are not sent, although isValid checks length on the
        // untrimmed field.
        jsonObject.addProperty("otp",otpForgetPassBinding.emailOtp.getText().toString().trim());
        return jsonObject;
    }

    private JsonObject getOtpResendJson() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("key","2");
        jsonObject.addProperty("user_id",sharedPreference.getString("user_id",""));
        return jsonObject;
    }

    private void hitOtpResendApi(JsonObject jsonObject) {
        // Runs before the connectivity check, so the keyboard is hidden even when only the
        // connection error toast follows.
        Helper.hideSoftKeyBoard(activity);
        if (Network.isConnected(activity)) {

                progress.show();
                Network.getNetworkResponseWithOutAuth(activity, jsonObject, 60000, NetworkConstants.RESEND_OTP, OTPForgetPassActivity.this, NetworkConstants.REQUEST_TYPE_RESEND_OTP);
        }else {
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void hitOtpVerifyApi(JsonObject jsonObject) {
        Helper.hideSoftKeyBoard(activity);
        if (Network.isConnected(activity)) {
            // On failure isValid has already put an error on the field, so nothing is sent and no
            // dialog appears.
            if (isValid()) {
                // Removes the error left by an earlier failed attempt once the input passes.
                clearEditError();
                progress.show();
                // REQUEST_TYPE_VERIFY_OTP is the id onNetworkSuccess uses to pick the verification
                // branch.
                Network.getNetworkResponseWithOutAuth(activity, jsonObject, 60000, NetworkConstants.VERIFY_OTP, OTPForgetPassActivity.this, NetworkConstants.REQUEST_TYPE_VERIFY_OTP);
            }

        } else {
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void clearEditError() {
        Helper.setErrorClear(otpForgetPassBinding.emailOtp);
    }

    private void initUI() {
        otpForgetPassBinding.tToolbar.text.setText(activity.getString(R.string.txt_title_otp_forget_pass));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Rejects an empty code first, then any field whose raw length is not 6. For example "123456"
     * passes, but " 123456" passes the empty check and then fails the length check at 7
     * characters. Only the character count is checked, not whether the characters are digits.
     */
    public boolean isValid() {
        if (otpForgetPassBinding.emailOtp.getText().toString().trim().isEmpty()){
            Helper.setErrorMsg(activity.getString(R.string.txt_otp_requied), otpForgetPassBinding.emailOtp);
        return false;
    }else if(otpForgetPassBinding.emailOtp!=null && otpForgetPassBinding.emailOtp.length()!=6){
            Helper.setErrorMsg(activity.getString(R.string.txt_otp_six_digit), otpForgetPassBinding.emailOtp);
            return false;
    }
        return  true;
    }

    @Override
    public void onNetworkSuccess(JsonObject response, int statusCode, int requestId) {
        // Dismissed before any branching, so the dialog closes even when parsing fails or the
        // model is null.
        progress.dismiss();
        if(NetworkConstants.REQUEST_TYPE_VERIFY_OTP  == (requestId)) {
            try {
                Log.d("verify_otp_result", response.toString());
                // Any exception from parsing or from the handlers below is caught and only logged,
                // so the user sees nothing in that case.
                OtpVerifyModel otpVerifyModel = Helper.getGsonInstance().fromJson(response, OtpVerifyModel.class);

                // A null model ends the callback silently, with no toast.
                if (otpVerifyModel == null) {
                    return;
                }

                switch (statusCode) {
                    case 200:
                        startActivity(new Intent(activity, NewPasswordActivity.class));
                        finish();
                        // Stored under Constants.ACCESS_TOKEN, the same key ProfileActivity reads
                        // as its auth token.
                        sharedPreference.putString(Constants.ACCESS_TOKEN,otpVerifyModel.getResponse().getRemember_token());
                        break;
                    // A 401 clears every stored preference and returns to login, then still shows
                    // the server's message.
                    case 401://unauthorise
                        logoutUser();
                        Toast.makeText(activity, otpVerifyModel.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                    case 400://bad request
                        Toast.makeText(activity, otpVerifyModel.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                    case 403://forbidden
                        Toast.makeText(activity, otpVerifyModel.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                    case 500://server error
                        // For 500 the app's own server_error text is shown instead of a server
                        // message.
                        Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        break;
                    // Any other status code is ignored.
                    default:
                        break;

                }
            } catch (Exception exception) {
                Log.d("exception", exception.toString());
            }
        }

        // This is a separate if rather than an else, so the verify and resend ids must differ for
        // only one branch to run.
        if(NetworkConstants.REQUEST_TYPE_RESEND_OTP  == (requestId)) {
            try {
                Log.d("resend_otp_result", response.toString());
                OtpResendModel otpResendModel = Helper.getGsonInstance().fromJson(response, OtpResendModel.class);

                if (otpResendModel == null) {
                    return;
                }

                // There is no default case, so codes other than these five are ignored.
                switch (statusCode) {
                    case 200:
                        Toast.makeText(activity, otpResendModel.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                    case 401://unauthorise
                        logoutUser();
                        Toast.makeText(activity, otpResendModel.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                    case 400://bad request
                        Toast.makeText(activity, otpResendModel.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                    case 403://forbidden
                        Toast.makeText(activity, otpResendModel.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                    case 500://server error
                        Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        break;

                }
            } catch (Exception exception) {
                Log.d("exception", exception.toString());
            }
        }
    }

    /**
     * Clears all preferences, including user_id and the access token, before switching to
     * LoginActivity.
     */
    private void logoutUser() {
        sharedPreference.clear();
        activity.finish();
        startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    public void onNetworkTimeout(String error) {
        progress.dismiss();
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }
}
