package com.dev.fluper.mai.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dev.fluper.mai.Helper.Helper;
import com.dev.fluper.mai.R;
import com.dev.fluper.mai.activity.LoginActivity;
import com.dev.fluper.mai.adapter.AdapterStarTop;
import com.dev.fluper.mai.adapter.StarAdapter;
import com.dev.fluper.mai.app_constants.Constants;
import com.dev.fluper.mai.app_preference.SharedPreference;
import com.dev.fluper.mai.callbacks.NetworkCallback;
import com.dev.fluper.mai.databinding.FragmentStarBinding;
import com.dev.fluper.mai.modal.AllCategoryModel;
import com.dev.fluper.mai.modal.MerchantStarModel;
import com.dev.fluper.mai.network.Network;
import com.dev.fluper.mai.network.NetworkConstants;
import com.google.gson.JsonObject;

/**
 * Loads the category strip and, once that succeeds with at least one category, the top-merchant
 * list. Both replies arrive in onNetworkSuccess and are told apart only by their request codes.
 */
public class StarFragment extends Fragment implements NetworkCallback {

    private Activity activity;
    private FragmentStarBinding starBinding;
    private ProgressDialog progress;
    private SharedPreference sharedPreference;
    private StarAdapter starAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        starBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_star, container, false);
        // activity must be set first, because the progress dialog, the preferences and the request
        // below all use it.
        activity=getActivity();
        progress=Helper.setProgressDialog(activity);
        sharedPreference=SharedPreference.getInstance(activity);
        // Runs on every onCreateView, so each time the view is recreated both lists are fetched
        // again.
        hitApiStarCategory();
        return starBinding.getRoot();
    }

    private void hitApiStarCategory() {
        if (Network.isConnected(activity)) {
            progress.show();
            Network.getNetworkResponseGetWithoutHeader(activity,
                    60000,
                    NetworkConstants.ALL_CATEGORY_GET,
                    this, NetworkConstants.REQUEST_TYPE_ALL_CATEGORY_GET);
        } else {
            // Offline, the dialog was never shown, so nothing needs dismissing.
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onNetworkSuccess(JsonObject jsonObject, int responsecode, int requestcode) {

        // On 200 this branch does not dismiss the dialog: setAdapterData starts the store request,
        // and that branch dismisses it when it finishes (setAdapterData itself does when no category
        // came).
        if (NetworkConstants.REQUEST_TYPE_ALL_CATEGORY_GET == requestcode) {
            try {
                Log.d("login_result", jsonObject.toString());
                AllCategoryModel allCategorydata = Helper.getGsonInstance().fromJson(jsonObject,
                        AllCategoryModel.class);
                // Gson returns null for a JSON null, so the dialog is closed before returning.
                if (allCategorydata == null) {
                    progress.dismiss();
                    return;
                }
                // Status codes other than 200, 400, 401, 403 and 500 close the dialog and show the
                // server_error text.
                switch (responsecode) {
                    case 200:
                        //success
                        setAdapterData(allCategorydata);
                        break;
                    // The dialog is dismissed before logoutUser, because logoutUser finishes the
                    // activity.
                    case 401:
                        //custom error
                        progress.dismiss();
                        logoutUser();
                        Toast.makeText(activity, allCategorydata.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case 403:
                        //error
                        progress.dismiss();
                        Toast.makeText(activity, allCategorydata.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case 400:
                        //Bad Request
                        progress.dismiss();
                        Toast.makeText(activity, allCategorydata.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case 500:
                        //server error
                        progress.dismiss();
                        // A 500 shows the local server_error text, not the server's message.
                        Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        break;
                    default:
                        progress.dismiss();
                        Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        break;
                }
            } catch (Exception e) {
                progress.dismiss();
                e.printStackTrace();
            }
        }else if (NetworkConstants.REQUEST_TYPE_GET_TOP_MERCHANT == requestcode){

            // The store request is started only from setAdapterData, after a 200 on the categories.
            try {
                Log.d("login_result", jsonObject.toString());
                MerchantStarModel merchantStarModel = Helper.getGsonInstance().fromJson(jsonObject,
                        MerchantStarModel.class);
                if (merchantStarModel == null) {
                    return;
                }
                switch (responsecode) {
                    case 200:
                        //success
                        setAdapterMerchants(merchantStarModel);
                        break;
                    case 401:
                        //custom error
                        logoutUser();
                        Toast.makeText(activity, merchantStarModel.getMessages(), Toast.LENGTH_LONG).show();
                        break;
                    case 403:
                        //error
                        Toast.makeText(activity, merchantStarModel.getMessages(), Toast.LENGTH_LONG).show();
                        break;
                    case 400:
                        //Bad Request
                        Toast.makeText(activity, merchantStarModel.getMessages(), Toast.LENGTH_LONG).show();
                        break;
                    case 500:
                        //server error
                        Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after the switch and after a caught exception, so it closes the dialog opened
            // for the categories and reused by the store request.
            progress.dismiss();
        }
    }

    /**
     * The timeout carries no request code, so it closes the dialog whichever request was running,
     * and shows the given text as-is.
     */
    @Override
    public void onNetworkTimeout(String message) {
        progress.dismiss();
        Toast.makeText(activity,  message, Toast.LENGTH_LONG).show();
    }

    //set Adapter
    private void setAdapterData(AllCategoryModel allCategorydata) {

        // The merchant request is started before the strip is bound, and only when at least one
        // category came back. With none, the All tile stays in its layout state and the dialog
        // is closed here.
        if (allCategorydata.getResponse().size() > 0) {
            hitapiAllstore();
            starBinding.categoryItem.allCategory.categoryAll.setVisibility(View.VISIBLE);
            starBinding.categoryItem.recyclerviewforSearch.setHasFixedSize(true);
            starBinding.categoryItem.recyclerviewforSearch.invalidate();
            // Categories scroll horizontally in a single row.
            starBinding.categoryItem.recyclerviewforSearch.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            // The fragment is passed in so the adapter can call selectedFood.
            final AdapterStarTop adapterStarTop = new AdapterStarTop(activity, allCategorydata, this);

            starBinding.categoryItem.recyclerviewforSearch.setAdapter(adapterStarTop);
            // Tapping All clears the tint, then passes -1 to both adapters where selectedFood
            // passes a category id.
            starBinding.categoryItem.allCategory.categoryAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A transparent filter colour leaves the tile image untinted.
                    starBinding.categoryItem.allCategory.imageBg.setColorFilter(Color.TRANSPARENT);
                    adapterStarTop.resetAll(-1);
                    // No merchant list yet (not come, failed or empty): nothing to filter.
                    if (starAdapter != null)
                        starAdapter.notificAdapter(-1);
                }
            });

        } else {
            progress.dismiss();
        }
    }


    //select item
    public void selectedFood(int categoryId) {
        // Called with the tapped category's id. It tints the All tile with R.color.light and
        // passes categoryId to starAdapter, which is assigned only in setAdapterMerchants.
        starBinding.categoryItem.allCategory.imageBg.setColorFilter(activity.getResources().getColor(R.color.light));
        if (starAdapter != null)
            starAdapter.notificAdapter(categoryId);
    }

    //hit api for all store
    private void hitapiAllstore() {
        if (Network.isConnected(activity)) {
            // The dialog is normally still showing from the category request here.
            progress.show();
            // The token and coordinates default to empty strings when they were never stored.
            Network.getNetworkResponseGetWithAuthStoreFavorite(activity,
                    sharedPreference.getString(Constants.ACCESS_TOKEN, ""),
                    60000,
                    NetworkConstants.GET_TOP_MERCHANT,
                    NetworkConstants.REQUEST_TYPE_GET_TOP_MERCHANT,
                    this,
                    sharedPreference.getString("latitude", ""),
                    sharedPreference.getString("longitude", ""));
        } else {
            progress.dismiss();
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each 200 replaces the previous adapter with a new one built from this reply.
     */
    private void setAdapterMerchants(MerchantStarModel merchantStarModel) {
        if (merchantStarModel.getResponse().size() > 0) {
            starBinding.recyclerstar.setHasFixedSize(true);
            starBinding.recyclerstar.invalidate();
            // Nested scrolling is off so the list scrolls with its parent rather than on its own.
            starBinding.recyclerstar.setNestedScrollingEnabled(false);
            starBinding.recyclerstar.setLayoutManager(new LinearLayoutManager(activity,  LinearLayoutManager.VERTICAL,false));
            starAdapter=new StarAdapter(activity,merchantStarModel);
            starBinding.recyclerstar.setAdapter(starAdapter);

        }else {
            // An empty merchant list leaves any earlier list in place and shows a fixed English
            // text.
            Toast.makeText(activity, "No data found", Toast.LENGTH_LONG).show();
        }
    }


    //for logout
    private void logoutUser() {
        // Clears every stored preference, including the access token, before the login screen
        // opens.
        sharedPreference.clear();
        // Finishing first keeps the back button from returning to this screen. The fragment can
        // still start an activity during this call.
        activity.finish();
        startActivity(new Intent(activity, LoginActivity.class));
    }
}
