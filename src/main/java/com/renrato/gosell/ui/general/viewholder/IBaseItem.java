package com.renrato.gosell.ui.general.viewholder;

/**
 * An item that a BaseViewMultipleHolder shows.
 */
public interface IBaseItem {
}
