/*
 * Walks the reading path under Robolectric. It covers SplashScreen parsing the bundled XML, the
 * book list for each testament, a book's chapter grid, a chapter's verses at the saved font size,
 * and the chapter screen's navigation drawer. The helpers run screens through their lifecycle,
 * simulate taps and pass each started intent on to the next screen. The static flags and
 * SplashScreen.verses carry from screen to screen as they do in the app.
 */
package com.eltelio.NIVBible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    /**
     * setup takes the activity through create, start and resume and makes it visible. A null
     * intent starts it with a default one.
     */
    private static <T extends android.app.Activity> T start(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    private static Intent tap(android.app.Activity activity, ListView list, int position) {
        // The row view is built through the adapter, and the id is passed equal to the position.
        // The intent the tap started is taken from the shadow's queue.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Sets the testament flag before the book list's onCreate reads it, taps a row and builds the
     * chapter screen from the intent that tap started.
     */
    private static ActivityController<NIVChapterActivity> openBook(boolean newTestament, int position) {
        NIVBookListActivity.oldornew = newTestament;
        NIVBookListActivity books = start(NIVBookListActivity.class, null);
        return Robolectric.buildActivity(NIVChapterActivity.class, tap(books, books.findViewById(R.id.list), position)).setup();
    }

    @Test
    public void splashLoadsTheBibleAndOpensTheBookList() {
        // Clearing the static list makes the splash screen load it itself rather than reuse one
        // already loaded.
        SplashScreen.verses = null;
        SplashScreen splash = start(SplashScreen.class, null);
        // 66 books must be parsed, with the testament boundary between indexes 38 and 39 that
        // NIVBookListActivity's slicing depends on.
        assertEquals(66, SplashScreen.verses.size());
        assertEquals("Malachi", SplashScreen.verses.get(38).getBname());
        assertEquals("Matthew", SplashScreen.verses.get(39).getBname());
        Chapter genesis1 = SplashScreen.verses.get(0).getCc().get(0);
        assertEquals("1", genesis1.getVerses().get(0).getVnumber());
        assertEquals("In the beginning God created the heaven and the earth.", genesis1.getVerses().get(0).getVerse());
        assertEquals(NIVBookListActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void bookListLoadsTheBibleItselfAndShowsOneTestament() {
        // With verses cleared, the book list must call loadBible itself. The 39 rows are the Old
        // Testament slice.
        SplashScreen.verses = null;
        NIVBookListActivity.oldornew = false;
        NIVBookListActivity books = start(NIVBookListActivity.class, null);
        ListView list = books.findViewById(R.id.list);
        assertEquals(39, list.getAdapter().getCount());
        assertEquals("Old Testament", books.getTitle());
        assertEquals("Genesis", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void newTestamentBookOpensItsChapters() {
        NIVChapterActivity chapters = openBook(true, 3).get();
        // Position 3 in the New Testament slice is book index 42 (39 + 3).
        assertEquals(42, NIVChapterActivity.index);
        assertEquals("John", chapters.getTitle());
        GridView grid = chapters.findViewById(R.id.grid_viewer);
        // The grid must have one cell per chapter, here two, each labelled with its number and a
        // trailing period.
        assertEquals(2, grid.getAdapter().getCount());
        TextView number = grid.getAdapter().getView(1, null, grid).findViewById(R.id.number);
        assertEquals("2.", number.getText().toString());
    }

    @Test
    public void chapterTapOpensItsVersesAtTheStoredFontSize() {
        Context app = RuntimeEnvironment.getApplication();
        // The font size is committed before the verses screen binds its rows, because textRows
        // applies settings when it builds each row.
        app.getSharedPreferences(app.getString(R.string.settingsPrefs), Context.MODE_PRIVATE).edit().putInt("fontSize", 22).commit();
        NIVChapterActivity chapters = openBook(false, 0).get();
        GridView grid = chapters.findViewById(R.id.grid_viewer);
        // Tapping grid position 1 asks for the second chapter. The verses screen starts only after
        // the looper is advanced two seconds, and the position extra must come through as 1.
        grid.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent versesIntent = shadowOf(chapters).getNextStartedActivity();
        assertEquals(1, versesIntent.getIntExtra("position", -1));

        VersesActivity verses = start(VersesActivity.class, versesIntent);
        assertEquals("Genesis 2", verses.getTitle());
        ListView list = verses.findViewById(R.id.list);
        TextView row = (TextView) list.getAdapter().getView(0, null, list);
        // Row 0 of chapter index 1 is verse 1 of Genesis 2, formatted as number, period, space,
        // text.
        assertEquals("1. Thus the heavens and the earth were finished, and all the host of them.", row.getText().toString());
        // The stored size 22 is expected in density-independent pixels, so it is converted with
        // the test display's metrics before the comparison.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, app.getResources().getDisplayMetrics());
        assertEquals(size, row.getTextSize(), 0.01);
    }

    @Test
    public void drawerOpensTheChosenTestamentAndTheGridStaysOnReturn() {
        ActivityController<NIVChapterActivity> controller = openBook(false, 0);
        NIVChapterActivity chapters = controller.get();
        NavigationView drawer = chapters.findViewById(R.id.nav_view);
        // Each drawer choice must start a book list whose title names the chosen testament,
        // whichever way the choice is passed along.
        chapters.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_new));
        assertEquals("New Testament", start(NIVBookListActivity.class, shadowOf(chapters).getNextStartedActivity()).getTitle());
        chapters.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_old));
        assertEquals("Old Testament", start(NIVBookListActivity.class, shadowOf(chapters).getNextStartedActivity()).getTitle());
        // Stopping and restarting the chapter screen must leave it alive after the pending
        // main-thread work runs.
        controller.pause().stop().restart();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(chapters.isDestroyed());
    }

    @Test
    public void appFullNameIsNameAndVersion() {
        // The expected text has two spaces between the name and the version.
        assertEquals("Bible  1.7", NIVChapterActivity.getAppFullName(RuntimeEnvironment.getApplication(), false));
    }
}
