/*
 * Inflates the search bar layout into itself, binds the field, and turns the field's focus, editor
 * action and text changes into calls on a single listener. The cancel button reaches the same
 * listener. The listener is optional, may be set after construction, and every callback checks for
 * it. Other methods let the screen move focus, show or hide the keyboard, and restyle the bar.
 */
package com.renrato.gosell.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.gosell.R;
import com.renrato.gosell.utils.AppUtils;

/**
 * A search field with a cancel button. Focusing it, typing, submitting and cancelling each reach
 * the listener.
 */
public class GoSellSearchBar extends LinearLayout {

    @BindView(R.id.search_bar_edit_text)
    FontEditText mEditText;

    private OnBeecowSearchBarListener listener;

    public interface OnBeecowSearchBarListener {
        void onClick();

        void onCancelSearch();

        void onSubmit(String content);

        void onSearchInTyping(String content);
    }

    public GoSellSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_search_bar, this, true);
        ButterKnife.bind(this);
        // onClick fires when the field gains focus, not on each tap, so tapping a field that
        // already has focus calls nothing.
        mEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && listener != null) {
                listener.onClick();
            }
        });
        mEditText.setOnEditorActionListener((view, actionId, event) -> {
            // Only the keyboard's search action submits, and only when a listener is set. Other
            // actions return false and keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && listener != null) {
                listener.onSubmit(mEditText.getText().toString());
                return true;
            }
            return false;
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including setText from code, so clearing the field
                // reports an empty string.
                if (listener != null) {
                    listener.onSearchInTyping(s.toString());
                }
            }
        });
    }

    public void setListener(OnBeecowSearchBarListener listener) {
        this.listener = listener;
    }

    public void changeSearchBarBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setHintSearchIn(String hint) {
        mEditText.setHint(hint);
    }

    public void requestFocusSearch() {
        mEditText.requestFocus();
    }

    public void showKeyboard() {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, and the keyboard request is then skipped.
        if (manager != null) {
            manager.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void clearFocusSearch() {
        mEditText.clearFocus();
        AppUtils.hideKeyboard(mEditText);
    }

    @OnClick(R.id.search_bar_btn_cancel)
    void btnCancelClicked() {
        // Clearing the text first triggers onSearchInTyping with an empty string, and only then is
        // onCancelSearch called.
        mEditText.setText("");
        if (listener != null) {
            listener.onCancelSearch();
        }
    }
}
