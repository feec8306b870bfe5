/*
 * Shows products as cells whose size is set by setItemSize and whose content comes from setData.
 * Each bind first resets visibility and the click listener of the reused holder. It then shows
 * either the banner's picture alone, or the product's first picture, name and prices with a tap
 * that opens the product. The old price is struck through once per holder and shows only when
 * there is a discount.
 */
package com.renrato.gosell.ui.modules.tabs.home.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrato.gosell.R;
import com.renrato.gosell.theme.GoSellActionRedirectCenter;
import com.renrato.gosell.ui.modules.tabs.home.model.GSProductModel;
import com.renrato.gosell.ui.widget.FontTextView;
import com.renrato.gosell.ui.widget.ImageCardView;

import java.util.List;

/**
 * Products in cells of a given size: picture, name and prices; a tap opens the product. A product
 * that carries a banner shows only the banner's picture.
 */
public class DealProductAdapter extends RecyclerView.Adapter<DealProductAdapter.DealProductViewHolder> {

    private List<GSProductModel> mProducts;
    /**
     * WRAP_CONTENT until setItemSize is called. The size is applied only when a holder is created,
     * so existing holders keep their old size.
     */
    private int mItemWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mItemHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * Only swaps the list reference; the cells change once the adapter is notified.
     */
    public void setData(List<GSProductModel> products) {
        mProducts = products;
    }

    public void setItemSize(int width, int height) {
        mItemWidth = width;
        mItemHeight = height;
    }

    @NonNull
    @Override
    public DealProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deal_product, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(mItemWidth, mItemHeight));
        return new DealProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DealProductViewHolder holder, int position) {
        GSProductModel product = mProducts.get(position);
        boolean banner = product.getBanner() != null;
        holder.tvName.setVisibility(banner ? View.GONE : View.VISIBLE);
        holder.tvPrice.setVisibility(banner ? View.GONE : View.VISIBLE);
        holder.tvOldPrice.setVisibility(!banner && product.getDiscount() > 0 ? View.VISIBLE : View.GONE);
        // Cleared first so that a reused holder which showed a product does not open it while
        // showing a banner.
        holder.itemView.setOnClickListener(null);
        if (banner) {
            holder.ivImage.loadImage(product.getBanner().getImage());
            return;
        }
        // With no images, loadImage gets null; otherwise the first image is used.
        holder.ivImage.loadImage(product.getLstImages() == null || product.getLstImages().isEmpty() ? null : product.getLstImages().get(0));
        holder.tvName.setText(product.getName());
        holder.tvPrice.setText(product.getTotalDueString());
        holder.tvOldPrice.setText(product.getUnitPriceString());
        holder.itemView.setOnClickListener(v -> GoSellActionRedirectCenter.getInstance(v.getContext()).openProductOrServiceDetail(product));
    }

    @Override
    public int getItemCount() {
        // A null list, before setData is called, shows no cells.
        return mProducts == null ? 0 : mProducts.size();
    }

    static class DealProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_deal_product_image)
        ImageCardView ivImage;
        @BindView(R.id.item_deal_product_name)
        FontTextView tvName;
        @BindView(R.id.item_deal_product_price)
        FontTextView tvPrice;
        @BindView(R.id.item_deal_product_old_price)
        FontTextView tvOldPrice;

        DealProductViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
