/*
 * A vertical layout that inflates the no-connection layout into itself and passes taps on its
 * retry button to an optional listener set by the screen.
 */
package com.renrato.gosell.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.gosell.R;

/**
 * Tells that the server can't be reached, with a retry button.
 */
public class NoInternetConnectionView extends LinearLayout {

    private NoInternetConnectionViewListener listener;

    public interface NoInternetConnectionViewListener {
        void onNoInternetConnectionViewRetry();
    }

    public NoInternetConnectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_no_internet_connection, this, true);
        // Binding after the inflate attaches the retry click handler to the inflated button.
        ButterKnife.bind(this);
    }

    public void setListener(NoInternetConnectionViewListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.no_internet_connection_btn_retry)
    void btnRetryClicked() {
        // Without a listener, a retry tap does nothing.
        if (listener != null) {
            listener.onNoInternetConnectionViewRetry();
        }
    }
}
