/*
 * Surrounding spaces are trimmed, but a space, dash or bracket inside the number fails the check.
 */
package com.renrato.gosell.utils;

public class ValidationUtils {

    /**
     * Eight to fifteen digits, an optional leading '+'.
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.trim().matches("\\+?[0-9]{8,15}");
    }
}
