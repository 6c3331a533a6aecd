/*
 * Reads voucher and store details from the intent, shows them, and runs a ZXing camera scanner to
 * redeem the voucher. The camera starts through showScanner from registerListener and again in
 * every onResume. It stops in onPause and after each decoded result, and on API 23 and later it
 * waits for the camera permission. handleResult accepts a code only when its text contains
 * "MAI-QR-CODE" and its third underscore-separated part equals the STORE_ID preference. It then
 * posts voucher_id and the full code text with the access token and the stored coordinates. The
 * reply is mapped to ScannerResultModel. A 401 logs out, and 400, 403 and 500 show a message and
 * close the screen.
 */
package com.dev.fluper.mai.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dev.fluper.mai.Helper.Helper;
import com.dev.fluper.mai.R;
import com.dev.fluper.mai.app_constants.Constants;
import com.dev.fluper.mai.app_preference.SharedPreference;
import com.dev.fluper.mai.callbacks.NetworkCallback;
import com.dev.fluper.mai.databinding.ActivityScannerBinding;
import com.dev.fluper.mai.modal.MerchantStoreModel;
import com.dev.fluper.mai.modal.ScannerResultModel;
import com.dev.fluper.mai.network.Network;
import com.dev.fluper.mai.network.NetworkConstants;
import com.google.gson.JsonObject;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scans a store QR code for the voucher passed in the intent and posts it to scan_qr_code with
 * request code REQUEST_TYPE_GET_SCAN_QR_CODE. A 200 reply opens the rating screen.
 */
