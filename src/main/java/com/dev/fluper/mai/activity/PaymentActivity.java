/*
 * Shows the activity_payment layout and has no behavior of its own.
 */
package com.dev.fluper.mai.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dev.fluper.mai.R;

public class PaymentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
    }
}
