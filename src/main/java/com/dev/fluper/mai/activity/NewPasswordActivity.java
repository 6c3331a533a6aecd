/*
 * Lets a user set a new password and sends it with the saved access token. The submit button and
 * the keyboard done action both build the request body and pass it to hitNewPasswordApi. That
 * method checks connectivity and then isValid before it shows the progress dialog and sends the
 * request. onNetworkSuccess turns a 200 reply into a return to login with the task cleared, and a
 * 401 into a logout that clears stored preferences. Back, from the toolbar or the system, also
 * returns to LoginActivity.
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
import com.dev.fluper.mai.databinding.ActivityNewPasswordBinding;
import com.dev.fluper.mai.modal.NewPasswordModel;
import com.dev.fluper.mai.network.Network;
import com.dev.fluper.mai.network.NetworkConstants;
import com.google.gson.JsonObject;

/**
 * Sets a new password without the old one: the request carries an empty old_password and key "2".
 * The request code is NetworkConstants.REQUEST_TYPE_CHANGE_PASSWORD.
 */
public class NewPasswordActivity extends AppCompatActivity implements NetworkCallback {

    private ActivityNewPasswordBinding newPasswordBinding;
    private Activity activity;
    private ProgressDialog progress;
    /**
     * Supplies the access token for the request and is cleared on a 401.
     */
    private SharedPreference sharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        newPasswordBinding= DataBindingUtil.setContentView(this,R.layout.activity_new_password);
        activity=this;
        progress= Helper.setProgressDialog(activity);
        sharedPreference=SharedPreference.getInstance(activity);
        /* initialize all UI items*/
        initUI();
        /* initialize all EventListners*/
        registerListener();
    }

    /* RESISTER ALL EVENT LISTNERS */
    private void registerListener() {

        /* submit click */
       newPasswordBinding.submitBtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               /*  newpass api calling */
               hitNewPasswordApi(getNewPasswordJson());
           }
       });
        /* on keyboard IME-ACTION-DONE */
       newPasswordBinding.confirmpassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                 // Returning true only for IME_ACTION_DONE leaves every other editor action to the
                 // default handling.
                 boolean handled=false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                     /*  newpass api calling */
                    hitNewPasswordApi(getNewPasswordJson());
                    handled=true;
                }
              return handled;
            }
        });

        /* Tool bar items */
       newPasswordBinding.tToolbar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backpress();
            }
        });
    }

    /* caalig for Changed password */
    private void hitNewPasswordApi(JsonObject jsonObject) {
        // The keyboard is hidden before any check, so it closes even when nothing is sent.
        Helper.hideSoftKeyBoard(activity);
        // Connectivity is checked before validation, so offline input gets the connection toast
        // even when it is invalid. Invalid input while online only sets a field error. The body
        // JSON was already built by the caller in both cases.
        if (Network.isConnected(activity))
        {
            if (isValid())
            {
                progress.show();
                Network.getNetworkResponseWithAuth(activity, sharedPreference.getString(Constants.ACCESS_TOKEN, ""),
                        jsonObject, 60 * 1000, NetworkConstants.CHANGE_PASSWORD, this,
                        NetworkConstants.REQUEST_TYPE_CHANGE_PASSWORD);

            }
        }
        else {
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_LONG).show();
        }
    }

    private void initUI() {

        newPasswordBinding.tToolbar.text.setText(activity.getString(R.string.txt_title_new_pass));
    }

    /*For validations.*/
    public boolean isValid() {
        // Checks stop at the first failure and set an error on the matching field, in this order:
        // blank new password, blank confirmation, mismatch, then length.
        if(newPasswordBinding.newpass.getText().toString().trim().isEmpty())
        {
            Helper.setErrorMsg(activity.getString(R.string.txt_enter_password),
                    newPasswordBinding.newpass);
            return false;
        }else if(newPasswordBinding.confirmpassword.getText().toString().trim().isEmpty()) {
            Helper.setErrorMsg(activity.getString(R.string.txt_enter_confirm_password), newPasswordBinding.confirmpassword);
            return false;
        }else if (!newPasswordBinding.newpass.getText().toString().equals(newPasswordBinding.confirmpassword.getText().toString()))
        {
            // The match compares untrimmed text, so "secret12 " and "secret12" count as different
            // even though both pass the blank checks.
            Helper.setErrorMsg(activity.getString(R.string.txt_password_not_match), newPasswordBinding.confirmpassword);
            return false;
        }else if (newPasswordBinding.newpass!=null && ( newPasswordBinding.newpass.getText().toString().trim().length() > 16 || newPasswordBinding.newpass.getText().toString().trim().length() < 8 )) {
            // The trimmed new password must be 8 to 16 characters: "abcd1234" with 8 passes, while
            // 7 or 17 characters fail.
            Helper.setErrorMsg(activity.getString(R.string.txt_passcode_eight_match), newPasswordBinding.newpass);
            return false;
        }
        return true;
    }


    /* get Json  */
    private JsonObject getNewPasswordJson() {
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("old_password","");
        // The password is taken from the confirmation field, trimmed. Since isValid requires both
        // fields to be equal before anything is sent, this is the same as the trimmed new
        // password.
        jsonObject.addProperty("new_password",newPasswordBinding.confirmpassword.getText().toString().trim());
        jsonObject.addProperty("key","2");
        return jsonObject;
    }
    @Override
    public void onBackPressed() {
        backpress();
    }

    private void backpress() {
        // Back leaves for LoginActivity rather than the previous screen and finishes this
        // activity.
        startActivity(new Intent(activity,LoginActivity.class));
        finish();
    }

    @Override
    public void onNetworkSuccess(JsonObject responseJson, int statusCode, int requestCode) {
        progress.dismiss();
        // Only REQUEST_TYPE_CHANGE_PASSWORD is handled. A null parse is ignored, and any exception
        // is logged and shown as a server error, leaving the screen as it is.
        if (NetworkConstants.REQUEST_TYPE_CHANGE_PASSWORD == requestCode) {
            try {
                Log.d("change_pass_result", responseJson.toString());
                NewPasswordModel newPasswordModel = Helper.getGsonInstance().fromJson(responseJson, NewPasswordModel.class);
                if (newPasswordModel != null) {
                    switch (statusCode) {
                        case 200:
                            Toast.makeText(activity, "Password updated successfully",Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(activity,LoginActivity.class));
                            // finishAffinity closes this activity and those below it in the task,
                            // so back cannot return here after the update.
                            finishAffinity();
                            break;
                        case 400:
                            Toast.makeText(activity, newPasswordModel.getMessage(), Toast.LENGTH_LONG).show();
                            break;
                        case 401:
                            // On 401 stored preferences are cleared and login is opened before the
                            // server message is shown.
                            logoutUser();
                            Toast.makeText(activity, newPasswordModel.getMessage(), Toast.LENGTH_LONG).show();
                            break;
                        case 403:
                            Toast.makeText(activity, newPasswordModel.getMessage(), Toast.LENGTH_LONG).show();
                            break;
                        case 500:
                            Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                            break;

                    }
                }
            } catch (Exception e) {
                Log.d("exception", e.toString());
                Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
            }
        }
    }
    private void logoutUser() {
        sharedPreference.clear();
        activity.finish();
        startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    public void onNetworkTimeout(String errorMessage) {
        // A timeout hides the dialog and shows the network layer's message.
        progress.dismiss();
        Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
    }
}
