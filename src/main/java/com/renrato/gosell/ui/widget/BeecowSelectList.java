/*
 * A vertical layout built in code from two text views: a title taken from the hint attribute, and
 * a value line that starts with the choose hint. Callers set the value with setTextSelected, read
 * it back with getText, and call showError to mark the value line.
 */
package com.renrato.gosell.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.renrato.gosell.R;

/**
 * A field whose value is picked elsewhere: a title (the layout's hint), the picked text, which
 * opens the picker through the item click listener, and an error that showError puts on the text
 * until a new pick.
 */
public class BeecowSelectList extends LinearLayout {

    private final FontTextView mTitle;
    private final FontTextView mText;
    private String mError;

    public BeecowSelectList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitle = new FontTextView(context);
        mText = new FontTextView(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BeecowSelectList);
        mTitle.setText(typedArray.getString(R.styleable.BeecowSelectList_android_hint));
        mError = typedArray.getString(R.styleable.BeecowSelectList_errorText);
        typedArray.recycle();
        mText.setHint(R.string.checkout_choose);
        addView(mTitle);
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setItemClickListener(OnClickListener listener) {
        // The listener goes on the whole layout, so a tap on either the title or the value opens
        // the picker.
        setOnClickListener(listener);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public String getTitle() {
        return mTitle.getText().toString();
    }

    public void setError(String error) {
        // Only stores the message; nothing appears until showError.
        mError = error;
    }

    public void setTextSelected(String text) {
        mText.setText(text);
        // A new pick clears any error that showError put on the value line.
        mText.setError(null);
    }

    public String getText() {
        return mText.getText().toString();
    }

    public void showError() {
        mText.setError(mError);
    }
}
