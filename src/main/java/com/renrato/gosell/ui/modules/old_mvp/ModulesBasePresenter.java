package com.renrato.gosell.ui.modules.old_mvp;

/**
 * Presenter of the older screens.
 */
public interface ModulesBasePresenter {
}
