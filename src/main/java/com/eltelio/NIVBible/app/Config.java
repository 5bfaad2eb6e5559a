/*
 * Applies the app's display settings to screens and text views. A static dark-mode flag chooses
 * the activity theme, and the helpers read the font size and font style saved in the settings
 * preferences file. setUpScreen runs the steps in the order a screen needs: theme, then layout,
 * then toolbar and title. disableDarkMode is the only shown method that writes to the preferences:
 * it stores "DarkMode" as false and clears the in-memory flag at once.
 */
package com.eltelio.NIVBible.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ftinc.scoop.Scoop;

import com.eltelio.NIVBible.R;

public class Config  {
    /**
     * isDarkMode(Context) returns this field as it is and doesn't read the preferences, so it
     * shows only what code has set in this process.
     */
    public static boolean isDarkMode = false;


    public static void disableDarkMode(Context context) {
        SharedPreferences myPrefs = context.getSharedPreferences(context.getString(R.string.settingsPrefs), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putBoolean("DarkMode", false);
        // apply writes to disk in the background, but the flag below changes at once, so screens
        // themed afterward are not dark.
        editor.apply();
        isDarkMode = false;
    }

    public static boolean isDarkMode(Context context) {
        return isDarkMode;
    }

    public static void setActivityTheme(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.settingsPrefs), Context.MODE_PRIVATE);
        // Only the dark case changes the theme; otherwise the activity keeps the theme it already
        // has.
        if (isDarkMode)
            context.setTheme(R.style.darkTheme);

    }

    /**
     * Themes the activity as the other screens do, then sets its layout, its title and its toolbar
     * with a back arrow that finishes it.
     */
    public static void setUpScreen(AppCompatActivity activity, int layout, String title) {
        // The theme is set before setContentView because views take their style from the theme at
        // the moment they are inflated.
        setActivityTheme(activity);
        Scoop.getInstance().apply(activity);
        activity.setContentView(layout);
        // The layout must contain a view with id toolbar; otherwise this is null and the next call
        // throws.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(v -> activity.finish());
        activity.setTitle(title);
    }

    public static void setTextSize(Context context, TextView textView) {
        SharedPreferences myPrefs = context.getSharedPreferences(context.getString(R.string.settingsPrefs), Context.MODE_PRIVATE);
        int fontSize = myPrefs.getInt("fontSize", 0);
        // 0 means no size was saved, and the view keeps its own size; a saved 18, for example,
        // sets 18 dip.
        if (fontSize != 0)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, myPrefs.getInt("fontSize", 0));

    }

    public static void setTextViewFontStyle(Context context, TextView textView) {
        SharedPreferences myPrefs = context.getSharedPreferences(context.getString(R.string.settingsPrefs), Context.MODE_PRIVATE);
        String fontStyle = myPrefs.getString("fontStyle", null);
        if (fontStyle != null) {
            // "Default", any name not listed here and no saved style all leave the typeface as it
            // is.
            if (fontStyle.equals("Default")) {

            } else if (fontStyle.equals("Open Sans")) {
                textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/open_sans.ttf"));
            } else if (fontStyle.equals("Stencil")) {
                textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/stencil.ttf"));
            } else if (fontStyle.equals("Piedra")) {
                textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/piedra.ttf"));
            }
        }
    }
}
