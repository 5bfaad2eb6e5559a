/*
 * Checks that a long-pressed verse is stored once and listed with its reference on the bookmarks
 * screen, and that the empty view shows while nothing is saved.
 */
package com.eltelio.NIVBible;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    /**
     * Builds a new bookmarks screen on each call, because the screen reads the stored list only in
     * onCreate.
     */
    private static ListView bookmarksList() {
        return Robolectric.buildActivity(NIVBookMarksActivity.class).setup().get().findViewById(R.id.list);
    }

    @Test
    public void longPressedVerseIsListedOnceWithItsReference() {
        assertEquals(View.VISIBLE, ((View) bookmarksList().getEmptyView()).getVisibility());
        assertEquals("No bookmarks yet", ((TextView) bookmarksList().getEmptyView()).getText().toString());

        // The Bible is loaded directly, so VersesActivity finds verses without the splash screen.
        // Index 0 and position 0 select the first chapter of the first book.
        SplashScreen.loadBible(Robolectric.setupActivity(Started.class));
        NIVChapterActivity.index = 0;
        VersesActivity verses = Robolectric.buildActivity(VersesActivity.class, new Intent().putExtra("position", 0)).setup().get();
        ListView versesList = verses.findViewById(R.id.list);
        // Position 2 is the third verse. The second long press hits the duplicate check in
        // addBookmark.
        versesList.getOnItemLongClickListener().onItemLongClick(versesList, null, 2, 2);
        assertEquals("Bookmark saved", ShadowToast.getTextOfLatestToast());
        versesList.getOnItemLongClickListener().onItemLongClick(versesList, null, 2, 2);
        assertEquals("Already bookmarked", ShadowToast.getTextOfLatestToast());

        ListView list = bookmarksList();
        assertEquals(1, list.getAdapter().getCount());
        // The tab in the stored line appears as a line break in the row.
        assertEquals("Genesis 1:3\nAnd God said, Let there be light: and there was light.", list.getAdapter().getItem(0));
    }
}
