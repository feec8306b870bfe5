/*
 * A BottomNavigationView subclass with only the code and layout constructors; all behaviour comes
 * from the material library's class.
 */
package com.renrato.gosell.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The main screen's bottom navigation.
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
