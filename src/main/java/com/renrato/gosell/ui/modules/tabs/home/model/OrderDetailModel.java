package com.renrato.gosell.ui.modules.tabs.home.model;

/**
 * An order as the server answers a change to it; the app only checks that one came.
 */
public class OrderDetailModel {
}
