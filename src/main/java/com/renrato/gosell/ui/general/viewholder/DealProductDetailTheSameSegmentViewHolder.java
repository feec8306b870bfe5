/*
 * Builds a horizontally scrolling product strip. The constructor sets up the list and its one
 * adapter, and each bind rebuilds the adapter's data from the model and shows or hides the whole
 * row. rcList is used straight after super returns, so the view binding must already have filled
 * it by then, or the constructor throws NullPointerException.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.modules.tabs.home.adapter.DealProductAdapter;
import com.renrato.gosell.ui.modules.tabs.home.model.BaseMarketModel;
import com.renrato.gosell.ui.modules.tabs.home.model.GSProductModel;
import com.renrato.gosell.ui.widget.HorizontalDividerItemDecoration;
import com.renrato.gosell.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal strip of products of the same segment, after the banner when there is one; hidden
 * when empty.
 */
public class DealProductDetailTheSameSegmentViewHolder extends BaseViewMultipleHolder {

    @BindView(R.id.item_market_deal_product_the_same_segment_rc_list)
    RecyclerView rcList;

    /**
     * One adapter per holder, created with it and reused by every bind; only its data changes.
     */
    private final DealProductAdapter adapter = new DealProductAdapter();

    public DealProductDetailTheSameSegmentViewHolder(BaseActivity activity, View view) {
        super(activity, view);
        // Item size comes from 120 and 200 dp, converted to pixels for the activity by
        // AppUtils.dpToPixel.
        adapter.setItemSize(AppUtils.dpToPixel(120.0F, activity), AppUtils.dpToPixel(200.0F, activity));
        rcList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // Spacing between items uses 12 dp for both of the decoration's values.
        rcList.addItemDecoration(new HorizontalDividerItemDecoration(AppUtils.dpToPixel(12.0F, activity), AppUtils.dpToPixel(12.0F, activity)));
        rcList.setAdapter(adapter);
    }

    @Override
    public void bindView(IBaseItem item) {
        BaseMarketModel model = (BaseMarketModel) item;
        // A fresh list on every bind, so items of the previously bound model never carry over into
        // a recycled holder.
        List<GSProductModel> products = new ArrayList<>();
        // The banner is wrapped in an otherwise empty GSProductModel and added first, so it leads
        // the strip.
        if (model.getBanner() != null) {
            GSProductModel banner = new GSProductModel();
            banner.setBanner(model.getBanner());
            products.add(banner);
        }
        // A null data list counts as empty rather than failing.
        if (model.getDataList() != null) {
            products.addAll(model.getDataList());
        }
        adapter.setData(products);
        // A full refresh, since the whole list is replaced.
        adapter.notifyDataSetChanged();
        // Example: no banner and a null data list leave the list empty, so the row is GONE and
        // takes no space; a banner alone is enough to show it.
        itemView.setVisibility(products.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
