/*
 * Lets the user change a passcode. Save, or the Done key on the confirm field, builds a body from
 * the trimmed old and new passcodes. It then calls hitResetPasscodeApi, which checks connectivity,
 * then runs isValid, and only then shows the progress dialog and posts to CHANGE_PASSCODE with the
 * stored access token. onNetworkSuccess dismisses the dialog and routes by request code. A
 * successful change stores the returned passcode under "passcode" and closes the screen, while a
 * 401 clears preferences and opens login. The forgot link opens ResendPasscodeActivity.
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
import com.dev.fluper.mai.databinding.ActivityResetPasscodeBinding;
import com.dev.fluper.mai.modal.NewPasswordModel;
import com.dev.fluper.mai.network.Network;
import com.dev.fluper.mai.network.NetworkConstants;
import com.google.gson.JsonObject;

/**
 * Passcode change screen. REQUEST_TYPE_CHANGE_PASSCODE (change_passcode) and
 * REQUEST_TYPE_GET_FORGOT_PASSCODE (forgetPasscode) replies both arrive through the same
 * NetworkCallback.
 */
public class ResetPasscodeActivity extends AppCompatActivity implements NetworkCallback {
    private ActivityResetPasscodeBinding resetPasscodeBinding;
    /**
     * Only ever this activity, used as the Context for dialogs, toasts and preferences.
     */
    private Activity activity;
    private ProgressDialog progress;

    private SharedPreference sharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetPasscodeBinding = DataBindingUtil.setContentView(this, R.layout.activity_reset_passcode);

        activity = ResetPasscodeActivity.this;

        // The dialog is created before registerListener, so no click can show it before it exists.
        progress = Helper.setProgressDialog(activity);
        sharedPreference = SharedPreference.getInstance(activity);

