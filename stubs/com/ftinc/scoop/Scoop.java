/*
 * Stand-in for the Scoop theme library, which no registry serves: it holds the flavors (named theme
 * styles), keeps the chosen one in the SharedPreferences it is given and sets the current flavor's
 * style on an activity.
 */
package com.ftinc.scoop;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class Scoop {
    private static final String KEY_FLAVOR = "flavor";
    private static Scoop instance;

    private final List<Flavor> flavors;
    private final SharedPreferences preferences;

    private Scoop(List<Flavor> flavors, SharedPreferences preferences) {
        this.flavors = flavors;
        this.preferences = preferences;
    }

    public static Builder waffleCone() {
        return new Builder();
    }

    public static Scoop getInstance() {
        return instance;
    }

    public List<Flavor> getFlavors() {
        return flavors;
    }

    /** The chosen flavor, else the default one, else the first. */
    public Flavor getCurrentFlavor() {
        String chosen = preferences.getString(KEY_FLAVOR, null);
        for (Flavor flavor : flavors) {
            if (flavor.getName().equals(chosen)) {
                return flavor;
            }
        }
        for (Flavor flavor : flavors) {
            if (flavor.isDefault) {
                return flavor;
            }
        }
        return flavors.get(0);
    }

    public void choose(Flavor flavor) {
        preferences.edit().putString(KEY_FLAVOR, flavor.getName()).apply();
    }

    public void apply(Activity activity) {
        activity.setTheme(getCurrentFlavor().style);
    }

    public static class Builder {
        private final List<Flavor> flavors = new ArrayList<>();
        private SharedPreferences preferences;

        public Builder addFlavor(String name, int style, boolean isDefault) {
            flavors.add(new Flavor(name, style, isDefault));
            return this;
        }

        public Builder addFlavor(String name, int style) {
            return addFlavor(name, style, false);
        }

        public Builder setSharedPreferences(SharedPreferences preferences) {
            this.preferences = preferences;
            return this;
        }

        public void initialize() {
            instance = new Scoop(flavors, preferences);
        }
    }
}
