/*
 * Stand-in for the theme manager library, which no registry serves: it holds the flavors (named theme
 * styles), keeps the chosen one in the SharedPreferences it is given and sets the current flavor's
 * style on an activity.
 */
package c.c.a;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class f {
    private static final String KEY_FLAVOR = "flavor";
    private static f instance;

    private final List<c.c.a.a_2> flavors;
    private final SharedPreferences preferences;

    private f(List<c.c.a.a_2> flavors, SharedPreferences preferences) {
        this.flavors = flavors;
        this.preferences = preferences;
    }

    public static a_2 o() {
        return new a_2();
    }

    public static f m() {
        return instance;
    }

    public List<c.c.a.a_2> l() {
        return flavors;
    }

    /** The chosen flavor, else the default one, else the first. */
    public c.c.a.a_2 h() {
        String chosen = preferences.getString(KEY_FLAVOR, null);
        for (c.c.a.a_2 flavor : flavors) {
            if (flavor.b().equals(chosen)) {
                return flavor;
            }
        }
        for (c.c.a.a_2 flavor : flavors) {
            if (flavor.isDefault) {
                return flavor;
            }
        }
        return flavors.get(0);
    }

    public void f(c.c.a.a_2 flavor) {
        preferences.edit().putString(KEY_FLAVOR, flavor.b()).apply();
    }

    public void b(Activity activity) {
        activity.setTheme(h().style);
    }

    public static class a_2 {
        private final List<c.c.a.a_2> flavors = new ArrayList<>();
        private SharedPreferences preferences;

        public a_2 g(String name, int style, boolean isDefault) {
            flavors.add(new c.c.a.a_2(name, style, isDefault));
            return this;
        }

        public a_2 d(String name, int style) {
            return g(name, style, false);
        }

        public a_2 j(SharedPreferences preferences) {
            this.preferences = preferences;
            return this;
        }

        public void i() {
            instance = new f(flavors, preferences);
        }
    }
}
