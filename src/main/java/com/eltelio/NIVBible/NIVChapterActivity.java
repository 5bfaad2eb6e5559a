/*
 * Shows the chapters of one Bible book as a grid of numbers and opens VersesActivity for the
 * tapped chapter, sometimes after a full-screen ad. onCreate fills NIVBookListActivity.booksList
 * with one testament's slice of SplashScreen.verses, chooses the book from the "position" extra,
 * and lists chapters 1 to n, where n is that book's getCc() size. A chapter tap shows a progress
 * dialog and, two seconds later, either shows the loaded interstitial and opens the chapter when
 * it closes, or opens it at once. The drawer menu starts the book list, bookmarks, notes,
 * settings, store, verse-of-the-day and theme screens. State is shared with other screens through
 * static fields here and in NIVBookListActivity.
 */
package com.eltelio.NIVBible;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ftinc.scoop.Scoop;

import com.ftinc.scoop.ui.ScoopSettingsActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.eltelio.NIVBible.Notes.ui.activity.NotesListActivity;
import com.eltelio.NIVBible.app.Config;
import com.eltelio.NIVBible.verseoftheday.MainDailyActivity;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

public class NIVChapterActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Static so other classes can read it; the constructor sets it to null and onCreate gives it a
     * fresh list before the grid adapter gets it.
     */
    public static List<String> listOfChapters = null;
    /**
     * Chooses which part of SplashScreen.verses goes into booksList. The 39 offset on the book
     * index depends on NIVBookListActivity.oldornew instead.
     */
    public static boolean oldornew = false;

    /**
     * Static, so when the intent has no extras, onCreate reuses the index left by the previous
     * instance.
     */
    public static int index = 0;

    /**
     * Cache for getAppVersion; it stays null until a lookup succeeds.
     */
    private static String appVersion = null;

    public static String title;
    private Toolbar mTopToolbar;
    private int mLastDayNightMode;
    ProgressDialog csprogress = null;
    private InterstitialAd interstitialAd;

    static {
        // Runs once, when the class is loaded; onCreate later puts a new list here.
        NIVBookListActivity.booksList = null;
    }

    public NIVChapterActivity() {
        listOfChapters = null;
    }

    private void dismissProgressDialog() {
        if (csprogress != null && csprogress.isShowing()) {
            csprogress.dismiss();
        }
    }

    /**
     * Example: showapptype true with version "1.2" gives the app_name_lat string, two spaces, then
     * "1.2"; with a null version only the name is returned.
     */
    public static String getAppFullName(Context context, boolean showapptype) {
        return context.getResources().getString(showapptype ? R.string.app_name_lat : R.string.app_name) + (getAppVersion(context) == null ? "" : "  " + getAppVersion(context));
    }

    public static String getAppVersion(Context context) {
        if (appVersion == null) {

            try {
                // A failed lookup leaves appVersion null, so the next call tries again.
                appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception ignored) {

            }
        }
        return appVersion;
    }

    private String getFacebookUrl() {
        return "http://www.facebook.com/sharer.php?u=" + getMarketUrl(true) + "&t=" + getPreporuka();
    }

    private String getGooglePlusUrl() {
        return "https://plus.google.com/share?url=" + getMarketUrl(true);
    }

    /**
     * web true uses market_url_web, false uses market_url; market_details is appended in both
     * cases.
     */
    private String getMarketUrl(boolean web) {
        return getString(web ? R.string.market_url_web : R.string.market_url) + getResources().getString(R.string.market_details);
    }

    private String getPreporuka() {
        return getResources().getString(R.string.str_recommendation);
    }

    private String getTwetterUrl() {
        return "https://twitter.com/intent/tweet?text=" + getPreporuka() + "&url=" + getMarketUrl(true) + "&via=SampleAppDev";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the nav_theme launch of ScoopSettingsActivity; choosing any
        // flavor not named "Default" turns dark mode off.
        if (requestCode == 1 && !Scoop.getInstance().getCurrentFlavor().getName().equals("Default")) {
            Config.disableDarkMode(NIVChapterActivity.this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The dialog is dismissed after super.onBackPressed so a pending chapter-load dialog does
        // not outlive the screen.
        dismissProgressDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved so onRestart can tell whether the night mode changed while this screen was
        // stopped.
        mLastDayNightMode = AppCompatDelegate.getDefaultNightMode();
        UnityAds.initialize(this, getString(R.string.unity_app_id), false);
        // The theme and Scoop flavor are applied before setContentView so the inflated views use
        // them.
        Config.setActivityTheme(this);
        Scoop.getInstance().apply(this);
        setContentView(R.layout.activity_chapter);

        mTopToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mTopToolbar);
        mTopToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        mTopToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();

            }
        });
        listOfChapters = new ArrayList<>();

        // The Unity Ads interstitial is shown only if it is already ready; otherwise this screen
        // skips it.
        if (UnityAds.isReady(getString(R.string.unity_interstitial_id))) {
            UnityAds.show(this, getString(R.string.unity_interstitial_id));
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        AdRequest adRequestInterstitial = new AdRequest.Builder().build();
        // Loading starts here so the drawer and chapter taps can check isLoaded later.
        interstitialAd.loadAd(adRequestInterstitial);

        NIVBookListActivity.booksList = new ArrayList<>();

        // Indices 0 to 38 form one testament and 39 onward the other. For example, with 66 entries
        // the true branch copies 39 to 65 (27 books), and the false branch copies 0 to 38, which
        // needs at least 39 entries.
        if (oldornew) {
            NIVBookListActivity.booksList.clear();
            for (int i = 39; i < SplashScreen.verses.size(); i++) {
                NIVBookListActivity.booksList.add(SplashScreen.verses.get(i));
            }
            setTitle("New Testament");
        } else {
            NIVBookListActivity.booksList.clear();
            for (int i = 0; i < 39; i++) {
                NIVBookListActivity.booksList.add(SplashScreen.verses.get(i));
            }
            setTitle("Old Testament");
        }

        // The title set above is replaced below by the selected book's name.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        NavigationView navigationView = findViewById(R.id.nav_view);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, mTopToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        // nav_new is marked checked whichever testament is shown.
        navigationView.setCheckedItem(R.id.nav_new);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (NIVBookListActivity.oldornew) {
                index = extras.getInt("position");
                // The list position is relative to the shown testament, so 39 is added for the
                // later one: position 2 becomes book index 41.
                index += 39;

            } else
                index = extras.getInt("position");

        }

        // index must be a valid position in SplashScreen.verses, or get throws.
        title = SplashScreen.verses.get(index).getBname();

        setTitle(title);
        // Chapter labels are strings starting at 1: a book whose getCc() has 5 entries gives "1"
        // to "5".
        for (int i = 1; i <= SplashScreen.verses.get(index).getCc().size(); i++) {
            listOfChapters.add("" + i);
        }
        GridView gvGrid = findViewById(R.id.grid_viewer);
        gvGrid.setAdapter(new NIVChapterAdapter(this, R.layout.chapter_item, listOfChapters));

        gvGrid.smoothScrollToPosition(0);

        gvGrid.setOnItemClickListener(new myonclickItemListener());
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        if (id == R.id.nav_new) {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
            // Sets the flag NIVBookListActivity reads for which testament to list, and that
            // onCreate here uses for the 39 offset.
            NIVBookListActivity.oldornew = true;
            Intent intent = new Intent(NIVChapterActivity.this, NIVBookListActivity.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.nav_old) {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
            NIVBookListActivity.oldornew = false;
            Intent intent = new Intent(NIVChapterActivity.this, NIVBookListActivity.class);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.nav_boomark) {

            Intent intent = new Intent(NIVChapterActivity.this, NIVBookMarksActivity.class);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.nav_notes) {

            Intent intent = new Intent(NIVChapterActivity.this, NotesListActivity.class);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.nav_settings) {

            Intent intent = new Intent(NIVChapterActivity.this, ActivitySettings.class);
            startActivity(intent);
            return true;

        } else if (item.getItemId() == R.id.nav_rate) {
            String packageNameh = "com.example.goodnewsbible.lite";

            Uri uri = Uri.parse("market://details?id=" + packageNameh);
            Intent lGoToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store page out of the back stack; NEW_DOCUMENT with
            // MULTIPLE_TASK opens it in its own task.
            lGoToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                    | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
                    | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            // If no app handles the market scheme, a web store link is opened instead.
            try {
                startActivity(lGoToMarket);
            } catch (ActivityNotFoundException ignored) {
                Intent gotomarket = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.holybible.goodnews.bible"));
                startActivity(gotomarket);
            }
        } else if (item.getItemId() == R.id.nav_votd) {
            startActivity(new Intent(this, MainDailyActivity.class));
        } else if (item.getItemId() == R.id.nav_theme) {
            // The result returns to onActivityResult with request code 1.
            startActivityForResult(new Intent(NIVChapterActivity.this, ScoopSettingsActivity.class), 1);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (AppCompatDelegate.getDefaultNightMode() != mLastDayNightMode) {
            // recreate rebuilds the screen so it takes the new day or night resources.
            recreate();
        }
    }

    /**
     * Handles chapter taps from the grid set up in onCreate.
     */
    public class myonclickItemListener implements AdapterView.OnItemClickListener {

        myonclickItemListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {

            // Kept in the csprogress field, so dismissProgressDialog also closes it on Back and in
            // onDestroy.
            csprogress = new ProgressDialog(NIVChapterActivity.this);
            csprogress.setMessage("Loading...");
            csprogress.show();
            // Created on the UI thread, so the delayed Runnable runs on the UI thread 2000 ms
            // later.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {

                    // When interstitialAd.isLoaded() is true, opening VersesActivity waits for
                    // onAdClosed. Otherwise it opens right away.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();


                    } else {

                        Intent intent = new Intent(NIVChapterActivity.this, VersesActivity.class);
                        // position is the 0-based grid index, so a tap on chapter "1" sends 0.
                        intent.putExtra("position", position);
                        startActivity(intent);
                        csprogress.dismiss();
                        return;
                    }
                    // Set only when the ad is shown. On close it requests the next ad, opens the
                    // tapped chapter and removes itself, so a later ad from the drawer opens none.
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Load the next interstitial.

                            AdRequest adRequestInterstitial = new AdRequest.Builder().build();
                            interstitialAd.loadAd(adRequestInterstitial);

                            Intent intent = new Intent(NIVChapterActivity.this, VersesActivity.class);
                            intent.putExtra("position", position);
                            startActivity(intent);
                            csprogress.dismiss();
                            interstitialAd.setAdListener(null);
                        }
                    });
                }
            }, 2000);

        }

    }

}
