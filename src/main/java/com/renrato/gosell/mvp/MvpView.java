package com.renrato.gosell.mvp;

/**
 * Marker for the views that presenters talk to.
 */
public interface MvpView {
}
