/*
 * Shows one store's detail screen. It reads the store id from the launching intent, requests the
 * store details and posts a recent-visit record, then fills the header, contact info, hours,
 * description, vouchers and featured products from the detail reply. Every request sent with this
 * activity as callback comes back through onNetworkSuccess, which branches on the request code, so
 * the fields dataBean, storeModel, storeId and favourite_key carry state between a request and its
 * reply. Tapping a voucher leads through a preview dialog and a passcode dialog to
 * ScannerActivity. The subscribe button instead fetches a payment URL and loads it into an
 * embedded WebView, whose client watches for the success or failure URL and then restarts this
 * screen.
 */
package com.dev.fluper.mai.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dev.fluper.mai.Helper.Helper;
import com.dev.fluper.mai.R;
import com.dev.fluper.mai.adapter.AdapterMerchantBottom;
import com.dev.fluper.mai.adapter.AdapterVouchershow;
import com.dev.fluper.mai.app_constants.Constants;
import com.dev.fluper.mai.app_preference.SharedPreference;
import com.dev.fluper.mai.callbacks.NetworkCallback;
import com.dev.fluper.mai.databinding.ActivityMerchantOneBinding;
import com.dev.fluper.mai.databinding.RedeemdiscountBinding;
import com.dev.fluper.mai.databinding.VoucherBinding;
import com.dev.fluper.mai.modal.MerchantStoreModel;
import com.dev.fluper.mai.modal.StoreFavoriteModel;
import com.dev.fluper.mai.network.Network;
import com.dev.fluper.mai.network.NetworkConstants;
import com.dev.fluper.mai.utils.Utils;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchantActivity extends AppCompatActivity implements NetworkCallback, AdapterVouchershow.ItemClickListener {

    /**
     * Every view access goes through this binding, so onCreate must set it before initUI,
     * getDataBundale or registerListener run.
     */
    private ActivityMerchantOneBinding merchantOneBinding;
    private Activity activity;
    /**
     * Store payload from the last successful detail reply. It stays null until that reply arrives,
     * which the upArrow handler checks; the voucher dialogs read the store name and logo from it.
     */
    private MerchantStoreModel.ResponseBean dataBean;
    /**
     * Static, so it is shared by every instance of this activity, and each onCreate replaces it
     * with a dialog bound to the new instance. It is shown before each request and dismissed in
     * onNetworkSuccess, onNetworkTimeout or the WebView client.
     */
    private static ProgressDialog progress;
    /**
     * storeId comes from the intent and is also used to match favourites and to relaunch after
     * payment. favourite_key is 1 when the store is a favourite; the heart click sends key 2 in
     * that case and key 1 otherwise.
     */
    private int storeId, favourite_key;
    private SharedPreference sharedPreference;
    private AdapterVouchershow adapterVouchershow;
    /**
     * Set by callOpenTime and callCloseTime as 12-hour text; if parsing fails they keep whatever
     * they held before, which is null at first.
     */
    private String open_times, close_times;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        merchantOneBinding = DataBindingUtil.setContentView(this, R.layout.activity_merchant_one);
        activity = MerchantActivity.this;
        // The progress dialog and preferences must exist before getDataBundale, because it issues
        // requests that show the dialog and read the token.
        progress = Helper.setProgressDialog(activity);
        sharedPreference = SharedPreference.getInstance(activity);
        // initUI only attaches the see-more listeners; they read storeModel when clicked, not now.
        initUI();
        getDataBundale();
        registerListener();
    }

    /**
     * Without extras the screen cannot know which store to show, so it toasts and finishes.
     */
    private void getDataBundale() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when the key is absent from a non-null bundle, and later code
            // treats storeId 0 as no store when deciding whether to relaunch.
            storeId = bundle.getInt("storeId");
            // Copies the id into a static field on Utils so it can be read outside this activity.
            Utils.storeId = storeId;
            // Integer.parseInt throws NumberFormatException on the empty default, so a numeric
            // "user_id" must already be stored in preferences.
            hitApimaerchant(getJsonMerchant(storeId, Integer.parseInt(sharedPreference.getString("user_id", ""))));
            // Both requests show the same progress dialog, and whichever reply arrives first
            // dismisses it.
            RecentVisitApiPost(getJson(storeId));
        } else {
            Toast.makeText(activity, "Please try again", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Unlike favoritApiPost, being offline here finishes the activity, since the screen has
     * nothing to show without the detail reply.
     */
    private void hitApimaerchant(JsonObject jsonObject) {
        if (Network.isConnected(activity)) {
            progress.show();
            // Uses a 60000 ms timeout and sends the saved latitude and longitude. The reply
            // returns to onNetworkSuccess under REQUEST_TYPE_GET_STORE_DETAIL.
            Network.getNetworkResponseWithOutAuthFavorite(activity, jsonObject, sharedPreference.getString(Constants.ACCESS_TOKEN, ""), 60000, NetworkConstants.GET_STORE_DETAIL,
                    NetworkConstants.REQUEST_TYPE_GET_STORE_DETAIL, this, sharedPreference.getString("latitude", ""), sharedPreference.getString("longitude", ""));
        } else {
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Request body for the detail call; for example storeId 12 and userId 5 give
     * {"store_id":12,"user_id":5}.
     */
    private JsonObject getJsonMerchant(int storeId, int userId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("store_id", storeId);
        jsonObject.addProperty("user_id", userId);
        return jsonObject;
    }

    /**
     * Caches the payload and its favourite flag, saves the store category id and name to
     * preferences, then binds the page, the voucher list and the featured products in that order.
     */
    private void getDatamerchant(MerchantStoreModel storeModel) {
        dataBean = storeModel.getResponse();
        favourite_key = dataBean.getIs_favourite();
        merchantOneBinding.tToolbar.text.setText(dataBean.getStore_type().getName());
        sharedPreference.putString("CATEGORY_ID", String.valueOf(dataBean.getStore_type().getId()));
        // Reads the name back from the toolbar text it just set, so the saved name matches what is
        // shown.
        sharedPreference.putString("CATEGORY_NAME", merchantOneBinding.tToolbar.text.getText().toString());

        setData(dataBean.getStore_name(), dataBean.getStore_logo(), dataBean.getStore_cover_pic(), dataBean.getReview_rating(),
                dataBean.getIs_favourite(), dataBean.getDistance_count(), dataBean.getStore_cuisine_type().getName(),
                dataBean.getEmail(), dataBean.getMobile(), dataBean.getStore_open_time(), dataBean.getStore_close_time()
                , dataBean.getStore_description(), dataBean.getStore_fb_link(), dataBean.getStore_twitter_link(),
                dataBean.getStore_linkedin_link(), dataBean.getStore_services(), dataBean.getStore_product()
                , dataBean.getCountry_code(), dataBean.getStore_address());
        setVoucherList(dataBean.getVoucher_list());
        setStoreImages(dataBean.getFeatured_product());
    }

    /**
     * Most strings pass through Helper.getString before display or length checks, so the checks
     * below run on its result rather than on the raw value.
     */
    private void setData(String store_name, String store_logo, String store_cover_pic, String review_rating, int is_favourite, double distance_count, String type
            , String email, String mobile, String store_open_time, String store_close_time, String store_disc, String fblink, String twitterlink, String linkedinlink,
                         String store_services, String store_product, String country_code, String store_address) {
        Helper.setImage(activity, Helper.getString(store_cover_pic), merchantOneBinding.bgimg);
        Helper.setImage(activity, Helper.getString(store_logo), merchantOneBinding.storeImage);
        // The color code may arrive with or without a leading '#'; for example "FF5722" becomes
        // "#FF5722". Color.parseColor throws IllegalArgumentException for a value it cannot read.
        String color_code = dataBean.getStore_type().getColor_code();
        if (color_code.contains("#")) {
            merchantOneBinding.storeImage.setBorderColor(Color.parseColor(color_code));
        } else {
            merchantOneBinding.storeImage.setBorderColor(Color.parseColor("#".concat(color_code)));
        }
        merchantOneBinding.storeName.setText(Helper.getString(store_name));
        // An empty rating leaves the rating bar as the layout set it; otherwise the value is
        // rounded to two decimals before conversion to float.
        if (!Helper.getString(review_rating).isEmpty())
            merchantOneBinding.ratingStore.setRating(Float.parseFloat(String.valueOf(Helper.roundTwoDecimals(Double.parseDouble(review_rating)))));
        // The distance is shown rounded by roundThreeDecimals with " km" appended.
        merchantOneBinding.distance.setText(String.valueOf(Helper.roundThreeDecimals(distance_count)) + " km");
        merchantOneBinding.nation.setText(Helper.getString(type));
        merchantOneBinding.textLoc.setText(Helper.getString(store_address));
        merchantOneBinding.textMail.setText(Helper.getString(email));
        // With a country code the number is joined with a dash; for example "63" and "9171234567"
        // show as "63-9171234567".
        if (!Helper.getString(country_code).isEmpty()) {
            merchantOneBinding.textPh.setText(Helper.getString(country_code) + "-" + Helper.getString(mobile));
        } else {
            merchantOneBinding.textPh.setText(Helper.getString(mobile));
        }

        // The full text is set in both branches. Only the see-more link's visibility depends on
        // length over 150 characters, and that link opens the complete description in a dialog.
        if (Helper.getString(store_disc).length() > 150) {
            merchantOneBinding.seeMoreTv.setVisibility(View.VISIBLE);
            merchantOneBinding.content.setText(Helper.getString(store_disc));
        } else {
            merchantOneBinding.seeMoreTv.setVisibility(View.GONE);
            merchantOneBinding.content.setText(Helper.getString(store_disc));
        }
        // Same rule as the description but with a 50-character threshold; its link opens the
        // product text under the "Services" title.
        if (Helper.getString(store_product).length() > 50) {
            merchantOneBinding.seeMoreProductTv.setVisibility(View.VISIBLE);
            merchantOneBinding.productTxt.setText(Helper.getString(store_product));
        } else {
            merchantOneBinding.seeMoreProductTv.setVisibility(View.GONE);
            merchantOneBinding.productTxt.setText(Helper.getString(store_product));
        }

        // Both times set shows "open to close", for example "09:00 AM to 06:00 PM". Only one set
        // shows just that time, and neither set shows an empty string.
        if (!Helper.getString(store_open_time).isEmpty()) {
            callOpenTime(Helper.getString(store_open_time));
            if (!Helper.getString(store_close_time).isEmpty()) {
                callCloseTime(Helper.getString(store_close_time));
                merchantOneBinding.textTime.setText(open_times + " to " + close_times);
            } else {
                merchantOneBinding.textTime.setText(open_times);
            }
        } else if (!Helper.getString(store_close_time).isEmpty()) {
            callCloseTime(Helper.getString(store_close_time));
            merchantOneBinding.textTime.setText(close_times);
        } else {
            merchantOneBinding.textTime.setText("");
        }
        setfavoritIcon(is_favourite);
        // Copied into final locals so the anonymous click listeners below can capture them.
        final String fb_link = Helper.getString(fblink);
        final String linkdin_link = Helper.getString(linkedinlink);
        final String web_link = getString(R.string.app_website_link);
        merchantOneBinding.fbLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!fb_link.isEmpty()) {
                    action(fb_link);
                } else {
                    Toast.makeText(activity, R.string.link_not_available, Toast.LENGTH_LONG).show();
                }
            }
        });
        // This view opens the value passed in as linkedinlink.
        merchantOneBinding.instagramLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!linkdin_link.isEmpty()) {
                    action(linkdin_link);
                } else {
                    Toast.makeText(activity, R.string.link_not_available, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The off-days value is set directly, without going through Helper.getString.
        merchantOneBinding.contents.setText(dataBean.getStore_off_days());
        // The website link comes from a string resource, not from the store payload, so it is the
        // same for every store.
        merchantOneBinding.webLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!web_link.isEmpty()) {
                    action(web_link);
                } else {
                    Toast.makeText(activity, R.string.link_not_available, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Parses 24-hour "HH:mm" and reformats as "hh:mm aa"; for example "18:30" becomes "06:30 PM",
     * with the am/pm marker following the default locale. On ParseException open_times keeps its
     * previous value.
     */
    private void callOpenTime(String time) {
        try {
            SimpleDateFormat f24Hours = new SimpleDateFormat("HH:mm");
            Date date = f24Hours.parse(time);
            SimpleDateFormat f12Hours = new SimpleDateFormat("hh:mm aa");
            open_times = f12Hours.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same conversion as callOpenTime, written into close_times instead.
     */
    private void callCloseTime(String time) {
        try {
            SimpleDateFormat f24Hours = new SimpleDateFormat("HH:mm");
            Date date = f24Hours.parse(time);
            SimpleDateFormat f12Hours = new SimpleDateFormat("hh:mm aa");
            close_times = f12Hours.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Only 1 shows the active icon; any other value, such as 2 from the favourite reply, shows the
     * inactive one.
     */
    private void setfavoritIcon(int is_favourite) {
        if (is_favourite == 1) {
            merchantOneBinding.heartCheckImg.setImageResource(R.drawable.ac_bottom_rating);
        } else {
            merchantOneBinding.heartCheckImg.setImageResource(R.drawable.de_bottom_rating);
        }
    }

    /**
     * An empty list leaves layoutBottom at whatever visibility it already had. A non-empty one is
     * shown as a horizontal row with a new adapter each time, which lets the upArrow handler call
     * this again to rebind.
     */
    private void setStoreImages(List<MerchantStoreModel.ResponseBean.FeaturedProductBean> imagesList) {
        if (imagesList.size() > 0) {
            merchantOneBinding.layoutBottom.setVisibility(View.VISIBLE);
            merchantOneBinding.rvBottom.setHasFixedSize(true);
            merchantOneBinding.rvBottom.invalidate();
            merchantOneBinding.rvBottom.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            merchantOneBinding.rvBottom.setAdapter(new AdapterMerchantBottom(activity, imagesList));
        }
    }

    /**
     * The adapter receives the store's premium-user flag, and this activity is its click listener,
     * so taps arrive in onItemClick. An empty list hides the list and shows the no-voucher
     * message.
     */
    private void setVoucherList(List<MerchantStoreModel.ResponseBean.VoucherListBean> voucherList) {
        if (voucherList.size() > 0) {
            merchantOneBinding.rvVoucher.setHasFixedSize(true);
            merchantOneBinding.rvVoucher.invalidate();
            merchantOneBinding.rvVoucher.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

            adapterVouchershow = new AdapterVouchershow(activity, voucherList, dataBean.getIs_premium_user());
            adapterVouchershow.setClickListener(MerchantActivity.this);
            merchantOneBinding.rvVoucher.setAdapter(adapterVouchershow);
            merchantOneBinding.rvVoucher.setVisibility(View.VISIBLE);
            merchantOneBinding.noVoucher.setVisibility(View.GONE);
        } else {
            merchantOneBinding.rvVoucher.setVisibility(View.GONE);
            merchantOneBinding.noVoucher.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the link with an ACTION_VIEW browsable intent when Helper.isValidUrl accepts it;
     * otherwise it only shows a toast.
     */
    private void action(String link) {
        if (Helper.isValidUrl(link)) {
            Intent iWeb = new Intent();
            iWeb.setAction(Intent.ACTION_VIEW);
            iWeb.addCategory(Intent.CATEGORY_BROWSABLE);
            iWeb.setData(Uri.parse(link));
            startActivity(iWeb);
        } else {
            Toast.makeText(activity, R.string.url_not_valid, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Wires the expand and collapse arrows, the back button and the favourite heart; the layout's
     * links are wired separately in setData once data exists.
     */
    private void registerListener() {
        merchantOneBinding.dropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                merchantOneBinding.dropdown.setVisibility(View.GONE);
                merchantOneBinding.details.setVisibility(View.VISIBLE);

            }
        });

        // Collapses the details panel. If detail data has loaded and has featured products, the
        // product row is rebuilt first.
        merchantOneBinding.upArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean == null) {
                    merchantOneBinding.details.setVisibility(View.GONE);
                    merchantOneBinding.dropdown.setVisibility(View.VISIBLE);
                } else {
                    if (dataBean.getFeatured_product().size() > 0) {
                        setStoreImages(dataBean.getFeatured_product());
                        merchantOneBinding.details.setVisibility(View.GONE);
                        merchantOneBinding.dropdown.setVisibility(View.VISIBLE);
                    } else {
                        merchantOneBinding.details.setVisibility(View.GONE);
                        merchantOneBinding.dropdown.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        merchantOneBinding.tToolbar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        // Toggles against the cached flag: a favourite (1) sends key 2, anything else sends key 1.
        // The icon changes only when the reply is handled in onNetworkSuccess.
        merchantOneBinding.heartCheckImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (favourite_key == 1) {
                    favoritApiPost(getJsonFavoritPost(storeId, 2));
                } else {
                    favoritApiPost(getJsonFavoritPost(storeId, 1));
                }
            }
        });
    }

    /**
     * When offline this only shows a toast; the screen stays open because the store data is still
     * valid.
     */
    private void favoritApiPost(JsonObject jsonObject) {
        if (Network.isConnected(activity)) {
            progress.show();
            Network.getNetworkResponseWithOutAuthFavorite(activity, jsonObject, sharedPreference.getString(Constants.ACCESS_TOKEN, ""), 60000,
                    NetworkConstants.GET_STORE_FAVOURITE, NetworkConstants.REQUEST_TYPE_GET_STORE_FAVOURITE, this,
                    sharedPreference.getString("latitude", ""), sharedPreference.getString("longitude", ""));
        } else {
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Request body for the toggle, for example {"store_id":12,"key":2} to remove store 12 from
     * favourites.
     */
    private JsonObject getJsonFavoritPost(int id, int key) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("store_id", id);
        jsonObject.addProperty("key", key);
        return jsonObject;
    }

    /**
     * Both listeners pass the storeModel field as it is at click time, so they show whatever the
     * last detail reply held.
     */
    private void initUI() {
        merchantOneBinding.seeMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialogs(1, storeModel);
            }
        });

        merchantOneBinding.seeMoreProductTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialogs(2, storeModel);
            }
        });

    }

    /**
     * Type 1 shows the store description and any other type shows the product text titled
     * "Services". The dialog cannot be cancelled, so only the close text dismisses it.
     */
    private void openDialogs(int type, MerchantStoreModel storeModel) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.see_more_dialog_layout);
        dialog.setCancelable(false);
        TextView title_tv = dialog.findViewById(R.id.titleTv);
        TextView close_tv = dialog.findViewById(R.id.closeTv);
        TextView des_tv = dialog.findViewById(R.id.desTv);
        if (type == 1) {
            title_tv.setText("Description");
            des_tv.setText(storeModel.getResponse().getStore_description());
        } else {
            title_tv.setText("Services");
            des_tv.setText(storeModel.getResponse().getStore_product());
        }

        close_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Last parsed detail reply. The 403, 400 and 401 branches overwrite it with the parsed error
     * body.
     */
    private MerchantStoreModel storeModel;

    /**
     * Dispatches every reply by request code. The progress dialog is dismissed first whatever the
     * code, and result codes not listed in a branch do nothing.
     */
    @Override
    public void onNetworkSuccess(JsonObject response, int resultCode, int requestCode) {
        progress.dismiss();
        if (NetworkConstants.REQUEST_TYPE_GET_STORE_DETAIL == requestCode) {
            switch (resultCode) {
                case 200:
                    Log.d("login_result", response.toString());
                    storeModel = Helper.getGsonInstance().fromJson(response, MerchantStoreModel.class);
                    if (storeModel == null) {
                        hide();
                        return;
                    }
                    // Saves the store id under "STORE_ID" in preferences before binding the page.
                    sharedPreference.putString("STORE_ID", String.valueOf(storeModel.getResponse().getId()));
                    getDatamerchant(storeModel);
                    break;
                // Error replies hide only the featured-product row and show the server's message
                // from the parsed body.
                case 403:
                    storeModel = Helper.getGsonInstance().fromJson(response, MerchantStoreModel.class);
                    hide();
                    Toast.makeText(activity, storeModel.getMessages(), Toast.LENGTH_LONG).show();
                    break;
                case 500:
                    hide();
                    Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    break;
                case 400:
                    storeModel = Helper.getGsonInstance().fromJson(response, MerchantStoreModel.class);
                    hide();
                    Toast.makeText(activity, storeModel.getMessages(), Toast.LENGTH_LONG).show();
                    break;
                case 401:
                    storeModel = Helper.getGsonInstance().fromJson(response, MerchantStoreModel.class);
                    hide();
                    Toast.makeText(activity, storeModel.getMessages(), Toast.LENGTH_LONG).show();
                    break;
            }

        } else if (NetworkConstants.REQUEST_TYPE_GET_STORE_FAVOURITE == requestCode) {
            switch (resultCode) {
                case 200:
                    Log.d("login_result", response.toString());
                    StoreFavoriteModel favoriteModel = Helper.getGsonInstance().fromJson(response, StoreFavoriteModel.class);
                    if (favoriteModel == null) {
                        return;
                    }
                    // Look for this store in the returned favourites and update the heart icon
                    boolean breakStop = false;
                    // Non-matching entries and empty groups set the flag to 2 along the way, so it
                    // ends at 2 unless a match is found. For example, with storeId 9 and groups
                    // [[7, 9]], entry 7 sets 2 and then entry 9 sets its own flag and stops; with
                    // storeId 12 the result is 2.
                    for (int i = 0; i < favoriteModel.getResponse().size(); i++) {
                        // Needed because the inner break only leaves the inner loop; this check
                        // stops the outer loop on its next pass.
                        if (breakStop == true) {
                            break;
                        }
                        StoreFavoriteModel.ResponseBean responseBean = favoriteModel.getResponse().get(i);
                        if (responseBean.getData().size() > 0) {
                            for (int j = 0; j < responseBean.getData().size(); j++) {
                                StoreFavoriteModel.ResponseBean.DataBean dataBean = responseBean.getData().get(j);
                                if (storeId == dataBean.getStore_id()) {
                                    favourite_key = dataBean.getIs_favourite();
                                    setfavoritIcon(dataBean.getIs_favourite());
                                    breakStop = true;
                                    break;
                                } else {
                                    favourite_key = 2;
                                    setfavoritIcon(2);
                                }
                            }
                        } else {
                            favourite_key = 2;
                            setfavoritIcon(2);
                        }
                    }

                    break;
                case 403:
                    StoreFavoriteModel favoriteModel1 = Helper.getGsonInstance().fromJson(response, StoreFavoriteModel.class);
                    Toast.makeText(activity, favoriteModel1.getMessage(), Toast.LENGTH_LONG).show();
                    break;
                case 500:
                    Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    break;
                case 400:
                    StoreFavoriteModel favoriteModel2 = Helper.getGsonInstance().fromJson(response, StoreFavoriteModel.class);
                    Toast.makeText(activity, favoriteModel2.getMessage(), Toast.LENGTH_LONG).show();
                    break;
                case 401:
                    StoreFavoriteModel favoriteModel3 = Helper.getGsonInstance().fromJson(response, StoreFavoriteModel.class);
                    // A 401 clears all preferences and returns to login before showing the
                    // server's message.
                    logoutUser();
                    Toast.makeText(activity, favoriteModel3.getMessage(), Toast.LENGTH_LONG).show();
                    break;
            }
        } else if (NetworkConstants.REQUEST_TYPE_GET_RESENT_STORE_POST == requestCode) {
            switch (resultCode) {
                case 200:
                case 403:
                    break;
                case 500:
                    Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    break;
                case 401:
                    logoutUser();
                    Toast.makeText(activity, response.get("response").getAsString(), Toast.LENGTH_LONG).show();
                    break;
            }
        } else if (26 == requestCode) {
            switch (resultCode) {
                case 200:
                    Bundle bundle = getIntent().getExtras();
                    if (bundle != null) {
                        storeId = bundle.getInt("storeId");
                        hitApimaerchant(getJsonMerchant(storeId, Integer.parseInt(sharedPreference.getString("user_id", ""))));
                    } else {
                        Toast.makeText(activity, "Please try again", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    break;
                case 403:
                    break;
                case 500:
                    Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    break;
                case 401:
                    logoutUser();
                    Toast.makeText(activity, response.get("response").getAsString(), Toast.LENGTH_LONG).show();
                    break;
            }
        } else if (29 == requestCode) {
            Log.e("djjsdj", "klsj");
            if (response != null && resultCode == 200) {
                try {
                    JSONObject m_jObj = new JSONObject(response.toString());
                    // optString returns an empty string when "payment_url" is absent, and that
                    // empty value is still loaded.
                    String url = m_jObj.optString("payment_url");
                    // The progress dialog is shown again for the page load; MyBrowser dismisses it
                    // when the page finishes or fails.
                    progress.show();
                    // Marks that the payment page is on screen, which changes the message
                    // onBackPressed shows.
                    webpage = true;
                    merchantOneBinding.paymentPage.setVisibility(View.VISIBLE);
                    // MyBrowser must be set before loadUrl so it sees the first redirect to the
                    // success or failure URL.
                    merchantOneBinding.paymentPage.setWebViewClient(new MyBrowser());
                    merchantOneBinding.paymentPage.getSettings().setLoadsImagesAutomatically(true);
                    merchantOneBinding.paymentPage.getSettings().setJavaScriptEnabled(true);
                    merchantOneBinding.paymentPage.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

                    merchantOneBinding.paymentPage.loadUrl(url);

                } catch (JSONException err) {
                    err.printStackTrace();
                }

            } else if (response != null) {
                // A non-200 reply shows its "message" field.
                Toast.makeText(activity, response.get("message").getAsString(), Toast.LENGTH_LONG).show();
            }


        }

    }

    /**
     * Becomes true once the payment WebView is shown and is never reset here; only onBackPressed
     * reads it.
     */
    private boolean webpage;

    /**
     * Also implements NetworkCallback so it can be passed as the callback of the subscription
     * update call; both callbacks are empty, so that reply is ignored.
     */
    private class MyBrowser extends WebViewClient implements NetworkCallback {
        @Override
        public void onNetworkSuccess(JsonObject response, int resultCode, int requestCode) {

        }

        @Override
        public void onNetworkTimeout(String errorMessage) {

        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A URL starting with BASE_URL + "payments/success" marks a completed payment. The
            // user id is posted to UPDATE_SUBSCRIPTION with request code 30, then this screen
            // finishes and is started again for the same store so its details are fetched anew.
            if (url.startsWith(NetworkConstants.BASE_URL + "payments/success")) {
                Toast.makeText(MerchantActivity.this, "Payment Successful", Toast.LENGTH_LONG).show();

                SharedPreference sharedPreference = SharedPreference.getInstance(activity);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("user_id", sharedPreference.getString("user_id", ""));
                Network.hitSubsciptionSuccessApi(activity, jsonObject, 60000, NetworkConstants.UPDATE_SUBSCRIPTION, this, 30);
                progress.dismiss();
                MerchantActivity.this.finish();
                // storeId 0 is the getInt default for a missing extra, so no relaunch happens
                // then.
                if (storeId != 0) {
                    activity.startActivity(new Intent(activity, MerchantActivity.class).putExtra("storeId", storeId));
                }
            } else if (url.startsWith(NetworkConstants.BASE_URL + "payments/fails")) {
                Toast.makeText(MerchantActivity.this, "Payment failed", Toast.LENGTH_LONG).show();
                progress.dismiss();
                MerchantActivity.this.finish();
                if (storeId != 0) {
                    activity.startActivity(new Intent(activity, MerchantActivity.class).putExtra("storeId", storeId));
                }
            }
        }


        /**
         * Loading every link inside this WebView and returning true keeps redirects here, so
         * onPageStarted can see the success and failure URLs.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        /**
         * Closes the progress dialog shown when the payment reply arrived.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progress.dismiss();
        }

        /**
         * An error on any resource also closes the progress dialog, so a failed load does not
         * leave it on screen.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            progress.dismiss();
        }
    }

    /**
     * Shared by every request that uses this activity as callback; it only dismisses progress and
     * shows the message.
     */
    @Override
    public void onNetworkTimeout(String message) {
        progress.dismiss();
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Clears every stored preference, including the token and passcode, before opening
     * LoginActivity.
     */
    private void logoutUser() {
        SharedPreference.getInstance(activity).clear();
        activity.finish();
        startActivity(new Intent(activity, com.dev.fluper.mai.activity.LoginActivity.class));
    }

    /**
     * buttonStatus 1 starts the subscription payment. Any other status opens the voucher preview
     * and passes the status on as from, and voucherdialog starts the scanner only when from is 0.
     */
    @Override
    public void onItemClick(View view, int position, int buttonStatus) {
        if (buttonStatus == 1) {
            hitSubscibeUrl(getSubscribeUrl());
        } else {
            openDialog(adapterVouchershow.getItem(position), buttonStatus);
        }
    }

    private void callAPI() {
        if (Helper.isConnected(activity)) {
            progress.show();
            SharedPreference sharedPreference = SharedPreference.getInstance(activity);
            JsonObject jsonObject = new JsonObject();
            Network.getNetworkResponseForTerms(activity, jsonObject, sharedPreference.getString(Constants.ACCESS_TOKEN, ""),
                    60000, NetworkConstants.GET_SUBSCRIBE_USER, 26, this);
        } else {
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Voucher preview dialog with a transparent window background; its Use button leads on to the
     * passcode dialog.
     */
    private void openDialog(final MerchantStoreModel.ResponseBean.VoucherListBean listBean, final int from) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RedeemdiscountBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.redeemdiscount, null, false);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        Helper.setImage(activity, Helper.getString(dataBean.getStore_logo()), binding.displaypic);
        String saveText = listBean.getVoucher_validity();
        // Validity is split on "-", and exactly three parts are shown space-separated, so "a-b-c"
        // becomes "Valid till a b c"; any other count shows an empty line.
        String[] items = saveText.split("-");
        if (items.length == 3) {
            binding.valid.setText("Valid till " + items[0] + " " + items[1] + " " + items[2]);

        } else {
            binding.valid.setText("");
        }
        binding.estimated.setText("Estimated savings : " + listBean.getVoucher_PHP_point());

        // The voucher code is used as a hex color after prepending '#'. Parse failures are
        // swallowed, so the border keeps its default color.
        try {
            binding.displaypic.setBorderColor(Color.parseColor("#".concat(listBean.getVoucher_code())));
        } catch (Exception e) {

        }
        binding.title.setText(Helper.getString(dataBean.getStore_name()));
        binding.offer.setText(Helper.getString(listBean.getVoucher_description()));
        binding.revText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Terms count as missing when null, empty, or the literal text "null".
                if (listBean.getVoucher_term() == null) {
                    Toast.makeText(activity, "There are no terms and conditions.", Toast.LENGTH_SHORT).show();

                } else if (listBean.getVoucher_term().equals("") || listBean.getVoucher_term().equals(null) || listBean.getVoucher_term().equals("null")) {
                    Toast.makeText(activity, "There are no terms and conditions.", Toast.LENGTH_SHORT).show();

                } else {
                    openDialogTerms(listBean.getVoucher_term());

                }


            }
        });
        // Dismisses the preview before opening the passcode dialog for the same voucher and from
        // value.
        binding.btUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                voucherdialog(listBean, from);
            }
        });
    }

    /**
     * Cannot be cancelled by back or outside touch, so only the close icon dismisses it.
     */
    private void openDialogTerms(String terms) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.terms_layout);
        dialog.setCancelable(false);
        dialog.show();
        ImageView close_iv = dialog.findViewById(R.id.close);
        TextView terms_tv = dialog.findViewById(R.id.termsTv);
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        terms_tv.setText(terms);
    }

    /**
     * Passcode dialog for a voucher; a correct passcode with from 0 opens ScannerActivity with the
     * voucher and store details.
     */
    private void voucherdialog(final MerchantStoreModel.ResponseBean.VoucherListBean listBean, final int from) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final VoucherBinding voucherBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.voucher, null, false);
        dialog.setContentView(voucherBinding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        try {
            voucherBinding.displaypic.setBorderColor(Color.parseColor("#".concat(listBean.getVoucher_code())));
        } catch (Exception e) {

        }
        voucherBinding.estimated.setText("Estimated savings : " + listBean.getVoucher_PHP_point());
        Helper.setImage(activity, Helper.getString(dataBean.getStore_logo()), voucherBinding.displaypic);
        String saveText = listBean.getVoucher_validity();
        String[] items = saveText.split("-");
        if (items.length == 3) {
            voucherBinding.valid.setText("Valid till " + items[0] + " " + items[1] + " " + items[2]);
        } else {
            voucherBinding.valid.setText("");
        }
        voucherBinding.title.setText(Helper.getString(dataBean.getStore_name()));
        voucherBinding.offer.setText(Helper.getString(listBean.getVoucher_description()));

        voucherBinding.btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: blank after trimming, length exactly 4 on the untrimmed
                // text, then a case-insensitive match against the stored "passcode". For example "
                // 1234" passes the blank check but fails the length check with length 5.
                if (voucherBinding.edPass.getText().toString().trim().isEmpty()) {
                    Toast.makeText(activity, R.string.txt_enter_passcode, Toast.LENGTH_SHORT).show();
                } else if (voucherBinding.edPass.getText().toString().length() != 4) {
                    Toast.makeText(activity, R.string.txt_passcode_four_character, Toast.LENGTH_SHORT).show();
                } else if (!voucherBinding.edPass.getText().toString().trim().equalsIgnoreCase(sharedPreference.getString("passcode", ""))) {
                    Toast.makeText(activity, "Invalid passcode", Toast.LENGTH_SHORT).show();
                } else {
                    // Only from 0 proceeds to the scanner, carrying the whole store payload as the
                    // "dataBean" extra; any other value only shows a toast.
                    if (from == 0) {
                        dialog.dismiss();
                        activity.startActivity(new Intent(activity, ScannerActivity.class)
                                .putExtra("passcode", voucherBinding.edPass.getText().toString().trim())
                                .putExtra("voucher_id", listBean.getVoucher_id())
                                .putExtra("description", listBean.getVoucher_description())
                                .putExtra("validity", listBean.getVoucher_validity())
                                .putExtra("name_store", dataBean.getStore_name())
                                .putExtra("logo_img", dataBean.getStore_logo())
                                .putExtra("terms", listBean.getVoucher_term())
                                .putExtra("color_code", listBean.getVoucher_code())
                                .putExtra("dataBean", dataBean)
                                .putExtra("from", 0));
                    } else {
                        Toast.makeText(MerchantActivity.this, "premium subscription", Toast.LENGTH_SHORT).show();
                    }
                }


            }
        });

        voucherBinding.revText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listBean.getVoucher_term() == null) {
                    Toast.makeText(activity, "There are no terms and conditions.", Toast.LENGTH_SHORT).show();

                } else if (listBean.getVoucher_term().equals("") || listBean.getVoucher_term().equals(null) || listBean.getVoucher_term().equals("null")) {
                    Toast.makeText(activity, "There are no terms and conditions.", Toast.LENGTH_SHORT).show();
                } else {
                    openDialogTerms(listBean.getVoucher_term());
                }

            }
        });


    }

    /**
     * Posts to BASE_URL + "payWithExpressCheckout" with request code 29, so the reply lands in the
     * payment branch of onNetworkSuccess, which loads the returned URL.
     */
    private void hitSubscibeUrl(JsonObject jsonObject) {
        progress.show();
        Network.hitSubscibeUrl(activity, jsonObject, 60000, NetworkConstants.BASE_URL + "payWithExpressCheckout", this, 29);
    }

    /**
     * Body for the payment request: the stored user id, with currency "PHP" and price and subtotal
     * both sent as the string "20".
     */
    private JsonObject getSubscribeUrl() {
        SharedPreference sharedPreference = SharedPreference.getInstance(activity);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", sharedPreference.getString("user_id", ""));
        jsonObject.addProperty("description", "dkfj");
        jsonObject.addProperty("currency", "PHP");
        jsonObject.addProperty("price", "20");
        jsonObject.addProperty("subtotal", "20");
        return jsonObject;
    }

    private void voucherdialog1() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_new);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }

    /**
     * Authenticated post recording this store as recently visited; its success reply changes
     * nothing on screen. Offline, it only shows a toast.
     */
    private void RecentVisitApiPost(JsonObject jsonObject) {
        if (Network.isConnected(activity)) {
            progress.show();
            Network.getNetworkResponseWithAuth(activity, sharedPreference.getString(Constants.ACCESS_TOKEN, ""), jsonObject, 60000,
                    NetworkConstants.GET_RESENT_STORE_POST, this, NetworkConstants.REQUEST_TYPE_GET_RESENT_STORE_POST);
        } else {
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Body holding only the store id, for example {"store_id":12}.
     */
    private JsonObject getJson(int store) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("store_id", store);
        return jsonObject;
    }

    /**
     * Used by the detail error branches; it hides only the featured-product list and leaves the
     * other views as they are.
     */
    public void hide() {
        merchantOneBinding.rvBottom.setVisibility(View.GONE);
    }

    /**
     * Both branches close the screen without relaunching it; the payment-page case also warns that
     * the payment did not complete.
     */
    @Override
    public void onBackPressed() {
        if (webpage) {
            Toast.makeText(this, "Payment unsuccesful", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            activity.finish();
        }
    }
}
