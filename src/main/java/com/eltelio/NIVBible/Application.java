/*
 * Process-wide startup. It registers two Scoop theme flavors kept in the default shared
 * preferences, seeds the settings file on first run, and schedules a daily alarm broadcast to
 * NotificationReceiver. It then calls Config.disableDarkMode when the current flavor is not
 * "Default".
 */
package com.eltelio.NIVBible;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.ftinc.scoop.Scoop;

import com.eltelio.NIVBible.app.Config;
import com.eltelio.NIVBible.app.NotificationReceiver;

import java.util.Calendar;
import java.util.Date;

public class Application extends android.app.Application {
    private void setDailyNotification() {
        // Targets today at 18:14; if that time has passed, for example at a 20:00 launch, it moves
        // to 18:14 tomorrow so the first trigger is not in the past.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 18);
        calendar.set(Calendar.MINUTE,14);
        if (calendar.getTime().compareTo(new Date()) < 0)
            calendar.add(Calendar.DATE, 1);

        /* Retrieve a PendingIntent that will perform a broadcast */
        Intent alarmIntent = new Intent(this, NotificationReceiver.class);
        // The fixed request code 100 with FLAG_UPDATE_CURRENT gives the same PendingIntent on
        // every launch, so setRepeating replaces the earlier alarm instead of adding another one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 100, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager manager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP fires on wall-clock time even while the device sleeps, and then repeats every
        // INTERVAL_DAY.
        manager.setRepeating(AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY,
                pendingIntent);
    }

    private void setDefaultPrefs() {
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.settingsPrefs), MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // fontSize 0 means the key was never written, so all three defaults are stored only on
        // first run; after that, fontSize is 18 or a choice from 13–24 and this block is skipped.
        int fontSize = getSharedPreferences(getString(R.string.settingsPrefs), MODE_PRIVATE).getInt("fontSize", 0);
        if (fontSize == 0) {
            editor.putBoolean("DarkMode", false);
            editor.putInt("fontSize", 18);
            editor.putString("fontStyle", "Default");
            editor.apply();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Scoop.Builder themeBuilder = Scoop.waffleCone();
        themeBuilder.addFlavor("Default", R.style.AppTheme, true);
        themeBuilder.addFlavor("Alternate 2", R.style.AppTheme_GREEN);
        themeBuilder.setSharedPreferences(PreferenceManager.getDefaultSharedPreferences(this));
        themeBuilder.initialize();
        setDefaultPrefs();
        setDailyNotification();
        // Runs after the theme list is finished by initialize(), since it reads the current value
        // back from Scoop.getInstance().
        if (!Scoop.getInstance().getCurrentFlavor().getName().equals("Default")) {
            Config.disableDarkMode(this);
        }
    }
}
