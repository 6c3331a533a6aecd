/*
 * Runs the sign-in screen: email/password login and Facebook login each send a request through
 * Network, and the reply comes back to onNetworkSuccess or onNetworkTimeout because this activity
 * is passed in as the NetworkCallback. onNetworkSuccess tells the two replies apart by request
 * code, stores the returned user fields in SharedPreference, and opens the profile, OTP or home
 * screen. Once the layout is set, a single location fix is requested and saved as latitude and
 * longitude strings. The Facebook path depends on order: facebookLogin registers a callback,
 * onActivityResult hands the result to the CallbackManager, and the Graph reply fills fbName and
 * fbSocialId, which are read again if the server asks for an email.
 */
package com.dev.fluper.mai.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.akhgupta.easylocation.EasyLocationAppCompatActivity;
import com.akhgupta.easylocation.EasyLocationRequestBuilder;
import com.dev.fluper.mai.Helper.Helper;
import com.dev.fluper.mai.R;
import com.dev.fluper.mai.app_constants.Constants;
import com.dev.fluper.mai.app_preference.SharedPreference;
import com.dev.fluper.mai.callbacks.NetworkCallback;
import com.dev.fluper.mai.databinding.ActivityLoginBinding;
import com.dev.fluper.mai.fragment.EnterEmailFragment;
import com.dev.fluper.mai.modal.FaceBookLoginModel;
import com.dev.fluper.mai.modal.LoginModel;
import com.dev.fluper.mai.modal.LoginResponse;
import com.dev.fluper.mai.modal.SignUpModel;
import com.dev.fluper.mai.network.Network;
import com.dev.fluper.mai.network.NetworkConstants;
import com.dev.fluper.mai.notification.MyFirebaseInstanceIDService;
import com.dev.fluper.mai.utils.LocationManagerListner;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.location.LocationRequest;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

/**
 * Extends EasyLocationAppCompatActivity so it can call requestSingleLocationFix and receive the
 * location callbacks overridden at the end of the class.
 */
public class LoginActivity extends EasyLocationAppCompatActivity implements NetworkCallback
{
    /**
     * Bound to activity_login in onCreate; every listener and validation step reads the fields
     * through it, so it must be set before registerListner runs.
     */
    private ActivityLoginBinding loginBinding;
    private Activity activity;
    /**
     * Created once in onCreate, shown just before each login request and dismissed in both
     * onNetworkSuccess and onNetworkTimeout.
     */
    private ProgressDialog progress;
    /**
     * Set to true once the email fragment is pushed; onBackPressed then skips the exit
     * confirmation and lets the back stack pop the fragment.
     */
    public boolean isFrag=false;
    private SharedPreference sharedPreference;
    /**
     * Every Facebook login callback is registered against this manager, and onActivityResult
     * forwards results to it.
     */
    private CallbackManager callbackManager;
    private double lat, lng;
    private LocationManagerListner locationManagerListner;
    /**
     * Filled from the Graph reply before the social request is sent, and read when the server's
     * answer asks for an email.
     */
    private String fbName,fbSocialId;


    /**
     * Called when the activity is starting
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.login_bg);
        // DataBindingUtil both inflates the layout and returns the binding, so the listeners
        // registered below can reach the views.
        loginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        activity = this;
        progress = Helper.setProgressDialog(activity);
        sharedPreference = SharedPreference.getInstance(activity);
        // The SDK is initialised before the CallbackManager is created and before any LoginManager
        // call made from a click.
        FacebookSdk.sdkInitialize(activity);
        callbackManager = CallbackManager.Factory.create();
        locationManagerListner = LocationManagerListner.getInstance(activity);
        // Starts MyFirebaseInstanceIDService from this screen.
        startService(new Intent(this, MyFirebaseInstanceIDService.class));
        registerListner();
        // Balanced-power priority with a 5000 ms interval and fastest interval; this request is
        // passed to requestSingleLocationFix along with 3000 ms as the fall-back-to-last-location
        // time.
        LocationRequest locationRequest = new LocationRequest()
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                .setInterval(5 * 1000)
                .setFastestInterval(5 * 1000);

        // calling easyLocation object and build method should be called at last to start location updates
        requestSingleLocationFix(new EasyLocationRequestBuilder()
                .setLocationRequest(locationRequest)
                .setFallBackToLastLocationTime(3000)
                .build());

        // Logs a digest of each signing certificate of this package; it has no effect on login.
        printKeyHash();
    }

    /**
     * onResume and onPause add nothing beyond the superclass calls.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }




    /**
     * Used to register listerners for controls available in the view
     */

