/*
 * Parses and formats date text with SimpleDateFormat in the English locale, so month names do not
 * follow the device language. Parse failures are logged and turned into a fixed fallback instead
 * of being thrown.
 */
package com.pelvara.rjmpadmin.helper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateHelper {
    /**
     * Rewrites a date from one pattern to another, e.g. "5/3/2024" from dd/MM/yyyy to yyyy/MM/dd
     * gives "2024/03/05"; "" when it does not parse.
     */
    public static String getFormattedDate(String inFormat, String outFormat, String date) {
        try {
            Date parsed = new SimpleDateFormat(inFormat, Locale.ENGLISH).parse(date);
            return new SimpleDateFormat(outFormat, Locale.ENGLISH).format(parsed);
        } catch (Exception e) {
            LogHelper.e(e.getMessage());
            return "";
        }
    }

    /**
     * True when the picked date lies after the reference date.
     */
    public static boolean compareDate(Date reference, Date picked) {
        return picked.after(reference);
    }

    /**
     * True when the person born on date is younger than years today (or the date does not parse);
     * the caller then refuses marriage eligibility.
     */
    public static boolean isUserYounger(String date, String format, int years) {
        try {
            Calendar adult = Calendar.getInstance();
            adult.setTime(new SimpleDateFormat(format, Locale.ENGLISH).parse(date));
            adult.add(Calendar.YEAR, years);
            // The birth date plus years is the moment that age is reached, and it is still in the
            // future for someone younger. On the birthday itself that moment is midnight and the
            // current time is later, so the person already counts as old enough.
            return adult.after(Calendar.getInstance());
        } catch (Exception e) {
            LogHelper.e(e.getMessage());
            return true;
        }
    }
}
