package com.renrato.gosell.ui.modules.flash_sale;

import android.widget.TextView;

import butterknife.BindView;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseActivity;

/**
 * The shop's flash sale campaigns. Only the date the screen is opened with (SELECTED_DATE) is
 * shown.
 */
public class FlashSaleCampaignActivity extends BaseActivity {

    @BindView(R.id.activity_destination_text)
    TextView tvDestination;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_destination;
    }

    @Override
    protected void initView() {
        tvDestination.setText(getString(R.string.destination_flash_sale, getIntent().getStringExtra("SELECTED_DATE")));
    }
}