    private void registerListner() {
        // Sign-up finishes this activity, so leaving SignUpActivity does not come back to this
        // screen.
        loginBinding.create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, SignUpActivity.class));
               finish();
                clearEditError();
            }
        });

        // Unlike sign-up, this keeps the login screen on the stack under ForgetPasswordActivity.
        loginBinding.forgotpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, ForgetPasswordActivity.class));
                clearEditError();
            }
        });

        // The JSON is built from the fields as they stand at the click; validation runs later,
        // inside hitLoginApi.
        loginBinding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hitLoginApi(getLoginJson());
            }
        });

        // The keyboard's Done action on the password field behaves like the login button;
        // returning true consumes it, and any other action is left to default handling.
        loginBinding.password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hitLoginApi(getLoginJson());
                    handled = true;
                }
                return handled;
            }
        });
        loginBinding.fbSignin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                facebookLogin();
                clearEditError();
            }
        });
    }

    /**
     * this method creates a login json
     *
     * @return JsonObject
     */
    private JsonObject getLoginJson() {
        // Email and password are sent untrimmed, and device_type and user_type are the string "1",
        // not numbers.
        JsonObject jsonObject = new JsonObject();
        {
            jsonObject.addProperty("email", loginBinding.email.getText().toString());
            jsonObject.addProperty("password", loginBinding.password.getText().toString());
            jsonObject.addProperty("device_token", FirebaseInstanceId.getInstance().getToken());
            jsonObject.addProperty("device_type", "1");
            jsonObject.addProperty("user_type", "1");
        }
        return jsonObject;
    }
    /**
     * Same device fields as the email login, but the account is identified by social_id and name
     * instead of a password; a null email is still added to the object.
     */
    public JsonObject getLoginJsonFb(String socialId, String email, String name) {
        JsonObject jsonObject = new JsonObject();
        {
            jsonObject.addProperty("social_id", socialId);
            jsonObject.addProperty("email", email);
            jsonObject.addProperty("device_token", FirebaseInstanceId.getInstance().getToken());

            jsonObject.addProperty("device_type", "1");
            jsonObject.addProperty("user_type", "1");
            jsonObject.addProperty("name", name);
        }
        return jsonObject;
    }

    /**
     * this method hits the web service for login
     *
     * @param loginJson
     */
    private void hitLoginApi(JsonObject loginJson) {
        // The keyboard is hidden first. Connectivity is checked before validation, so when offline
        // only the toast appears, even if the fields are empty. Invalid input returns without a
        // request, leaving the error on the field. The 60000 ms timeout and REQUEST_TYPE_LOGIN
        // make the reply land in the login branch of onNetworkSuccess.
        Helper.hideSoftKeyBoard(activity);
        if (Network.isConnected(activity)) {
            if (isValid()) {
                clearEditError();
                progress.show();
                Network.getNetworkResponseWithOutAuth(this, loginJson, 60000, NetworkConstants.LOGIN, this, NetworkConstants.REQUEST_TYPE_LOGIN);
            }
        } else {
            Toast.makeText(this, R.string.connection_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * this method clears the error set in the edit controls
     */
    private void clearEditError() {

        Helper.setErrorClear(loginBinding.email);
        Helper.setErrorClear(loginBinding.password);
    }

    /**
     * this method is used to validate user inputs. it helps in showing appropriate error message if user inputs are not proper or missed
     *
     * @return
     */
    public boolean isValid() {
        boolean value = true;

        if (loginBinding.email.getText().toString().trim().isEmpty()) {
            Helper.setErrorMsg(activity.getString(R.string.txt_enter_email), loginBinding.email);
            return false;
        }
        if (!Helper.validEmail(loginBinding.email.getText().toString())) {
            Helper.setErrorMsg(activity.getString(R.string.txt_enter_vaild_email), loginBinding.email);
            return false;
        }
        if (loginBinding.password.getText().toString().trim().isEmpty()) {
            Helper.setErrorMsg(activity.getString(R.string.txt_enter_password), loginBinding.password);
            return false;
        }

        // Length counts the untrimmed text, so "  abc   " (eight characters) passes, while
        // all-blank input was already caught by the trimmed empty check above.
        if (loginBinding.password.getText().toString().length() < 8) {
            Helper.setErrorMsg(activity.getString(R.string.txt_passcode_eight_match), loginBinding.password);
            return false;
        }

        return value;
    }

    /**
     * checks that the given value is not blank
     *
     * @param email
     * @return boolean
     */
    public boolean isValidFb(String email) {
        // Whitespace-only input returns false; a null email throws NullPointerException.
        return !email.trim().isEmpty();
    }
    /**
     * Pass any activity result to the callback manager
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forward, the result of the Facebook login screen would never reach the
        // FacebookCallback registered in facebookLogin.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Creating facebook login integration
     */
    private void facebookLogin() {
        /*Delete facebook sesstion*/
        LoginManager.getInstance().logOut();
        // Requests the public_profile and email read permissions; the outcome arrives later
        // through onActivityResult and the callback registered below.
        LoginManager.getInstance().logInWithReadPermissions(
                this, Arrays.asList("public_profile", "email"));

        // Because the result comes back asynchronously, registering after starting the login still
        // catches it. Each click registers a new callback on the same CallbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                // Fetches the profile of the user who owns the returned access token; onCompleted
                // runs when the Graph reply arrives.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(final JSONObject object, GraphResponse response) {
                                Log.e("LoginActivity Response ", response.toString()+"hu"+object.toString());

                                try {
                                    // Any failure while parsing or reading fields, for example an
                                    // absent picture object, is printed and no social request is
                                    // sent.
                                    FaceBookLoginModel data = Helper.getGsonInstance().fromJson(object.toString(), FaceBookLoginModel.class);
                                    String email = data.getEmail();
                                    // Plain string concatenation, so a missing last name gives
                                    // "Ann null" for a first name of "Ann".
                                    String name=data.getFirst_name()+" "+data.getLast_name();
                                    data.getPicture().getData().getUrl();
                                    // Kept in fields because the server's reply arrives later in
                                    // onNetworkSuccess, which may need them to open the email
                                    // fragment.
                                    fbName=name;
                                    fbSocialId=data.getId();
                                    // The email can be null here. If the server answers
                                    // HTTP_BAD_REQUEST with a message containing "email field is
                                    // required", onNetworkSuccess opens the email fragment.
                                    hitSocialApi(getLoginJsonFb(data.getId(), email,name));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                Bundle parameters = new Bundle();
                // Limits the Graph reply to these fields, with the picture asked for in large
                // size.
                parameters.putString("fields", "id,first_name,last_name,email,picture.type(large),birthday");
                request.setParameters(parameters);
                // Runs off the calling thread; its result is handled in onCompleted above.
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                // Cancel and error only show a toast, and no request is sent to the server.
                Toast.makeText(LoginActivity.this, "Login Cancelled", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(FacebookException e) {
                Toast.makeText(LoginActivity.this, "Problem connecting to Facebook", Toast.LENGTH_LONG).show();
            }
        });

    }


    private void showEnterEmailDialog( String fb_unique_id, String name) {

        // Set before the transaction so that a back press while the fragment is showing pops it
        // instead of asking to close the app.
        isFrag=true;
        EnterEmailFragment enterEmailFragment;
            enterEmailFragment = new EnterEmailFragment();
            Bundle bundle = new Bundle();
            // The Facebook id and name are passed under the keys id and name, with isFromLogin set
            // to true.
            bundle.putString("id", fb_unique_id);
            bundle.putString("name", name);
        bundle.putBoolean("isFromLogin",true);
            enterEmailFragment.setArguments(bundle);


        // Replaces the content of R.id.container and adds the change to the back stack, so back
        // removes the fragment and restores the previous view.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, enterEmailFragment).addToBackStack(null).commit();
    }

    /**
     * this method checks whether the given text is a non-empty, well-formed email address
     *
     * @param target
     * @return
     */
    public boolean isValidEmail(CharSequence target) {
        // Null or empty text returns false; otherwise the whole text must match the platform's
        // EMAIL_ADDRESS pattern.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
    /**
     * this method  hits the web service for social login
     *
     * @param jsonObject
     */
    public void hitSocialApi( JsonObject jsonObject) {
        // Unlike hitLoginApi, there is no connectivity or input check here. The request code
        // routes the reply to the social branch of onNetworkSuccess.
        progress.show();
        Network.getNetworkResponseWithOutAuth(this, jsonObject, 60000, NetworkConstants.SOCIAL_LOGIN_AND_SIGN_UP, this, NetworkConstants.REQUEST_TYPE_SOCIAL_LOGIN_SIGN_UP);
    }
    /**
     * overrides the onbackpressed
     */
    @Override
    public void onBackPressed() {
        // On the main screen, back asks for confirmation first; the negative button has no
        // listener, so it only closes the dialog.
        if(!isFrag) {
            new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("")
                    .setMessage(getResources().getString(R.string.txt_close_app))
                    .setPositiveButton(getResources().getString(R.string.txt_yes), new DialogInterface.OnClickListener()

                    {

                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                            // Qualified with LoginActivity.super because plain onBackPressed()
                            // from the anonymous listener would run the override again and reopen
                            // the dialog.
                            LoginActivity.super.onBackPressed();
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.txt_No), null).show();
        }else {
            super.onBackPressed();
        }
    }



    /**
     * this method is called when the api is get response successfully. based on request code and status code it handles the response like error message, success message or data.
     *
     * @param response
     * @param statusCode
     * @param requestCode
     */

    @Override
    public void onNetworkSuccess(JsonObject response, int statusCode, int requestCode) {

        progress.dismiss();
        // REQUEST_TYPE_LOGIN marks a reply to the email/password login sent by hitLoginApi, and
        // REQUEST_TYPE_SOCIAL_LOGIN_SIGN_UP a reply to the social login sent by hitSocialApi. The
        // progress dialog is dismissed first, so it closes for every code and status, including
        // when parsing throws.
        if (NetworkConstants.REQUEST_TYPE_LOGIN == requestCode) {
            try {
                Log.d("login_result", response.toString());
                // Gson maps the JSON tree straight onto LoginModel; a null result ends handling
                // with the dialog already closed.
                LoginModel loginModel = Helper.getGsonInstance().fromJson(response, LoginModel.class);
                if (loginModel == null) {
                    return;
                }
                // Only 200, 403, 400, 500 and 401 have cases; any other status shows nothing.
                switch (statusCode) {
                    //success case
                    case HttpsURLConnection.HTTP_OK:
                        // getScreenNavigation returns exactly one of "1", "2" or "", so only one
                        // of the three branches below starts an activity.
                        if (getScreenNavigation(loginModel.getResponse()).equalsIgnoreCase("1")) {
                            startActivity(new Intent(activity, CreateProfileActivity.class));
                            finish();
                        }

                        //OTP Screen
                        if (getScreenNavigation(loginModel.getResponse()).equalsIgnoreCase("2")) {
                            startActivity(new Intent(activity, EnterOTPActivity.class));
                            finish();
                        }
                        if (TextUtils.isEmpty(getScreenNavigation(loginModel.getResponse()))) {
                            // Only the home path sets login_status. finish() does not end this
                            // method, so the writes below still run before the activity closes.
                            sharedPreference.putBoolean("login_status");
                            startActivity(new Intent(activity, HomeActivity.class));
                            finish();
                        }

                        // These keys are written for every successful login, whichever screen
                        // comes next. The social branch writes the same keys.
                        sharedPreference.putString(Constants.ACCESS_TOKEN, loginModel.getResponse().getRemember_token());
                        sharedPreference.putString("user_name", loginModel.getResponse().getName());
                        sharedPreference.putString("user_email", loginModel.getResponse().getEmail());
                        // user_emails repeats user_email, and country_codes repeats country_code,
                        // with the same values.
                        sharedPreference.putString("user_emails", loginModel.getResponse().getEmail());
                        sharedPreference.putString("country_code", loginModel.getResponse().getCountry_code());
                        sharedPreference.putString("country_codes", loginModel.getResponse().getCountry_code());
                        sharedPreference.putString("user_mobile", loginModel.getResponse().getMobile());
                        sharedPreference.putString("user_profile_image", loginModel.getResponse().getProfile_image());
                        sharedPreference.putString("user_id", loginModel.getResponse().getId());
                        sharedPreference.putString("dob", loginModel.getResponse().getDob());
                        sharedPreference.putString("salutation", loginModel.getResponse().getSalutation());
                        sharedPreference.putString("passcode", loginModel.getResponse().getPasscode());
                        break;

                            //show the error message
                            case HttpsURLConnection.HTTP_FORBIDDEN:
                                // For 403 and 400 the server's own message is shown as it is.
                                Toast.makeText(activity, loginModel.getMessage(), Toast.LENGTH_LONG).show();
                                break;
                            case HttpsURLConnection.HTTP_BAD_REQUEST:
                                Toast.makeText(activity, loginModel.getMessage(), Toast.LENGTH_LONG).show();
                                break;
                            case HttpsURLConnection.HTTP_INTERNAL_ERROR:
                                // A 500 reply shows a local string rather than the server's
                                // message.
                                Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();

                                break;
                            case HttpsURLConnection.HTTP_UNAUTHORIZED:
                                // A 401 clears all stored preferences and starts a fresh login
                                // screen, and then the server message is shown.
                                logoutUser();
                                Toast.makeText(activity, loginModel.getMessage(), Toast.LENGTH_LONG).show();
                                break;
                        }

            } catch (Exception e) {
                // Any failure, such as a null response object, is only logged and the user sees
                // nothing.
                Log.d("exception",e.toString());
            }
        }

        // Independent of the block above; a given reply carries one request code, so only one
        // branch runs.
        if (NetworkConstants.REQUEST_TYPE_SOCIAL_LOGIN_SIGN_UP == requestCode) {
            try {
                Log.d("login_result", response.toString());
                //GET MODEL
                SignUpModel signUpModel = Helper.getGsonInstance().fromJson(response, SignUpModel.class);
                if (signUpModel == null) {
                    return;
                }
                switch (statusCode) {
                    //SUCCESS CASE
                    case HttpsURLConnection.HTTP_OK:
                        // Same priority as getScreenNavigation: an incomplete profile wins over
                        // unverified OTP, and home is the fallback. A null status throws and falls
                        // to the catch below.
                        if(signUpModel.getResponse().getComplete_profile_status().equalsIgnoreCase("0")){
                            startActivity(new Intent(activity, CreateProfileActivity.class));
                            finish();
                        }
                        else if(signUpModel.getResponse().getOtp_verified().equalsIgnoreCase("0")){
                            startActivity(new Intent(activity, EnterOTPActivity.class));
                            finish();
                        }
                        else {
                            sharedPreference.putBoolean("login_status");
                            startActivity(new Intent(activity, HomeActivity.class));
                            finish();
                        }

                        // Stores the same keys as the email login, including both duplicated
                        // pairs.
                        sharedPreference.putString(Constants.ACCESS_TOKEN, signUpModel.getResponse().getRemember_token());
                        sharedPreference.putString("user_name", signUpModel.getResponse().getName());
                        sharedPreference.putString("user_email", signUpModel.getResponse().getEmail());
                        sharedPreference.putString("user_emails", signUpModel.getResponse().getEmail());
                        sharedPreference.putString("user_id", signUpModel.getResponse().getId());
                        sharedPreference.putString("country_code", signUpModel.getResponse().getCountry_code());
                        sharedPreference.putString("country_codes", signUpModel.getResponse().getCountry_code());

                        sharedPreference.putString("user_mobile", signUpModel.getResponse().getMobile());
                        sharedPreference.putString("user_profile_image", signUpModel.getResponse().getProfile_image());
                        sharedPreference.putString("dob", signUpModel.getResponse().getDob());
                        sharedPreference.putString("salutation", signUpModel.getResponse().getSalutation());
                        sharedPreference.putString("passcode", signUpModel.getResponse().getPasscode());
                        break;
                    case HttpsURLConnection.HTTP_FORBIDDEN:

                        Toast.makeText(activity, signUpModel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case HttpsURLConnection.HTTP_BAD_REQUEST:
                        Toast.makeText(activity, signUpModel.getMessage(), Toast.LENGTH_LONG).show();
                        // The server's message is always shown first. Only when it contains this
                        // text does a second toast appear and the email fragment open, using the
                        // name and id saved from the Graph reply.
                        if (signUpModel.getMessage().contains("email field is required")) {
                            Toast.makeText(activity, R.string.email_id_not_exits, Toast.LENGTH_LONG).show();
                            showEnterEmailDialog(fbSocialId, fbName);
                        }
                        break;
                    case HttpsURLConnection.HTTP_INTERNAL_ERROR:
                        Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();

                        break;
                    case HttpsURLConnection.HTTP_UNAUTHORIZED:
                        logoutUser();
                        Toast.makeText(activity, signUpModel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                }

            } catch (Exception e) {
                Log.d("Exception",e.toString());
            }
        }
    }
    /**
     * Maps the login response to a screen code, comparing case-insensitively. Example:
     * complete_profile_status "0" gives "1" whatever otp_verified is; status "1" with otp_verified
     * "0" gives "2"; neither "0" gives "". A null status throws, which the caller's catch absorbs.
     */
    private String getScreenNavigation(LoginResponse loginResponse) {
        if (loginResponse.getComplete_profile_status().equalsIgnoreCase("0")) {
            return "1";
        }
        else if(loginResponse.getOtp_verified().equalsIgnoreCase("0")) {
            return "2";
        }

        return "";
    }

    /**
     * this method clears the shared preference and logout the user
     */
    private void logoutUser() {
        // Clears every stored preference, then replaces this screen with a new LoginActivity,
        // whose isFrag starts as false.
        sharedPreference.clear();
        activity.finish();
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * this method is called when there is an exception. it displays the exception message
     *
     * @param message
     */
    @Override
    public void onNetworkTimeout(String message) {
        // The message supplied by Network is shown without change, after the dialog is closed.
        progress.dismiss();
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
    /**
     * The package name is written out in full rather than read from the context.
     */
    private void printKeyHash() {
        PackageInfo packageInfo;
        try {
            packageInfo = getPackageManager().getPackageInfo(
                    "com.dev.fluper.mai", PackageManager.GET_SIGNATURES);
            for (Signature signature : packageInfo.signatures) {
                // "SHA" selects SHA-1 in the standard providers; Base64.DEFAULT adds a trailing
                // newline to the logged text.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("KeyHash:", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("KeyHash:", e.toString());
        }
    }

    /**
     * Permission and provider events are ignored; only a received location has an effect.
     */
    @Override
    public void onLocationPermissionGranted() {

    }

    @Override
    public void onLocationPermissionDenied() {

    }
    /*
  Callback method
   */
    @Override
    public void onLocationReceived(Location location) {

        Log.e("---------------ttttttt", location.getLatitude()+","+location.getLongitude());
        // Coordinates are stored as strings and overwrite any earlier values under latitude and
        // longitude.
        sharedPreference.putString("latitude", String.valueOf(location.getLatitude()));
        sharedPreference.putString("longitude", String.valueOf(location.getLongitude()));
    }

    @Override
    public void onLocationProviderEnabled() {

    }

    @Override
    public void onLocationProviderDisabled() {

    }

}
