/*
 * A custom RelativeLayout that shows a horizontal strip of product cards. initView inflates the
 * segment layout, binds the redirect button, title and list, appends a colon to the title and
 * keeps the context as a BaseActivity. bindView flattens a BaseMarketModel into a list of
 * GSProductModel, with its banner wrapped as the first entry. It hands that list to a fresh
 * DealProductAdapter with cards of 120 by 200 dp, and hides the whole view when there is nothing
 * to show.
 */
package com.renrato.gosell.ui.general.item_details.including;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.general.viewholder.IBaseItem;
import com.renrato.gosell.ui.modules.tabs.home.adapter.DealProductAdapter;
import com.renrato.gosell.ui.modules.tabs.home.model.BaseMarketModel;
import com.renrato.gosell.ui.modules.tabs.home.model.GSProductModel;
import com.renrato.gosell.ui.widget.FontTextView;
import com.renrato.gosell.ui.widget.HorizontalDividerItemDecoration;
import com.renrato.gosell.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ItemDetail_SimilarItems extends RelativeLayout {
    @BindView(R.id.item_market_deal_product_the_same_segment_btn_redirect)
    RelativeLayout btnRedirect;

    @BindView(R.id.item_market_deal_product_the_same_segment_tv_redirect_title)
    FontTextView tvRedirect;

    @BindView(R.id.item_market_deal_product_the_same_segment_rc_list)
    RecyclerView rcList;

    private DealProductAdapter dealProductItemAdapter;
    private List<GSProductModel> items = new ArrayList<>();
    private BaseActivity activity;

    public ItemDetail_SimilarItems(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ItemDetail_SimilarItems(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        final View view =
                LayoutInflater.from(getContext()).inflate(R.layout.item_market_deal_product_the_same_segment, this, false);
        ButterKnife.bind(this, view);
        addView(view);
        // This runs once per construction, so the colon is added once to the title text taken from
        // the layout.
        tvRedirect.setText(tvRedirect.getText() + " :");
        // The context must be a BaseActivity or this cast throws; the stored activity is later
        // given to the layout manager in bindView.
        activity = (BaseActivity) context;
    }

    /**
     * model must be a BaseMarketModel. items is cleared on every call, so it holds only this
     * model's banner and data list.
     */
    public void bindView(IBaseItem model) {
        BaseMarketModel marketModel = (BaseMarketModel) model;
        items.clear();
        // Example: a banner plus 5 data items gives 6 entries, with the product holding only the
        // banner first.
        if (marketModel.getBanner() != null) {
            GSProductModel productModel = new GSProductModel();
            productModel.setBanner(marketModel.getBanner());
            items.add(productModel);
        }

        if (marketModel.getDataList() != null) items.addAll(marketModel.getDataList());

        // A new adapter and layout manager are built on every call and replace the previous ones
        // instead of updating them.
        dealProductItemAdapter = new DealProductAdapter();
        dealProductItemAdapter.setData(items);

        LinearLayoutManager layoutManager =
                new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);

        dealProductItemAdapter.setItemSize(AppUtils.dpToPixel(120.0F, getContext()),
                AppUtils.dpToPixel(200.0F, getContext()));

        // 12dp passed as both spacing arguments of the divider, added on the first call only.
        if (rcList.getItemDecorationCount() == 0) rcList.addItemDecoration(
                new HorizontalDividerItemDecoration(AppUtils.dpToPixel(12.0F, getContext()),
                        AppUtils.dpToPixel(12.0F, getContext())));
        rcList.setLayoutManager(layoutManager);
        rcList.setAdapter(dealProductItemAdapter);
        rcList.setHasFixedSize(true);
        rcList.setNestedScrollingEnabled(true);
        // items is never null here, so the view is hidden only when the model has neither a banner
        // nor any data item.
        if (items != null && items.size() >= 1) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }
}
