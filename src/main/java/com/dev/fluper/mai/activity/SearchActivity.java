/*
 * Lets the user browse stores by category and typed text, with a sort menu added when the screen
 * is opened from a near-you list. onCreate sets up the binding, the progress dialog and the
 * preferences, then getDatbundale reads the intent, sends the requests and wires the listeners.
 * Both replies come back through onNetworkSuccess and are told apart by request code. A non-empty
 * category reply fills the horizontal strip and requests the store list, and a non-empty store
 * reply builds adapterSearchList. From then on the search box, the "All" tile, selectedFood and
 * the sort menu all work by calling that one list adapter.
 */
package com.dev.fluper.mai.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dev.fluper.mai.Helper.Helper;
import com.dev.fluper.mai.R;
import com.dev.fluper.mai.adapter.AdapterSearch;
import com.dev.fluper.mai.adapter.AdapterSearchList;
import com.dev.fluper.mai.app_constants.Constants;
import com.dev.fluper.mai.app_preference.SharedPreference;
import com.dev.fluper.mai.callbacks.NetworkCallback;
import com.dev.fluper.mai.databinding.ActivitySearchBinding;
import com.dev.fluper.mai.databinding.DialogSortDataBinding;
import com.dev.fluper.mai.modal.AllCategoryModel;
import com.dev.fluper.mai.modal.GetCategoryFilterModel;
import com.dev.fluper.mai.modal.MerchantStarModel;
import com.dev.fluper.mai.network.Network;
import com.dev.fluper.mai.network.NetworkConstants;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Serves as the NetworkCallback for both of its requests and as the list adapter's click listener,
 * which is registered in setAdapterSerch.
 */
public class SearchActivity extends AppCompatActivity implements NetworkCallback, AdapterSearchList.ItemClickListener {

