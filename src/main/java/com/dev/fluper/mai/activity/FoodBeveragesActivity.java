/*
 * Shows places of one category for an area and city, fetching them from the sort-data endpoint
 * with the stored access token and rebuilding the list when the user picks another sort order.
 * getDataBundal copies the launch extras into fields, and getSortDataJson builds each request body
 * from those fields, the stored latitude and longitude, and sort_type. The sort popup changes
 * sort_type and calls hitApiSortData again, so every request reads the current field values.
 * onNetworkSuccess parses the reply, and on status 200 setAdapterData fills the RecyclerView, or
 * closes the screen when the list is empty.
 */
package com.dev.fluper.mai.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dev.fluper.mai.Helper.Helper;
import com.dev.fluper.mai.R;
import com.dev.fluper.mai.adapter.SortedListAdapter;
import com.dev.fluper.mai.app_constants.Constants;
import com.dev.fluper.mai.app_preference.SharedPreference;
import com.dev.fluper.mai.callbacks.NetworkCallback;
import com.dev.fluper.mai.databinding.ActivityFoodBeveragesBinding;
import com.dev.fluper.mai.databinding.DialogSortDataBinding;
import com.dev.fluper.mai.modal.SortDataModel;
import com.dev.fluper.mai.network.Network;
import com.dev.fluper.mai.network.NetworkConstants;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Lists places of one category in a given area and city from sort_data, and fetches the list again
 * each time the sort order changes. Responses are tagged with REQUEST_TYPE_SORT_DATA.
 */
