/*
 * A custom RelativeLayout that shows a product's reviews. On construction it inflates its review
 * layout, binds the child views, sets up a vertical list with a ReviewAdapter, and sends clicks on
 * the view-all row to the hosting ItemDetailsActivity. bindView then takes the review list and
 * switches between the empty placeholder and the list. It shows the view-all row and its divider
 * only when there are four or more reviews, then pushes the list into the adapter and refreshes
 * it. bindView reads the bound fields, so it relies on initView having run first.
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
import com.renrato.gosell.ui.general.item_details.ItemDetailsActivity;
import com.renrato.gosell.ui.general.item_details.including.adapter.ReviewAdapter;
import com.renrato.gosell.ui.modules.tabs.home.model.ProductReviewModel;
import com.renrato.gosell.ui.widget.ListDividerItemDecoration;

import java.util.List;

public class ItemDetail_Review extends RelativeLayout {
    @BindView(R.id.product_detail_content_include_review_rlv_reviews)
    RecyclerView rlvReviews;
    @BindView(R.id.product_detail_content_include_review_rl_review_empty)
    RelativeLayout rlReviewEmpty;
    @BindView(R.id.product_detail_content_include_review_rl_view_all)
    RelativeLayout rlViewAll;
    @BindView(R.id.product_detail_content_include_review_v_view_all_divider)
    View vViewAllDivider;

    public ItemDetail_Review(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ItemDetail_Review(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so its root becomes a
     * child of this view. ButterKnife binds against that inflated view before
     * initReviewRecyclerView reads rlvReviews; in the other order the field would still be null.
     */
    private void initView(Context context, AttributeSet attrs) {
        final View view =
                LayoutInflater.from(getContext()).inflate(R.layout.product_detail_content_include_review, this, false);
        ButterKnife.bind(this, view);
        addView(view);
        initReviewRecyclerView();

        // The click is forwarded only when the context is an ItemDetailsActivity; in any other
        // context the row does nothing.
        rlViewAll.setOnClickListener(view1 -> {
            if (getContext() instanceof ItemDetailsActivity) {
                ((ItemDetailsActivity) getContext()).openFullReviewList();
            }
        });


    }

    /**
     * A null or empty list shows only the placeholder and returns without touching the adapter.
     * With 3 reviews the list shows without the view-all row; with 4 or more, the row and its
     * divider appear as well.
     */
    public void bindView(List<ProductReviewModel> reviewModelList) {
        if (reviewModelList == null || reviewModelList.size() == 0) {
            rlReviewEmpty.setVisibility(View.VISIBLE);
            rlvReviews.setVisibility(View.GONE);
            rlViewAll.setVisibility(View.GONE);
            vViewAllDivider.setVisibility(View.GONE);
            return;
        } else {
            rlReviewEmpty.setVisibility(View.GONE);
            rlvReviews.setVisibility(View.VISIBLE);
            if (reviewModelList.size() >= 4) {
                rlViewAll.setVisibility(View.VISIBLE);
                vViewAllDivider.setVisibility(View.VISIBLE);
            } else {
                rlViewAll.setVisibility(View.GONE);
                vViewAllDivider.setVisibility(View.GONE);
            }
        }
        // initReviewRecyclerView sets an adapter only when none is present, so after this guard
        // the cast to ReviewAdapter below always has an adapter to act on.
        if (rlvReviews.getAdapter() == null) {
            initReviewRecyclerView();
        }
        ((ReviewAdapter)rlvReviews.getAdapter()).setReviewList(reviewModelList);
        rlvReviews.getAdapter().notifyDataSetChanged();
    }

    /**
     * Sets the adapter, the vertical layout manager, fixed size and the divider decoration
     * together. The null-adapter check keeps a repeat call from stacking a second divider
     * decoration on the list.
     */
    private void initReviewRecyclerView() {
        if (rlvReviews.getAdapter() == null) {
            final ReviewAdapter reviewAdapter = new ReviewAdapter();
            rlvReviews.setAdapter(reviewAdapter);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rlvReviews.setLayoutManager(layoutManager);
            rlvReviews.setHasFixedSize(true);
            rlvReviews.addItemDecoration(new ListDividerItemDecoration(getContext(), R.drawable.item_choose_folder_line_divider));
        }
    }
}
