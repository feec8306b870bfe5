/*
 * Base for screens that show a single text: it supplies the activity_destination layout, whose
 * text view ButterKnife binds into tvDestination before a subclass's initView runs.
 */
package com.renrato.gosell.ui.general.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseActivity;

/**
 * A screen that shows only what it is opened with, as one text.
 */
public abstract class DestinationActivity extends BaseActivity {

    @BindView(R.id.activity_destination_text)
    protected TextView tvDestination;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_destination;
    }
}
