/*
 * Collects the profile form, checks it, and sends it to the complete-profile endpoint, using a
 * multipart upload when a picked photo file exists and plain form fields otherwise. onCreate binds
 * the layout and wires the listeners; the date, salutation and photo pickers write into the bound
 * views and the filePath field, which hitCompleteProfileApi reads back when submit is pressed.
 * Network answers through onNetworkSuccess or onNetworkTimeout, and both dismiss the shared
 * progress dialog shown before the request. On status 200 the returned profile is written to
 * SharedPreference before EnterOTPActivity starts, and initUI reads that stored data when this
 * screen is reopened to change the number.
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
import android.widget.EditText;
import android.widget.Toast;

import com.dev.fluper.mai.Helper.Helper;
import com.dev.fluper.mai.R;
import com.dev.fluper.mai.app_constants.Constants;
import com.dev.fluper.mai.app_preference.SharedPreference;
import com.dev.fluper.mai.callbacks.NetworkCallback;
import com.dev.fluper.mai.databinding.ActivityCreateProfileBinding;
import com.dev.fluper.mai.modal.CompleteProfileModel;
import com.dev.fluper.mai.network.Network;
import com.dev.fluper.mai.network.NetworkConstants;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import net.alhazmy13.mediapicker.Image.ImagePicker;

/**
 * Profile completion after sign-up or log in: salutation, name, mobile, passcode, date of birth
 * and an optional photo. On success the OTP is sent and EnterOTPActivity opens. With the
 * "chang_number" extra (from EnterOTPActivity) the fields are filled from the stored profile.
 */
public class CreateProfileActivity extends AppCompatActivity implements NetworkCallback {

