/*
 * Turns a longitude into a whole-hour GMT offset string; the latitude is accepted but never read.
 */
package com.pelvara.rjmpadmin.utils;

import java.util.Locale;

/**
 * Plain version, not a real time-zone lookup: a table of the world's zone borders would outgrow
 * its one caller, so the zone is the whole-hour zone of the longitude (15 degrees an hour), as a
 * GMT offset: Mumbai (72.9 E) gives "GMT+05:00" (not India's +05:30), New York (74.0 W)
 * "GMT-05:00". Borders, half-hour zones and summer time are not known to it.
 */
public class TimeZoneMapper {
    public static String latLngToTimezoneString(double lat, double lng) {
        // %+03d always prints a sign and at least two digits, so longitude 69.67 gives 69.67/15 =
        // 4.64, rounded to 5, which is "GMT+05:00". Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "GMT%+03d:00", Math.round(lng / 15));
    }
}
