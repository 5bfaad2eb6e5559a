/*
 * Shows one testament's books, taken from the Bible held in SplashScreen.verses. Which half it
 * shows depends on the static flag oldornew, and a caller must set that flag before this screen is
 * created. A tap copies the flag into NIVChapterActivity and starts it with the tapped row's
 * position within that half.
 */
package com.eltelio.NIVBible;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltelio.NIVBible.app.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the books of one testament: oldornew false shows the Old Testament (books 0 to 38), true
 * the New Testament (books 39 to 65).
 */
public class NIVBookListActivity extends AppCompatActivity {

    /**
     * Replaced on every onCreate with a new list copied from the shown half.
     */
    public static List<NIVBibleBooks> booksList = null;
    public static boolean oldornew = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config.setUpScreen(this, R.layout.activity_list, oldornew ? "New Testament" : "Old Testament");
        // Opened straight from a notification, the process may not have been through SplashScreen.
        if (SplashScreen.verses == null) {
            SplashScreen.loadBible(this);
        }
        // Captured once so the click handler can restore this screen's testament.
        final boolean newTestament = oldornew;
        // Positions are relative to the slice, so position 3 in the New Testament is book index 42
        // (39 + 3). The subList view is copied into a new list.
        booksList = new ArrayList<>(newTestament ? SplashScreen.verses.subList(39, SplashScreen.verses.size()) : SplashScreen.verses.subList(0, 39));
        ListView list = findViewById(R.id.list);
        list.setAdapter(new NIVBooksAdapter(this, R.layout.book_item, booksList));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // NIVChapterActivity reads both flags; another list opened since may have changed ours.
            oldornew = newTestament;
            NIVChapterActivity.oldornew = newTestament;
            startActivity(new Intent(this, NIVChapterActivity.class).putExtra("position", position));
        });
    }
}
