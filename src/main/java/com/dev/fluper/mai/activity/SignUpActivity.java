/*
 * Runs the sign-up screen, which has three request paths: manual email sign-up, Facebook sign-up,
 * and fetching the terms or privacy text. onCreate builds the view binding, the progress dialog,
 * the preferences, the Facebook SDK and its callback manager, and then registers the listeners.
 * Each path shows the progress dialog, sends a request with this activity as NetworkCallback, and
 * gets its reply in onNetworkSuccess. That handler dismisses the dialog and branches on request
 * type and HTTP code to move to profile creation, OTP entry, home or login. Two kinds of state
 * connect a request to its reply: the Facebook name and id fields, and the policy key field.
 */
package com.dev.fluper.mai.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.dev.fluper.mai.Helper.Helper;
import com.dev.fluper.mai.R;
import com.dev.fluper.mai.app_constants.Constants;
import com.dev.fluper.mai.app_preference.SharedPreference;
import com.dev.fluper.mai.callbacks.NetworkCallback;
import com.dev.fluper.mai.databinding.ActivitySignUpBinding;
import com.dev.fluper.mai.fragment.EnterEmailFragment;
import com.dev.fluper.mai.modal.FaceBookLoginModel;
import com.dev.fluper.mai.modal.SignUpModel;
import com.dev.fluper.mai.network.Network;
import com.dev.fluper.mai.network.NetworkConstants;
import com.dev.fluper.mai.notification.MyFirebaseInstanceIDService;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Handles manual email sign-up, Facebook sign-up and the terms/privacy dialog. All three requests
 * report back through onNetworkSuccess, told apart by request type (REQUEST_TYPE_SING_UP,
 * REQUEST_TYPE_SOCIAL_LOGIN_SIGN_UP, and 30 for the policy text).
 */
public class SignUpActivity extends AppCompatActivity implements NetworkCallback {
    /**
     * Alias for this, used as the Context for helpers, intents and toasts.
     */
    private Activity activity;
    /**
     * Shown before each request and dismissed in both onNetworkSuccess and onNetworkTimeout.
     */
    private ProgressDialog progress;
    /**
     * Created in onCreate; onActivityResult passes login results to it so the Facebook callback
     * registered in facebookLogin can fire.
     */
    private CallbackManager callbackManager;
    /**
     * Kept from the Graph profile so a later 400 reply about a missing email can open the email
     * fragment with the same id and name.
     */
    private String fbName, fbSocialId;
    private SharedPreference sharedPreference;
    private ActivitySignUpBinding signUpBinding;
    /**
     * Key sent to the policy endpoint ("4" for terms, "1" for privacy). It is read again when the
     * reply arrives to pick the dialog title, so it holds the last tapped value.
     */
    private String policy = "4";

