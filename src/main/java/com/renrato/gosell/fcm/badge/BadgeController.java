/*
 * Only writes the int to the cache; screens see it on their next read of that key, and no view
 * changes here.
 */
package com.renrato.gosell.fcm.badge;

import com.renrato.gosell.ui.general.cache.GoSellCacheHelper;

/**
 * The unread notification count, kept in the market cache under the key the order screens read.
 */
public class BadgeController {

    public static void setBadge(int count) {
        GoSellCacheHelper.getMarketCache().putInt("NotificationCount", count);
    }
}
