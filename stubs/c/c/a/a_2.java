/*
 * Stand-in for the theme manager library's flavor, which no registry serves: one theme, a name and
 * its style.
 */
package c.c.a;

public class a_2 {
    private final String name;
    final int style;
    final boolean isDefault;

    a_2(String name, int style, boolean isDefault) {
        this.name = name;
        this.style = style;
        this.isDefault = isDefault;
    }

    public String b() {
        return name;
    }
}
