/*
 * Keeps the bookmarks as one preference string of newline-separated lines and shows them.
 * VersesActivity calls addBookmark, which reads the whole list, appends one line and writes the
 * list back. onCreate reads the list once, so a bookmark added later shows only when this screen
 * is created again.
 */
package com.eltelio.NIVBible;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltelio.NIVBible.app.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the bookmarked verses in the order they were saved, each with its reference and text.
 */
public class NIVBookMarksActivity extends AppCompatActivity {

    private static final String KEY_BOOKMARKS = "bookmarks";

    /**
     * The preference file and the key inside it share one name.
     */
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(KEY_BOOKMARKS, MODE_PRIVATE);
    }

    /**
     * One line a bookmark, its reference and its text split by a tab; verse texts hold neither.
     */
    static List<String> getBookmarks(Context context) {
        String saved = preferences(context).getString(KEY_BOOKMARKS, "");
        // A missing or empty preference means no bookmarks; splitting an empty string would give
        // one empty line instead. The result is a new mutable list, because addBookmark appends to
        // it.
        return saved.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(saved.split("\n")));
    }

    /**
     * Saves the verse unless it is bookmarked already; true when it was added.
     */
    static boolean addBookmark(Context context, String reference, String text) {
        List<String> bookmarks = getBookmarks(context);
        String bookmark = reference + "\t" + text;
        // The match is on the whole line, so the same text under another reference counts as a
        // separate bookmark.
        if (bookmarks.contains(bookmark)) {
            return false;
        }
        bookmarks.add(bookmark);
        // The joined list replaces the stored string whole. apply writes in the background, while
        // later reads in this process already see the new value.
        preferences(context).edit().putString(KEY_BOOKMARKS, TextUtils.join("\n", bookmarks)).apply();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config.setUpScreen(this, R.layout.activity_list, "Bookmarks");
        List<String> rows = new ArrayList<>();
        for (String bookmark : getBookmarks(this)) {
            // The tab becomes a line break, so each row shows the reference, such as "Genesis
            // 1:3", above the verse text.
            rows.add(bookmark.replace('\t', '\n'));
        }
        ListView list = findViewById(R.id.list);
        TextView empty = findViewById(R.id.empty);
        empty.setText("No bookmarks yet");
        list.setEmptyView(empty);
        list.setAdapter(VersesActivity.textRows(this, rows));
    }
}
