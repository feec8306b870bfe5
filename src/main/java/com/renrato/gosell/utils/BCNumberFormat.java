/*
 * Formats prices with US symbols, so the grouping comma and the decimal point stay the same
 * whatever the device's locale: 1000 gives "1,000".
 */
package com.renrato.gosell.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class BCNumberFormat {

    /**
     * Groups thousands with commas and keeps up to two decimals: 1234567.5 gives "1,234,567.5".
     */
    public static String formatPrice(double price) {
        return new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(price);
    }
}
