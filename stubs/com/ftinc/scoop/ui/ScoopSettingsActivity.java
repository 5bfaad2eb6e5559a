/*
 * Stand-in for the theme manager library's picker screen, which no registry serves: lists the
 * flavors by name; picking one chooses it and finishes.
 */
package com.ftinc.scoop.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import c.c.a.a_2;
import c.c.a.f;

import java.util.ArrayList;
import java.util.List;

public class ScoopSettingsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<a_2> flavors = f.m().l();
        List<String> names = new ArrayList<>();
        for (a_2 flavor : flavors) {
            names.add(flavor.b());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            f.m().f(flavors.get(position));
            finish();
        });
        setContentView(list);
    }
}
