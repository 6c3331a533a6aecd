/*
 * Shows a Google map of stores with their markers grouped by shared coordinates, two horizontal
 * lists and slide-in category and city panels. onCreateView and onResume post the home request,
 * and its 200 reply becomes categoryModel. That model fills the lists and, once the map exists,
 * becomes markers through drawMarker, callMarkerSetMethod and the two marker setters, each icon
 * rendered to a bitmap by IconGenerate. firstMap and markersOrderNumbers share one key format,
 * latitude and longitude joined by an underscore, so a tapped marker leads back to its stores. The
 * category panel opens after two chained requests, a country lookup and then a category filter,
 * and every reply arrives at onNetworkSuccess sorted by request code.
 */
package com.dev.fluper.mai.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dev.fluper.mai.Helper.Helper;
import com.dev.fluper.mai.Helper.MapHelper;
import com.dev.fluper.mai.R;
import com.dev.fluper.mai.activity.LoginActivity;
import com.dev.fluper.mai.activity.MerchantActivity;
import com.dev.fluper.mai.activity.SearchActivity;
import com.dev.fluper.mai.adapter.AdapterHomeBottom;
import com.dev.fluper.mai.adapter.AdapterHomeTop;
import com.dev.fluper.mai.adapter.CategoryAdapter;
import com.dev.fluper.mai.adapter.CityAdapter;
import com.dev.fluper.mai.adapter.StoreListAdapter;
import com.dev.fluper.mai.app_constants.Constants;
import com.dev.fluper.mai.app_preference.SharedPreference;
import com.dev.fluper.mai.callbacks.NetworkCallback;
import com.dev.fluper.mai.databinding.FragmentHomeBinding;
import com.dev.fluper.mai.modal.GetCategoryFilterModel;
import com.dev.fluper.mai.modal.HomeCategoryModel;
import com.dev.fluper.mai.network.Network;
import com.dev.fluper.mai.network.NetworkConstants;
import com.dev.fluper.mai.utils.Utils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own map-ready, network and location callback, so map readiness, server replies and
 * location fixes all land on the fields below.
 */
public class HomeFragment extends Fragment implements OnMapReadyCallback, NetworkCallback, LocationListener {
    private GoogleMap map;
    private static final String TAG = "HomeFragment";
    private FragmentHomeBinding homeBinding;
    private Activity activity;
    private HomeCategoryModel categoryModel;
    /**
     * Static, so every instance of this class shares it; openDialog replaces it, StoreListAdapter
     * receives it, and onDestroy sets it to null.
     */
    public static Dialog dialog;
    private GetCategoryFilterModel filterModel;
    private Location lastLocation;
    private int category_id;
    private String category_name;
    private SharedPreference sharedPreference;

    private LocationManager locationManager;
    private LatLng currentLatLng;
    private SupportMapFragment mapFragment;
    private ProgressDialog progress;
    private View customMarkerView;
    private ImageView ivmarker_circle, ivpic;
    private TextView count_tv, count_tv1;
    private RelativeLayout withoutNumberLayout, numberLayout;
    /**
     * Key is the latitude and longitude strings joined by an underscore, e.g. "12.5_77.3"; the
     * inner map holds each store at that place by its id, so a repeated id replaces the earlier
     * store.
     */
    private Map<String, HashMap<Integer, HomeCategoryModel.StoreListBean>> firstMap;
    /**
     * Maps each store marker to the same key format as firstMap; the current-location pin is never
     * added, so tapping it finds no key and does nothing.
     */
    private Map<Marker, String> markersOrderNumbers = new HashMap<>();
    /**
     * Set by the marker tap handler to the stores of the tapped place.
     */
    HashMap<Integer, HomeCategoryModel.StoreListBean> storeListBean;
    List<HomeCategoryModel.StoreListBean> storesAtLocation;
    /**
     * Positions of places with non-blank coordinates, collected by callMarkerSetMethod on each
     * drawMarker call.
     */
    private ArrayList<LatLng> latLngListStore;
    private String repeatOrNot = "0";


    /**
     * The minimum distance to change Updates in meters
     */
    private static final float MIN_DISTANCE_BETWEEN_UPDATE = 0;

    private Location mCurrentLocation;

    /**
     * The minimum time between updates in milliseconds
     */
    private static final long MIN_TIME_BETWEEN_UPDATE = 5000;

