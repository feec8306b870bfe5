/*
 * An AppCompatRadioButton with the standard constructors, plus setFont, which swaps in a typeface
 * chosen by name.
 */
package com.renrato.gosell.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.renrato.gosell.utils.FontHelper;

/**
 * A radio button whose typeface is set by font name ("regular", "semibold").
 */
public class FontRadioButton extends AppCompatRadioButton {

    public FontRadioButton(Context context) {
        super(context);
    }

    public FontRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFont(String fontName) {
        // The typeface comes from the shared FontHelper instance, looked up by the given name.
        setTypeface(FontHelper.getInstance().getTypeface(fontName));
    }
}
