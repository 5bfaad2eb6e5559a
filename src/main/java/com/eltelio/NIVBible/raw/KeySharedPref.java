/*
 * Defines fixed string keys naming stored app settings: view, font size, version, book, chapter,
 * testament and night mode. It holds only constants.
 */
package com.eltelio.NIVBible.raw;

@SuppressWarnings({"WeakerAccess", "unused"})
//For Shared Preferences
public class KeySharedPref {
    public static final String KEY_PREF = "view";
    public static final String KEY_FONT_SIZE = "font_size";
    public static final String KEY_VERSION = "version";
    public static final String KEY_BOOK = "book";
    public static final String KEY_CHAPTER = "chapter";
    public static final String KEY_TESTAMENT = "testament";
    public static final String KEY_NIGHT_MODE = "night_mode";
}
