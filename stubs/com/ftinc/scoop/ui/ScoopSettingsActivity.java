/*
 * Stand-in for the Scoop theme library's picker screen, which no registry serves: lists the
 * flavors by name; picking one chooses it and finishes.
 */
package com.ftinc.scoop.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ftinc.scoop.Flavor;
import com.ftinc.scoop.Scoop;

import java.util.ArrayList;
import java.util.List;

public class ScoopSettingsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<Flavor> flavors = Scoop.getInstance().getFlavors();
        List<String> names = new ArrayList<>();
        for (Flavor flavor : flavors) {
            names.add(flavor.getName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Scoop.getInstance().choose(flavors.get(position));
            finish();
        });
        setContentView(list);
    }
}
