/*
 * Stand-in for the Scoop theme library's flavor, which no registry serves: one theme, a name and
 * its style.
 */
package com.ftinc.scoop;

public class Flavor {
    private final String name;
    final int style;
    final boolean isDefault;

    Flavor(String name, int style, boolean isDefault) {
        this.name = name;
        this.style = style;
        this.isDefault = isDefault;
    }

    public String getName() {
        return name;
    }
}
