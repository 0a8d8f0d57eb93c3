package com.pelvara.rjmpadmin.utils;

/**
 * Plain version, not a real time-zone lookup: a full table of the world's zone borders would
 * outgrow its one caller, so the zone is the whole-hour zone of the longitude (15 degrees an hour),
 * as a tz name: "Etc/GMT-5" is UTC+5 (the Etc names count the other way round). It ignores borders,
 * half-hour zones and summer time; e.g. Mumbai (72.9 E) gives "Etc/GMT-5", not "Asia/Kolkata".
 */
public class TimeZoneMapper {
    public static String latLngToTimezoneString(double lat, double lng) {
        long hours = Math.round(lng / 15);
        return hours == 0 ? "Etc/GMT" : "Etc/GMT" + (hours > 0 ? "-" : "+") + Math.abs(hours);
    }
}
