/*
 * Serializable holder for one book: its name, its number kept as a string, a list of chapters and
 * a separate single Chapter. Every field starts null until its setter is called.
 */
package com.eltelio.NIVBible;

import java.io.Serializable;
import java.util.List;

public class NIVBibleBooks implements Serializable {
    private String bname;
    private String bnumber;
    private List<Chapter> cc;
    private Chapter Chapter;

public String getBname() {
    return bname;
}

    public void setBname(String bname) {
        this.bname = bname;
    }

    public String getBnumber() {
        return bnumber;
    }

    public void setBnumber(String bnumber) {
        this.bnumber = bnumber;
    }

    public List<Chapter> getCc() {
        return cc;
    }

    public void setCc(List<Chapter> cc) {
        this.cc = cc;
    }

    public Chapter getChapter() {
        return Chapter;
    }

    public void setChapter(Chapter chapter) {
        Chapter = chapter;
    }
}
