/*
 * Shows a store's profile after a scan and collects a four-part rating for it. onCreate reads the
 * store and scan models from the intent extras, which starts the category rank request. The reply
 * to that request reaches onNetworkSuccess, which fills the rating labels and store details
 * through getDatamerchant and setData. The finish button checks the comment and the four ratings,
 * then callRatingApi sends them with the scan's transaction id; a success reply opens the store
 * screen or home and clears the task. Shared preferences supply the token, category, store and
 * points values, and a 401 on either reply clears them and opens login.
 */
package com.dev.fluper.mai.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.Toast;

import com.dev.fluper.mai.Helper.Helper;
import com.dev.fluper.mai.R;
import com.dev.fluper.mai.app_constants.Constants;
import com.dev.fluper.mai.app_preference.SharedPreference;
import com.dev.fluper.mai.callbacks.NetworkCallback;
import com.dev.fluper.mai.databinding.ActivityMerchantRatingBinding;
import com.dev.fluper.mai.modal.MerchantStoreModel;
import com.dev.fluper.mai.modal.RatingModal;
import com.dev.fluper.mai.modal.ScannerResultModel;
import com.dev.fluper.mai.network.Network;
import com.dev.fluper.mai.network.NetworkConstants;
import com.dev.fluper.mai.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;

/**
 * Both network replies arrive through NetworkCallback, and requestCode tells the rank reply apart
 * from the rating reply.
 */
public class MerchantRatingActivity extends AppCompatActivity implements NetworkCallback {

    private ActivityMerchantRatingBinding merchantRatingBinding;

