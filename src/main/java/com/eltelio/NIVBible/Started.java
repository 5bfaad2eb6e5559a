/*
 * Shows a start screen with a banner ad and a start button; a press shows a loading dialog and,
 * one second later, tries a Unity interstitial and an AdMob interstitial before opening
 * SplashScreen and finishing. onCreate reads the dark-mode preference and applies the theme before
 * inflating the layout, loads both ads, then calls getstarted. getstarted creates the dialog that
 * the click task and onDestroy both use. The night mode recorded at creation is compared in
 * onRestart, so the screen is rebuilt if it changed while stopped.
 */
package com.eltelio.NIVBible;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ftinc.scoop.Scoop;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.eltelio.NIVBible.app.Config;
import com.unity3d.ads.UnityAds;

public class Started extends AppCompatActivity {

    Button start;
    private final int SPLASH_DISPLAY_LENGTH = 3000;
    ProgressDialog csprogress = null;
    Toolbar mTopToolbar;
    Button pdf;
    Button bet;

    private AdView mAdView;
    /**
     * Created and first loaded in onCreate; the delayed click task checks isLoaded and sets a
     * listener that reloads it when closed.
     */
    private InterstitialAd interstitialAd;

    /**
     * Night mode at creation time; onRestart recreates the activity when the global default no
     * longer matches it.
     */
    private int mLastDayNightMode;

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    private void dismissProgressDialog() {
        if (csprogress != null && csprogress.isShowing()) {
            csprogress.dismiss();
        }
    }

    public void checkDarkTheme() {
        // A missing DarkMode key means light mode.
        SharedPreferences preferences = getSharedPreferences(getString(R.string.settingsPrefs), MODE_PRIVATE);
        Config.isDarkMode = preferences.getBoolean("DarkMode", false);
    }

    public void getstarted() {

        // Kept in the csprogress field, so onDestroy also dismisses it.
        csprogress = new ProgressDialog(this);

        start = findViewById(R.id.button2);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                csprogress.setMessage("Loading...");
                csprogress.show();

                // After a short delay, show an ad or open the splash screen.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        if (UnityAds.isReady(getString(R.string.unity_interstitial_id))) {
                            UnityAds.show(Started.this,getString(R.string.unity_interstitial_id));
                        }

                        // When the AdMob ad is loaded, navigation waits for onAdClosed; otherwise
                        // the splash screen opens at once.
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                        else{
                            // Open the splash screen.
                            Intent mainIntent = new Intent(Started.this, SplashScreen.class);

                            startActivity(mainIntent);
                            // Finishing takes this screen off the back stack, so pressing back
                            // from the splash screen does not return here.
                            Started.this.finish();
                            csprogress.dismiss();
                        }

                        // Set within the same task right after show(); on close it requests a
                        // fresh ad and then opens the splash screen.
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                interstitialAd.loadAd(new AdRequest.Builder().build());
                                // Open the splash screen.
                                Intent mainIntent = new Intent(Started.this, SplashScreen.class);

                                startActivity(mainIntent);
                                Started.this.finish();
                                csprogress.dismiss();
                            }
                        });

                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recorded before the theme is applied, so onRestart can spot a change made while this
        // activity was stopped.
        mLastDayNightMode = AppCompatDelegate.getDefaultNightMode();
        // Test mode is off; initialising here lets the isReady checks below and in the click task
        // find a ready ad.
        UnityAds.initialize(this, getString(R.string.unity_app_id), false);
        checkDarkTheme();

        // Theme setup comes before setContentView, because views take their style when the layout
        // is inflated.
        Config.setActivityTheme(this);
        Scoop.getInstance().apply(this);
        setContentView(R.layout.boishet_nam);

        // admob
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Toolbar
        mTopToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mTopToolbar);

        // A Unity interstitial is shown at once only if one is already ready; otherwise nothing is
        // shown here.
        if (UnityAds.isReady(getString(R.string.unity_interstitial_id))) {
            UnityAds.show(this, getString(R.string.unity_interstitial_id));
        }

        // Create the interstitial admob.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        // Create ad request.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // Called last, after interstitialAd exists, because the click task uses it without a null
        // check.
        getstarted();

    }

    protected void onDestroy() {
        // Dismissed before super so that a dialog still showing, such as one from the one-second
        // delay, does not outlive its window.
        dismissProgressDialog();
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem item) {

        // No item is handled here, so every selection goes to the superclass.
        switch (item.getItemId()) { //Menu bar items

        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Example: created under MODE_NIGHT_NO and restarted after the default became
        // MODE_NIGHT_YES, the values differ and recreate() applies the new theme.
        if (AppCompatDelegate.getDefaultNightMode() != mLastDayNightMode) {
            recreate();
        }
    }

}
