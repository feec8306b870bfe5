/*
 * Static helpers that show a short or long toast from a string resource or from text. They always
 * use the application context, so no activity is needed.
 */
package com.renrato.gosell.ui.widget;

import android.widget.Toast;

import com.renrato.gosell.GoSellApplication;

public class GoSellToast {

    public static void shortMessage(int resId) {
        Toast.makeText(GoSellApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void longMessage(int resId) {
        Toast.makeText(GoSellApplication.getInstance(), resId, Toast.LENGTH_LONG).show();
    }

    public static void longMessage(String message) {
        Toast.makeText(GoSellApplication.getInstance(), message, Toast.LENGTH_LONG).show();
    }
}
