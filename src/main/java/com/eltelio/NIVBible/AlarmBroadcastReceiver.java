/*
 * Turns each received broadcast into a high-priority "Daily Verse" notification whose text comes
 * from Helpers.getRandomQuote() and whose tap opens NIVBookListActivity. showNotification builds
 * the PendingIntent first. It then takes the channel path on Android O and later or the priority
 * path before that, and posts under a fixed id.
 */
package com.eltelio.NIVBible;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.eltelio.NIVBible.verseoftheday.Helpers;

public class AlarmBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        showNotification(context);
    }

    private void getRandomVerse(Context context) {

    }

    void showNotification(Context context) {
        String CHANNEL_Id = "bible";
        String name = context.getResources().getString(R.string.app_name);
        Intent intent = new Intent(context, NIVBookListActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent on each call and
        // replaces its extras instead of creating another.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        // Channels exist only from Android O on; creating the "bible" channel on every call is
        // allowed, and setChannelId ties the notification to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_Id, name, importance);
            mNotificationManager.createNotificationChannel(mChannel);
            builder = new NotificationCompat.Builder(context);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setLights(Color.RED, 300, 300);
            builder.setChannelId(CHANNEL_Id);
            builder.setContentTitle("Daily Verse"); //Your Notification Message Title
        } else {
            builder = new NotificationCompat.Builder(context);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            // Before O there are no channels, so importance comes from the per-notification
            // priority instead.
            builder.setPriority(Notification.PRIORITY_HIGH);
            builder.setContentTitle("Daily Verse"); //Your Notification Message Title
        }
        Helpers helpers = new Helpers(context);

        builder.setContentIntent(pendingIntent);
        builder.setContentText(helpers.getRandomQuote()); // Your Notification Message
        builder.setAutoCancel(true);
        // The fixed id 1 makes each new verse replace the previous notification rather than
        // stacking up.
        mNotificationManager.notify(1, builder.build());

    }
}