public class FoodBeveragesActivity extends AppCompatActivity implements NetworkCallback {
    private Activity activity;
    private ActivityFoodBeveragesBinding foodBeveragesBinding;
    /**
     * Filled from the launch extras in getDataBundal. A missing key reads as 0, because
     * Bundle.getInt defaults to 0.
     */
    private int category_id, country_id, city_id, area_id;
    private ProgressDialog progress;
    private SharedPreference sharedPreference;
    /**
     * Sent as sort_type in every request. The first request uses 1, and the popup sets 1 for name
     * or 3 for distance.
     */
    private int sort_type = 1;
    /**
     * Used only to build the result caption in setAdapterData.
     */
    private String cityName, area_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        foodBeveragesBinding = DataBindingUtil.setContentView(this, R.layout.activity_food_beverages);
        activity = this;
        sharedPreference = SharedPreference.getInstance(activity);
        // Shown before each request and dismissed in onNetworkSuccess or onNetworkTimeout.
        progress = Helper.setProgressDialog(activity);
        registerListener();
        getDataBundal();
    }

    private void getDataBundal() {
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is requested, the toolbar title stays unset and the list stays
        // empty.
        if (bundle != null) {
            category_id = bundle.getInt("category_id");
            country_id = bundle.getInt("country_id");
            city_id = bundle.getInt("city_id");
            area_id = bundle.getInt("area_id");
            cityName = bundle.getString("cityName");
            area_name = bundle.getString("area_name");
            initUI(bundle.getString("category_name"));
            // First request, sent with the default sort_type of 1.
            hitApiSortData(getSortDataJson());
        }
    }

    private void hitApiSortData(JsonObject jsonObject) {
        // When offline only a toast appears, and the progress dialog is never shown, so nothing
        // has to dismiss it.
        if (Network.isConnected(activity)) {
            progress.show();
            // The timeout is 60000 ms.
            Network.getNetworkResponseWithAuth(activity, sharedPreference.getString(Constants.ACCESS_TOKEN, ""), jsonObject, 60000, NetworkConstants.SORT_DATA, this, NetworkConstants.REQUEST_TYPE_SORT_DATA);
        } else
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_LONG).show();
    }

    private void registerListener() {
        //setting the click listener on the toolbar back option
        foodBeveragesBinding.tToolbar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        foodBeveragesBinding.sortBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is anchored below txtSort and rewrites that label when an option is
                // picked.
                popUpWindow(foodBeveragesBinding.txtSort);
            }
        });
    }

    private void initUI(String category_name) {
        foodBeveragesBinding.tToolbar.text.setText(category_name);
    }

    private JsonObject getSortDataJson() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("category_id", category_id);
        jsonObject.addProperty("country_id", country_id);
        // Latitude and longitude are read as strings, the form HomeActivity stores when a location
        // fix arrives. They are empty strings if no fix has been stored yet.
        jsonObject.addProperty("latitude", sharedPreference.getString("latitude", ""));
        jsonObject.addProperty("longitude", sharedPreference.getString("longitude", ""));
        jsonObject.addProperty("city_id", city_id);
        jsonObject.addProperty("area_id", area_id);
        jsonObject.addProperty("sort_type", sort_type);
        return jsonObject;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onNetworkSuccess(JsonObject response, int statusCode, int requestCode) {
        // Only sort-data responses are parsed. The dialog is still dismissed for any other code.
        if (NetworkConstants.REQUEST_TYPE_SORT_DATA == requestCode) {
            try {
                // Logs the whole response body under the tag login_result.
                Log.d("login_result", response.toString());
                Gson gson = Helper.getGsonInstance();
                SortDataModel sortDataModel = gson.fromJson(response, SortDataModel.class);
                if (sortDataModel == null) {
                    return;
                }
                // Status codes other than the five listed do nothing here except dismiss the
                // dialog below.
                switch (statusCode) {
                    case 200: {
                        setAdapterData(sortDataModel);
                        break;
                    }
                    case 401: {
                        // A 401 clears all preferences and returns to login, then toasts the
                        // server message.
                        logoutUser();
                        Toast.makeText(activity, sortDataModel.getMessages(), Toast.LENGTH_LONG).show();
                        break;
                    }
                    case 400: {
                        Toast.makeText(activity, sortDataModel.getMessages(), Toast.LENGTH_LONG).show();
                        break;
                    }
                    case 403: {
                        Toast.makeText(activity, sortDataModel.getMessages(), Toast.LENGTH_LONG).show();
                        break;
                    }
                    case 500: {
                        Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        progress.dismiss();
    }

    private void logoutUser() {
        // Clears every stored preference, including the access token and stored location, before
        // closing this screen and opening LoginActivity.
        sharedPreference.clear();
        activity.finish();
        startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    public void onNetworkTimeout(String message) {
        progress.dismiss();
        Log.e("onNetworkTimeout: ", message);
    }

    private void setAdapterData(SortDataModel sortDataModel) {
        String result = null;
        // Sizes 0 and 1 use the singular wording. A size of 1 gives "1 result found in area_name,
        // cityName", 0 gives "0 result found ...", and 5 gives "5 results found ...".
        if (sortDataModel.getResponse().size() <= 1) {
            result = String.valueOf(sortDataModel.getResponse().size()) + " result found in " + area_name + ", " + cityName;
        } else {
            result = String.valueOf(sortDataModel.getResponse().size()) + " results found in " + area_name + ", " + cityName;
        }
        foodBeveragesBinding.resultshown.setText(result);
        // Each successful response gets a new layout manager and adapter, so a re-sort replaces
        // the whole list rather than updating it.
        if (sortDataModel.getResponse().size() != 0) {
            foodBeveragesBinding.rvFoodBeverage.setHasFixedSize(true);
            foodBeveragesBinding.rvFoodBeverage.invalidate();
            foodBeveragesBinding.rvFoodBeverage.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            SortedListAdapter sortedListAdapter = new SortedListAdapter(activity, sortDataModel);
            foodBeveragesBinding.rvFoodBeverage.setAdapter(sortedListAdapter);
        } else {
            // An empty list toasts a no-data message and closes the activity, returning to the
            // previous screen.
            Toast.makeText(activity, R.string.no_data_find, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    private void popUpWindow(final TextView txt_sort) {
        LayoutInflater layoutInflater
                = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DialogSortDataBinding dialogSortDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_sort_data, null, false);
        View popupView = dialogSortDataBinding.getRoot();
        // The popup wraps its content and is created focusable. A new one is inflated on every tap
        // of the sort button.
        final PopupWindow pw = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        dialogSortDataBinding.sortName.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                txt_sort.setText("Sort by name");
                pw.dismiss();
                // Picking name sets sort_type 1 and immediately requests the list again.
                sort_type = 1;
                hitApiSortData(getSortDataJson());
            }
        });
        dialogSortDataBinding.sortDistance.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                txt_sort.setText("Sort by distance");
                pw.dismiss();
                // Picking distance sets sort_type 3. The request body also carries the stored
                // latitude and longitude.
                sort_type = 3;
                hitApiSortData(getSortDataJson());
            }
        });
        // Drops down directly under the sort label with no x or y offset.
        pw.showAsDropDown(txt_sort, 0, 0, Gravity.BOTTOM);
    }
}
