/*
 * Null-tolerant string helpers: isEmpty counts whitespace-only text as empty, and trimString and
 * removePhoneCountryCode return an empty string for null.
 */
package com.renrato.gosell.utils;

public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static String trimString(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * A Vietnamese number with its country code, "+84912345678", becomes "0912345678"; other
     * numbers are kept.
     */
    public static String removePhoneCountryCode(String phone) {
        if (phone == null) {
            return "";
        }
        // Spaces are removed first, so "+84 912 345 678" also loses its prefix; other separators
        // are kept.
        String number = phone.replace(" ", "");
        if (number.startsWith("+84")) {
            number = "0" + number.substring(3);
        }
        return number;
    }
}