    private Activity activity;
    private ActivitySearchBinding searchBinding;
    private ProgressDialog progress;
    private SharedPreference sharedPreference;
    private AdapterSearch adapterSearch;
    /**
     * Null unless the intent carries "near_you_count", and handed unchanged to AdapterSearchList.
     */
    private List<GetCategoryFilterModel.NearYouBean> nearYouBeans;
    /**
     * Stays null until a 200 store reply with at least one store arrives, which is why every
     * caller checks it before filtering or sorting.
     */
    private AdapterSearchList adapterSearchList;
    /**
     * Starts at 1 and becomes 0 only in near-you mode; it is passed to AdapterSearchList together
     * with nearYouBeans.
     */
    private int nearyou = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchBinding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        activity = this;
        progress = Helper.setProgressDialog(activity);
        sharedPreference = SharedPreference.getInstance(activity);
        getDatbundale(); // to init UI and register event and also get Data from intent

    }

    @SuppressLint("SetTextI18n")
    private void getDatbundale() {
        Intent intent = getIntent();
        if (intent.hasExtra("near_you_count")) {
            // getSerializable returns null when "near_you" is missing, and the size() call below
            // would then throw.
            nearYouBeans = (List<GetCategoryFilterModel.NearYouBean>) intent.getExtras().getSerializable("near_you");
            nearyou = 0;
            // The extra is trimmed and parsed as an int, so a missing or non-numeric value throws
            // here; the text shown uses the size of nearYouBeans, not this number.
            if (Integer.parseInt(intent.getExtras().getString("near_you_count").trim()) <= 1) {
                searchBinding.merchantCount.setText(nearYouBeans.size() + " result found near of you");
            } else {
                searchBinding.merchantCount.setText(nearYouBeans.size() + " result found near of you");
            }
            searchBinding.toolbarHome.txtNear.setText(intent.getExtras().getString("category_name"));
            searchBinding.toolbarHome.txtNear.setVisibility(View.VISIBLE);
            searchBinding.toolbarHome.serchPanel.setVisibility(View.GONE);
            searchBinding.categoryItem.catHor.setVisibility(View.GONE);
            searchBinding.sortBtn.setVisibility(View.VISIBLE);
            searchBinding.sortBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popUpWindow(searchBinding.txtSort);
                }
            });
            hitapiAllstore();
        } else {
            searchBinding.sortBtn.setVisibility(View.INVISIBLE);
        }
        hitApiStarCategory();
        registerListener(); //to Register the listener
    }

    /**
     * Builds the sort menu afresh on each tap of the sort button, with the cuisine option hidden
     * so only name and distance remain; each choice sets the label on txt_sort, asks the list
     * adapter to re-sort and closes the popup.
     */
    private void popUpWindow(TextView txt_sort) {
        DialogSortDataBinding sortDataBinding = DataBindingUtil.inflate((LayoutInflater) activity.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE), R.layout.dialog_sort_data, null, false);
        View popupView = sortDataBinding.getRoot();
        // Final so the two click listeners can dismiss it; the last argument makes the popup
        // focusable.
        final PopupWindow pw = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        sortDataBinding.sortCuisine.setVisibility(View.GONE);
        sortDataBinding.sortName.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                txt_sort.setText("Sort by name");
                // 1 selects sorting by name and 2 selects sorting by distance in the list adapter,
                // once the store list has come.
                if (adapterSearchList != null)
                    adapterSearchList.FilterAlphaDistance(1);
                pw.dismiss();
            }
        });

        sortDataBinding.sortDistance.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                txt_sort.setText("Sort by distance");
                if (adapterSearchList != null)
                    adapterSearchList.FilterAlphaDistance(2);
                pw.dismiss();
            }
        });
        pw.showAsDropDown(txt_sort, 0, 0, Gravity.BOTTOM);
    }

    /**
     * The category request carries no access token, unlike the store request; when offline only a
     * toast is shown and the dialog is never opened.
     */
    private void hitApiStarCategory() {

        if (Network.isConnected(activity)) {
            progress.show();
            Network.getNetworkResponseGetWithoutHeader(activity, 60000, NetworkConstants.ALL_CATEGORY_GET, this, NetworkConstants.REQUEST_TYPE_ALL_CATEGORY_GET);
        } else
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_LONG).show();
    }

    private void registerListener() {
        searchBinding.toolbarHome.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchBinding.toolbarHome.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both branches pass the text on, so emptying the box re-runs the filter with ""
                // as well; they differ only in showing or hiding the clear cross.
                if (s.length() > 0) {
                    searchBinding.toolbarHome.cross.setVisibility(View.VISIBLE);
                    if (adapterSearchList != null)
                        adapterSearchList.getFilter().filter(s);
                } else {
                    searchBinding.toolbarHome.cross.setVisibility(View.GONE);
                    if (adapterSearchList != null)
                        adapterSearchList.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchBinding.toolbarHome.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Filtering already follows each keystroke, so the search key only hides the
                // keyboard and consumes the action; other actions fall through to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Helper.hideSoftKeyBoard(activity);
                    return true;
                }
                return false;
            }
        });
        searchBinding.toolbarHome.cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting "" fires the TextWatcher above, which hides the cross and re-filters
                // with empty text.
                searchBinding.toolbarHome.etSearch.setText("");
            }
        });
    }

    @Override
    public void onNetworkSuccess(JsonObject result, int status_code, int request_code) {
        if (NetworkConstants.REQUEST_TYPE_ALL_CATEGORY_GET == request_code) {
            try {
                // The category list.
                Log.d("login_result", result.toString());
                AllCategoryModel categoryModel = Helper.getGsonInstance().fromJson(result, AllCategoryModel.class);
                // On 200 the dialog stays up, because setAdapterData starts the store request and
                // that reply dismisses it (setAdapterData itself does when no category came). Other
                // statuses close it.
                if (categoryModel == null) {
                    progress.dismiss();
                    return;
                }
                switch (status_code) {
                    case 200:
                        setAdapterData(categoryModel);
                        break;
                    case 403:
                        progress.dismiss();
                        Toast.makeText(activity, categoryModel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case 401:
                        progress.dismiss();
                        logoutUser();
                        Toast.makeText(activity, categoryModel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case 400:
                        progress.dismiss();
                        Toast.makeText(activity, categoryModel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case 500:
                        progress.dismiss();
                        Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        break;
                    // Any status not listed, such as 404, gets the generic server error toast.
                    default:
                        progress.dismiss();
                        Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        break;
                }
            } catch (Exception e) {
                progress.dismiss();
                e.printStackTrace();
            }
        } else if (NetworkConstants.REQUEST_TYPE_GET_TOP_MERCHANT == request_code) {
            // The store list. The dialog is dismissed after the switch on every path,
            // including parse failures.
            try {
                Log.d("login_result", result.toString());
                MerchantStarModel storeModel = Helper.getGsonInstance().fromJson(result, MerchantStarModel.class);
                if (storeModel == null) {
                    return;
                }
                // Unlike the category branch there is no default case, so an unlisted status shows
                // nothing and only closes the dialog below.
                switch (status_code) {
                    case 200:
                        setAdapterSerch(storeModel);
                        break;
                    case 403:
                        Toast.makeText(activity, storeModel.getMessages(), Toast.LENGTH_LONG).show();
                        break;
                    case 401:
                        logoutUser();
                        Toast.makeText(activity, storeModel.getMessages(), Toast.LENGTH_LONG).show();
                        break;
                    case 400:
                        Toast.makeText(activity, storeModel.getMessages(), Toast.LENGTH_LONG).show();
                        break;
                    case 500:
                        Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            progress.dismiss();
        }
    }

    /**
     * Builds the horizontal category strip and the "All" tile, and requests the store list only
     * when at least one category came back.
     */
    private void setAdapterData(AllCategoryModel categoryModel) {
        // An empty category list leaves the strip as it is, starts no store request and closes
        // the dialog.
        if (categoryModel.getResponse().size() > 0) {
            // Only the request starts here; the list adapter is built later, when the store reply
            // arrives.
            hitapiAllstore();
            searchBinding.categoryItem.allCategory.categoryAll.setVisibility(View.VISIBLE);
            // A transparent filter clears the tint on the "All" tile. selectedFood tints it to show
            // that a single category is chosen.
            searchBinding.categoryItem.allCategory.imageBg.setColorFilter(Color.TRANSPARENT);
            searchBinding.categoryItem.recyclerviewforSearch.setHasFixedSize(true);
            searchBinding.categoryItem.recyclerviewforSearch.invalidate();
            searchBinding.categoryItem.recyclerviewforSearch.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            adapterSearch = new AdapterSearch(activity, categoryModel);
            searchBinding.categoryItem.recyclerviewforSearch.setAdapter(adapterSearch);

            // Resets the screen to all stores: it clears the tint, empties the search text (which
            // re-runs the text filter) and passes -1 to both adapters in place of a category id.
            searchBinding.categoryItem.allCategory.categoryAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchBinding.categoryItem.allCategory.imageBg.setColorFilter(Color.TRANSPARENT);
                    searchBinding.toolbarHome.etSearch.setText("");
                    adapterSearch.resetAll(-1);
                    if (adapterSearchList != null)
                        adapterSearchList.notificAdapter(-1);
                }
            });
        } else
            progress.dismiss();
    }

    /**
     * The stored token and coordinates are sent, falling back to empty strings
     * when absent.
     */
    private void hitapiAllstore() {
        if (Network.isConnected(activity)) {
            progress.show();
            Network.getNetworkResponseGetWithAuthStoreFavorite(activity, sharedPreference.getString(Constants.ACCESS_TOKEN, ""), 60000, NetworkConstants.GET_TOP_MERCHANT, NetworkConstants.REQUEST_TYPE_GET_TOP_MERCHANT, this,
                    sharedPreference.getString("latitude", ""), sharedPreference.getString("longitude", ""));
        } else {
            // Dismissed here, not just left unshown, because this method is also called from the
            // category reply while the dialog is still up.
            progress.dismiss();
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each 200 reply replaces the list adapter, so a sort chosen earlier is not reapplied even
     * though the sort label keeps its text; an empty list keeps any previous adapter and only
     * shows a toast.
     */
    private void setAdapterSerch(final MerchantStarModel storeModel) {
        if (storeModel.getResponse().size() > 0) {
            searchBinding.recyclerSearchList.setHasFixedSize(true);
            searchBinding.recyclerSearchList.invalidate();
            searchBinding.recyclerSearchList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            adapterSearchList = new AdapterSearchList(activity, storeModel, nearyou, nearYouBeans);
            // Lets the adapter report text, which onItemClick writes into merchantCount.
            adapterSearchList.setClickListener(this);
            searchBinding.recyclerSearchList.setAdapter(adapterSearchList);
        } else
            Toast.makeText(activity, "No data found", Toast.LENGTH_LONG).show();
    }

    /**
     * Handles a chosen category: the id is saved as a string under "CATEGORY_ID" (for example 7
     * becomes "7"), the "All" tile gets the light colour filter, the search text is cleared and
     * the store list is filtered by the id.
     */
    public void selectedFood(int categoryId) {
        sharedPreference.putString("CATEGORY_ID", String.valueOf(categoryId));
        searchBinding.categoryItem.allCategory.imageBg.setColorFilter(activity.getResources().getColor(R.color.light));
        searchBinding.toolbarHome.etSearch.setText("");
        // No store list yet (not come, failed or empty): nothing to filter.
        if (adapterSearchList != null)
            adapterSearchList.notificAdapter(categoryId);
    }


    @Override
    public void onNetworkTimeout(String error) {
        progress.dismiss();
        Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
    }

    private void logoutUser() {
        // Clearing every preference also drops the token, the stored coordinates and
        // "CATEGORY_ID".
        sharedPreference.clear();
        activity.finish();
        // Login opens after this screen is finished, so going back from login does not return
        // here.
        startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    public void onItemClick(String text) {
        searchBinding.merchantCount.setText(text);
    }
}
