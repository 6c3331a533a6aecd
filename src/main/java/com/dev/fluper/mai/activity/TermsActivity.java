/*
 * Shows text passed in the "response" intent extra under a toolbar title chosen from the stored
 * preference "value". Keys "1" to "4" map to privacy, about, contact and terms titles, and any
 * other value, including the "" default, leaves the layout's title unchanged.
 */
package com.dev.fluper.mai.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dev.fluper.mai.R;
import com.dev.fluper.mai.app_preference.SharedPreference;
import com.dev.fluper.mai.databinding.TermsActivityBinding;

public class TermsActivity extends AppCompatActivity {

    private Activity activity;
    private TermsActivityBinding mTermsActivityBinding;
    SharedPreference mSharedPreference;
    private String value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTermsActivityBinding = DataBindingUtil.setContentView(this, R.layout.terms_activity);
        activity = this;
        mSharedPreference=SharedPreference.getInstance(activity);
        // Read once in onCreate, before initUI, because initUI uses it to choose the title.
        value=mSharedPreference.getString("value","");
        initUI();
    }

    /*
     * Init UI
     * */
    private void initUI() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives null, which shows empty text.
            mTermsActivityBinding.content.setText(intent.getStringExtra("response"));
        }
        mTermsActivityBinding.tToolbar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow acts like the system back key, then finishes this screen.
                onBackPressed();
                finish();
            }
        });
        switch (value) {
            case "1":
                mTermsActivityBinding.tToolbar.text.setText("Privacy Policy");
                break;
            case "2":
                mTermsActivityBinding.tToolbar.text.setText("About us");
                break;
            case "3":
                mTermsActivityBinding.tToolbar.text.setText("Contact us");
                break;
            case "4":
                mTermsActivityBinding.tToolbar.text.setText("Terms & Condition");
                break;
        }
    }
}