    /**
     * Saved because the filter request is only built later, when the country reply arrives.
     */
    private int selectedCategoryPos;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        activity = getActivity();
        sharedPreference = SharedPreference.getInstance(activity);
        progress = Helper.setProgressDialog(activity);
        initUI();
        hitApiHomeData(getHomeJson());
        registerListener();

        return homeBinding.getRoot();
    }

    /**
     * Taps on forMap close both panels; the empty dialogLayout listener makes the panel clickable
     * so its taps do not pass through to the map underneath.
     */
    private void registerListener() {
        homeBinding.forMap.setOnClickListener(v -> hideDilogAll());
        homeBinding.dialogLayout.setOnClickListener(v -> {

        });


        homeBinding.rlNear.setOnClickListener(v -> {
            // Passes the near-you list as Serializable with the category id and name that
            // getCategoryJson stored; filterModel exists only after a category filter or country
            // reply.
            startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("near_you_count", Helper.getString(String.valueOf(filterModel.getNear_you_count()))).putExtra("categoryId", category_id).putExtra("category_name", category_name).putExtra("comingForOther", "1").putExtra("near_you", (Serializable) filterModel.getNear_you()));
        });

    }

    private void initUI() {
        // The map is a child fragment of this layout, and onMapReady runs later, asynchronously.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null)
            mapFragment.getMapAsync(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        hitApiHomeData(getHomeJson());

        if (map != null) {
            map.clear();
            markersOrderNumbers.clear();
            if (categoryModel != null)
                drawMarker(categoryModel);
        }

        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // first is true only while no map has been stored; later calls come from onResume, which
        // has already redrawn the markers itself.
        boolean first = map == null;
        this.map = googleMap;
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // Home data that came before the map gets its markers now.
        if (first && categoryModel != null)
            drawMarker(categoryModel);
        showcurrentlocation();
        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                homeBinding.dialogLayout.setVisibility(View.GONE);
                homeBinding.citylayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns early when neither location permission is granted, leaving no updates, no pin and no
     * button or marker tap handlers. When both providers are enabled, GPS runs second, so its last
     * known fix replaces the network one.
     */
    private void showcurrentlocation() {
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        boolean isNetworkEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean isGpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (isNetworkEnable) {
            // A minimum distance of 0 means updates are limited only by time, at most once every
            // 5000 ms. onPause removes them, and onResume asks again through onMapReady.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BETWEEN_UPDATE, MIN_DISTANCE_BETWEEN_UPDATE, this);
            if (locationManager != null) {
                lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (lastLocation != null) {
                    currentLatLng = new LatLng(lastLocation.getLatitude(),lastLocation.getLongitude());
                }
            }
        }
        if (isGpsEnable) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BETWEEN_UPDATE, MIN_DISTANCE_BETWEEN_UPDATE, this);
            if (locationManager != null) {
                lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (lastLocation != null) {
                    currentLatLng = new LatLng(lastLocation.getLatitude(),lastLocation.getLongitude());
                }
            }
        }

        // The button reads currentLatLng at tap time, so it moves to the latest fix from
        // onLocationChanged rather than the one present at setup.
        homeBinding.btnCurrentLocation.setOnClickListener(view -> {
            // Before the first fix there is no place to move to.
            if (currentLatLng == null)
                return;
            // Same view as the initial camera: zoom 14.1, no tilt, bearing 300 degrees.
            CameraPosition cameraPosition = new CameraPosition.Builder().target(currentLatLng).zoom(14.1f).tilt(0).bearing(300).build();
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        });

        // Pin, camera, polygon and marker tap handling are set only if a fix exists at this
        // moment; a fix that arrives later through onLocationChanged adds none of them until
        // onMapReady runs again.
        if (currentLatLng != null) {
            Marker marker = map.addMarker(new MarkerOptions().position(currentLatLng));
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_pin));
            marker.setAnchor(0.5f, 0.5f);
            map.getUiSettings().setZoomControlsEnabled(false);
            map.getUiSettings().setMyLocationButtonEnabled(false);
            map.getUiSettings().setCompassEnabled(true);

            // Padding in pixels for left, top, right and bottom shifts the camera centre and map
            // controls away from the edges, most of all from the bottom at 250.
            map.setPadding(10, 90, 10, 250);
            CameraPosition cameraPosition = new CameraPosition.Builder().target(currentLatLng).zoom(14.1f).tilt(0).bearing(300).build();
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

            map.addPolygon(MapHelper.createPolygonWithCircle(activity, currentLatLng, 1));
            // Finds the tapped marker's key, walks firstMap for the matching entry, then opens the
            // sorted store dialog for a place with several stores or the merchant screen with the
            // store id for a single one.
            map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    String selectedLatLang = markersOrderNumbers.get(marker);
                    if (firstMap != null) {
                        Iterator<String> iterator = firstMap.keySet().iterator();
                        if (selectedLatLang != null) {
                            while (iterator.hasNext()) {
                                List<HomeCategoryModel.StoreListBean> storesAtLocation = new ArrayList<>();
                                String key = iterator.next();
                                if (selectedLatLang.equals(key)) {
                                    storeListBean = firstMap.get(key);
                                    for (Map.Entry<Integer, HomeCategoryModel.StoreListBean> entry : storeListBean.entrySet()) {
                                        HomeCategoryModel.StoreListBean value = entry.getValue();
                                        storesAtLocation.add(value);
                                    }
                                    if (storeListBean.size() > 1) {
                                        openDialog(storesAtLocation);
                                    } else {
                                        int id = storesAtLocation.get(0).getId();
                                        activity.startActivity(new Intent(activity, MerchantActivity.class).putExtra("storeId", id));
                                    }
                                }
                            }
                        }
                    }

                    // Returning false lets the map also run its default action, centring on the
                    // marker and showing its title.
                    return false;
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (locationManager != null)
            locationManager.removeUpdates(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationManager != null)
            locationManager.removeUpdates(this);
        // Drops the static dialog reference so it does not outlive this fragment.
        dialog = null;
    }

    /**
     * Not cancelable, so back presses and outside taps leave it open; cross_layout dismisses it
     * here, and the adapter also receives the dialog.
     */
    private void openDialog(List<HomeCategoryModel.StoreListBean> storeListBeanList) {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.restaurent_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        RelativeLayout cross_layout = dialog.findViewById(R.id.cross_layout);
        RecyclerView recyclerview = dialog.findViewById(R.id.restaurent_recycler);
        recyclerview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Sorts the caller's list in place by store name with String.compareTo, which is
        // case-sensitive, so "Zed" sorts before "apple".
        Collections.sort(storeListBeanList, new Comparator<HomeCategoryModel.StoreListBean>() {
            @Override
            public int compare(HomeCategoryModel.StoreListBean lhs, HomeCategoryModel.StoreListBean rhs) {
                return lhs.getStore_name().compareTo(rhs.getStore_name());
            }
        });

        StoreListAdapter storeListAdapter = new StoreListAdapter(activity, storeListBeanList, this, dialog);
        recyclerview.setAdapter(storeListAdapter);
        cross_layout.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();

    }


    /**
     * This rebuilds firstMap and latLngListStore from scratch on each call. markersOrderNumbers
     * keeps growing across calls until onResume clears it with the map.
     */
    public void drawMarker(HomeCategoryModel storeInformation) {
        latLngListStore = new ArrayList<>();
        firstMap = new HashMap<>();
        // Stores are grouped by their latitude and longitude strings, so two stores with identical
        // strings share one marker.
        for (int i = 0; i < storeInformation.getStore_list().size(); i++) {
            HomeCategoryModel.StoreListBean bean = storeInformation.getStore_list().get(i);
            // A new marker view is inflated for every store, but these fields keep only the last
            // one, which callMarkerSetMethod then reuses for every place.
            customMarkerView = LayoutInflater.from(getActivity()).inflate(R.layout.locationmarkerlayout, null);
            ivpic = customMarkerView.findViewById(R.id.ivpic);
            ivmarker_circle = customMarkerView.findViewById(R.id.ivmarker_circle);
            withoutNumberLayout = customMarkerView.findViewById(R.id.withoutNumberLayout);
            numberLayout = customMarkerView.findViewById(R.id.numberLayout);
            count_tv = customMarkerView.findViewById(R.id.count_tv);
            count_tv1 = customMarkerView.findViewById(R.id.count_tv1);
            // A store with an empty logo only gets the placeholder image and is never put into
            // firstMap, so it gets no marker and cannot be reached by a tap.
            if (Helper.getString(bean.getStore_logo()).equals("")) {
                ivpic.setImageResource(R.drawable.profile_placeholder);
            } else {
                String latitude = storeInformation.getStore_list().get(i).getStore_lat_long_id().getLatitude();
                String longitude = storeInformation.getStore_list().get(i).getStore_lat_long_id().getLongitude();
                String latLang = latitude + "_" + longitude;
                HashMap<Integer, HomeCategoryModel.StoreListBean> storeListBeanMap = new HashMap<>();
                // Example: stores with ids 4 and 9 at "12.5_77.3" end as one entry holding both;
                // their order in the inner HashMap does not follow the list order.
                if (firstMap.containsKey(latLang)) {
                    HashMap<Integer, HomeCategoryModel.StoreListBean> hashMap = firstMap.get(latLang);
                    hashMap.put(storeInformation.getStore_list().get(i).getId(), storeInformation.getStore_list().get(i));
                    firstMap.put(latLang, hashMap);
                } else {
                    storeListBeanMap.put(storeInformation.getStore_list().get(i).getId(), storeInformation.getStore_list().get(i));
                    firstMap.put(latLang, storeListBeanMap);
                }

            }

        }

        // One call per place; each call reconfigures the shared marker view and snapshots it to a
        // bitmap before the next place changes it again.
        for (Map.Entry<String, HashMap<Integer, HomeCategoryModel.StoreListBean>> entry : firstMap.entrySet()) {
            HashMap<Integer, HomeCategoryModel.StoreListBean> hashMap = entry.getValue();
            storesAtLocation = new ArrayList<>();
            for (Map.Entry<Integer, HomeCategoryModel.StoreListBean> entry1 : hashMap.entrySet()) {
                HomeCategoryModel.StoreListBean storeListBean = entry1.getValue();
                storesAtLocation.add(storeListBean);
            }
            callMarkerSetMethod(storesAtLocation);
        }
    }


    private void callMarkerSetMethod(List<HomeCategoryModel.StoreListBean> storesAtLocation) {
        // The first store stands for the place; every store in the list came from one key, so all
        // share the same coordinate strings.
        HomeCategoryModel.StoreListBean.StoreLatLongIdBean storeLatLong = storesAtLocation.get(0).getStore_lat_long_id();
        // A place with an empty latitude or longitude gets no marker below, and no entry here.
        if (!Helper.getString(storeLatLong.getLatitude()).isEmpty() && !Helper.getString(storeLatLong.getLongitude()).isEmpty()) {
            LatLng latLng = new LatLng(Double.parseDouble(storeLatLong.getLatitude()), Double.parseDouble(storeLatLong.getLongitude()));
            latLngListStore.add(latLng);
        }
        // Several stores: the count, e.g. "3", goes on the circle pin and the numbered layout is
        // shown instead of the plain one.
        if (storesAtLocation.size() > 1) {
            ImageView ivmarker = customMarkerView.findViewById(R.id.ivmarker_circle);
            TextView count_tv = customMarkerView.findViewById(R.id.count_tv);
            count_tv.setText(String.valueOf(storesAtLocation.size()));
            ivmarker.setImageResource(R.drawable.pin_circle);
            count_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.base));
            withoutNumberLayout.setVisibility(View.GONE);
            numberLayout.setVisibility(View.VISIBLE);

            setMarkerImageMultiple(storeLatLong, storesAtLocation.get(0), customMarkerView);
        } else {
            // One store: a pin tinted with the store type's color, with the plain layout shown.
            ImageView ivmarker = customMarkerView.findViewById(R.id.ivmarker);
            TextView tvmarker = customMarkerView.findViewById(R.id.count_tv1);
            ivmarker.setImageResource(R.drawable.location_blue);
            String colorCode = storesAtLocation.get(0).getStore_type().getColor_code();
            Utils.log(TAG, "Color Code size 1: " + colorCode);
            // Accepts the color with or without a leading '#': "FF8800" becomes "#FF8800" before
            // Color.parseColor reads it.
            if (colorCode.contains("#")) {
                ivmarker.setColorFilter(Color.parseColor(colorCode));
                tvmarker.setTextColor(Color.parseColor(colorCode));
            } else {
                ivmarker.setColorFilter(Color.parseColor("#".concat(colorCode)));
                tvmarker.setTextColor(Color.parseColor("#".concat(colorCode)));
            }
            // Always "1" here, since this branch runs only for a place with exactly one store.
            tvmarker.setText(String.valueOf(storesAtLocation.size()));

            withoutNumberLayout.setVisibility(View.VISIBLE);
            numberLayout.setVisibility(View.GONE);
            // With one store, the last element is also the first.
            setmarkerimageForSingle(storeLatLong, storesAtLocation.get(storesAtLocation.size() - 1), customMarkerView);

        }


    }


    //set MarkerImage Single
    public void setmarkerimageForSingle(HomeCategoryModel.StoreListBean.StoreLatLongIdBean storeLatLongIdBean, HomeCategoryModel.StoreListBean storeList, View view) {
        if (!Helper.getString(storeLatLongIdBean.getLatitude()).isEmpty() && !Helper.getString(storeLatLongIdBean.getLongitude()).isEmpty()) {
            count_tv1 = view.findViewById(R.id.count_tv1);

            Marker addMarker = map.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(storeLatLongIdBean.getLatitude()), Double.parseDouble(storeLatLongIdBean.getLongitude()))).title(storeList.getStore_address()).icon(BitmapDescriptorFactory.fromBitmap(IconGenerate(view))));
            // Builds the key in the same format as drawMarker's firstMap key, which the marker tap
            // handler relies on to find the stores.
            markersOrderNumbers.put(addMarker, storeList.getStore_lat_long_id().getLatitude() + "_" + storeList.getStore_lat_long_id().getLongitude());
        }

    }

    //set MarkerImage Multiple
    public void setMarkerImageMultiple(HomeCategoryModel.StoreListBean.StoreLatLongIdBean storeLatLong, HomeCategoryModel.StoreListBean storeList, View view) {
        if (!Helper.getString(storeLatLong.getLatitude()).isEmpty() && !Helper.getString(storeLatLong.getLongitude()).isEmpty()) {
            Marker addMarker = map.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(storeLatLong.getLatitude()), Double.parseDouble(storeLatLong.getLongitude()))).title(storeList.getStore_address()).icon(BitmapDescriptorFactory.fromBitmap(IconGenerate(view))));
            markersOrderNumbers.put(addMarker, storeList.getStore_lat_long_id().getLatitude() + "_" + storeList.getStore_lat_long_id().getLongitude());

        }
    }

    /**
     * Measures with UNSPECIFIED so the view takes its natural size, lays it out at that size, then
     * draws its background and the view into an ARGB_8888 bitmap of the same width and height.
     */
    private Bitmap IconGenerate(View view) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        final Drawable background = view.getBackground();
        if (background != null) {
            background.draw(canvas);
        }
        view.draw(canvas);
        return bitmap;
    }

    //-------------------------------HITTING HOME API
    private void hitApiHomeData(JsonObject object) {
        if (Network.isConnected(activity)) {
            progress.show();
            Network.getNetworkResponseWithAuth(activity, sharedPreference.getString(Constants.ACCESS_TOKEN, ""), object, 60000, NetworkConstants.HOME_DATA, HomeFragment.this, NetworkConstants.REQUEST_TYPE_HOME_DATA);
        } else
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_LONG).show();
    }

    //------------------------------------API RESPONSES
    @Override
    public void onNetworkSuccess(JsonObject jsonObject, int responseCode, int requestCode) {
        progress.dismiss();
        if (NetworkConstants.REQUEST_TYPE_HOME_DATA == requestCode) {
            switch (responseCode) {

                case 200:
                    homeBinding.recyclerCategory.setVisibility(View.VISIBLE);
                    // The parsed reply replaces categoryModel, which onResume and getCategoryJson
                    // later reuse.
                    categoryModel = Helper.getGsonInstance().fromJson(jsonObject, HomeCategoryModel.class);
                    if (categoryModel != null) {
                        // Before the map is ready, onMapReady draws the markers.
                        if (map != null)
                            drawMarker(categoryModel);
                        setAdapterData(categoryModel);
                    }
                    break;

                case 401:
                    // Error replies are parsed into categoryModel too, replacing the last good
                    // data that onResume redraws from.
                    categoryModel = Helper.getGsonInstance().fromJson(jsonObject, HomeCategoryModel.class);
                    logoutUser();
                    Toast.makeText(activity, categoryModel.getMessage(), Toast.LENGTH_SHORT).show();
                    break;

                case 403:
                    categoryModel = Helper.getGsonInstance().fromJson(jsonObject, HomeCategoryModel.class);
                    Toast.makeText(activity, categoryModel.getMessage(), Toast.LENGTH_SHORT).show();
                    break;

                case 400:
                    categoryModel = Helper.getGsonInstance().fromJson(jsonObject, HomeCategoryModel.class);
                    Toast.makeText(activity, categoryModel.getMessage(), Toast.LENGTH_SHORT).show();
                    break;

                case 500:
                    Log.d("error", "Homedata");
                    Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    break;

            }
            progress.dismiss();

        } else if (NetworkConstants.REQUEST_TYPE_GET_ALL_CATEGORY == requestCode) {

            switch (responseCode) {
                case 403:
                    filterModel = Helper.getGsonInstance().fromJson(jsonObject, GetCategoryFilterModel.class);
                    Toast.makeText(activity, filterModel.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                case 200:
                    // A 200 fills and shows the category panel; filterModel is later read by the
                    // near-you tap.
                    filterModel = Helper.getGsonInstance().fromJson(jsonObject, GetCategoryFilterModel.class);
                    setAdapterCategory(filterModel, jsonObject);
                    break;

                case 400:
                    filterModel = Helper.getGsonInstance().fromJson(jsonObject, GetCategoryFilterModel.class);
                    Toast.makeText(activity, filterModel.getMessage(), Toast.LENGTH_SHORT).show();
                    break;

                case 401:
                    filterModel = Helper.getGsonInstance().fromJson(jsonObject, GetCategoryFilterModel.class);
                    logoutUser();
                    Toast.makeText(activity, filterModel.getMessage(), Toast.LENGTH_SHORT).show();
                    break;

                case 500:
                    Log.d("error", "getallcatergory");
                    Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    break;

            }

        } else if (NetworkConstants.REQUEST_TYPE_GET_COUNTRYID_BYCODE == requestCode) {
            Log.d("error", "getallcatergory");
            switch (responseCode) {
                case 403:
                    // These branches read "message" straight from the JSON instead of a parsed
                    // model.
                    Toast.makeText(activity, jsonObject.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    break;
                case 200:
                    filterModel = Helper.getGsonInstance().fromJson(jsonObject, GetCategoryFilterModel.class);
                    if (jsonObject != null) {
                        // Copies code, id and name from the "response" object into preferences;
                        // setAdapterCategory uses country_code and COUNTRY_NAME for the flag and
                        // label, and getCategoryJson sends COUNTRY_ID.
                        if (jsonObject.getAsJsonObject("response").get("code").getAsString() != null)
                            sharedPreference.putString("country_code", jsonObject.getAsJsonObject("response").get("code").getAsString());
                        if (jsonObject.getAsJsonObject("response").get("id").getAsString() != null)
                            sharedPreference.putString("COUNTRY_ID", jsonObject.getAsJsonObject("response").get("id").getAsString());
                        if (jsonObject.getAsJsonObject("response").get("name").getAsString() != null)
                            sharedPreference.putString("COUNTRY_NAME", jsonObject.getAsJsonObject("response").get("name").getAsString());
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            sharedPreference.putString("COUNTRY_ID", getResources().getConfiguration().getLocales().get(0).getISO3Country());
                        else
                            sharedPreference.putString("COUNTRY_ID", getResources().getConfiguration().locale.getISO3Country());
                    }
//                    calling filter api by getting country
                    hitApiCategoryFilter(getCategoryJson(selectedCategoryPos));
                    break;

                case 400:
                    Toast.makeText(activity, jsonObject.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    break;

                case 401:
                    logoutUser();
                    Toast.makeText(activity, jsonObject.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    break;

                case 500:
                    Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    break;

            }

        }
    }

    /**
     * The second step of the chain happens in the reply: a 200 under
     * REQUEST_TYPE_GET_COUNTRYID_BYCODE calls hitApiCategoryFilter. No progress dialog is shown
     * for this request.
     */
    private void callGetCountryApi(String simCountryIso) {
        if (Helper.isConnected(activity)) {
            String str_token = sharedPreference.getString(Constants.ACCESS_TOKEN, "");
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("country_code", simCountryIso);
            Network.getNetworkResponseWithAuth(activity, str_token, jsonObject, 60000, NetworkConstants.GET_COUNTRYID_BYCODE, HomeFragment.this, NetworkConstants.REQUEST_TYPE_GET_COUNTRYID_BYCODE);
        } else
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onNetworkTimeout(String msg) {
        progress.dismiss();
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }


    /**
     * Builds both horizontal lists from the same reply with new adapters each time, so a refresh
     * replaces the old ones; the top adapter also receives this fragment to call back into.
     */
    private void setAdapterData(HomeCategoryModel homeCategoryModel) {
        homeBinding.recyclerview.setHasFixedSize(true);
        homeBinding.recyclerview.invalidate();
        homeBinding.recyclerview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        AdapterHomeBottom adapterHomeBottom = new AdapterHomeBottom(activity, homeCategoryModel);
        homeBinding.recyclerview.setAdapter(adapterHomeBottom);

        homeBinding.recyclerviewtop.setHasFixedSize(true);
        homeBinding.recyclerviewtop.invalidate();
        homeBinding.recyclerviewtop.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        AdapterHomeTop adapterHomeTop = new AdapterHomeTop(activity, homeCategoryModel, this);
        homeBinding.recyclerviewtop.setAdapter(adapterHomeTop);

    }

    /**
     * Uses the stored location, not currentLatLng, and sends empty strings when preferences hold
     * none.
     */
    private JsonObject getHomeJson() {
        JsonObject object = new JsonObject();
        object.addProperty("latitude", sharedPreference.getString("latitude", ""));
        object.addProperty("longitude", sharedPreference.getString("longitude", ""));
        return object;
    }

    /**
     * This starts a chain. It runs the country lookup, whose success triggers the category
     * filter request, whose success fills and shows the category panel.
     */
    public void openCategoryDialog(int pos) {
        // Kept for the filter request, which is built only when the country reply arrives.
        selectedCategoryPos = pos;
        homeBinding.dialogLayout.setVisibility(View.GONE);
        homeBinding.citylayout.setVisibility(View.GONE);
        String countryCode;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            countryCode = getResources().getConfiguration().getLocales().get(0).getISO3Country();

        } else {
            countryCode = getResources().getConfiguration().locale.getISO3Country();

        }
        // Uses the stored ISO_CODE, or the locale's three-letter country when none is stored; only
        // when that is empty does it fall back to the SIM country, uppercased, e.g. "in" to "IN".
        if (sharedPreference.getString("ISO_CODE", countryCode).equals("")) {
            TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            String simCountryIso = telephonyManager.getSimCountryIso();
            callGetCountryApi(simCountryIso.toUpperCase());
        } else {
            callGetCountryApi(sharedPreference.getString("ISO_CODE", countryCode));
        }
    }

    /**
     * object is null when categoryModel has not loaded yet, since getCategoryJson returns null
     * then.
     */
    private void hitApiCategoryFilter(JsonObject object) {
        if (Network.isConnected(activity)) {
            progress.show();
            Network.getNetworkResponseWithAuth(activity, sharedPreference.getString(Constants.ACCESS_TOKEN, ""), object, 60000, NetworkConstants.GET_ALL_CATEGORY, HomeFragment.this, NetworkConstants.REQUEST_TYPE_GET_ALL_CATEGORY);
        } else
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_LONG).show();

    }

    /**
     * Also stores category_id and category_name in fields, which the near-you tap and
     * openCityDialog pass on.
     */
    private JsonObject getCategoryJson(int pos) {
        if (categoryModel != null) {
            JsonObject object = new JsonObject();
            category_id = this.categoryModel.getCategory_list().get(pos).getId();
            category_name = this.categoryModel.getCategory_list().get(pos).getName();
            object.addProperty("category_id", category_id);
            if (categoryModel.getStore_list().size() > 0) {
                // Adds country_id only when pos is below the store list size: pos 2 with 5 stores
                // adds it, pos 3 with 2 stores does not.
                for (int i = 0; i < categoryModel.getStore_list().size(); i++) {
                    if (i == pos)
                        object.addProperty("country_id", sharedPreference.getString("COUNTRY_ID", ""));
                }
            }
            object.addProperty("latitude", sharedPreference.getString("latitude", ""));
            object.addProperty("longitude", sharedPreference.getString("longitude", ""));
            return object;
        }
        return null;
    }


    /**
     * With a stored country_code the flag drawable is named "flag_" plus its lowercase form, e.g.
     * "AB" gives "flag_ab"; without it, the label comes from the first result and the flag image
     * stays unchanged.
     */
    private void setAdapterCategory(GetCategoryFilterModel model, JsonObject object) {
        if (!Helper.getString(sharedPreference.getString("country_code", "")).isEmpty()) {
            String flagset = "flag_" + sharedPreference.getString("country_code", "").toLowerCase();
            homeBinding.flagSet.setImageResource(getResId(flagset));
            homeBinding.textcountry.setText(sharedPreference.getString("COUNTRY_NAME", ""));
        } else
            homeBinding.textcountry.setText(Helper.getString(model.getResult().get(0).getCountry_name()));
        // Shows how many near-you entries the filter reply holds.
        homeBinding.tvnumber.setText(Helper.getString(String.valueOf(model.getNear_you().size())));
        homeBinding.dialogLayout.setVisibility(View.VISIBLE);
        homeBinding.citylayout.setVisibility(View.GONE);
        homeBinding.recyclerCategory.setHasFixedSize(true);
        homeBinding.recyclerCategory.invalidate();
        homeBinding.recyclerCategory.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        CategoryAdapter categoryAdapter = new CategoryAdapter(activity, model, this);
        homeBinding.recyclerCategory.setAdapter(categoryAdapter);

    }


    /**
     * Looks the name up by reflection as a public static field of the country picker's drawable R
     * class; a missing name logs the error and returns -1.
     */
    private int getResId(String resName) {
        try {
            Field idField = com.countrypicker.R.drawable.class.getField(resName);
            return idField.getInt(null);
        } catch (Exception e) {
            Log.e("COUNTRYPICKER", "Failure to get drawable id.", e);
            return -1;
        }
    }


    //City Adapter
    public void openCityDialog(String cityName, String number, List<GetCategoryFilterModel.ResultBean.AreaListBean> areaListBeanArrayList, int cityId, int countryId, String cityNameExtra) {
        // Swaps the category panel for the city panel and hides the area list when it is empty;
        // opencat gets a new listener on each call that swaps back.
        homeBinding.cityname.setText(cityName);
        homeBinding.numtv.setText(number);
        homeBinding.dialogLayout.setVisibility(View.GONE);
        homeBinding.citylayout.setVisibility(View.VISIBLE);
        homeBinding.recyclerCity.setHasFixedSize(true);
        homeBinding.recyclerCity.invalidate();
        if(areaListBeanArrayList.size()>0)
            homeBinding.recyclerCity.setVisibility(View.VISIBLE);
        else
            homeBinding.recyclerCity.setVisibility(View.GONE);

        homeBinding.recyclerCity.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Category id and name come from the fields that getCategoryJson set.
        CityAdapter cityAdapter = new CityAdapter(activity, areaListBeanArrayList, category_id, category_name, cityId, countryId, cityNameExtra, this);
        homeBinding.recyclerCity.setAdapter(cityAdapter);
        homeBinding.opencat.setOnClickListener(v -> {
            homeBinding.dialogLayout.setVisibility(View.VISIBLE);
            homeBinding.citylayout.setVisibility(View.GONE);
        });
    }

    /**
     * Clears every stored preference, the access token included, then finishes the host activity
     * and opens login.
     */
    private void logoutUser() {
        sharedPreference.clear();
        activity.finish();
        startActivity(new Intent(activity, LoginActivity.class));

    }


    /**
     * Returns true when a panel took the press: from the category panel both close, from the city
     * panel it steps back to categories; otherwise the host handles it.
     */
    public boolean onBackPressed() {
        if (homeBinding.dialogLayout.getVisibility() == View.VISIBLE) {
            hideDilogAll();
            return true;
        } else if (homeBinding.citylayout.getVisibility() == View.VISIBLE) {
            homeBinding.dialogLayout.setVisibility(View.VISIBLE);
            homeBinding.citylayout.setVisibility(View.GONE);
            return true;
        } else {
            return false;
        }
    }

    public void hideDilogAll() {
        homeBinding.dialogLayout.setVisibility(View.GONE);
        homeBinding.citylayout.setVisibility(View.GONE);
    }

    /**
     * Required by LocationListener; provider status changes are not acted on.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onLocationChanged(Location locationGPS) {
        Log.d("TEST", "onLocationChanged : " + locationGPS);
        currentLatLng = new LatLng(locationGPS.getLatitude(), locationGPS.getLongitude());
        mCurrentLocation = locationGPS;
    }
}
