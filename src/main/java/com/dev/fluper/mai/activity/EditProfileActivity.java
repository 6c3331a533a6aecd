/*
 * Shows the signed-in user's stored profile for editing and sends the changes to the
 * update-profile endpoint. onCreate binds the layout, creates the progress dialog and preference
 * store, fills the fields from SharedPreference and attaches the click listeners. The user can
 * pick a salutation, a date of birth and a new photo; the photo's local path is kept in filePath
 * by onActivityResult and sent with the next save. The reply comes back through onNetworkSuccess.
 * On 200 it closes the screen and writes the returned profile under the same keys initUI reads. On
 * 401 it clears storage and opens the login screen.
 */
package com.dev.fluper.mai.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import com.dev.fluper.mai.Helper.Helper;
import com.dev.fluper.mai.R;
import com.dev.fluper.mai.app_constants.Constants;
import com.dev.fluper.mai.app_preference.SharedPreference;
import com.dev.fluper.mai.callbacks.NetworkCallback;
import com.dev.fluper.mai.databinding.ActivityEditProfileBinding;
import com.dev.fluper.mai.modal.CompleteProfileModel;
import com.dev.fluper.mai.network.Network;
import com.dev.fluper.mai.network.NetworkConstants;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.alhazmy13.mediapicker.Image.ImagePicker;

/**
 * Implementing NetworkCallback lets the Network helper report back through onNetworkSuccess or
 * onNetworkTimeout for each request started with this activity as the callback.
 */
public class EditProfileActivity extends AppCompatActivity implements NetworkCallback {

