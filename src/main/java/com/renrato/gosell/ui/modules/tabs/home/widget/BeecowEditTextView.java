/*
 * A vertical layout that builds one FontEditText in code and sets it up from the layout
 * attributes: hint, input type, and an error text kept for later. Callers read the typed text or
 * the field itself, and call showError when validation fails.
 */
package com.renrato.gosell.ui.modules.tabs.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.widget.FontEditText;

/**
 * A text field with the layout's hint and input type; showError puts the layout's errorText on
 * it until the buyer types.
 */
public class BeecowEditTextView extends LinearLayout {

    private final FontEditText mEditText;
    private final String mErrorText;

    public BeecowEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mEditText = new FontEditText(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BeecowEditTextView);
        mEditText.setHint(typedArray.getString(R.styleable.BeecowEditTextView_android_hint));
        // Without an inputType attribute the field takes plain text.
        mEditText.setInputType(typedArray.getInt(R.styleable.BeecowEditTextView_android_inputType, InputType.TYPE_CLASS_TEXT));
        mErrorText = typedArray.getString(R.styleable.BeecowEditTextView_errorText);
        // The attribute array is recycled once all values are read, and nothing is read from it
        // after this.
        typedArray.recycle();
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return mEditText;
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    public void showError() {
        // When no errorText attribute was given, mErrorText is null and setError(null) shows no
        // error.
        mEditText.setError(mErrorText);
    }
}