    /**
     * Set once the email fragment is shown; onBackPressed then pops the fragment instead of
     * returning to login.
     */
    public boolean isFrag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.sign_up_bg);
        signUpBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);
        activity = this;
        progress = Helper.setProgressDialog(activity);
        sharedPreference = SharedPreference.getInstance(activity);
        // The SDK is initialised here so that LoginManager is ready before the Facebook button can
        // be tapped.
        FacebookSdk.sdkInitialize(activity);
        startService(new Intent(this, MyFirebaseInstanceIDService.class));
        // Must exist before facebookLogin registers its callback against it.
        callbackManager = CallbackManager.Factory.create();
        registerListener();
    }

    /*
     * Register On Click Listener
     * */
    private void registerListener() {
        signUpBinding.signupBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The JSON is built from the current field text before validation; hitSignUpApi
                // drops it if validation fails.
                hitSignUpApi(getSignUpJson());
            }
        });

        signUpBinding.confirmPass.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's Done action submits. Other actions return false so the
                // default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hitSignUpApi(getSignUpJson());
                    handled = true;
                }
                return handled;
            }
        });

        signUpBinding.loginback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoginActivity.class);
                startActivity(intent);
                // Finishing keeps this screen off the back stack once the user goes to login.
                finish();
            }
        });
        signUpBinding.fbSignin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                facebookLogin();
                // Clears any error hints left on the manual fields, since the Facebook path does
                // not use them.
                clearEditError();
            }
        });
        // The terms label is styled HTML, and tapping anywhere on it opens the terms dialog; the
        // second line holds the privacy policy link.
        signUpBinding.txtTerms.setText(Html.fromHtml("I accept <b><font color='#00c6cc'> terms & conditions </font></b> and"));

        signUpBinding.txtTerms1.setText(Html.fromHtml("<b><font color='#00c6cc'>privacy policy </font></b>of the app"));
        signUpBinding.txtTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the request so the reply handler knows which title to show.
                policy = "4";
                showPrivacyDialog(policy);
            }
        });
        signUpBinding.txtTerms1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                policy = "1";
                showPrivacyDialog(policy);
            }
        });
    }

    /**
     * Request type 30 is the value onNetworkSuccess checks to build the policy dialog from the
     * reply.
     */
    private void showPrivacyDialog(String value) {
        progress.show();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("key", value);
        Network.hitSubsciptionSuccessApi(activity, jsonObject, 60000, NetworkConstants.GET_POLICY, this, 30);
    }

    private void clearEditError() {
        Helper.setErrorClear(signUpBinding.emailSignup);
        Helper.setErrorClear(signUpBinding.passSignup);
        Helper.setErrorClear(signUpBinding.confirmPass);
    }

    //{Hit Sign Up Api}
    private void hitSignUpApi(JsonObject signUpJson) {
        // The keyboard is hidden first, even when the device is offline or the input is invalid.
        Helper.hideSoftKeyBoard(activity);
        if (Network.isConnected(activity)) {
            if (isValid()) {
                // Validation has passed by this point, so any earlier error hints are stale.
                clearEditError();
                progress.show();
                Network.getNetworkResponseWithOutAuth(activity, signUpJson, 60000, NetworkConstants.SIGN_UP, this, NetworkConstants.REQUEST_TYPE_SING_UP);
            }
        } else {
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_LONG).show();
        }
    }

    // {Get Sign Up Json}
    private JsonObject getSignUpJson() {
        // Field text is sent untrimmed. device_type and user_type are fixed at "1", and
        // device_token comes from the current Firebase instance token.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("email", signUpBinding.emailSignup.getText().toString());
        jsonObject.addProperty("password", signUpBinding.passSignup.getText().toString());
        jsonObject.addProperty("device_token", FirebaseInstanceId.getInstance().getToken());
        jsonObject.addProperty("device_type", "1");
        jsonObject.addProperty("user_type", "1");
        return jsonObject;
    }

    // {Sign Up Validation}
    public boolean isValid() {
        if (signUpBinding.emailSignup.getText().toString().trim().isEmpty()) {
            Helper.setErrorMsg(activity.getString(R.string.txt_enter_email), signUpBinding.emailSignup);
            return false;
        } else if (!Helper.validEmail(signUpBinding.emailSignup.getText().toString())) {
            Helper.setErrorMsg(activity.getString(R.string.txt_enter_vaild_email), signUpBinding.emailSignup);
            return false;
        } else if (signUpBinding.passSignup.getText().toString().trim().isEmpty()) {
            Helper.setErrorMsg(activity.getString(R.string.txt_enter_password), signUpBinding.passSignup);
            return false;
        } else if (signUpBinding.confirmPass.getText().toString().trim().isEmpty()) {
            Helper.setErrorMsg(activity.getString(R.string.txt_enter_confirm_password), signUpBinding.confirmPass);
            return false;
        } else if (!signUpBinding.passSignup.getText().toString().equals(signUpBinding.confirmPass.getText().toString())) {
            Helper.setErrorMsg(activity.getString(R.string.txt_password_not_match), signUpBinding.confirmPass);
            return false;
        } else if (signUpBinding.passSignup.getText().toString().length() < 8) {
            Helper.setErrorMsg(activity.getString(R.string.txt_passcode_eight_match), signUpBinding.passSignup);
            return false;
        } else if (!signUpBinding.checkBoxTerms.isChecked()) {
            // The checkbox has no error hint, so a toast is shown instead.
            Toast.makeText(activity, "" + getString(R.string.txt_accept_terms_conditions), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forward, the Facebook LoginResult would never reach the callback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void facebookLogin() {
        // Logging out first clears any earlier Facebook session before a new login starts.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance()
                .logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        // The login result arrives later through onActivityResult, so registering after the login
        // call still catches it.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Uses the new access token to fetch the user's own profile with the
                        // fields set below.
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject object, GraphResponse response) {
                                        Log.e("LoginActivity Response ", response.toString());
                                        try {
                                            // Gson maps the Graph JSON onto the model. Any
                                            // exception while reading it is only printed, so no
                                            // request is sent and nothing further happens.
                                            FaceBookLoginModel facebook = Helper.getGsonInstance().fromJson(object.toString(), FaceBookLoginModel.class);
                                            // Can be null when the profile has no email. The
                                            // server's 400 reply about the required email then
                                            // leads to showEnterEmailDialog.
                                            String email = facebook.getEmail();
                                            // First and last name are joined with one space, e.g.
                                            // "Ann" and "Lee" give "Ann Lee".
                                            String name = facebook.getFirst_name() + " " + facebook.getLast_name();
                                            facebook.getPicture().getData().getUrl();
                                            fbName = name;
                                            fbSocialId = facebook.getId();
                                            hitSocialApi(getLoginJsonFb(facebook.getId(), email, name));

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "id,first_name,last_name,email,picture.type(large),birthday");
                        request.setParameters(parameters);
                        // Runs off the main thread; onCompleted is called when the profile
                        // arrives.
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(SignUpActivity.this, "Login Cancelled", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Toast.makeText(SignUpActivity.this, "Problem connecting to Facebook", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Puts the email-entry fragment into R.id.container with the Facebook id, the name and
     * isFromLogin=false. It is added to the back stack so back removes it.
     */
    private void showEnterEmailDialog(String fbSocialId, String fbname) {
        isFrag = true;
        EnterEmailFragment enterEmailFragment = new EnterEmailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", fbSocialId);
        bundle.putString("name", fbname);
        bundle.putBoolean("isFromLogin", false);
        enterEmailFragment.setArguments(bundle);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, enterEmailFragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * True only for non-empty text that matches Android's built-in email pattern.
     */
    public boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Sends the social JSON. Its reply is handled under REQUEST_TYPE_SOCIAL_LOGIN_SIGN_UP.
     */
    public void hitSocialApi(JsonObject jsonObject) {
        progress.show();
        Network.getNetworkResponseWithOutAuth(activity, jsonObject, 60000,
                NetworkConstants.SOCIAL_LOGIN_AND_SIGN_UP, this, NetworkConstants.REQUEST_TYPE_SOCIAL_LOGIN_SIGN_UP);
    }


    // Login Validation
    public boolean isValidFb(String email) {
        if (email.trim().isEmpty()) {
            return false;
        }
        return true;
    }

    //Login Request Json
    public JsonObject getLoginJsonFb(String social_id, String email, String name) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("social_id", social_id);
        jsonObject.addProperty("email", email);
        jsonObject.addProperty("device_token", "123456");
        jsonObject.addProperty("device_type", "1");
        jsonObject.addProperty("user_type", "1");
        jsonObject.addProperty("name", name);
        return jsonObject;
    }


    @Override
    public void onBackPressed() {
        // Before the email fragment is shown, back goes to login; after that, the default
        // behaviour pops the fragment.
        if (!isFrag) {
            startActivity(new Intent(activity, LoginActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /*
     * Network callback Response
     * */
    @Override
    public void onNetworkSuccess(JsonObject result, int responseCode, int requestType) {
        // Dismissed first, whatever the request type or outcome.
        progress.dismiss();
        if (NetworkConstants.REQUEST_TYPE_SING_UP == requestType) {
            try {
                Log.d("signup_result", String.valueOf(responseCode));
                SignUpModel mSignUpModel = Helper.getGsonInstance().fromJson(result, SignUpModel.class);

                // Gson returns null for a null result, and nothing is shown in that case.
                if (mSignUpModel == null)
                    return;

                switch (responseCode) {
                    case 200:
                        // finish() only schedules closing the screen, so the token save and toast
                        // below still run.
                        Intent intent = new Intent(activity, CreateProfileActivity.class);
                        startActivity(intent);
                        finish();
                        sharedPreference.putString(Constants.ACCESS_TOKEN, mSignUpModel.getResponse().getRemember_token());
                        Toast.makeText(activity, mSignUpModel.getMessage(), Toast.LENGTH_LONG).show();
                        break;

                    case 400:
                        Toast.makeText(activity, mSignUpModel.getMessage(), Toast.LENGTH_LONG).show();
                        break;

                    case 401:
                        // On a 401, all stored preferences are cleared and the user is sent to
                        // login.
                        logoutUser();
                        Toast.makeText(activity, mSignUpModel.getMessage(), Toast.LENGTH_LONG).show();
                        break;

                    case 403:
                        Toast.makeText(activity, mSignUpModel.getMessage(), Toast.LENGTH_LONG).show();
                        break;

                    case 500:
                        Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        break;
                }

            } catch (Exception ex) {
                Log.d("exception", ex.toString());
            }
        }
        // On 200, the next screen is chosen in order: an incomplete profile ("0") goes to
        // CreateProfileActivity, an unverified OTP goes to EnterOTPActivity, and otherwise the
        // login flag is set and HomeActivity opens.
        if (NetworkConstants.REQUEST_TYPE_SOCIAL_LOGIN_SIGN_UP == requestType) {
            try {
                Log.d("signup_result", String.valueOf(responseCode));
                SignUpModel mSignUpModel = Helper.getGsonInstance().fromJson(result, SignUpModel.class);

                if (mSignUpModel == null)
                    return;

                switch (responseCode) {
                    case 200:
                        // A null status makes equalsIgnoreCase throw, and the catch below only
                        // logs it.
                        if (mSignUpModel.getResponse().getComplete_profile_status().equalsIgnoreCase("0")) {
                            Intent intent = new Intent(activity, CreateProfileActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (mSignUpModel.getResponse().getOtp_verified().equalsIgnoreCase("0")) {
                            Intent intent = new Intent(activity, EnterOTPActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            sharedPreference.putBoolean("login_status");
                            Intent intent = new Intent(activity, HomeActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        // The user data is stored on every 200 path, whichever screen was chosen.
                        // Email and country code are each stored under two keys.
                        sharedPreference.putString(Constants.ACCESS_TOKEN, mSignUpModel.getResponse().getRemember_token());
                        sharedPreference.putString("user_name", mSignUpModel.getResponse().getName());
                        sharedPreference.putString("user_email", mSignUpModel.getResponse().getEmail());
                        sharedPreference.putString("user_emails", mSignUpModel.getResponse().getEmail());
                        sharedPreference.putString("user_id", mSignUpModel.getResponse().getId());
                        sharedPreference.putString("country_code", mSignUpModel.getResponse().getCountry_code());
                        sharedPreference.putString("country_codes", mSignUpModel.getResponse().getCountry_code());
                        sharedPreference.putString("user_mobile", mSignUpModel.getResponse().getMobile());
                        sharedPreference.putString("user_profile_image", Helper.getString(mSignUpModel.getResponse().getProfile_image()));
                        sharedPreference.putString("dob", mSignUpModel.getResponse().getDob());
                        sharedPreference.putString("salutation", mSignUpModel.getResponse().getSalutation());
                        sharedPreference.putString("passcode", mSignUpModel.getResponse().getPasscode());
                        break;

                    case 400:
                        // A missing-email reply also opens the email fragment, using the id and
                        // name saved from the Graph callback. The server message is then shown as
                        // well.
                        if (mSignUpModel.getMessage().contains("email field is required")) {
                            Toast.makeText(activity, R.string.email_id_not_exits, Toast.LENGTH_LONG).show();
                            showEnterEmailDialog(fbSocialId, fbName);
                        }
                        Toast.makeText(activity, mSignUpModel.getMessage(), Toast.LENGTH_LONG).show();
                        break;

                    case 401:
                        logoutUser();
                        Toast.makeText(activity, mSignUpModel.getMessage(), Toast.LENGTH_LONG).show();
                        break;

                    case 403:
                        Toast.makeText(activity, mSignUpModel.getMessage(), Toast.LENGTH_LONG).show();
                        break;

                    case 500:
                        Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        break;
                }

            } catch (Exception ex) {
                Log.d("exception", ex.toString());
            }
        } else if (30 == requestType) {
            try {
                // Any parse or view error shows the server error message instead of the dialog.
                JSONObject jsonObject = new JSONObject(result.toString());
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The dialog body is the "response" string from the reply. It can be closed with
                // the back key, a tap outside, or btnCancel.
                dialog.setContentView(R.layout.dialog_term_condition);
                dialog.setCancelable(true);
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The layout is set after the content so the dialog fills the screen width.
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                TextView txtContent = dialog.findViewById(R.id.txtContent);
                txtContent.setText(jsonObject.getString("response"));
                TextView txt = dialog.findViewById(R.id.title);
                dialog.show();
                // Reads the field as it is now, which is the last tapped key.
                if (policy.equals("4")) {
                    txt.setText("Terms and Conditions");
                } else {
                    txt.setText("Privacy Policy");
                }
                dialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            } catch (Exception ex) {
                Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Wipes all stored preferences, closes this screen and opens login.
     */
    private void logoutUser() {
        sharedPreference.clear();
        activity.finish();
        startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    public void onNetworkTimeout(String msg) {
        // A timeout dismisses the dialog and shows the message passed in.
        progress.dismiss();
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }
}
