/*
 * Shows store categories in a horizontal list and the user's favourite stores in a vertical list
 * below it, loading both from the network each time the fragment resumes. onResume requests the
 * categories. A 200 reply fills the top list and starts the favourite-store request, whose reply
 * fills the bottom list. Every reply arrives in onNetworkSuccess, which picks a branch by service
 * code and a case by HTTP status; 401 clears preferences and opens LoginActivity. selectedFood
 * tints the All tile and filters the bottom adapter by category, and tapping All removes the tint
 * and resets both adapters.
 */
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
import com.dev.fluper.mai.adapter.AdapterFavouriteTop;
import com.dev.fluper.mai.adapter.FavouriteAdapter;
import com.dev.fluper.mai.app_constants.Constants;
import com.dev.fluper.mai.app_preference.SharedPreference;
import com.dev.fluper.mai.callbacks.NetworkCallback;
import com.dev.fluper.mai.databinding.FragmentFavouriteBinding;
import com.dev.fluper.mai.modal.AllCategoryModel;
import com.dev.fluper.mai.modal.StoreFavoriteModel;
import com.dev.fluper.mai.network.Network;
import com.dev.fluper.mai.network.NetworkConstants;
import com.google.gson.JsonObject;

public class FavouriteFragment extends Fragment implements  NetworkCallback,FavouriteAdapter.ItemClickListener {

    private FragmentFavouriteBinding favouriteBinding;
    private Activity activity;
    /**
     * One dialog serves every request: it is shown before each call and dismissed by the reply
     * that ends the chain, by a timeout or by an error.
     */
    private ProgressDialog progress;
    private SharedPreference sharedPreference;
    private FavouriteAdapter favouriteAdapter;
    /**
     * The last store id reported by onItemClick, or 0 until a favourite row is tapped.
     */
    private int storeId;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        favouriteBinding= DataBindingUtil.inflate(inflater, R.layout.fragment_favourite, container, false);

        // activity, progress and sharedPreference are set only here, so the requests started from
        // onResume depend on onCreateView having run first.
        activity=getActivity();
        progress= Helper.setProgressDialog(activity);
        sharedPreference=SharedPreference.getInstance(activity);

