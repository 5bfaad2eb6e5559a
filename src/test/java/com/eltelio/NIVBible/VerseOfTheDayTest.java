/*
 * Drives the daily-verse screens and both notification receivers under Robolectric and checks what
 * they show against the app's own string arrays. shownVerse settles fragment work before reading
 * the main container, and posted checks a notification's channel and the activity its tap opens,
 * so the receiver tests only state id, channel and target. The static dark-mode flag is set and
 * cleared inside one test, so the others start in light mode.
 */
package com.eltelio.NIVBible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import com.eltelio.NIVBible.app.Config;
import com.eltelio.NIVBible.app.NotificationReceiver;
import com.eltelio.NIVBible.verseoftheday.Helpers;
import com.eltelio.NIVBible.verseoftheday.MainDailyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VerseOfTheDayTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * A shown verse passes when it equals any entry, since the tests never fix which one is
     * picked.
     */
    private final List<String> verses = Arrays.asList(app.getResources().getStringArray(R.array.verse_txt_array));

    private static Fragment shownVerse(MainDailyActivity activity) {
        // Fragment commits run later on the main thread; without this the lookup can see the
        // previous fragment or none.
        activity.getFragmentManager().executePendingTransactions();
        return activity.getFragmentManager().findFragmentById(R.id.main_container);
    }

    @Test
    public void verseOfTheDayShowsTodayAndAnotherVerseOnRequest() {
        // Set before setup so the screen is built dark, which the white text asserted below relies
        // on; cleared at once because the flag is static and would carry into other tests.
        Config.isDarkMode = true;
        ActivityController<MainDailyActivity> controller = Robolectric.buildActivity(MainDailyActivity.class).setup();
        MainDailyActivity activity = controller.get();
        Config.isDarkMode = false;
        Fragment first = shownVerse(activity);
        TextView verse = first.getView().findViewById(R.id.quoteTextView);
        assertTrue(verses.contains(verse.getText().toString()));
        assertEquals(Color.WHITE, verse.getCurrentTextColor());
        assertEquals(new Helpers(app).getDateTime(), ((TextView) first.getView().findViewById(R.id.dateTextView)).getText().toString());

        shadowOf(activity).clickMenuItem(R.id.action_next_verse);
        // Compares identity, so a new fragment showing the same text still passes.
        assertNotSame(first, shownVerse(activity));
        controller.pause().stop().restart();
        // Runs the work the restart queued on the main looper before the destroyed check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isDestroyed());
    }

    @Test
    public void olderVerseScreensOpenWithTodaysVerse() {
        VerseOfTheDay votd = Robolectric.buildActivity(VerseOfTheDay.class).setup().get();
        String[] daily = app.getResources().getStringArray(R.array.verses_array);
        // The index wraps by day of year: day 45 with 30 entries picks 45 % 30 = 15.
        assertEquals(daily[Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % daily.length], ((TextView) votd.findViewById(R.id.versid)).getText().toString());
        assertEquals(new Helpers(app).getDateTime(), ((TextView) votd.findViewById(R.id.date)).getText().toString());
        assertNotNull(Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(android.R.id.content));
    }

    private Notification posted(int id, String channel, Class<?> target) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(id);
        assertNotNull(manager.getNotificationChannel(channel));
        assertEquals(channel, notification.getChannelId());
        // The saved intent inside the content PendingIntent names the activity a tap launches.
        assertEquals(target.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        return notification;
    }

    @Test
    public void dailyAlarmPostsNotificationOpeningTheApp() {
        // Called directly with an empty Intent rather than through a broadcast.
        new NotificationReceiver().onReceive(app, new Intent());
        posted(100, "dailyVerseNotificationChannel", Started.class);
    }

    @Test
    public void verseBroadcastPostsADailyVerse() {
        new AlarmBroadcastReceiver().onReceive(app, new Intent());
        Notification notification = posted(1, "bible", NIVBookListActivity.class);
        assertEquals("Daily Verse", notification.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(verses.contains(notification.extras.getString(Notification.EXTRA_TEXT)));
    }
}
