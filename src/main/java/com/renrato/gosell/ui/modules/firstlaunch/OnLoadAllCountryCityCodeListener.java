/*
 * The two outcomes of loading the country list: a non-empty list, or none.
 */
package com.renrato.gosell.ui.modules.firstlaunch;

/**
 * The answer to FirstLaunchActivity.loadAllCountryCityCodeFromCache.
 */
public interface OnLoadAllCountryCityCodeListener {

    void OnLoadAllCountryCityCodeSuccess();

    void OnLoadAllCountryCityCodeFailed();
}
