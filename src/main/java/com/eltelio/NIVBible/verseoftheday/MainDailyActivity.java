/*
 * Hosts the verse-of-the-day screen: it applies the app theme, sets up a toolbar whose back arrow
 * finishes the activity, and shows a VerseFragment in main_container. When the fragment asks for
 * another verse through quoteButtonEvent, a new VerseFragment replaces the current one and goes on
 * the back stack, so Back steps through earlier verses. The night mode recorded at creation is
 * checked again on restart to decide whether to rebuild the screen.
 */
package com.eltelio.NIVBible.verseoftheday;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ftinc.scoop.Scoop;

import com.eltelio.NIVBible.R;
import com.eltelio.NIVBible.app.Config;

public class MainDailyActivity extends AppCompatActivity implements FragmentStart.fragmentEventListener  {

    Toolbar mTopToolbar;

    /**
     * Night mode in effect when this instance was created; onRestart compares the current default
     * against it.
     */
    private int mLastDayNightMode;

    /**
     * Same tag as VerseFragment, so both classes' lifecycle logs can be filtered together.
     */
    final String LOG_TAG = "votd";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLastDayNightMode = AppCompatDelegate.getDefaultNightMode();
        // Theme setup runs before setContentView so the inflated layout picks up the chosen theme.
        Config.setActivityTheme(this);
        Scoop.getInstance().apply(this);
        setContentView(R.layout.activity_main);

        Log.d(LOG_TAG, "Executing MainActivity onCreate");

        mTopToolbar = findViewById(R.id.toolbar);
        mTopToolbar.setTitle("Verse Of The Day");

        setSupportActionBar(mTopToolbar);

        Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp);
        mTopToolbar.setNavigationIcon(drawable);
        // finish() closes the whole activity, even when earlier verses sit on the fragment back
        // stack.
        mTopToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Handle navigation icon press
                finish();
            }
        });

        // A recreated activity gets its fragments and back stack back, so the first verse is added
        // only once. It stays off the back stack, so popping the stack never leaves the container
        // empty.
        if (savedInstanceState == null) {
            VerseFragment fragment = new VerseFragment();
            android.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.main_container, fragment);
            transaction.commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Log.d(LOG_TAG, "Executing MainActivity onDestroy");
    }

    @Override
    protected void onPause() {
        super.onPause();

        Log.d(LOG_TAG, "Executing MainActivity onPause");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Recreates the activity when AppCompatDelegate.getDefaultNightMode() no longer matches
        // mLastDayNightMode, so a change made while the activity was stopped is applied.
        if (AppCompatDelegate.getDefaultNightMode() != mLastDayNightMode) recreate();
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.d(LOG_TAG, "Executing MainActivity onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();

        Log.d(LOG_TAG, "Executing MainActivity onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();

        Log.d(LOG_TAG, "Executing MainActivity onStop");
    }

    /**
     * Called by VerseFragment when its next-verse menu item is chosen.
     */
    @Override
    public void quoteButtonEvent() {
        VerseFragment quoteFragment = new VerseFragment();
        android.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.main_container, quoteFragment);
        // Each request adds one back stack entry, so Back undoes this replace and shows the
        // previous verse fragment.
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
