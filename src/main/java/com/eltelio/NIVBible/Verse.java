/*
 * Holds one verse's text and its number label as plain strings, with no checks on either value.
 */
package com.eltelio.NIVBible;

public class Verse {
    private String verse;
    private String vnumber;

    public String getVerse() {
        return verse;
    }

    public String getVnumber() {
        return vnumber;
    }

    public void setVerse(String verse) {
        this.verse = verse;
    }

    public void setVnumber(String vnumber) {
        this.vnumber = vnumber;
    }

}
