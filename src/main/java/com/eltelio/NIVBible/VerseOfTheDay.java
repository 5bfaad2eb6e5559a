/*
 * Shows one verse from a string array resource, chosen by the current day of the year, together
 * with date text from Helpers. The theme is applied before the layout is inflated so the views
 * pick it up.
 */
package com.eltelio.NIVBible;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltelio.NIVBible.app.Config;
import com.eltelio.NIVBible.verseoftheday.Helpers;

import java.util.Calendar;

public class VerseOfTheDay extends AppCompatActivity {

    TextView votd;
    TextView dateid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config.setActivityTheme(this);
        setContentView(R.layout.verseoftheday);
        votd = findViewById(R.id.versid);
        dateid = findViewById(R.id.date);
        // The day of the year picks the verse, so it changes daily and goes round verses_array.
        String[] verses = getResources().getStringArray(R.array.verses_array);
        for (int i = 0; i < verses.length; i++) {
            votd.setText(verses[i]);
        }
        // DAY_OF_YEAR starts at 1, so with 365 verses day 1 picks index 1 and day 365 wraps to
        // index 0; an empty array would make the modulo throw ArithmeticException.
        votd.setText(verses[Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % verses.length]);
        dateid.setText(new Helpers(this).getDateTime());
    }

}