    private Activity activity;
    private ProgressDialog progress;
    private ActivityEditProfileBinding editProfileBinding;
    private SharedPreference sharedPreference;
    /**
     * Holds the last date parsed from the picker; it is read only when that date is formatted into
     * the dob field.
     */
    private Date newDate;
    /**
     * Local path of the image picked on this screen. It is null until onActivityResult sets it,
     * and it is passed as-is to the update request.
     */
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding returned here exposes the layout's views as fields; initUI and
        // registerListener both dereference it, so it must be set first.
        editProfileBinding = DataBindingUtil.setContentView(EditProfileActivity.this, R.layout.activity_edit_profile);
        activity = EditProfileActivity.this;
        progress = Helper.setProgressDialog(activity);
        // Must exist before initUI, which reads every displayed value from it.
        sharedPreference = SharedPreference.getInstance(activity);
        initUI();
        registerListener();
    }

    private void initUI() {
        editProfileBinding.tToolbar.text.setText(activity.getString(R.string.txt_edit_profile));
        // Each field reads its preference with "" as the default, so a missing key falls back to
        // an empty string before Helper.getString.
        editProfileBinding.tvGender.setText(Helper.getString(sharedPreference.getString("salutation", "")));
        editProfileBinding.name.setText(Helper.getString(sharedPreference.getString("user_name", "")));
        editProfileBinding.email.setText(Helper.getString(sharedPreference.getString("user_emails", "")));
        editProfileBinding.dob.setText(Helper.getString(sharedPreference.getString("dob", "")));
        // The mobile is shown as code, "-", number; for example "91" and "9876543210" show
        // "91-9876543210". The mobile and the email are displayed, but hitUpdateProfileApi sends
        // neither of them.
        editProfileBinding.mobile.setText((Helper.getString(sharedPreference.getString("country_codes", ""))).concat("-").concat(Helper.getString(sharedPreference.getString("user_mobile", ""))));
        // The image is loaded only when a file name is stored. The stored name is appended
        // to the base image path after a "/".
        if (!sharedPreference.getString("user_profile_image", "").isEmpty()) {
            Helper.setCirclularImage(activity, NetworkConstants.kBigImageBaseUrl.concat("/").concat(sharedPreference.getString("user_profile_image", "")), editProfileBinding.overlapImage);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes without saving, so field edits and a picked image are dropped.
        finish();
    }

    private void registerListener() {
        editProfileBinding.dob.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date, not on the stored date of birth.
                Calendar newCalendar = Calendar.getInstance();
                DatePickerDialog mDatePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, hence the +1; 2000, 0, 5 gives
                        // "2000-1-5" with no zero padding. The string is then parsed and formatted
                        // again with the same pattern before it is shown.
                        String dateStr = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        SimpleDateFormat form = new SimpleDateFormat("yyyy-mm-dd", Locale.getDefault());
                        SimpleDateFormat postFormat = new SimpleDateFormat("yyyy-mm-dd", Locale.getDefault());
                        try {
                            newDate = form.parse(dateStr);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        editProfileBinding.dob.setText(postFormat.format(newDate));
                        // Clears any error that isValid put on this field after an empty date of
                        // birth.
                        editProfileBinding.dob.setError(null);
                    }
                }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
                // Capping the picker at the current time blocks future birth dates.
                mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                // With cancelable set to false, back presses and outside touches do not dismiss
                // the dialog; only its own buttons close it.
                mDatePickerDialog.setCancelable(false);
                mDatePickerDialog.show();
            }
        });

        editProfileBinding.llGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGenderDialog();
            }
        });

        editProfileBinding.savebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hitUpdateProfileApi();
            }
        });

        editProfileBinding.overlapImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });

        editProfileBinding.tToolbar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Hides the keyboard, then shows a toast when offline. When online but invalid, isValid has
     * already flagged the problem and no request is made. Otherwise it shows the progress dialog
     * and starts the request, and the dialog is dismissed again in onNetworkSuccess or
     * onNetworkTimeout.
     */
    private void hitUpdateProfileApi() {
        Helper.hideSoftKeyBoard(activity);
        if (Network.isConnected(activity)){
            if (isValid()){
                progress.show();
                // The request carries the trimmed salutation, name and date of birth plus
                // filePath. filePath stays null unless an image was picked on this screen.
                Network.getNetworkResponseUpadateProfileWithAuth(activity,sharedPreference.getString(Constants.ACCESS_TOKEN,""),editProfileBinding.tvGender.getText().toString().trim(),
                        editProfileBinding.name.getText().toString().trim(), editProfileBinding.dob.getText().toString().trim(),
                        filePath, 60000, NetworkConstants.UPDATE_PROFILE,this,NetworkConstants.REQUEST_TYPE_UPDATE_PROFILE);
            }
        }else {
            Toast.makeText(activity,R.string.connection_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Offers camera, gallery or cancel. Both picker modes use the same settings: one JPG image,
     * HARD compression, scale 600 by 600. The chosen image comes back in onActivityResult under
     * ImagePicker.IMAGE_PICKER_REQUEST_CODE.
     */
    private void selectImage() {
        final CharSequence[] items = { activity.getString(R.string.txt_take_photo), activity.getString(R.string.txt_choose_photo), activity.getString(R.string.txt_cancel) };
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle(activity.getString(R.string.txt_select_option));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                // The tapped item is matched by its label text rather than its index, so the
                // labels must stay distinct.
                if (items[item].equals(activity.getString(R.string.txt_take_photo))) {
                    dialog.dismiss();
                    new ImagePicker.Builder(activity)
                            .mode(ImagePicker.Mode.CAMERA)
                            .compressLevel(ImagePicker.ComperesLevel.HARD)
                            .directory(ImagePicker.Directory.DEFAULT)
                            .extension(ImagePicker.Extension.JPG)
                            .scale(600, 600)
                            .allowMultipleImages(false)
                            .enableDebuggingMode(true)
                            .build();
                } else if (items[item].equals(activity.getString(R.string.txt_choose_photo))) {
                    dialog.dismiss();
                    new ImagePicker.Builder(activity)
                            .mode(ImagePicker.Mode.GALLERY)
                            .compressLevel(ImagePicker.ComperesLevel.HARD)
                            .directory(ImagePicker.Directory.DEFAULT)
                            .extension(ImagePicker.Extension.JPG)
                            .scale(600, 600)
                            .allowMultipleImages(false)
                            .enableDebuggingMode(true)
                            .build();
                } else if (items[item].equals(activity.getString(R.string.txt_cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Checks the fields in order and stops at the first failure. An empty salutation shows a
     * toast; the other failures put an error on the field through Helper.setErrorMsg. Email
     * emptiness is checked on the trimmed text, but Helper.validEmail gets the untrimmed text.
     */
    public boolean isValid() {
        if (editProfileBinding.tvGender.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(activity, activity.getString(R.string.txt_select_gender), Toast.LENGTH_LONG).show();
            return false;
        }

        else if (editProfileBinding.name.getText().toString().trim().isEmpty()){ Helper.setErrorMsg(activity.getString(R.string.txt_enter_name),editProfileBinding.name); return false; }
        else if (editProfileBinding.email.getText().toString().trim().isEmpty()){ Helper.setErrorMsg(activity.getString(R.string.txt_enter_email),editProfileBinding.email); return false; }
        else if (!Helper.validEmail(editProfileBinding.email.getText().toString())){ Helper.setErrorMsg(activity.getString(R.string.txt_enter_vaild_email),editProfileBinding.email); return false; }
        else if (editProfileBinding.dob.getText().toString().trim().isEmpty()){ Helper.setErrorMsg(activity.getString(R.string.txt_enter_dob),editProfileBinding.dob); return false; }
        else return true;
    }

    /**
     * Only a RESULT_OK reply from the image picker is handled; a cancelled pick leaves the earlier
     * filePath and preview in place. super is called for every result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // result of the image picker
        if(requestCode== ImagePicker.IMAGE_PICKER_REQUEST_CODE){
            if(resultCode== Activity.RESULT_OK){
                List<String> mPaths = (List<String>) data.getSerializableExtra("EXTRA_IMAGE_PATH");
                // Only the first returned path is used, since the picker was built with
                // allowMultipleImages(false).
                filePath = mPaths.get(0);

                // The file is decoded and wrapped in a circular drawable so the preview matches
                // the round image that initUI loads.
                RoundedBitmapDrawable circularImage = RoundedBitmapDrawableFactory.create(activity.getResources(), BitmapFactory.decodeFile(mPaths.get(0)));
                circularImage.setCircular(true);
                editProfileBinding.overlapImage.setImageDrawable(circularImage);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Lists the two salutation labels. Picking one writes its text into tvGender, which
     * hitUpdateProfileApi sends as the salutation.
     */
    private void openGenderDialog() {
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(activity);
        final String[] dialogList = { activity.getString(R.string.mr), activity.getString(R.string.ms) };

        alertDialogBuilder.setItems(dialogList, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                editProfileBinding.tvGender.setText(dialogList[which]);
            }

        });
        final android.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void onNetworkSuccess(JsonObject output, int statusCode, int requestCode) {
        // The progress dialog is dismissed first, so it closes for every response, including ones
        // for other request codes.
        progress.dismiss();
        if (NetworkConstants.REQUEST_TYPE_UPDATE_PROFILE == requestCode) {
            try {
                Log.d("update_profile_result", output.toString());
                // A null model returns silently. Any exception, such as a null getResponse(),
                // falls through to the server-error toast in the catch.
                CompleteProfileModel completeprofilemodel = Helper.getGsonInstance().fromJson(output, CompleteProfileModel.class);

                if (null == completeprofilemodel) return;

                switch (statusCode) {
                    case 200:
                        // finish() only schedules the close, so the preference writes and the
                        // toast below still run.
                        finish();
                        // The stored token is replaced by the returned remember_token. Email and
                        // country code are each written under two keys, and initUI reads the
                        // "user_emails" and "country_codes" ones.
                        sharedPreference.putString(Constants.ACCESS_TOKEN,completeprofilemodel.getResponse().getRemember_token());
                        sharedPreference.putString("user_name",completeprofilemodel.getResponse().getName());
                        sharedPreference.putString("user_email",completeprofilemodel.getResponse().getEmail());
                        sharedPreference.putString("user_emails",completeprofilemodel.getResponse().getEmail());
                        sharedPreference.putString("country_code",completeprofilemodel.getResponse().getCountry_code());
                        sharedPreference.putString("country_codes",completeprofilemodel.getResponse().getCountry_code());
                        sharedPreference.putString("user_mobile",completeprofilemodel.getResponse().getMobile());
                        sharedPreference.putString("user_profile_image",completeprofilemodel.getResponse().getProfile_image());
                        sharedPreference.putString("user_id",completeprofilemodel.getResponse().getId());
                        sharedPreference.putString("salutation",completeprofilemodel.getResponse().getSalutation());
                        sharedPreference.putString("passcode",completeprofilemodel.getResponse().getPasscode());
                        sharedPreference.putString("dob",completeprofilemodel.getResponse().getDob());
                        Toast.makeText(activity, completeprofilemodel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case 400:
                        Toast.makeText(activity, completeprofilemodel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case 401:
                        // Logs out first and then still shows the server's message.
                        logoutUser();
                        Toast.makeText(activity, completeprofilemodel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case 403:
                        Toast.makeText(activity, completeprofilemodel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case 500:
                        Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        break;
                    // For any other status the progress dialog is already gone and nothing is
                    // shown.
                    default:
                        break;
                }

            } catch (Exception e) {
                Log.d("exception", e.toString());
                Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Wipes every stored preference, including the access token, then closes this screen and opens
     * login.
     */
    private void logoutUser(){
        sharedPreference.clear();
        activity.finish();
        startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    public void onNetworkTimeout(String output) {
        progress.dismiss();
        // Shows whatever text the network layer passed for the timeout.
        Toast.makeText(activity, output, Toast.LENGTH_LONG).show();
    }

}
