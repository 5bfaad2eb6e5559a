/*
 * Turns a Date into "yyyy-MM-dd HH:mm:ss" text and parses such text back, returning null for null
 * input in both directions.
 */
package com.eltelio.NIVBible.Notes.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateConverter {

    static  DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    public static String dateToTimestamp(Date date) {
        if (date == null) {
            return null;
        } else {
            return df.format(date);
        }
    }

    public static Date fromTimestamp(String date) {
        Date d1 = null;
        if (date != null) {


            try {
                // Text that doesn't match the pattern throws a ParseException, which is printed,
                // and null is returned.
                d1 = df.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            return d1;
        } else {
            return null;
        }
    }
}
