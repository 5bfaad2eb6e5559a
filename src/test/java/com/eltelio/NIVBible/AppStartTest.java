/*
 * Robolectric tests of app start-up. The Application's onCreate, which the runner calls before
 * each test, must write default settings only where none exist, schedule a daily alarm, and turn
 * dark mode off when a Scoop flavor other than the default is chosen. The Started screen's button
 * must show a progress dialog and then open SplashScreen.
 */
package com.eltelio.NIVBible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.eltelio.NIVBible.app.Config;
import com.eltelio.NIVBible.app.NotificationReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

import com.ftinc.scoop.Scoop;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Cast to the app's own Application class so its onCreate can be called again by hand, like a
     * second start.
     */
    private final Application app = (Application) RuntimeEnvironment.getApplication();

    private SharedPreferences settings() {
        return app.getSharedPreferences(app.getString(R.string.settingsPrefs), Context.MODE_PRIVATE);
    }

    @Test
    public void startUpWritesDefaultsOnceAndSchedulesTheDailyAlarm() {
        // The defaults are already present here because Robolectric ran onCreate once before the
        // test body.
        assertEquals(18, settings().getInt("fontSize", 0));
        assertEquals("Default", settings().getString("fontStyle", null));
        // commit writes synchronously, so the second onCreate sees these values. It must keep both
        // of them rather than restore the defaults.
        settings().edit().putInt("fontSize", 22).putBoolean("DarkMode", true).commit();
        app.onCreate();
        assertEquals(22, settings().getInt("fontSize", 0));
        assertTrue(settings().getBoolean("DarkMode", false));

        // The next alarm is read back from the shadow AlarmManager. It must repeat every day and
        // target NotificationReceiver.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(18, first.get(Calendar.HOUR_OF_DAY));
        assertEquals(14, first.get(Calendar.MINUTE));
        // The first trigger must not lie in the past, so on a start later in the day than the
        // asserted hour and minute it must already fall on the next day.
        assertTrue(alarm.getTriggerAtMs() >= System.currentTimeMillis());
        assertEquals(NotificationReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void startUpWithAnotherThemeTurnsDarkModeOff() {
        settings().edit().putBoolean("DarkMode", true).commit();
        // Dark mode is stored on, both in the preferences and in the static flag, while flavor
        // index 1 is selected.
        Config.isDarkMode = true;
        Scoop.getInstance().choose(Scoop.getInstance().getFlavors().get(1));
        app.onCreate();
        // After another start, both places must read light again.
        assertFalse(settings().getBoolean("DarkMode", true));
        assertFalse(Config.isDarkMode);
    }

    @Test
    public void startButtonShowsLoadingThenOpensSplash() {
        Started started = Robolectric.buildActivity(Started.class).setup().get();
        started.findViewById(R.id.button2).performClick();
        // The click must show a ProgressDialog, read back as the latest dialog from ShadowDialog.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("Loading...", shadowOf(loading).getMessage());

        // The start of SplashScreen is delayed and runs only when the paused main looper is
        // advanced; one second must be enough for it to start and for this screen to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(SplashScreen.class.getName(), shadowOf(started).getNextStartedActivity().getComponent().getClassName());
        assertTrue(started.isFinishing());
    }
}