        return favouriteBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so coming back from another screen reloads both lists.
        hitApiFavouritCategory();
    }

    private void hitApiFavouritCategory() {
        // When offline, only a toast appears and the lists keep what they last showed.
        if(Network.isConnected(activity)){
            progress.show();
            // 60000 ms timeout.
            Network.getNetworkResponseGetWithoutHeader(activity,  60000,NetworkConstants.ALL_CATEGORY_GET,this, NetworkConstants.REQUEST_TYPE_ALL_CATEGORY_GET);
        }else {
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onNetworkSuccess(JsonObject result, int status, int serviceCode) {


        // Service codes: the category list, the favourite stores, and the favourite post, which
        // checks whether storeId is among the favourites.
        if(NetworkConstants.REQUEST_TYPE_ALL_CATEGORY_GET==serviceCode){
            try {
                Log.d("login_result",result.toString());
                // A parse failure, or a null result that fails at toString above, lands in the
                // catch below, which dismisses the dialog. A null model also dismisses and stops.
                AllCategoryModel categoryModel= Helper.getGsonInstance().fromJson(result, AllCategoryModel.class);
                if (categoryModel == null) {
                    progress.dismiss();
                    return;
                }
                Log.d("TEST","Message response : "+categoryModel.getMessage());
                Log.d("TEST","Status : "+status);
                // status is the HTTP code from the network layer. The body's message is shown for
                // 400, 401 and 403, and the fixed server error string for 500 and any other code.
                switch (status) {
                    case 200:
                        // The dialog stays up on 200 because setAdapterData starts the store
                        // request, and the favourites branch dismisses it.
                        setAdapterData(categoryModel);
                        break;
                    case 401:
                        progress.dismiss();
                        logoutUser();
                        Toast.makeText(activity, categoryModel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case 403:
                        progress.dismiss();
                        Toast.makeText(activity, categoryModel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case 500:
                        progress.dismiss();
                        Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        break;
                    case 400:
                        progress.dismiss();
                        Toast.makeText(activity, categoryModel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    default:
                        progress.dismiss();
                        Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        break;
                }

            }catch (Exception e){
                progress.dismiss();
                e.printStackTrace();
            }
        }else if(NetworkConstants.REQUEST_TYPE_GET_STORE_FAVOURITE==serviceCode){
            try {
                Log.d("login_result",result.toString());
                // A null model returns before the dismiss that follows the try. Otherwise that
                // dismiss runs whether parsing succeeded or threw. This switch has no default, so
                // unlisted statuses show nothing.
                StoreFavoriteModel favoriteModel= Helper.getGsonInstance().fromJson(result, StoreFavoriteModel.class);
                if (favoriteModel == null)
                    return;

                Log.d("TEST","Message response :-- "+favoriteModel.getMessage());
                Log.d("TEST","Status :-- "+status);
                switch (status) {
                    case 200:
                        // Each 200 builds a new bottom adapter from the reply.
                        setadaptefavriteBottom(favoriteModel);
                        break;
                    case 401:
                        logoutUser();
                        Toast.makeText(activity, favoriteModel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case 403:
                        Toast.makeText(activity, favoriteModel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case 500:
                        Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        break;
                    case 400:
                        Toast.makeText(activity, favoriteModel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                }

            }catch (Exception e){
                e.printStackTrace();
            }progress.dismiss();
        }
        else  if(NetworkConstants.REQUEST_TYPE_GET_STORE_FAVOURITE_POST==serviceCode){
            try {
                Log.d("login_result",result.toString());
                // Handles the reply to a favourite post. Its store ids are searched for the id
                // last recorded by onItemClick.
                StoreFavoriteModel favoriteModel= Helper.getGsonInstance().fromJson(result, StoreFavoriteModel.class);
                if (favoriteModel == null)
                    return;


                switch (status) {
                    case 200:
                        boolean isDone = false;
                        // The outer loop stops once a match sets isDone, while the break only
                        // leaves the current group. Each non-matching entry seen before the match
                        // calls hitapiAllstore. With ids [5, 7] and storeId 7, the store list is
                        // requested once: 5 triggers a request, and 7 ends both loops.
                        for (int i = 0; i < favoriteModel.getResponse().size() && isDone != true; i++) {
                            StoreFavoriteModel.ResponseBean responseBean = favoriteModel.getResponse().get(i);
                            for (int j = 0; j < responseBean.getData().size(); j++) {
                                StoreFavoriteModel.ResponseBean.DataBean dataBean = responseBean.getData().get(j);
                                if (storeId == dataBean.getStore_id()) {
                                    isDone = true;
                                    break;
                                } else {
                                    hitapiAllstore();
                                }
                            }
                        }
                        break;

                    case 401:
                        logoutUser();
                        Toast.makeText(activity, favoriteModel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case 403:
                        Toast.makeText(activity, favoriteModel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case 500:
                        Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        break;
                    case 400:
                        Toast.makeText(activity, favoriteModel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                }



            }catch (Exception e){
                e.printStackTrace();
            }progress.dismiss();
        }
    }



    /**
     * Timeouts from any of the three requests end here, dismiss the dialog and show the message
     * passed in.
     */
    @Override
    public void onNetworkTimeout(String message) {
        progress.dismiss();
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }


    private void setAdapterData(AllCategoryModel categoryModel) {
        // The favourite request is sent before the top list is built. When offline, that call only
        // toasts, and the category list is still built.
        hitapiAllstore();

        // The All tile is made visible only after a successful category load.
        favouriteBinding.categoryItem.allCategory.categoryAll.setVisibility(View.VISIBLE);

        favouriteBinding.categoryItem.recyclerviewforSearch.setHasFixedSize(true);

        favouriteBinding.categoryItem.recyclerviewforSearch.invalidate();
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(activity,   LinearLayoutManager.HORIZONTAL,false);
        favouriteBinding.categoryItem.recyclerviewforSearch.setLayoutManager(linearLayoutManager);
        final AdapterFavouriteTop adapterFavouriteTop =new AdapterFavouriteTop(activity,categoryModel,this);

        favouriteBinding.categoryItem.recyclerviewforSearch.setAdapter(adapterFavouriteTop);


        favouriteBinding.categoryItem.allCategory.categoryAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // A transparent filter removes the visible tint that selectedFood applies to the
                // All tile.
                favouriteBinding.categoryItem.allCategory.imageBg.setColorFilter(Color.TRANSPARENT);

                // -1 clears the category selection
                int selectedItem = -1;
                // Passes the same -1 to both adapters. The bottom adapter exists only after a
                // favourite reply with at least one group, hence the null check.
                adapterFavouriteTop.resetAll(selectedItem);
                if (favouriteAdapter != null)
                    favouriteAdapter.notificAdapter(selectedItem);

            }
        });


    }

    private void hitapiAllstore() {
        if(Network.isConnected(activity)){
            progress.show();
            // The token and coordinates come from preferences and are "" when missing.
            Network.getNetworkResponseGetWithAuthStoreFavorite(activity,sharedPreference.getString(Constants.ACCESS_TOKEN,""), 60000,NetworkConstants.GET_STORE_FAVOURITE,NetworkConstants.REQUEST_TYPE_GET_STORE_FAVOURITE, this,sharedPreference.getString("latitude",""),sharedPreference.getString("longitude",""));

        }else {
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_LONG).show();
        }
    }

    private void setadaptefavriteBottom(StoreFavoriteModel favoriteModel) {

        // An empty reply keeps any earlier adapter in place and only shows a toast.
        if (favoriteModel.getResponse().size() > 0) {

            favouriteBinding.recyclerfav.setHasFixedSize(true);
            favouriteBinding.recyclerfav.invalidate();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            favouriteBinding.recyclerfav.setLayoutManager(linearLayoutManager);
            favouriteAdapter = new FavouriteAdapter(activity,favoriteModel);
            favouriteAdapter.setClickListener(this);
            favouriteBinding.recyclerfav.setAdapter(favouriteAdapter);

        }else {

            Toast.makeText(activity, "No favorite stores are available yet", Toast.LENGTH_LONG).show();

        }
    }

    private void logoutUser() {
        // Clears stored preferences, including the access token read by hitapiAllstore, then
        // finishes the host activity before opening LoginActivity, so Back from the login screen
        // does not return to it.
        sharedPreference.clear();
        activity.finish();
        startActivity(new Intent(activity, LoginActivity.class));
    }

    public void selectedFood(int categoryId) {

        // Applies the light colour as a filter on the All tile while a single category is chosen.
        favouriteBinding.categoryItem.allCategory.imageBg.setColorFilter(activity.getResources().getColor(R.color.light));

        // Before the first favourite reply with results there is no bottom adapter, so only the
        // tint changes.
        if (favouriteAdapter != null)
            favouriteAdapter.notificAdapter(categoryId);


    }


    @Override
    public void onItemClick(View view, int storeId, int pos) {

        // Only records the id. The favourite post branch compares against it.
        this.storeId = storeId;
    }

    /**
     * Builds the body of a favourite post from the store id and a key fixed at 2; for example, 12
     * gives {"store_id":12,"key":2}.
     */
    private JsonObject getJsonFavoritPost(int storeId) {

        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("store_id",storeId);
        jsonObject.addProperty("key",2);


        return jsonObject;
    }
}
