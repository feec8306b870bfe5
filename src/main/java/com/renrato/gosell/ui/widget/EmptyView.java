/*
 * A vertical layout that inflates the empty-state layout into itself and binds its title,
 * subtitle, icon and try-again button for the owning screen to fill.
 */
package com.renrato.gosell.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrato.gosell.R;

/**
 * A centred title, subtitle, icon and try-again button for an empty list.
 */
public class EmptyView extends LinearLayout {

    @BindView(R.id.empty_view_tvTitle)
    FontTextView mTvTitle;
    @BindView(R.id.empty_view_tvSubTitle)
    FontTextView mTvSubTitle;
    @BindView(R.id.empty_view_ivIcon)
    ImageView mIvIcon;
    @BindView(R.id.empty_view_btnTryAgain)
    Button mBtnTryAgain;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_empty, this, true);
        // Binding must come after the inflate, since the bound views are the inflated children.
        ButterKnife.bind(this);
    }
}
