/*
 * Hosts the main screen. A bottom bar swaps the Home, Star and Favourite fragments into
 * frame_container, and the toolbar opens search, notifications and the profile. On each resume
 * with fine-location permission it asks for a location fix and stores it in preferences as
 * latitude and longitude strings, which FoodBeveragesActivity reads for its requests. Tracking
 * stops after the first non-null fix or on pause. Storage, location and camera permissions are
 * requested at start, and results are handed to PermissionsHelper.
 */
package com.dev.fluper.mai.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.dev.fluper.mai.Helper.Helper;
import com.dev.fluper.mai.R;
import com.dev.fluper.mai.app_preference.SharedPreference;
import com.dev.fluper.mai.databinding.ActivityHomeBinding;
import com.dev.fluper.mai.fragment.FavouriteFragment;
import com.dev.fluper.mai.fragment.HomeFragment;
import com.dev.fluper.mai.fragment.StarFragment;
import com.dev.fluper.mai.network.NetworkConstants;
import com.dev.fluper.mai.utils.LocationManagerListner;
import com.dev.fluper.mai.utils.PermissionsHelper;

public class HomeActivity extends AppCompatActivity {

    private Activity activity;
    private ActivityHomeBinding homeBinding;
    /**
     * Holds the home fragment only while the home tab is showing. The other tabs set it to null,
     * so HomeFragmentListner then returns false.
     */
    private HomeFragment homeFragment;
    private LocationManagerListner locationManagerListner;
    private double lat, lng;
    private PermissionsHelper permissionsHelper;
    private SharedPreference sharedPreference;
    /**
     * Set to true for 2000 ms after a first back press in doubleTabBackPresh.
     */
    private boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeBinding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        activity = this;
        sharedPreference = SharedPreference.getInstance(activity);
        // The home tab is selected and shown first.
        replaceHomeFragment();
        registerListener();
        // Runs after the UI is set up. Location tracking itself starts in onResume, and only if
        // fine location is already granted.
        checkPermissions();
    }

    private void checkPermissions() {
        permissionsHelper = new PermissionsHelper();
        permissionsHelper.checkAndRequestPermissions(this, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission
                .ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results are passed straight to the helper that made the request.
        permissionsHelper.onRequestPermissionsResult(this, permsRequestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coarse location alone does not start tracking; only a fine-location grant does.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            getLatLng();

        // The profile image loads only when a non-empty file name is stored under
        // user_profile_image.
        if (!Helper.getString(sharedPreference.getString("user_profile_image", "")).isEmpty())
            setProfileImage();
    }

    private void setProfileImage() {
        // The name is appended after a "/", e.g. "a.jpg" gives .../Images/small/a.jpg.
        Helper.setCirclularImage(activity,NetworkConstants.kSmallImageBaseUrl.concat("/").concat(sharedPreference.getString("user_profile_image","")),homeBinding.toolbarHome.ivProfile);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same check as onResume, so tracking is stopped only under the condition that
        // started it.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            locationManagerListner.stopTracking();
    }

    private void getLatLng() {
        // Builds the client and location request and attaches the listener in one chain. Both
        // callbacks store the fix and stop tracking, so at most one non-null fix is saved per
        // resume.
        locationManagerListner = LocationManagerListner.getInstance(activity).buildAndConnectClient().buildLocationRequest().setLocationHandlerListener(new LocationManagerListner
                .LocationHandlerListener() {
            @Override
            public void locationChanged(Location location) {
                // A null location is ignored, and tracking continues until a real fix arrives or
                // the activity pauses.
                if (location != null) {
                    lat = location.getLatitude();
                    lng = location.getLongitude();
                    // Stored with String.valueOf, so a latitude of 12.5 is saved as "12.5", the
                    // string form FoodBeveragesActivity sends.
                    sharedPreference.putString("latitude", String.valueOf(lat));
                    sharedPreference.putString("longitude", String.valueOf(lng));
                    locationManagerListner.stopTracking();
                }
            }

            @Override
            public void lastKnownLocationAfterConnection(Location location) {
                if (location != null) {
                    lat = location.getLatitude();
                    lng = location.getLongitude();
                    sharedPreference.putString("latitude", String.valueOf(lat));
                    sharedPreference.putString("longitude", String.valueOf(lng));
                    locationManagerListner.stopTracking();
                }
            }
        });

        // Called after the listener is attached, so the first result reaches it.
        locationManagerListner.requestLocation();
    }

    private void registerListener() {
        homeBinding.home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replaceHomeFragment();
            }
        });

        homeBinding.star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replaceStarFragment();
            }
        });

        homeBinding.fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replaceFavouriteFragment();
            }
        });

        homeBinding.toolbarHome.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, SearchActivity.class));
            }
        });

        homeBinding.toolbarHome.ivNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, NotificationActivity.class));
            }

        });

        homeBinding.toolbarHome.ivProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               startActivity(new Intent(HomeActivity.this, ProfileActivity.class));
            }
        });
    }

    private void replaceHomeFragment(){
        changeHomeColor();
        // Each tap creates a fresh HomeFragment, so reselecting Home rebuilds it rather than
        // reusing the old one.
        homeFragment = new HomeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, homeFragment).commit();
    }

    private void replaceFavouriteFragment(){
        changeFavouriteColor();
        // Cleared so back-press handling no longer routes to a home fragment that has been
        // replaced.
        homeFragment = null;
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new FavouriteFragment()).commit();
    }

    private void replaceStarFragment(){
        changeStarColor();
        homeFragment = null;
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new StarFragment()).commit();
    }

    private void changeHomeColor() {
        // Each change*Color method gives the chosen tab its ac_ drawable and the other two their
        // de_ drawables.
        homeBinding.home.setImageResource(R.drawable.ac_bottom_home);
        homeBinding.fav.setImageResource(R.drawable.de_bottom_rating);
        homeBinding.star.setImageResource(R.drawable.de_bottom_matched);
    }

    private void changeFavouriteColor() {
        homeBinding.home.setImageResource(R.drawable.de_bottom_home);
        homeBinding.fav.setImageResource(R.drawable.ac_bottom_rating);
        homeBinding.star.setImageResource(R.drawable.de_bottom_matched);
    }

    private void changeStarColor() {
        homeBinding.home.setImageResource(R.drawable.de_bottom_home);
        homeBinding.fav.setImageResource(R.drawable.de_bottom_rating);
        homeBinding.star.setImageResource(R.drawable.ac_bottom_matched);
    }

    @Override
    public void onBackPressed() {
        // Asks before closing. Yes runs the default back behaviour, which finishes the activity;
        // No just closes the dialog.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("")
                .setMessage(getResources().getString(R.string.txt_close_app))
                .setPositiveButton(getResources().getString(R.string.txt_yes), new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        HomeActivity.super.onBackPressed();
                    }

                })
                .setNegativeButton(getResources().getString(R.string.txt_No), null)
                .show();
    }

    private void backpresh(){
        // Lets the home fragment consume back first. If it does not, or another tab is showing, it
        // falls through to the double-press exit.
        if (!HomeFragmentListner())
            doubleTabBackPresh();
    }

    private boolean HomeFragmentListner(){
        if (homeFragment==null)
            return false;
        else
          return  homeFragment.onBackPressed();
    }

    private void doubleTabBackPresh() {
        // A second press within 2000 ms finishes the activity, after clearing the exit transition
        // on API 21 and above.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setExitTransition(null);
            }
            finish();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, R.string.backagain, Toast.LENGTH_SHORT).show();
        // Resets the flag after 2000 ms, so a later press starts the sequence over.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }
}
