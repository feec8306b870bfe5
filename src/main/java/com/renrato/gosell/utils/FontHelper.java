/*
 * Hands out one eagerly created instance whose getTypeface maps "semibold" and "bold", in any
 * case, to the bold system font; any other name, null included, gets the default.
 */
package com.renrato.gosell.utils;

import android.graphics.Typeface;

/**
 * Maps the app's font names to the system's typefaces.
 */
public class FontHelper {

    private static final FontHelper INSTANCE = new FontHelper();

    public static FontHelper getInstance() {
        return INSTANCE;
    }

    public Typeface getTypeface(String name) {
        if ("semibold".equalsIgnoreCase(name) || "bold".equalsIgnoreCase(name)) {
            return Typeface.DEFAULT_BOLD;
        }
        return Typeface.DEFAULT;
    }
}