    private Activity activity;
    private ProgressDialog progress;
    private ActivityCreateProfileBinding createProfileBinding;
    private SharedPreference sharedPreference;
    /**
     * Path of the photo returned by the image picker; it stays null until a picture is chosen, and
     * while null the form is sent without an image.
     */
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initUI and registerListener run, since both reach every
        // view through it; this call inflates the layout and sets it as the content view.
        createProfileBinding = DataBindingUtil.setContentView(CreateProfileActivity.this, R.layout.activity_create_profile);
        activity = CreateProfileActivity.this;
        // The dialog is built once and reused; it is shown only when a request starts and is
        // dismissed in both network callbacks.
        progress = Helper.setProgressDialog(activity);
        sharedPreference = SharedPreference.getInstance(activity);
        // The extra defaults to 0 when absent, so a plain launch leaves the form blank.
        if (getIntent().getIntExtra("chang_number", 0) == 1) {
            initUI();
        }
        registerListener();
    }

    /**
     * Change number: shows what was saved with the profile, so only the number needs editing.
     */
    private void initUI() {
        // Each field reads a key that onNetworkSuccess writes; the country code comes from
        // "country_codes", the second copy saved there.
        createProfileBinding.tvGender.setText(Helper.getString(sharedPreference.getString("salutation", "")));
        createProfileBinding.name.setText(Helper.getString(sharedPreference.getString("user_name", "")));
        createProfileBinding.countryCode.setText(Helper.getString(sharedPreference.getString("country_codes", "")));
        createProfileBinding.mobile.setText(Helper.getString(sharedPreference.getString("user_mobile", "")));
        createProfileBinding.passcode.setText(Helper.getString(sharedPreference.getString("passcode", "")));
        // The stored passcode fills both passcode fields, so the confirmation check passes unless
        // the user edits one of them.
        createProfileBinding.confirmPasscode.setText(Helper.getString(sharedPreference.getString("passcode", "")));
        createProfileBinding.dob.setText(Helper.getString(sharedPreference.getString("dob", "")));
        // The image loads only when a stored file name exists; the name is joined to the big-image
        // base URL with a slash, so "abc.jpg" becomes the base followed by "/abc.jpg".
        if (!Helper.getString(sharedPreference.getString("user_profile_image", "")).isEmpty()) {
            Helper.setCirclularImage(activity, NetworkConstants.kBigImageBaseUrl.concat("/").concat(sharedPreference.getString("user_profile_image", "")), createProfileBinding.profileImage);
        }
    }

    private void registerListener() {
        createProfileBinding.dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, hence the +1: picking 5 March 2000
                        // gives year 2000, month 2, day 5 and the text "2000-03-05". Locale.US
                        // keeps the digits ASCII whatever the device locale.
                        createProfileBinding.dob.setText(String.format(Locale.US, "%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
                        // Clears any date-of-birth error that isValid left on the field.
                        createProfileBinding.dob.setError(null);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // Capping the picker at the current time keeps future birth dates from being
                // chosen.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        createProfileBinding.llGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGenderDialog();
            }
        });

        createProfileBinding.profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImage();
            }
        });

        createProfileBinding.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hitCompleteProfileApi();
            }
        });
    }

    /**
     * Sends the form with the picked photo as multipart, or as form fields when there is none.
     */
    private void hitCompleteProfileApi() {
        // The keyboard is hidden first so it does not cover the toast or the field errors that
        // follow.
        Helper.hideSoftKeyBoard(activity);
        if (Network.isConnected(activity)) {
            if (isValid()) {
                // The dialog is shown only after validation passes, so a failed check never leaves
                // it on screen.
                progress.show();
                String token = sharedPreference.getString(Constants.ACCESS_TOKEN, "");
                File image = filePath == null ? null : new File(filePath);
                // File.length() returns 0 for a path that no longer exists as well as for an empty
                // file, so both cases fall back to the request without an image.
                if (image == null || image.length() == 0) {
                    // The request code passed here is what onNetworkSuccess compares to recognise
                    // this reply.
                    Network.getNetworkResponseCompleteProfileWithAuth(activity, token, text(createProfileBinding.tvGender.getText()),
                            text(createProfileBinding.name.getText()), text(createProfileBinding.countryCode.getText()),
                            text(createProfileBinding.mobile.getText()), text(createProfileBinding.passcode.getText()),
                            text(createProfileBinding.dob.getText()), 60000, NetworkConstants.COMPLETE_PROFILE, this,
                            NetworkConstants.REQUEST_TYPE_COMPLETE_PROFILE);
                } else {
                    Network.getNetorkProfilewithImage(activity, token, text(createProfileBinding.tvGender.getText()),
                            text(createProfileBinding.name.getText()), text(createProfileBinding.countryCode.getText()),
                            text(createProfileBinding.mobile.getText()), text(createProfileBinding.passcode.getText()),
                            text(createProfileBinding.dob.getText()), image, 60000, NetworkConstants.COMPLETE_PROFILE, this,
                            NetworkConstants.REQUEST_TYPE_COMPLETE_PROFILE);
                }
            }
        } else {
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_LONG).show();
        }
    }

    private static String text(CharSequence value) {
        // Trimming makes a field of only spaces count as empty and sends values without
        // surrounding blanks.
        return value.toString().trim();
    }

    /**
     * Checks stop at the first failure, so one error shows per attempt.
     */
    public boolean isValid() {
        // The salutation is a TextView filled only by the dialog, so a missing choice is reported
        // by toast rather than as a field error.
        if (text(createProfileBinding.tvGender.getText()).isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.txt_select_gender), Toast.LENGTH_LONG).show();
            return false;
        }
        String passcode = createProfileBinding.passcode.getText().toString();
        // The || chain short-circuits, so only the first blank field gets an error and the focus.
        if (isEmpty(createProfileBinding.name, activity.getString(R.string.txt_enter_name))
                || isEmpty(createProfileBinding.countryCode, "Please enter the country code")
                || isEmpty(createProfileBinding.mobile, "Please enter your mobile number")
                || isEmpty(createProfileBinding.passcode, activity.getString(R.string.txt_enter_passcode))) {
            return false;
        } else if (!passcode.matches("\\d{4}")) {
            Helper.setErrorMsg(activity.getString(R.string.txt_passcode_four_character), createProfileBinding.passcode);
            return false;
        } else if (isEmpty(createProfileBinding.confirmPasscode, activity.getString(R.string.txt_enter_confirm_passcode))) {
            return false;
        } else if (!passcode.equals(createProfileBinding.confirmPasscode.getText().toString())) {
            Helper.setErrorMsg(activity.getString(R.string.txt_passcode_not_match), createProfileBinding.confirmPasscode);
            return false;
        }
        // The date check comes last and is negated, because isEmpty returns true when the field
        // fails.
        return !isEmpty(createProfileBinding.dob, activity.getString(R.string.txt_enter_dob));
    }

    /**
     * Shows message on the field when it is blank.
     */
    private boolean isEmpty(EditText editText, String message) {
        if (text(editText.getText()).isEmpty()) {
            Helper.setErrorMsg(message, editText);
            return true;
        }
        return false;
    }

    private void selectImage() {
        final CharSequence[] items = {activity.getString(R.string.txt_take_photo), activity.getString(R.string.txt_choose_photo), activity.getString(R.string.txt_cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.txt_select_option));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                dialog.dismiss();
                // Item 0 opens the camera and item 1 the gallery; item 2 (cancel) only closes the
                // dialog. The picker's result arrives in onActivityResult.
                if (item < 2) {
                    new ImagePicker.Builder(activity)
                            .mode(item == 0 ? ImagePicker.Mode.CAMERA : ImagePicker.Mode.GALLERY)
                            .compressLevel(ImagePicker.ComperesLevel.HARD)
                            .directory(ImagePicker.Directory.DEFAULT)
                            .extension(ImagePicker.Extension.JPG)
                            .scale(600, 600)
                            .allowMultipleImages(false)
                            .enableDebuggingMode(true)
                            .build();
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // result of the image picker
        if (requestCode == ImagePicker.IMAGE_PICKER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Only the first path is used, matching allowMultipleImages(false); the file is shown
            // as a circle right away, while the upload waits until submit.
            List<String> mPaths = (List<String>) data.getSerializableExtra("EXTRA_IMAGE_PATH");
            filePath = mPaths.get(0);
            RoundedBitmapDrawable circularImage = RoundedBitmapDrawableFactory.create(activity.getResources(), BitmapFactory.decodeFile(filePath));
            circularImage.setCircular(true);
            createProfileBinding.profileImage.setImageDrawable(circularImage);
        }
        // super is called afterwards so other request codes still reach the default handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void openGenderDialog() {
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(activity);
        final String[] dialogList = {activity.getString(R.string.mr), activity.getString(R.string.ms)};
        alertDialogBuilder.setItems(dialogList, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The chosen item's text is what is sent as the salutation and what initUI later
                // restores.
                createProfileBinding.tvGender.setText(dialogList[which]);
            }
        });
        alertDialogBuilder.create().show();
    }

    @Override
    public void onNetworkSuccess(JsonObject output, int statusCode, int requestCode) {
        // The dialog is dismissed before the request code is checked, so it closes for any reply.
        progress.dismiss();
        if (NetworkConstants.REQUEST_TYPE_COMPLETE_PROFILE == requestCode) {
            try {
                Log.d("complete_profile_result", output.toString());
                CompleteProfileModel completeprofilemodel = Helper.getGsonInstance().fromJson(output, CompleteProfileModel.class);
                // A null parse result ends handling without any message.
                if (null == completeprofilemodel) return;

                switch (statusCode) {
                    case 200:
                        // EnterOTPActivity verifies for user_id; the rest fills this form on a
                        // change of number.
                        sharedPreference.putString("user_id", completeprofilemodel.getResponse().getId());
                        sharedPreference.putString("user_name", completeprofilemodel.getResponse().getName());
                        sharedPreference.putString("user_email", completeprofilemodel.getResponse().getEmail());
                        // Email and country code are each saved under two keys; this form reads
                        // back only "country_codes".
                        sharedPreference.putString("user_emails", completeprofilemodel.getResponse().getEmail());
                        sharedPreference.putString("country_code", completeprofilemodel.getResponse().getCountry_code());
                        sharedPreference.putString("country_codes", completeprofilemodel.getResponse().getCountry_code());
                        sharedPreference.putString("user_mobile", completeprofilemodel.getResponse().getMobile());
                        sharedPreference.putString("user_profile_image", completeprofilemodel.getResponse().getProfile_image());
                        sharedPreference.putString("salutation", completeprofilemodel.getResponse().getSalutation());
                        sharedPreference.putString("passcode", completeprofilemodel.getResponse().getPasscode());
                        sharedPreference.putString("dob", completeprofilemodel.getResponse().getDob());
                        Toast.makeText(activity, completeprofilemodel.getMessage(), Toast.LENGTH_LONG).show();
                        // Finishing after the start keeps Back on the OTP screen from returning to
                        // this form.
                        startActivity(new Intent(activity, EnterOTPActivity.class));
                        finish();
                        break;
                    case 400:
                    case 403:
                        Toast.makeText(activity, completeprofilemodel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case 401:
                        // A 401 clears all stored data and returns to the login screen; the server
                        // message is still shown as a toast.
                        logoutUser();
                        Toast.makeText(activity, completeprofilemodel.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case 500:
                        // Status 500 shows a fixed local message instead of the server's text.
                        Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        break;
                    // Any other status code is ignored once the dialog has closed.
                    default:
                        break;
                }
            } catch (Exception e) {
                // Parse or field access failures are only logged, so the user sees no message.
                Log.d("exception", e.toString());
            }
        }
    }

    private void logoutUser() {
        // Clears every stored preference, including the access token and the saved profile.
        sharedPreference.clear();
        activity.finish();
        startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    public void onNetworkTimeout(String output) {
        // The message from Network is shown exactly as given.
        progress.dismiss();
        Toast.makeText(activity, output, Toast.LENGTH_LONG).show();
    }
}
