/*
 * Shows the user's profile, subscription status, earned and PHP points, and recently visited
 * stores, and hosts a payment web page. Loading runs as a chain. onCreate asks for subscriber
 * status with request id 26, and its 200 reply sets the premium badge or button and then requests
 * points. The points 200 reply then requests recent visits, which fill a horizontal list. Get
 * Premium posts a checkout request with id 29 and loads the returned payment_url in an embedded
 * WebView. MyBrowser watches that page for success or failure URLs under BASE_URL and closes the
 * screen. Every reply is routed by requestId in onNetworkSuccess, and a 401 on the chained
 * requests clears preferences and returns to login.
 */
package com.dev.fluper.mai.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.dev.fluper.mai.Helper.Helper;
import com.dev.fluper.mai.R;
import com.dev.fluper.mai.adapter.AdapterProfileRecycler;
import com.dev.fluper.mai.app_constants.Constants;
import com.dev.fluper.mai.app_preference.SharedPreference;
import com.dev.fluper.mai.callbacks.NetworkCallback;
import com.dev.fluper.mai.databinding.ActivityProfileBinding;
import com.dev.fluper.mai.modal.RecentVisitModel;
import com.dev.fluper.mai.network.Network;
import com.dev.fluper.mai.network.NetworkConstants;
import com.google.gson.JsonObject;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends AppCompatActivity implements NetworkCallback {

    private Activity activity;
    private ProgressDialog progress;
    private ActivityProfileBinding profileBinding;
    private SharedPreference sharedPreference;
    /**
     * Set true once the payment page is shown, so onBackPressed can report the payment as
     * unsuccessful.
     */
    private boolean webpage =false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        profileBinding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        activity = this;
        sharedPreference = SharedPreference.getInstance(activity);
        // Must be created before callGetSubscriberAPI, which shows it straight away.
        progress = Helper.setProgressDialog(activity);

        initUI();
        registerListener();

        // Starts the loading chain. The later points and recent-visit requests are sent only from
        // the handlers of earlier replies.
        callGetSubscriberAPI();
    }

    private void callGetSubscriberAPI() {
        if (Network.isConnected(activity)) {
            // Only the first request in the chain shows the dialog, but onNetworkSuccess dismisses
            // it on every reply.
            progress.show();
            // The literal 26 is the request id matched by the subscriber branch of
            // onNetworkSuccess. A missing token is sent as an empty string.
            Network.getNetworkResponseGetWithAuth(activity, sharedPreference.getString(Constants.ACCESS_TOKEN, ""), 60000, NetworkConstants.GET_SUBSCRIBE_USER, 26, this);
        } else {
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_LONG).show();

        }
    }

    private void getEarnedAndPhpApi() {
        if (Network.isConnected(activity)) {
            // Called only from the id 26 handler after a 200, and it does not show the progress
            // dialog itself.
            Network.getNetworkResponseGetWithAuth(activity, sharedPreference.getString(Constants.ACCESS_TOKEN, ""), 60000, NetworkConstants.GET_EARNED_POINTS_GET, NetworkConstants.REQUEST_TYPE_GET_EARNED_POINTS_GET, this);
        } else {
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_LONG).show();

        }

    }

    private void initUI() {
        profileBinding.textTitle.setText(activity.getString(R.string.txt_title_my_profile));

    }

    private void registerListener() {

        profileBinding.ivEditProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the user returns from editing, onResume rereads the name and picture from
                // preferences.
                startActivity(new Intent(activity, EditProfileActivity.class));
            }
        });
        profileBinding.resettext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(activity, ResetPasscodeActivity.class));
            }
        });
        profileBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        profileBinding.settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(activity, SettingsActivity.class));
            }
        });
        profileBinding.logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutUser();
            }
        });

        profileBinding.btnGetPremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the payment flow. Its reply arrives as request id 29.
                hitSubscibeUrl(getSubscribeUrl());
            }
        });
    }

    private void hitSubscibeUrl(JsonObject subscribeUrl) {
        progress.show();
        // The endpoint is built from BASE_URL plus the checkout path. Id 29 routes the reply to
        // the branch that opens the payment page.
        Network.hitSubscibeUrl(activity, subscribeUrl, 60000, NetworkConstants.BASE_URL + "payWithExpressCheckout", ProfileActivity.this, 29);
    }

    private JsonObject getSubscribeUrl() {
        SharedPreference sharedPreference = SharedPreference.getInstance(activity);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", sharedPreference.getString("user_id", ""));
        // The description, currency, price and subtotal are fixed literals sent as strings, not
        // values chosen by the user.
        jsonObject.addProperty("description", "dkfj");
        jsonObject.addProperty("currency", "PHP");
        jsonObject.addProperty("price", "20");
        jsonObject.addProperty("subtotal", "20");
        return jsonObject;

    }

    /**
     * With an empty list the recycler is hidden and noStoreTv shown. Otherwise a new horizontal
     * layout manager and adapter replace any earlier ones on each call.
     */
    private void setAdapterdata(List<RecentVisitModel.ResponseBean> responseBeanList) {
        if (responseBeanList.size() > 0) {
            profileBinding.rvProfile.setVisibility(View.VISIBLE);
            profileBinding.noStoreTv.setVisibility(View.GONE);
            profileBinding.rvProfile.setHasFixedSize(true);
            profileBinding.rvProfile.invalidate();
            profileBinding.rvProfile.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            profileBinding.rvProfile.setAdapter(new AdapterProfileRecycler(activity, responseBeanList));

        } else {
            profileBinding.rvProfile.setVisibility(View.GONE);
            profileBinding.noStoreTv.setVisibility(View.VISIBLE);
        }
    }

    private void logoutUser() {
        // Asks for confirmation first. setCancelable(false) means only Yes or No can close the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(activity.getString(R.string.txt_message_you_want_logout))
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        sharedPreference.clear();
                        // setFlags replaces the CLEAR_TOP flag added just before, leaving NEW_TASK
                        // with CLEAR_TASK. This clears the existing task so Back cannot return to
                        // this screen.
                        startActivity(new Intent(activity, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        activity.finish();
                    }
                })
                .setNegativeButton(activity.getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onBackPressed() {
        // Both branches close the screen. The only difference is the toast shown when the payment
        // page was opened.
        if(webpage) {
            Toast.makeText(this, "Payment unsuccesful", Toast.LENGTH_SHORT).show();
            finish();
        }else {
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume, so edits made in EditProfileActivity appear on return. The
        // result is the salutation, a single space, then the user name.
        String name = Helper.getString(sharedPreference.getString("salutation", null)) + " " + Helper.getString(sharedPreference.getString("user_name", null));
        profileBinding.tvUserName.setText(name);
        // The picture is loaded only when a filename is stored. The URL is kBigImageBaseUrl, then
        // "/", then that filename.
        if (!Helper.getString(sharedPreference.getString("user_profile_image", "")).isEmpty()) {
            Helper.setCirclularImage(activity, Helper.getString(NetworkConstants.kBigImageBaseUrl.concat("/").concat(Helper.getString(sharedPreference.getString("user_profile_image", "")))), profileBinding.profilepic);
        }


    }

    private void getRecentVisitData() {
        if (Network.isConnected(activity)) {
            Network.getNetworkResponseGetWithAuth(activity, sharedPreference.getString(Constants.ACCESS_TOKEN, ""), 60000, NetworkConstants.GET_RESENT_STORE_GET, NetworkConstants.REQUEST_TYPE_GET_RESENT_STORE_GET, this);
        } else {
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_LONG).show();

        }

    }

    @Override
    public void onNetworkSuccess(JsonObject response, int statusCode, int requestId) {

        // Dismissed for every request id, including chained requests that never showed the dialog.
        progress.dismiss();

        if (NetworkConstants.REQUEST_TYPE_GET_EARNED_POINTS_GET == (requestId)) {
            switch (statusCode) {
                case 200:
                    // The recent-visit request is sent before the point fields are read, so it
                    // goes out even if reading them throws.
                    getRecentVisitData();
                    profileBinding.earnedTv.setText(response.get("earned_point").getAsString());
                    profileBinding.phpTv.setText(response.get("PHP_point").getAsString());
                    break;

                case 401://unauthorized
                    // Unlike logoutUser, logout clears preferences without asking for
                    // confirmation.
                    logout();
                    Toast.makeText(activity, response.get("message").getAsString(), Toast.LENGTH_LONG).show();
                    break;
                case 400://bad request
                    Toast.makeText(activity, response.get("message").getAsString(), Toast.LENGTH_LONG).show();
                    break;
                case 500://server error
                    Toast.makeText(activity, "Server error", Toast.LENGTH_LONG).show();
                    break;
                case 403://forbidden
                    Toast.makeText(activity, response.get("message").getAsString(), Toast.LENGTH_LONG).show();
                    break;

            }
        } else if (NetworkConstants.REQUEST_TYPE_GET_RESENT_STORE_GET == (requestId)) {

            switch (statusCode) {
                case 200:
                    Log.d("login_result", response.toString());
                    // On success the parsed response list goes straight to setAdapterdata, which
                    // handles the empty case.
                    RecentVisitModel recentVisitModel = Helper.getGsonInstance().fromJson(response, RecentVisitModel.class);
                    setAdapterdata(recentVisitModel.getResponse());
                    break;

                case 401://unauthorized
                    logout();
                    // After logout has finished this activity, the message is still parsed and
                    // shown as a toast.
                    RecentVisitModel recentVisitModel3 = Helper.getGsonInstance().fromJson(response, RecentVisitModel.class);
                    Toast.makeText(activity, recentVisitModel3.getMessage(), Toast.LENGTH_LONG).show();
                    break;
                case 400://bad request
                    RecentVisitModel recentVisitModel1 = Helper.getGsonInstance().fromJson(response, RecentVisitModel.class);
                    Toast.makeText(activity, recentVisitModel1.getMessage(), Toast.LENGTH_LONG).show();
                    break;
                case 500://server error
                    Toast.makeText(activity, "Server not responding", Toast.LENGTH_LONG).show();
                    break;
                case 403://forbidden
                    RecentVisitModel recentVisitModel2 = Helper.getGsonInstance().fromJson(response, RecentVisitModel.class);
                    Toast.makeText(activity, recentVisitModel2.getMessage(), Toast.LENGTH_LONG).show();
                    break;

            }
        } else if (26 == (requestId)) {
            switch (statusCode) {
                case 200:
                    // Only the string "1" counts as premium, and any other value shows the Get
                    // Premium button. Either way the next step of the chain, the points request,
                    // follows.
                    if (response.get("is_premium_user").getAsString().equals("1")) {
                        profileBinding.premium.setVisibility(View.VISIBLE);
                        profileBinding.btnGetPremium.setVisibility(View.GONE);
                        getEarnedAndPhpApi();
                    } else {
                        profileBinding.premium.setVisibility(View.GONE);
                        profileBinding.btnGetPremium.setVisibility(View.VISIBLE);
                        getEarnedAndPhpApi();

                    }
                    break;

                case 401://unauthorized
                    logout();
                    Toast.makeText(activity, response.get("message").getAsString(), Toast.LENGTH_LONG).show();
                    break;
                case 400://bad request
                    Toast.makeText(activity, response.get("message").getAsString(), Toast.LENGTH_LONG).show();
                    break;
                case 500://server error
                    Toast.makeText(activity, "Server not responding", Toast.LENGTH_LONG).show();
                    break;
                case 403://forbidden
                    Toast.makeText(activity, response.get("message").getAsString(), Toast.LENGTH_LONG).show();
                    break;

            }

        } else if (29 == (requestId)) {
            Log.e("djjsdj","klsj");
            // A null response does nothing. A non-200 reply with a body shows its message.
            if (response != null && statusCode == 200) {
                try {
                    // Converted to org.json so optString can be used, which gives an empty string
                    // when payment_url is absent.
                    JSONObject responseJson = new JSONObject(response.toString());
                    String payment_url = responseJson.optString("payment_url");
                    // Shown again for the page load. MyBrowser dismisses it when the page
                    // finishes, fails, or reaches a result URL.
                    progress.show();
                    webpage =true;
                    profileBinding.paymentPage.setVisibility(View.VISIBLE);
                    // MyBrowser is installed before loadUrl, so it sees the first page and every
                    // redirect.
                    profileBinding.paymentPage.setWebViewClient(new MyBrowser());
                    profileBinding.paymentPage.getSettings().setLoadsImagesAutomatically(true);
                    profileBinding.paymentPage.getSettings().setJavaScriptEnabled(true);
                    profileBinding.paymentPage.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                    profileBinding.paymentPage.loadUrl(payment_url);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (response != null) {
                Toast.makeText(activity, response.get("message").getAsString(), Toast.LENGTH_LONG).show();
            }

        }


    }

    @Override
    public void onNetworkTimeout(String error) {
        progress.dismiss();
        Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
    }

    /**
     * Finishes this screen, then opens LoginActivity, with no confirmation dialog.
     */
    private void logout() {
        sharedPreference.clear();
        activity.finish();
        startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * Also implements NetworkCallback only so it can be passed as the callback for the
     * subscription update. Both of its callback methods are empty, so that reply is ignored.
     */
    private class MyBrowser extends WebViewClient implements NetworkCallback {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Matches by prefix, so any URL that begins with BASE_URL followed by
            // "payments/success", such as one with a query string added, counts as success.
            if (url.startsWith(NetworkConstants.BASE_URL + "payments/success")) {
                Toast.makeText(ProfileActivity.this, "Payment Successful", Toast.LENGTH_LONG).show();
                SharedPreference sharedPreference =SharedPreference.getInstance(activity);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("user_id",sharedPreference.getString("user_id",""));
                // Id 30 goes to MyBrowser's empty callbacks, and finish() runs right away without
                // waiting for this request's reply.
                Network.hitSubsciptionSuccessApi(activity, jsonObject, 60000, NetworkConstants.UPDATE_SUBSCRIPTION, MyBrowser.this, 30);
                progress.dismiss();
                finish();
            } else if (url.startsWith(NetworkConstants.BASE_URL + "payments/fails")) {
                Toast.makeText(ProfileActivity.this, "Payment failed", Toast.LENGTH_LONG).show();
                progress.dismiss();
                finish();

            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Closes the dialog shown before loadUrl once a page finishes.
            progress.dismiss();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Also closes the dialog on a load error, so it never stays up after a failed page.
            progress.dismiss();
        }

        @Override
        public void onNetworkSuccess(JsonObject response, int statusCode, int requestId) {

        }

        @Override
        public void onNetworkTimeout(String error) {

        }
    }
}
