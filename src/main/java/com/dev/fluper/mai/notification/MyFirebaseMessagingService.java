package com.dev.fluper.mai.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import com.dev.fluper.mai.R;
import com.dev.fluper.mai.activity.HomeActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

/**
 * Receives push messages and shows their text as a notification that opens HomeActivity.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Both channel builders use this id. Changing it registers a new channel with fresh settings.
     */
    private static String CHANNEL_ID = "channel_01";

    public MyFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {

        // The "message" entry of the data payload holds the text, usually wrapped as
        // {"message":"..."}: a push without it (a notification-only payload) shows nothing here.
        String messageBody = message.getData().get("message");
        if (messageBody == null) return;

        // Strip the fixed leading prefix and the two trailing characters of the wrapper; a body
        // shorter than the wrapper is shown as it is.
        String text = messageBody.length() < 14 ? messageBody : messageBody.substring(12, messageBody.length() - 2);

        sendMyNotification(text);

    }


    private void sendMyNotification(String message) {

        //On click of notification it redirect to this Activity
        Intent intent = new Intent(this, HomeActivity.class);
        // If HomeActivity is already in the task, the activities above it are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this intent launch the activity only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        // Android 8.0 and later need a channel before a notification can show; older versions post
        // straight from the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            setupChannels(message, pendingIntent);
        } else {

            //variable when notification is created
            int notificationId = new Random().nextInt(60000);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.mipmap.ic_launcher_app_icon)
                    .setContentTitle("Mai")
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setColor(getResources().getColor(R.color.black))
                    .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // A fixed id of 0 makes each new message replace the previous notification instead of
            // stacking.
            notificationManager.notify(0, notificationBuilder.build());


        }
    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Housemaid_Channel", importance);
            channel.setDescription("Housemaid Notification Channel");
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    private void setupChannels(String message, PendingIntent pendingIntent) {
        // The same fixed id as the pre-8.0 path, so a newer message replaces the one shown.
        int notId = 0;

        // Re-creating an existing channel keeps its first importance, lights and vibration, so
        // changes here only reach devices where the channel is new.
        NotificationChannel notificationChannel = new NotificationChannel(
                CHANNEL_ID,
                "Housemaid_Channel",
                NotificationManager.IMPORTANCE_LOW
        );

        notificationChannel.setDescription("Housemaid Notification Channel");
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.enableVibration(true);

        NotificationManager notificationManager = getSystemService(NotificationManager.class);

        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(notId, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher_app_icon)
                .setContentTitle("Mai")
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build());
    }

}