public class ScannerActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler, NetworkCallback {
    private static final String TAG = "scanner";
    private ActivityScannerBinding scannerBinding;
    private Activity activity;
    private SharedPreference sharedPreference;
    private ProgressDialog progress;
    private String terms;
    /**
     * Stays 0 when the intent carries no voucher_id, and is sent as is.
     */
    private int voucher_id;
    private String passcode;
    private String color_code;
    /**
     * Not read here; it is only passed on to MerchantRatingActivity with a successful result.
     */
    private MerchantStoreModel.ResponseBean dataBean;
    /**
     * Set on a denial and never reset, so showScanner stops asking for as long as this instance
     * lives.
     */
    private boolean cameraDenied;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scannerBinding = DataBindingUtil.setContentView(this, R.layout.activity_scanner);
        activity = this;
        progress = Helper.setProgressDialog(activity);
        sharedPreference = SharedPreference.getInstance(activity);
        getDatabundle();
        initUI();
        registerListener();
    }

    /**
     * Without extras every field keeps its default and the views keep their layout text.
     */
    private void getDatabundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            passcode = bundle.getString("passcode");
            voucher_id = bundle.getInt("voucher_id");
            terms = bundle.getString("terms");
            color_code = bundle.getString("color_code");
            dataBean = (MerchantStoreModel.ResponseBean) bundle.getSerializable("dataBean");
            Helper.setImage(activity, Helper.getString(bundle.getString("logo_img")), scannerBinding.cardViewTop);
            try {
                // The color is given without '#'; "FF0000" becomes "#FF0000". Any parse failure is
                // swallowed and leaves the border color unchanged.
                scannerBinding.cardViewTop.setBorderColor(Color.parseColor("#".concat(color_code)));
            }catch (Exception ignored){}

            String validity = bundle.getString("validity");
            // Only a value with exactly three '-'-separated parts is shown; "A-B-C" becomes "Valid
            // till A B C", and any other count blanks the label.
            String validity_arr[] = validity.split("-");
            if (validity_arr.length == 3) {
                scannerBinding.valid.setText("Valid till " + validity_arr[0] + " " + validity_arr[1] + " " + validity_arr[2]);
            } else {
                scannerBinding.valid.setText("");
            }
            scannerBinding.title.setText(Helper.getString(bundle.getString("name_store")));
            scannerBinding.offer.setText(Helper.getString(bundle.getString("description")));
        }
    }

    private void registerListener() {
        // onResume calls showScanner too, so the camera start also runs on every return to this
        // screen.
        showScanner();
        scannerBinding.tToolbar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initUI() {
        scannerBinding.tToolbar.text.setText(activity.getString(R.string.txt_title_scanner));
        scannerBinding.revText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null, empty or literal "null" terms value shows the toast instead of the
                // dialog.
                if (terms == null) {
                    Toast.makeText(activity, "There are no terms and conditions.", Toast.LENGTH_SHORT).show();
                } else {
                    if (terms.equals("") || terms.equals(null) || terms.equals("null")) {
                        Toast.makeText(activity, "There are no terms and conditions.", Toast.LENGTH_SHORT).show();
                    } else {
                        openDialogTerms(terms);
                    }
                }
            }
        });
        // Reads the title view, so it must run after getDatabundle has set it, which the order in
        // onCreate ensures.
        scannerBinding.redeemvoucher.setText("Please scan " + scannerBinding.title.getText().toString() + " QR Code to continue");
    }

    private void openDialogTerms(String terms_condition) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.terms_layout);
        // The dialog is not cancelable, so only the close icon dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        ImageView close = dialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        TextView textView = dialog.findViewById(R.id.termsTv);
        textView.setText(terms_condition);
    }

    /**
     * On API 23 and later without camera permission, this only requests it, unless it was denied
     * on this screen. The camera then starts from onRequestPermissionsResult, whose check must use
     * the same request code, 1.
     */
    private void showScanner() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (!cameraDenied) requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                return;
            } else {
                Show();
            }
        } else {
            Show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {
            // A denial leaves the scanner stopped, shows no message and is not asked again here.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Show();
            } else {
                cameraDenied = true;
            }
        }
    }

    @Override
    protected void onResume() {
        // Restarts the camera stopped in onPause or after a scan, or asks for permission again
        // unless it was denied.
        showScanner();
        super.onResume();
    }

    private void Show() {
        try {
            // The handler is set before the camera starts so that decoded results reach
            // handleResult. Any failure is only printed and leaves the preview off.
            scannerBinding.qrScannerView.setResultHandler(this);
            scannerBinding.qrScannerView.startCamera();
            scannerBinding.qrScannerView.setAutoFocus(true);
            scannerBinding.qrScannerView.setKeepScreenOn(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Releases the camera whenever the screen leaves the foreground; a failure is only
            // printed.
            scannerBinding.qrScannerView.stopCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleResult(Result result) {
        Log.e(TAG, "handleResult: " + result.getText());
        Log.v(TAG, result.getBarcodeFormat().toString());
        scannerBinding.qrScannerView.removeAllViews();
        // Stopping after the first result means one code gives at most one request. A rejected
        // code leaves the camera off until the next onResume.
        scannerBinding.qrScannerView.stopCamera();

        if (result.getText().contains("MAI-QR-CODE")) {
            // The third underscore-separated part of the code holds the store id
            String[] valueCode = result.getText().split("_");
            // For example, "MAI-QR-CODE_A_7" splits into three parts and passes only if STORE_ID
            // is "7". A text with fewer than three parts is rejected by the length check before
            // the index is read.
            if (valueCode.length > 2 && valueCode[2].equals(sharedPreference.getString("STORE_ID", ""))){
                hitApiScanner(getJsonScanner(result.getText()));
            }else {
                Toast.makeText(activity, "Please use valid QRCode.", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(activity, "Please use valid QRCode.", Toast.LENGTH_SHORT).show();
        }
    }

    private JsonObject getJsonScanner(String text) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("voucher_id", voucher_id);
        // The whole scanned text is sent, not just the store id part.
        jsonObject.addProperty("qr_value", text);
        return jsonObject;
    }

    private void hitApiScanner(JsonObject jsonScanner) {
        if (Network.isConnected(activity)) {
            progress.show();
            // Latitude and longitude come from preferences and are empty strings when never
            // stored.
            Network.getNetworkResponseWithOutAuthFavorite(activity, jsonScanner, sharedPreference.getString(Constants.ACCESS_TOKEN, ""),
                    60000, NetworkConstants.GET_SCAN_QR_CODE, NetworkConstants.REQUEST_TYPE_GET_SCAN_QR_CODE, this,
                    sharedPreference.getString("latitude", ""), sharedPreference.getString("longitude", ""));
        } else
            Toast.makeText(activity, R.string.connection_error, Toast.LENGTH_LONG).show();

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onNetworkSuccess(JsonObject jsonResult, int statusCode, int requestCode) {
        if (NetworkConstants.REQUEST_TYPE_GET_SCAN_QR_CODE == requestCode) {
            try {
                Log.d("login_result", jsonResult.toString());
                ScannerResultModel modelClass = Helper.getGsonInstance().fromJson(jsonResult, ScannerResultModel.class);
                // A null mapping returns here before the dismiss call at the end of the method.
                if (modelClass == null) return;
                switch (statusCode) {
                    case 401:
                        logout();
                        Toast.makeText(activity, R.string.pl_try_again, Toast.LENGTH_LONG).show();
                        break;
                    case 200:
                        // The parsed model and the intent's dataBean go to MerchantRatingActivity.
                        // This screen then finishes, so back from rating does not return to the
                        // scanner.
                        startActivity(new Intent(activity, MerchantRatingActivity.class).putExtra("scannerResult", modelClass)
                        .putExtra("dataBean",dataBean));
                        finish();
                        break;
                    case 400:
                        // For 400, 403 and 500 the screen closes rather than waiting for another
                        // scan.
                        Toast.makeText(activity, jsonResult.get("message").getAsString(), Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case 500:
                        Toast.makeText(activity, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case 403:
                        Toast.makeText(activity, R.string.pl_try_again, Toast.LENGTH_LONG).show();
                        finish();
                        break;
                }

            } catch (Exception e) {
                // Exceptions are only printed; no toast is shown, and control moves on to dismiss
                // the dialog.
                e.printStackTrace();
            }
        }
        // Placed after the try, so a caught exception still reaches it.
        progress.dismiss();
    }

    private void logout() {
        // Clears preferences, finishes this screen and opens LoginActivity.
        sharedPreference.clear();
        activity.finish();
        startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    public void onNetworkTimeout(String timeOutResult) {
        // After a timeout the camera stays stopped until the next onResume.
        Toast.makeText(activity, timeOutResult, Toast.LENGTH_SHORT).show();
        progress.dismiss();
    }

}
