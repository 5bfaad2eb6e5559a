package com.eltelio.NIVBible;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Subclasses get the delegate setting right after super.onCreate, before they inflate layouts.
 */
public class BaseActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 2 = night mode on
        getDelegate().setLocalNightMode(2);
    }
}
