/*
 * Supplies text for the verse-of-the-day screen: today's date in the device locale and a verse
 * picked at random from a string-array resource, read through the Context given at construction.
 */
package com.eltelio.NIVBible.verseoftheday;

import android.content.Context;
import android.content.res.Resources;

import com.eltelio.NIVBible.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class Helpers {
    private Context context;
    public Helpers(Context context){
        this.context = context;
    }

    @SuppressWarnings("SpellCheckingInspection")
    public String getDateTime() {
        DateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    public String getRandomQuote() {
        Resources res = context.getResources();
        String[] quotes = res.getStringArray(R.array.verse_txt_array);
        Random generator = new Random();
        // nextInt(length) returns 0 to length - 1, so any entry can be chosen; an empty array
        // makes nextInt throw.
        return quotes[generator.nextInt(quotes.length)];
    }
}
