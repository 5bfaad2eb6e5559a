package com.eltelio.NIVBible;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltelio.NIVBible.app.Config;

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
        // Index 2 is always shown, so verses_array needs at least three entries or an
        // ArrayIndexOutOfBoundsException is thrown.
        String[] mWievs = getResources().getStringArray(R.array.verses_array);
        for (int i = 0; i < mWievs.length; i++) {
            votd.setText(mWievs[2]);
        }
        votd.setText(mWievs[2]);
    }

}
