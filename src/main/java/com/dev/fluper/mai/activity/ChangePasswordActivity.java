/*
 * Lets a signed-in user change their password using three fields: old, new and confirm. isValid
 * checks the fields, and a JSON body is then posted along with the stored access token. Both the
 * save button and the keyboard Done action on the confirm field lead to hitNewPasswordApi, which
 * checks connectivity and validity again before showing the progress dialog and sending. The reply
 * arrives in onNetworkSuccess or onNetworkTimeout, and each of them dismisses that dialog. On a
 * 200 reply, stored preferences are cleared and LoginActivity is opened in a fresh task.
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
import com.dev.fluper.mai.databinding.ActivityChangePasswordBinding;
import com.dev.fluper.mai.modal.NewPasswordModel;
import com.dev.fluper.mai.network.Network;
import com.dev.fluper.mai.network.NetworkConstants;
import com.google.gson.JsonObject;

public class ChangePasswordActivity extends AppCompatActivity implements NetworkCallback {

    private Activity activity;
    private ActivityChangePasswordBinding changePasswordBinding;
    /**
     * Created once in onCreate, shown just before a request is sent, and dismissed in each network
     * callback.
     */
    private ProgressDialog progress;
    private SharedPreference sharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changePasswordBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);

        // activity must be assigned before the Helper and SharedPreference calls below, because
        // both of them receive it.
        activity = this;
        progress = Helper.setProgressDialog(activity);
        sharedPreference = SharedPreference.getInstance(activity);
        initUI();
        registerListener();
    }

    /**
     * Wires the toolbar back arrow, the Done key on the confirm field and the save button. The
     * keyboard path and the button path both validate and then send the same request body.
     */
    private void registerListener() {
        changePasswordBinding.tToolbar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        changePasswordBinding.confirmpass.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean status = false;
                // Returning true consumes the action even when validation fails.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (isValid())
                        hitNewPasswordApi(getNewPasswordJson());
                    status = true;
                }
                return status;
            }
        });

        changePasswordBinding.savebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValid())

                    hitNewPasswordApi(getNewPasswordJson());
            }
        });
    }

    /**
     * Hides the keyboard, then sends only if the device is online and the fields still pass
     * isValid. The response is delivered to this activity's callbacks, tagged with
     * REQUEST_TYPE_CHANGE_PASSWORD.
     */
    private void hitNewPasswordApi(JsonObject jsonObject) {
        Helper.hideSoftKeyBoard(activity);
        if (Network.isConnected(activity)) {
            if (isValid()) {
                progress.show();
                // The timeout is 60000 ms, which is 60 s.
                Network.getNetworkResponseWithAuth(activity, sharedPreference.getString(Constants.ACCESS_TOKEN, ""), jsonObject, 60000,
                        NetworkConstants.CHANGE_PASSWORD, ChangePasswordActivity.this, NetworkConstants.REQUEST_TYPE_CHANGE_PASSWORD);
            }
        } else {
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * new_password is read from the confirm field. isValid has already required it to equal the
     * new field, so either field yields the same trimmed text.
     */
    private JsonObject getNewPasswordJson() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("old_password", changePasswordBinding.oldpasswrd.getText().toString().trim());
        jsonObject.addProperty("new_password", changePasswordBinding.confirmpass.getText().toString().trim());
        jsonObject.addProperty("key", "1");

        return jsonObject;
    }

    private void initUI() {
        changePasswordBinding.tToolbar.text.setText(activity.getString(R.string.txt_title_change_pass));
    }

    /**
     * Checks in a fixed order and stops at the first failure, flagging only that field: old empty,
     * new empty, new equal to old, confirm empty, confirm differing from new, and finally the
     * length of new. For example, old "secret12" with new "secret12" fails at the third check, so
     * the error lands on the new field and confirm is never examined. Every comparison uses
     * trimmed text, so " abc " and "abc" count as equal.
     */
    private boolean isValid() {
        if (changePasswordBinding.oldpasswrd.getText().toString().trim().isEmpty()) {
            Helper.setErrorMsg(activity.getString(R.string.txt_enter_old_password), changePasswordBinding.oldpasswrd);
            return false;
        } else if (changePasswordBinding.newpasswrd.getText().toString().trim().isEmpty()) {
            Helper.setErrorMsg(activity.getString(R.string.txt_enter_new_password), changePasswordBinding.newpasswrd);
            return false;
        } else if (changePasswordBinding.oldpasswrd.getText().toString().trim().equals(changePasswordBinding.newpasswrd.getText().toString().trim())) {
            Helper.setErrorMsg(activity.getString(R.string.txt_old_pass_new_pass_not_match), changePasswordBinding.newpasswrd);
            return false;
        } else if (changePasswordBinding.confirmpass.getText().toString().trim().isEmpty()) {
            Helper.setErrorMsg(activity.getString(R.string.txt_enter_confirm_password), changePasswordBinding.confirmpass);
            return false;
        } else if (!changePasswordBinding.newpasswrd.getText().toString().trim().equals(changePasswordBinding.confirmpass.getText().toString().trim())) {
            Helper.setErrorMsg(activity.getString(R.string.txt_password_not_match), changePasswordBinding.confirmpass);
            return false;
        } else if (changePasswordBinding.newpasswrd != null && changePasswordBinding.confirmpass != null) {
            // The allowed length is 8 to 16, counted on the trimmed text that is sent.
            if (changePasswordBinding.newpasswrd.getText().toString().trim().length() > 16 || changePasswordBinding.newpasswrd.getText().toString().trim().length() < 8) {
                Helper.setErrorMsg(activity.getString(R.string.txt_password_eight_match), changePasswordBinding.newpasswrd);
                return false;
            }
        }
        return true;
    }

    /**
     * Back simply closes this screen, just as the toolbar arrow does.
     */
    @Override
    public void onBackPressed() {
        finish();

    }

    @Override
    public void onNetworkSuccess(JsonObject result, int statusCode, int requestId) {
        // Dismissing first closes the dialog on every path, including a null model or a parse
        // exception, which is only logged.
        progress.dismiss();

        // Replies carrying any other request id are ignored after the dialog is dismissed.
        if (NetworkConstants.REQUEST_TYPE_CHANGE_PASSWORD == requestId) {
            try {
                Log.d("change_pass_result", result.toString());
                NewPasswordModel newPasswordModel = Helper.getGsonInstance().fromJson(result, NewPasswordModel.class);
                if (newPasswordModel == null) return;

                // Only 200, 400, 401, 403 and 500 give feedback, and any other code shows nothing.
                // For 500, a local string is shown instead of the server message.
                switch (statusCode) {
                    case 200:
                        Toast.makeText(activity, newPasswordModel.getMessage(), Toast.LENGTH_LONG).show();
                        // Clears stored preferences before opening login. setFlags replaces the
                        // CLEAR_TOP flag added just before it, so the intent carries NEW_TASK and
                        // CLEAR_TASK, which start login in a fresh task with earlier activities
                        // removed.
                        sharedPreference.clear();
                        startActivity(new Intent(activity, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        activity.finish();

                        break;
                    case 400:
                        Toast.makeText(activity, newPasswordModel.getMessage(), Toast.LENGTH_LONG).show();

                        break;
                    case 401:
                        // A 401 signs the user out first and then shows the server message.
                        logoutUser();
                        Toast.makeText(activity, newPasswordModel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case 500:
                        Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        break;
                    case 403:
                        Toast.makeText(activity, newPasswordModel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                }
            } catch (Exception e) {
                Log.d("exception", e.toString());
            }
        }
    }

    /**
     * Clears stored preferences, finishes this screen and opens LoginActivity with no task flags.
     * Unlike the 200 path, earlier activities therefore stay on the back stack.
     */
    private void logoutUser() {
        sharedPreference.clear();
        activity.finish();
        startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * Dismisses the dialog shown in hitNewPasswordApi before reporting the message.
     */
    @Override
    public void onNetworkTimeout(String message) {
        progress.dismiss();
        // The message itself is shown as the toast text.
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

}
