/*
 * Formats note times for display in the device's default locale and time zone.
 */
package com.eltelio.NIVBible.Notes.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtils {

    /**
     * Day, short month, year and time, e.g. "16 Dec 2026, 18:14".
     */
    public static String getFormattedDateString(Date date) {
        // A new formatter is built on every call, so no formatter instance is shared between
        // callers.
        return new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(date);
    }
}
