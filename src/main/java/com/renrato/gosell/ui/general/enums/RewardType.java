/*
 * Picks which group of rewards a list shows; it carries no data.
 */
package com.renrato.gosell.ui.general.enums;

/**
 * Which rewards a list shows: those still usable, or those past their expiry date.
 */
public enum RewardType {
    ACTIVE_REWARD, PAST_REWARD
}