        initUI();
        registerListener();
    }

    private void registerListener() {
        resetPasscodeBinding.tToolbar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        resetPasscodeBinding.savebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The JSON is built before validation runs, and isValid rereads the fields itself,
                // so the body always matches what was validated.
                hitResetPasscodeApi(getResetPasscodeJson());
            }
        });

        resetPasscodeBinding.forgotPasscodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), ResendPasscodeActivity.class));
            }
        });
        // Only IME_ACTION_DONE is consumed; returning false for other actions leaves them to the
        // default editor handling.
        resetPasscodeBinding.confirmpass.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hitResetPasscodeApi(getResetPasscodeJson());
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Posts the given email to forgetPasscode under REQUEST_TYPE_GET_FORGOT_PASSCODE, the same call
     * ResendPasscodeActivity makes.
     */
    private void hitForgotPasscodeApi(String email) {
        Helper.hideSoftKeyBoard(activity);
        if (Network.isConnected(activity)) {
            progress.show();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("email", email);

            Network.getNetworkResponseWithAuth(activity,
                    sharedPreference.getString(Constants.ACCESS_TOKEN, ""),
                    jsonObject, 60000, NetworkConstants.GET_FORGOT_PASSCODE,
                    this, NetworkConstants.REQUEST_TYPE_GET_FORGOT_PASSCODE);
        } else
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_LONG).show();
    }

    private void hitResetPasscodeApi(JsonObject resetPasscodeJson) {
        Helper.hideSoftKeyBoard(activity);
        // Connectivity is checked first, so an offline device shows the connection error even when
        // the input is invalid.
        if (Network.isConnected(activity)) {
            // When isValid fails it has already put an error on the failing field, and no dialog
            // or request is started.
            if (isValid()) {
                progress.show();
                Network.getNetworkResponseWithAuth(activity, sharedPreference.getString(Constants.ACCESS_TOKEN, ""),
                        resetPasscodeJson, 60000,
                        NetworkConstants.CHANGE_PASSCODE, this, NetworkConstants.REQUEST_TYPE_CHANGE_PASSCODE);
            }
        } else
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_LONG).show();
    }

    private JsonObject getResetPasscodeJson() {
        JsonObject jsonObject = new JsonObject();
        // Values are trimmed here just as isValid trims them, so the checked and sent values
        // agree.
        jsonObject.addProperty("old_passcode", resetPasscodeBinding.oldpasscode.getText().toString().trim());
        jsonObject.addProperty("new_passcode", resetPasscodeBinding.newpasscode.getText().toString().trim());
        return jsonObject;
    }

    private void initUI() {
        resetPasscodeBinding.tToolbar.text.setText(activity.getString(R.string.txt_title_reset_pass));
    }

    /**
     * Checks run in a fixed order and stop at the first failure, marking one field. For example,
     * old "1234" with new "1234" fails the equality check before confirm is read. Old "1111" with
     * new and confirm "12345" passes the match check and fails the length check. Length is checked
     * last, so a short new passcode with a different confirm reports the mismatch first.
     */
    private boolean isValid() {
        if (resetPasscodeBinding.oldpasscode.getText().toString().trim().isEmpty()) {
            Helper.setErrorMsg(activity.getString(R.string.txt_enter_old_pass), resetPasscodeBinding.oldpasscode);
            return false;
        } else if (resetPasscodeBinding.newpasscode.getText().toString().trim().isEmpty()) {
            Helper.setErrorMsg(activity.getString(R.string.txt_enter_new_passcode), resetPasscodeBinding.newpasscode);
            return false;
        } else if (resetPasscodeBinding.oldpasscode.getText().toString().trim().equals(resetPasscodeBinding.newpasscode.getText().toString().trim())) {
            Helper.setErrorMsg(activity.getString(R.string.txt_old_new_passcode_not_be_same), resetPasscodeBinding.newpasscode);
            return false;
        } else if (resetPasscodeBinding.confirmpass.getText().toString().trim().isEmpty()) {
            Helper.setErrorMsg(activity.getString(R.string.txt_enter_confirm_passcode), resetPasscodeBinding.confirmpass);
            return false;
        } else if (!resetPasscodeBinding.newpasscode.getText().toString().trim().equals(resetPasscodeBinding.confirmpass.getText().toString().trim())) {
            Helper.setErrorMsg(activity.getString(R.string.txt_passcode_not_match), resetPasscodeBinding.confirmpass);
            return false;
        } else if (resetPasscodeBinding.newpasscode.getText().toString().trim().length() != 4) {
            Helper.setErrorMsg(activity.getString(R.string.txt_passcode_four_character), resetPasscodeBinding.newpasscode);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this screen; there is no other navigation.
        finish();
    }

    @Override
    public void onNetworkSuccess(JsonObject jsonResult, int statusCode, int requestCode) {
        progress.dismiss();
        // A null parse result returns without any message.
        if (NetworkConstants.REQUEST_TYPE_CHANGE_PASSCODE == requestCode) {
            // Any exception inside, including toString on a null jsonResult or a failed Gson
            // mapping, ends in the server-error toast.
            try {
                Log.d("change_pass_result", jsonResult.toString());
                NewPasswordModel resetPasscodeModel = Helper.getGsonInstance().fromJson(jsonResult, NewPasswordModel.class);
                if (resetPasscodeModel == null) return;
                Log.d("TEST", "Status on ResetPasscodeActivity : " + statusCode);
                switch (statusCode) {
                    case 401:
                        logoutUser();
                        Toast.makeText(activity, resetPasscodeModel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case 200:
                        // A null response object throws inside the try and leads to the
                        // server-error toast instead of finishing.
                        sharedPreference.putString("passcode", resetPasscodeModel.getResponse().getPasscode());
                        Toast.makeText(activity, resetPasscodeModel.getMessage(), Toast.LENGTH_LONG).show();
                        // Only a 200 closes the screen; every other code leaves the form open for
                        // another attempt.
                        finish();
                        break;
                    case 403:
                        Toast.makeText(activity, resetPasscodeModel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case 500:
                        Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        break;
                    case 400:
                        Toast.makeText(activity, resetPasscodeModel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                }
            }catch (Exception e){
                Log.d("exception",e.toString());
                Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
            }
        } else if (NetworkConstants.REQUEST_TYPE_GET_FORGOT_PASSCODE == requestCode) {
            switch (statusCode) {
                case 401:
                    logoutUser();
                    Toast.makeText(activity, "Please login again", Toast.LENGTH_LONG).show();
                    break;
                case 200:
                    Toast.makeText(activity, "Passcode sent successfully on your mail id", Toast.LENGTH_LONG).show();
                    break;
                case 500:
                    Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }

    private void logoutUser() {
        // Clears preferences before opening LoginActivity; the opened login screen is not cleared
        // from the back stack by any flag here.
        sharedPreference.clear();
        activity.finish();
        startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    public void onNetworkTimeout(String timeOutResult) {
        progress.dismiss();
        // Dismisses the dialog and shows the timeout text from Network.
        Toast.makeText(activity, timeOutResult, Toast.LENGTH_LONG).show();
    }
}
