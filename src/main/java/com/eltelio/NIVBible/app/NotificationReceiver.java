/*
 * On each broadcast, posts a notification that opens the Started activity when it is tapped.
 * Notify creates the notification channel when the platform needs one, then builds and posts the
 * notification. The fixed id 100 means each new notification replaces the one shown before. The
 * media player field is created and released within onReceive.
 */
package com.eltelio.NIVBible.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.eltelio.NIVBible.R;
import com.eltelio.NIVBible.Started;

import java.util.Random;

public class NotificationReceiver extends BroadcastReceiver {

    private MediaPlayer mp;
    private Random random = new Random();
    private int wordID;

    private void Notify(Context context) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(context, Started.class);
        // If Started is already in the task, the activities above it are closed instead of a new
        // copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 100 with FLAG_UPDATE_CURRENT reuses one pending intent across broadcasts
        // and updates its intent each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // On Android 8 and later the notification is shown only on a created channel, so it is
        // created here; creating it again changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("dailyVerseNotificationChannel", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // This id must match the channel created above, or on Android 8 and later the notification
        // isn't shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "dailyVerseNotificationChannel");
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        builder.setContentTitle("Hello Alex");
        builder.setContentText("This is description");
        // Tapping the notification dismisses it as well as opening the activity.
        builder.setAutoCancel(true);
        notificationManager.notify(100, builder.build());
    }

    @Override
    public void onReceive(Context context, Intent intent) {


        mp = new MediaPlayer();

        Notify(context);
        mp.release();

    }

    private void playSound(String fileName, Context context) {
        if (fileName != null) {
            // getIdentifier returns 0 when no raw resource has this name, and in that case nothing
            // is played.
            int resID = context.getResources().getIdentifier(fileName, "raw", context.getPackageName());
            if (resID != 0) {
                // The current player is stopped and released before a new one is created for the
                // resource.
                mp.stop();
                mp.release();
                mp = MediaPlayer.create(context, resID);
                mp.start();
            }
        }
    }
}
