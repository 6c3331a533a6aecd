/*
 * Shows notifications in a vertical list whose adapter is built from the activity alone, with no
 * data passed in here. The toolbar back and the system back both simply finish the screen,
 * returning to whatever opened it.
 */
package com.dev.fluper.mai.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dev.fluper.mai.R;
import com.dev.fluper.mai.adapter.AdapterNotification;
import com.dev.fluper.mai.databinding.ActivityNotificationBinding;

public class NotificationActivity extends AppCompatActivity {

    private ActivityNotificationBinding notificationBinding;

    private Activity activity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notificationBinding= DataBindingUtil.setContentView(this,R.layout.activity_notification);
        activity=this;
        initUI();
        registerListener();
        setAdapterData();
    }

    private void registerListener() {
        /* Tool bar items */
        notificationBinding.tToolbar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initUI() {

        notificationBinding.tToolbar.text.setText(activity.getString(R.string.txt_title_notification));
    }

    private void setAdapterData() {

        // setHasFixedSize(true) lets the list skip re-measuring itself when its adapter contents
        // change.
        notificationBinding.rvNotification.setHasFixedSize(true);
        notificationBinding.rvNotification.invalidate();
        notificationBinding.rvNotification.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));
        notificationBinding.rvNotification.setAdapter(new AdapterNotification(activity));
    }
    @Override
    public void onBackPressed() {
        finish();
    }
}
