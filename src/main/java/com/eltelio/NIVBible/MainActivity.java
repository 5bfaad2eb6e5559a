/*
 * Activity that only inflates the activity_old_main layout; it sets up no views, listeners or
 * state.
 */
package com.eltelio.NIVBible;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_main);
    }

}
