/*
 * Plain holder for one chapter from the bundled Bible. SplashScreen sets an empty verses list and
 * then adds to it through getVerses, so the getter must return the same list the setter was given.
 */
package com.eltelio.NIVBible;

import java.io.Serializable;
import java.util.List;

/**
 * Plain holder for one chapter's number, kept as a string, and its verses.
 */
public class Chapter implements Serializable {
    private String cnumber;
    private List<Verse> verses;

    public String getCnumber() {
        return cnumber;
    }

    public List<Verse> getVerses() {
        return verses;
    }

    public void setCnumber(String cnumber) {
        this.cnumber = cnumber;
    }

    public void setVerses(List<Verse> verses) {
        this.verses = verses;
    }

}
