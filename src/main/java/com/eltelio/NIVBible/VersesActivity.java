/*
 * Builds one "number. text" row for each verse of the chosen chapter and shows the rows through
 * textRows. The book comes from NIVChapterActivity.index and the chapter from the intent's
 * position. A long press saves the reference "Book chapter:verse" with the verse text through
 * NIVBookMarksActivity.addBookmark and shows a toast saying whether the bookmark was new. The
 * bookmarks screen uses textRows as well.
 */
package com.eltelio.NIVBible;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.eltelio.NIVBible.app.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the verses of chapter "position" of book NIVChapterActivity.index, one row each; a long
 * press on a verse bookmarks it.
 */
public class VersesActivity extends AppCompatActivity {

    /**
     * Rows of the verse_item layout with the font size and style from Settings.
     */
    static ArrayAdapter<String> textRows(final Context context, List<String> rows) {
        return new ArrayAdapter<String>(context, R.layout.verse_item, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The base adapter has already set the row text. Size and style are applied on
                // every getView, so a recycled row picks up the current settings.
                TextView row = (TextView) super.getView(position, convertView, parent);
                Config.setTextSize(context, row);
                Config.setTextViewFontStyle(context, row);
                return row;
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NIVBibleBooks book = SplashScreen.verses.get(NIVChapterActivity.index);
        // Without the extra, the first chapter is shown. The position is an index into the book's
        // chapter list, not a chapter number.
        Chapter chapter = book.getCc().get(getIntent().getIntExtra("position", 0));
        // For Genesis and chapter "1" this gives "Genesis 1", which serves as the screen title and
        // as the bookmark prefix.
        final String reference = book.getBname() + " " + chapter.getCnumber();
        Config.setUpScreen(this, R.layout.activity_list, reference);

        final List<Verse> verses = chapter.getVerses();
        List<String> rows = new ArrayList<>();
        for (Verse verse : verses) {
            rows.add(verse.getVnumber() + ". " + verse.getVerse());
        }
        ListView list = findViewById(R.id.list);
        list.setAdapter(textRows(this, rows));
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            // Rows were built in verse order, so the row position is the verse index; position 2
            // is the third verse, which gives "Genesis 1:3".
            Verse verse = verses.get(position);
            boolean added = NIVBookMarksActivity.addBookmark(this, reference + ":" + verse.getVnumber(), verse.getVerse());
            Toast.makeText(this, added ? "Bookmark saved" : "Already bookmarked", Toast.LENGTH_SHORT).show();
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        });
    }
}
