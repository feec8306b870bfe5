package com.renrato.gosell.shared.model.loyalty;

/**
 * The shop's loyalty point settings, as the server sends them.
 */
public class LoyaltyPointSettingModel {
}