    private Activity activity;
    /**
     * Store shown on this screen, read from the "dataBean" extra; setData also reads its store
     * type colour directly from this field rather than from a parameter.
     */
    private MerchantStoreModel.ResponseBean dataBean;
    /**
     * Scan result read from the "scannerResult" extra; its transaction id is shown on screen and
     * sent with the rating.
     */
    private ScannerResultModel resultModel;
    /**
     * One dialog is shared by both requests, and every reply and every timeout dismisses it.
     */
    private ProgressDialog progress;
    private SharedPreference mSharedPreference;
    /**
     * Set only by a 200 reply to the rank request, so it is null before that.
     */
    private RatingModal ratingModal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        merchantRatingBinding= DataBindingUtil.setContentView(this, R.layout.activity_merchant_rating);
        activity=this;
        mSharedPreference=SharedPreference.getInstance(activity);
        progress=Helper.setProgressDialog(activity);
        // Must run after progress is created, because a bundle with extras calls callRankApi,
        // which shows the dialog. With no extras nothing is requested and the store fields stay as
        // the layout defines them.
        getDataBundle();
        initUI();
        registerListner();
    }

    /* get data through bundle */
    private void getDataBundle() {
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null)
        {
            // Both casts need the sender to put these Serializable types under these exact keys; a
            // missing key gives null.
            dataBean=(MerchantStoreModel.ResponseBean)bundle.getSerializable("dataBean");
            resultModel=(ScannerResultModel)bundle.getSerializable("scannerResult");

            /* network calling */
            callRankApi();

        }
    }

    /* category ranks api */
    private void callRankApi() {

        if (Helper.isConnected(activity))
        {
            progress.show();
            JsonObject jsonObject=new JsonObject();
            jsonObject.addProperty("category_id",mSharedPreference.getString("CATEGORY_ID",""));
            // The reply goes to the rank branch of onNetworkSuccess. The category
            // id comes from the stored "CATEGORY_ID", and 60 * 1000 = 60000 is passed as in every
            // request on these screens.
            Network.getNetworkResponseGetWithAuths(activity,mSharedPreference.getString(Constants.ACCESS_TOKEN, ""),
                    mSharedPreference.getString("CATEGORY_ID",""),60 * 1000,
                    NetworkConstants.GET_RATING_LIST_BY_CATEGORY, NetworkConstants.REQUEST_TYPE_GET_RATING_LIST_BY_CATEGORY,this);
        }else {
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_SHORT).show();
        }
    }

    /* store details */
    private void getDatamerchant(MerchantStoreModel.ResponseBean dataBean, ScannerResultModel scannerResultModel,RatingModal ratingModal) {

        dataBean.getIs_favourite();
        // The points come from the stored "PHP_POINTS" and "MAI_POINTS" strings and are inserted
        // exactly as stored, so missing values show as empty text.
        merchantRatingBinding.saved.setText("You have just saved approx. PHP "+mSharedPreference.getString("PHP_POINTS","")+"& "+mSharedPreference.getString("MAI_POINTS","") +"  MAI points");
        // The first four category ranks label the food, service, ambience and price rows in that
        // order, so the reply must hold at least four ranks.
        merchantRatingBinding.food.setText(ratingModal.getResponse().getCategory_ranks().get(0).getName());
        merchantRatingBinding.service.setText(ratingModal.getResponse().getCategory_ranks().get(1).getName());
        merchantRatingBinding.ambi.setText(ratingModal.getResponse().getCategory_ranks().get(2).getName());
        merchantRatingBinding.price.setText(ratingModal.getResponse().getCategory_ranks().get(3).getName());
        /* Set data into view */
        setData(dataBean.getStore_name(),dataBean.getStore_logo(),dataBean.getStore_cover_pic(),
                dataBean.getReview_rating(),dataBean.getIs_favourite(),dataBean.getDistance_count(),
                dataBean.getStore_cuisine_type().getName(),dataBean.getEmail(),dataBean.getMobile()
                ,dataBean.getStore_open_time(),dataBean.getStore_close_time(), dataBean.getStore_description(),
                dataBean.getStore_fb_link(), dataBean.getStore_twitter_link(), dataBean.getStore_linkedin_link(),
                dataBean.getStore_services(),dataBean.getStore_product(),dataBean.getCountry_code(),dataBean.getStore_address());

        /* scanner response */

        merchantRatingBinding.transaction.setText(scannerResultModel.getTrans_id());


    }

    /**
     * Fills every store field, passing each string through Helper.getString before use; empty
     * checks on that result choose between alternative texts.
     */
    @SuppressLint("SetTextI18n")
    private void setData(String storeName, String storeLogo, String storeCoverPic, String reviewRating,
                         int wishlistStatus, double distance_count, String nation, String email, String mobile,
                         String openTime, String closeTime, String storeDescription, String fbLink, String twitterLink,
                         String linkedinLink, String storeServices, String storeProduct,String countryCode,String storeAddress) {

        /* cover pic */
        Helper.setImage(activity, Helper.getString(storeCoverPic), merchantRatingBinding.bgimg);

        /* store logo */
        Helper.setImage(activity, Helper.getString(storeLogo), merchantRatingBinding.storeImage);
        // The store type colour may come with or without a leading '#': "#FF5722" is parsed as it
        // is, and "FF5722" becomes "#FF5722".
        String color=dataBean.getStore_type().getColor_code();
        if (color.contains("#"))
        {
            merchantRatingBinding.storeImage.setBorderColor(Color.parseColor(color));

        }else {
            merchantRatingBinding.storeImage.setBorderColor(Color.parseColor("#".concat(color)));
        }
        /* store name */
        merchantRatingBinding.storeName.setText(Helper.getString(storeName));
        merchantRatingBinding.rate.setText("Please rate "+Helper.getString(storeName));

        // The if governs only the rating bar line. The value is passed through
        // Helper.roundTwoDecimals, turned into text and parsed back to a float for the bar. The
        // distance and contact lines below always run.
        if (!Helper.getString(reviewRating).isEmpty())
            merchantRatingBinding.ratingStore.setRating(Float.parseFloat(String.valueOf(Helper.roundTwoDecimals
                    (Double.parseDouble(reviewRating)))));


            // The distance goes through the same rounding helper and gets a "km" suffix.
            merchantRatingBinding.distance.setText(String.valueOf(Helper.roundTwoDecimals(distance_count)) + "km");
            merchantRatingBinding.nation.setText(Helper.getString(nation));
           merchantRatingBinding.textLoc.setText(Helper.getString(storeAddress));
           merchantRatingBinding.textMail.setText(Helper.getString(email));
            // With a country code the phone text is the code, a dash, then the mobile; without
            // one, only the mobile is shown.
            if (!Helper.getString(countryCode).isEmpty())
            {
            merchantRatingBinding.textPh.setText(Helper.getString(countryCode)+"-"+Helper.getString(mobile));
            }else
            merchantRatingBinding.textPh.setText(Helper.getString(mobile));
           merchantRatingBinding.content.setText(Helper.getString(storeDescription));
            merchantRatingBinding.servc.setText(Helper.getString(storeServices));
           merchantRatingBinding.productTxt.setText(Helper.getString(storeProduct));


        // Both times give "open to close", a single time is shown alone, and with neither the text
        // is cleared.
        if (!Helper.getString(openTime).isEmpty())
        {
            if (!Helper.getString(closeTime).isEmpty())
            {
                merchantRatingBinding.textTime.setText(Helper.getString(openTime)+" to "+Helper.getString(closeTime));
            }else {
                merchantRatingBinding.textTime.setText(Helper.getString(openTime));
            }

        }else {
            if (!Helper.getString(closeTime).isEmpty())
            {
                merchantRatingBinding.textTime.setText(Helper.getString(closeTime));
            }else {
                merchantRatingBinding.textTime.setText("");
            }
        }


            setfavoritIcon(wishlistStatus);


        // Each link is read once here and captured by its click handler, so later changes to
        // dataBean do not reach the buttons. An empty link shows a "not available" toast instead
        // of opening anything.
        String fblink= Helper.getString(fbLink);
        String linkdinlink= Helper.getString(linkedinLink);
        String twitterlink= Helper.getString(twitterLink);

        merchantRatingBinding.fbLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!fblink.isEmpty())
                    action(fblink);
                else
                    Toast.makeText(activity, R.string.link_not_available, Toast.LENGTH_LONG).show();
            }
        });
        merchantRatingBinding.instagramLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!linkdinlink.isEmpty())
                    action(linkdinlink);
                else
                    Toast.makeText(activity, R.string.link_not_available, Toast.LENGTH_SHORT).show();
            }
        });
       merchantRatingBinding.twitterLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!twitterlink.isEmpty())
                   action(twitterlink);
                else
                    Toast.makeText(activity, R.string.link_not_available, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Only a status of exactly 1 shows the active icon; 0 or any other value shows the inactive
     * one.
     */
    private void setfavoritIcon(int wishlistStatus) {
        if (wishlistStatus == 1)
           merchantRatingBinding.heartCheckImg.setImageResource(R.drawable.ac_bottom_rating);
        else
           merchantRatingBinding.heartCheckImg.setImageResource(R.drawable.de_bottom_rating);
    }

    /* open link in browser */
    private void action(String urlToOpen) {

        // A link that fails Helper.isValidUrl only shows a toast. A link that passes is sent as a
        // browsable ACTION_VIEW intent for any app able to open it.
        if (Helper.isValidUrl(urlToOpen)) {
            Intent browser = new Intent();
            browser.setAction(Intent.ACTION_VIEW);
            browser.addCategory(Intent.CATEGORY_BROWSABLE);
            browser.setData(Uri.parse(urlToOpen));
            startActivity(browser);
        }
        else
            Toast.makeText(activity, R.string.url_not_valid, Toast.LENGTH_SHORT).show();
    }

    /* register all events here */
    private void registerListner() {

        // The dropdown and upArrow handlers mirror each other: this one hides the short about view
        // and itself and shows the details, and upArrow restores both and hides the details.
        merchantRatingBinding.dropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /* change views visibility*/
                merchantRatingBinding.dropdown.setVisibility(View.GONE);
                merchantRatingBinding.about.setVisibility(View.GONE);
                merchantRatingBinding.details.setVisibility(View.VISIBLE);

            }
        });
        merchantRatingBinding.wantslayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new untitled dialog with the premium message layout and a full
                // image background.
                final Dialog dailog = new Dialog(activity);
                dailog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dailog.setContentView(R.layout.premiummessagedialog);
                dailog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.fullimage));
                dailog.show();
            }
        });
        merchantRatingBinding.upArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /* change views visibility*/
                merchantRatingBinding.details.setVisibility(View.GONE);
                merchantRatingBinding.about.setVisibility(View.VISIBLE);
                merchantRatingBinding.dropdown.setVisibility(View.VISIBLE);
            }
        });


        /* ToolBar icon clicks */
        merchantRatingBinding.tToolbar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar back, skip and the system back all open HomeActivity and finish this
                // screen, so none of them returns to the previous screen.
                startActivity(new Intent(MerchantRatingActivity.this,HomeActivity.class));
                finish();
            }
        });
        merchantRatingBinding.btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in order and stop at the first failure: first a blank comment, then
                // any of the four bars still at zero, which counts as unrated. The rating is sent
                // only when every check passes.
                if (merchantRatingBinding.comments.getText().toString().trim().isEmpty())
                    Toast.makeText(activity, "Please enter review.", Toast.LENGTH_SHORT).show();
                else if (merchantRatingBinding.ratingfood.getRating()==0)
                    Toast.makeText(activity, "Please give rating for food.", Toast.LENGTH_SHORT).show();
                else if (merchantRatingBinding.ratingservice.getRating()==0)
                    Toast.makeText(activity, "Please give rating for service.", Toast.LENGTH_SHORT).show();
                else if (merchantRatingBinding.ratingambience.getRating()==0)
                    Toast.makeText(activity, "Please give rating for ambience.", Toast.LENGTH_SHORT).show();
                else if (merchantRatingBinding.ratingprice.getRating()==0)
                    Toast.makeText(activity, "Please give rating for price.", Toast.LENGTH_SHORT).show();
                else
                callRatingApi();
            }
        });
        merchantRatingBinding.tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MerchantRatingActivity.this,HomeActivity.class));
                finish();
            }
        });
    }

    /* rating api calling */
    private void callRatingApi() {

        if (Helper.isConnected(activity))
        {
            progress.show();
            // The overall rating is the mean of the four bars rounded to a whole number. For
            // example, 4, 3, 5 and 4 sum to 16 and give 4, and 4.5, 4.5, 4.5 and 5 give 4.625,
            // which rounds to 5.
            Float rating= (float) Math.round( (merchantRatingBinding.ratingfood.getRating()+merchantRatingBinding.ratingservice.getRating()+
                    merchantRatingBinding.ratingambience.getRating()+merchantRatingBinding.ratingprice.getRating())/4);
            // Because the mean is already whole, "##.##" writes it without decimals, for example
            // "4"; the four separate bar values are sent alongside it.
            String ratingText= new DecimalFormat("##.##").format(rating);
            // The reply goes to the submit branch. The store id comes from the
            // stored "STORE_ID", and the transaction id comes from the scanner result, so
            // resultModel must be set.
            Network.getNetworkResponseGetWithAuthsForRating(activity,mSharedPreference.getString(Constants.ACCESS_TOKEN, ""),
                    mSharedPreference.getString("STORE_ID",""),merchantRatingBinding.comments.getText().
                            toString().trim(),ratingText,merchantRatingBinding.ratingfood.getRating(),
                    merchantRatingBinding.ratingservice.getRating(),merchantRatingBinding.ratingambience.getRating(),
                    merchantRatingBinding.ratingprice.getRating(),resultModel.getTrans_id(),
                    60 * 1000, NetworkConstants.GIVE_RATING, NetworkConstants.REQUEST_TYPE_GIVE_RATING,this);
        }else {
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_SHORT).show();
        }
    }

    /* initialize all UI elements */
    private void initUI() {

        /*For Scroll */
        merchantRatingBinding.scrollView.setDescendantFocusability(ScrollView.FOCUS_BEFORE_DESCENDANTS);
        // Making the scroll view focusable, with focus offered to it before its descendants, lets
        // it take focus ahead of any child view.
        merchantRatingBinding.scrollView.setFocusable(true);
        merchantRatingBinding.scrollView.setFocusableInTouchMode(true);
        // The toolbar title is the stored category name, and it is empty when no name is stored.
        merchantRatingBinding.tToolbar.text.setText(mSharedPreference.getString("CATEGORY_NAME",""));
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this,HomeActivity.class));
        finish();
    }

    @Override
    public void onNetworkSuccess(JsonObject responseJson, int statusCode, int requestCode) {

        // The dialog is closed before the request code is examined, so every reply hides it,
        // including unhandled codes.
        progress.dismiss();
        // The first branch is the rank list and the second is the rating submission; other request
        // codes only close the dialog. Status codes not listed also do nothing beyond that.
        if (NetworkConstants.REQUEST_TYPE_GET_RATING_LIST_BY_CATEGORY==requestCode)
        {
            switch (statusCode) {
                case 200:
                    ratingModal= new Gson().fromJson(responseJson, RatingModal.class);
                    // The store fields are filled only after the ranks arrive, because
                    // getDatamerchant labels the rows from them; dataBean and resultModel must
                    // already be set from the extras.
                    getDatamerchant(dataBean,resultModel,ratingModal);
                    break;
                case 400:
                    progress.dismiss();
                    break;
                case 401:
                    progress.dismiss();
                    // On 401 the stored session is cleared and login is opened before the server
                    // message is shown.
                    logoutUser();
                    Toast.makeText(activity, responseJson.get("message").getAsString(), Toast.LENGTH_LONG).show();
                    break;

                case 403:
                    progress.dismiss();
                    Toast.makeText(activity, responseJson.get("message").getAsString(), Toast.LENGTH_LONG).show();
                    break;
                case 500:
                    progress.dismiss();
                    Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    break;

            }
        }else if (NetworkConstants.REQUEST_TYPE_GIVE_RATING==requestCode){

            switch (statusCode) {
                case 200:
                    Toast.makeText(activity, "Thanks for your feedback", Toast.LENGTH_SHORT).show();
                    // A non-zero Utils.storeId sends the user to that store's MerchantActivity,
                    // and zero sends them home.
                    if (Utils.storeId!=0)
                        activity.startActivity(new Intent(activity, MerchantActivity.class).putExtra("storeId",Utils.storeId));
                    else
                        activity.startActivity(new Intent(activity, HomeActivity.class));
                    // finishAffinity closes this activity and those below it in the same task, so
                    // back cannot return to the rating flow.
                    finishAffinity();
                    break;
                case 400:
                    progress.dismiss();
                    break;
                case 401:
                    progress.dismiss();
                    logoutUser();
                    Toast.makeText(activity, responseJson.get("message").getAsString(), Toast.LENGTH_LONG).show();
                    break;

                case 403:
                    progress.dismiss();
                    Toast.makeText(activity, responseJson.get("message").getAsString(), Toast.LENGTH_LONG).show();
                    break;
                case 500:
                    progress.dismiss();
                    Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    break;

            }
        }


    }

    @Override
    public void onNetworkTimeout(String errorMessage) {
        // A timeout hides the dialog and shows the message given by the network layer.
        progress.dismiss();
        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears every stored preference, including the access token, before finishing and opening
     * login.
     */
    private void logoutUser() {
        mSharedPreference.clear();
        activity.finish();
        startActivity(new Intent(activity, LoginActivity.class));
    }
}
