package com.eltelio.NIVBible;

import android.os.Bundle;

import androidx.appcompat.app.y;

/**
 * Only inflates activity_old_main; it reads and keeps no state.
 */
public class MainActivity extends y {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_main);
    }

}
