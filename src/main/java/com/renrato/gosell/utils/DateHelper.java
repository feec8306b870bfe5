/*
 * Both public methods share parseUTC and differ only in the time zone they print in.
 */
package com.renrato.gosell.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats the server's ISO-8601 UTC dates ("2026-12-31T10:00:00Z", with or without milliseconds).
 */
public class DateHelper {

    /**
     * The date in the device's time zone, in the given pattern; the input itself when it can't be
     * read.
     */
    public static String formatDateFromStringDateUTC(String date, String pattern) {
        Date parsed = parseUTC(date);
        // No zone is set on the output format, so it uses the device's: 10:00 UTC prints as 17:00
        // on a device at UTC+7.
        return parsed == null ? date : new SimpleDateFormat(pattern, Locale.getDefault()).format(parsed);
    }

    /**
     * The date as booked, in UTC, in the given pattern; the input itself when it can't be read.
     */
    public static String formatBookingDate(String date, String pattern) {
        Date parsed = parseUTC(date);
        if (parsed == null) {
            return date;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // Printing in UTC keeps the server's wall-clock time, so the same 10:00 stays 10:00 on
        // that device.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(parsed);
    }

    private static Date parseUTC(String date) {
        if (date == null) {
            return null;
        }
        // An input with milliseconds matches the first pattern, and one without fails at the
        // missing dot and matches the second. Each pattern reads in UTC and with US digits.
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return format.parse(date);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }
}
