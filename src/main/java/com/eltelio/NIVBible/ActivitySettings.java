/*
 * Settings screen that reads and writes three entries in the settingsPrefs preference file: a
 * DarkMode flag through a switch, and an integer fontSize and a fontStyle string through two
 * spinners. onCreate applies the theme before inflating the layout. It then finds the views,
 * restores the switch, attaches the switch listener, and builds each spinner. Each spinner stores
 * a choice as soon as it is selected and also restores the saved value. Every write uses apply(),
 * so values are saved in the background. A dark mode change only shows after a restart, which a
 * dialog tells the user.
 */
package com.eltelio.NIVBible;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import com.ftinc.scoop.Scoop;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.eltelio.NIVBible.app.Config;

import java.util.ArrayList;
import java.util.List;

public class ActivitySettings extends AppCompatActivity {
    /**
     * Both views are assigned in initViews and used by initToolbar, setData and initListeners, so
     * initViews has to run before those three.
     */
    private Toolbar mTopToolbar;
    private SwitchMaterial darkModeSwitch;

    private void initViews() {
        mTopToolbar = findViewById(R.id.toolbar);
        darkModeSwitch = findViewById(R.id.darkModeSwitch);
    }

    private void setData() {
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.settingsPrefs), MODE_PRIVATE);
        // A missing key reads as false, so a fresh install shows the switch off.
        darkModeSwitch.setChecked(sharedPreferences.getBoolean("DarkMode", false));
    }

    /**
     * Offers sizes 13 to 24 as strings; the listener parses the chosen string back to an int and
     * stores it under fontSize, so every entry here must stay a plain integer or parseInt will
     * throw.
     */
    private void initFontSizeSpinner() {
        final AppCompatSpinner appCompatSpinner = findViewById(R.id.fontSizeSpinner);
        final List<String> options = new ArrayList<>();
        options.add("13");
        options.add("14");
        options.add("15");
        options.add("16");
        options.add("17");
        options.add("18");
        options.add("19");
        options.add("20");
        options.add("21");
        options.add("22");
        options.add("23");
        options.add("24");
        final ArrayAdapter<String> dataAdapter = new ArrayAdapter(this, R.layout.layout_spinner, options);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        appCompatSpinner.setAdapter(dataAdapter);
        appCompatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SharedPreferences.Editor editor = getSharedPreferences(getString(R.string.settingsPrefs), MODE_PRIVATE).edit();
                editor.putInt("fontSize", Integer.parseInt(options.get(position)));
                editor.apply();

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // 0 marks an unset size (Application writes 18 on first run); a saved 18 matches index 5
        // and is selected, while a value outside 13–24 leaves the spinner on its first entry.
        int fontSize = getSharedPreferences(getString(R.string.settingsPrefs), MODE_PRIVATE).getInt("fontSize", 0);
        if (fontSize!=0) {
            for (int i = 0; i < options.size(); i++) {
                if (fontSize == Integer.parseInt(options.get(i))) {
                    appCompatSpinner.setSelection(i);
                    return;
                }
            }
        }
    }
    /**
     * Same pattern as the size spinner, but the display name itself is stored under fontStyle, so
     * "Default" here must keep matching the default Application writes.
     */
    private void initFontStyleSpinner() {
        final AppCompatSpinner appCompatSpinner = findViewById(R.id.fontStyleSpinner);
        final List<String> options = new ArrayList<>();
        options.add("Default");
        options.add("Open Sans");
        options.add("Stencil");
        options.add("Piedra");

        final ArrayAdapter<String> dataAdapter = new ArrayAdapter(this, R.layout.layout_spinner, options);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        appCompatSpinner.setAdapter(dataAdapter);
        appCompatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SharedPreferences.Editor editor = getSharedPreferences(getString(R.string.settingsPrefs), MODE_PRIVATE).edit();
                editor.putString("fontStyle", options.get(position));
                editor.apply();

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // null means never saved; a saved "Open Sans" selects index 1, and an unknown name leaves
        // index 0 selected.
        String fontStyle = getSharedPreferences(getString(R.string.settingsPrefs), MODE_PRIVATE).getString("fontStyle", null);
        if (fontStyle!=null) {
            for (int i = 0; i < options.size(); i++) {
                if (fontStyle.equals(options.get(i))) {
                    appCompatSpinner.setSelection(i);
                    return;
                }
            }
        }
    }

    private void initToolbar() {
        setSupportActionBar(mTopToolbar);
        mTopToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        mTopToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the settings screen; the listeners have already saved every choice, so
                // nothing is written here.
                finish();
            }
        });
    }

    private void initListeners() {
        // Attached after setData, so restoring the saved state with setChecked does not show the
        // dialog or rewrite the flag.
        darkModeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only switching dark mode on chooses the first flavor of Scoop's list;
            // switching off changes just the stored flag.
            if (isChecked) {
                Scoop.getInstance().choose(Scoop.getInstance().getFlavors().get(0));
            }
            final SharedPreferences.Editor editor = getSharedPreferences(getString(R.string.settingsPrefs), MODE_PRIVATE).edit();
            editor.putBoolean("DarkMode", isChecked);
            editor.apply();
            new AlertDialog.Builder(this).
                    setTitle("Note")
                    .setMessage("Restart the application to apply the changes...")
                    .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView so the inflated views pick it up.
        Config.setActivityTheme(this);
        Scoop.getInstance().apply(this);
        setContentView(R.layout.settings_activity);
        initViews();
        initToolbar();
        setData();
        initListeners();
        initFontSizeSpinner();
        initFontStyleSpinner();
    }
}
