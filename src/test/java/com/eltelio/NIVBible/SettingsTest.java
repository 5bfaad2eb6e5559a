/*
 * Tests the settings screen, theme picking and dark mode. Switch and spinner choices must be saved
 * to the settings preferences and shown again when the screen reopens. Picking a Scoop flavor from
 * the chapter drawer must turn dark mode off. The stored dark mode must give a dark background
 * under the chosen flavor. The Material overlay helper must wrap a context only when an overlay is
 * given. Scoop's current flavor and Config.isDarkMode are shared across the process, so each test
 * sets what it needs and the @After method turns the flag off.
 */
package com.eltelio.NIVBible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatSpinner;

import com.eltelio.NIVBible.app.Config;
import com.ftinc.scoop.ui.ScoopSettingsActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.theme.overlay.ThemeOverlayUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.ftinc.scoop.Scoop;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private SharedPreferences settings() {
        return app.getSharedPreferences(app.getString(R.string.settingsPrefs), Context.MODE_PRIVATE);
    }

    /**
     * Builds a new settings screen on each call, so reading the controls back shows what onCreate
     * restores from the preferences.
     */
    private static ActivitySettings openSettings() {
        return Robolectric.buildActivity(ActivitySettings.class).setup().get();
    }

    /**
     * Resolves a theme attribute, following references, and returns its raw data, which for a
     * color attribute is the color int.
     */
    private static int themeColor(Activity activity, int attr) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    @After
    public void lightAgain() {
        Config.isDarkMode = false;
    }

    @Test
    public void darkModeOnIsSavedPicksDefaultAndAsksForRestart() {
        // Starting on flavor 1 shows that turning dark mode on switches Scoop back to the flavor
        // named Default.
        Scoop.getInstance().choose(Scoop.getInstance().getFlavors().get(1));
        ((SwitchMaterial) openSettings().findViewById(R.id.darkModeSwitch)).setChecked(true);
        assertTrue(settings().getBoolean("DarkMode", false));
        assertEquals("Default", Scoop.getInstance().getCurrentFlavor().getName());
        // The restart request is the latest dialog, and its text is in the framework's message
        // view.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Restart the application to apply the changes...", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // A second screen must read the switch's state back from the preferences.
        assertTrue(((SwitchMaterial) openSettings().findViewById(R.id.darkModeSwitch)).isChecked());
    }

    @Test
    public void fontChoicesComeBackWhenTheScreenReopens() {
        ActivitySettings screen = openSettings();
        ((AppCompatSpinner) screen.findViewById(R.id.fontSizeSpinner)).setSelection(7);
        ((AppCompatSpinner) screen.findViewById(R.id.fontStyleSpinner)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, settings().getInt("fontSize", 0));
        assertEquals("Stencil", settings().getString("fontStyle", null));
        screen = openSettings();
        // Both spinners must come back selected on the saved values when the screen is reopened.
        assertEquals("20", ((AppCompatSpinner) screen.findViewById(R.id.fontSizeSpinner)).getSelectedItem());
        assertEquals("Stencil", ((AppCompatSpinner) screen.findViewById(R.id.fontStyleSpinner)).getSelectedItem());
    }

    @Test
    public void pickedThemeIsKeptAndTurnsDarkModeOffBackInTheChapters() {
        settings().edit().putBoolean("DarkMode", true).commit();
        Config.isDarkMode = true;
        NIVBookListActivity.oldornew = false;
        // The Bible is loaded directly and book 0 is opened, with dark mode on both in the
        // preferences and in the static flag.
        SplashScreen.loadBible(app);
        NIVChapterActivity chapters = Robolectric.buildActivity(NIVChapterActivity.class, new Intent().putExtra("position", 0)).setup().get();
        chapters.onNavigationItemSelected(((NavigationView) chapters.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_theme));
        // The theme item must start Scoop's picker for a result, with request code 1.
        ShadowActivity.IntentForResult request = shadowOf(chapters).getNextStartedActivityForResult();
        assertEquals(1, request.requestCode);

        ScoopSettingsActivity picker = Robolectric.buildActivity(ScoopSettingsActivity.class, request.intent).setup().get();
        // The picker's list is the first child of the content frame. Row 1 is the flavor named
        // Alternate 2, and clicking it must choose that flavor and finish the picker.
        ListView flavors = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Alternate 2", flavors.getAdapter().getItem(1));
        flavors.performItemClick(null, 1, 1);
        assertTrue(picker.isFinishing());
        assertEquals("Alternate 2", Scoop.getInstance().getCurrentFlavor().getName());

        // Even a canceled result must make the chapter screen turn dark mode off in both places,
        // since the flavor was already changed in the picker.
        shadowOf(chapters).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertFalse(settings().getBoolean("DarkMode", true));
        assertFalse(Config.isDarkMode);
    }

    @Test
    public void darkModeReadAtStartStaysDarkUnderTheChosenFlavor() {
        settings().edit().putBoolean("DarkMode", true).commit();
        Scoop.getInstance().choose(Scoop.getInstance().getFlavors().get(1));
        // Started reads the stored dark mode when it is created. With dark mode stored on, the
        // background luminance must be below 0.2 while the primary color stays the chosen
        // flavor's; with it stored off, the luminance must be above 0.8.
        Started dark = Robolectric.buildActivity(Started.class).setup().get();
        assertTrue(Color.luminance(themeColor(dark, android.R.attr.colorBackground)) < 0.2);
        assertEquals(Color.parseColor("#2E7D32"), themeColor(dark, R.attr.colorPrimary));
        settings().edit().putBoolean("DarkMode", false).commit();
        Started light = Robolectric.buildActivity(Started.class).setup().get();
        assertTrue(Color.luminance(themeColor(light, android.R.attr.colorBackground)) > 0.8);
    }

    @Test
    public void baseActivityRunsInNightMode() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The night bits of uiMode are masked out of the configuration to check that night mode is
        // in effect.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void themeOverlayWrapsOnlyWhenAnOverlayIsGiven() {
        AttributeSet none = Robolectric.buildAttributeSet().build();
        // With no overlay attribute the same context object comes back, unwrapped.
        assertSame(app, ThemeOverlayUtils.createThemeOverlayContext(app, none, 0, 0));
        AttributeSet overlay = Robolectric.buildAttributeSet().addAttribute(R.attr.materialThemeOverlay, "@style/AppTheme.GREEN").addAttribute(android.R.attr.theme, "@style/AppTheme").build();
        Context wrapped = ThemeOverlayUtils.createThemeOverlayContext(app, overlay, 0, 0);
        // When materialThemeOverlay names a style, the context is wrapped in a ContextThemeWrapper
        // on that style, and colorPrimary resolves from it.
        assertEquals(R.style.AppTheme_GREEN, ((ContextThemeWrapper) wrapped).getThemeResId());
        TypedValue primary = new TypedValue();
        wrapped.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(Color.parseColor("#1565C0"), primary.data);
        // A context that is already wrapped comes back as is, so the overlay is not applied a
        // second time.
        assertSame(wrapped, ThemeOverlayUtils.createThemeOverlayContext(wrapped, overlay, 0, 0));
    }
}
