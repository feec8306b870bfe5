/*
 * Feeds product rows for the live screen to a RecyclerView from the adapter's own copy of the
 * product list, which setData replaces wholesale before redrawing every row. Each row shows the
 * product name, current price, the first image when there is one, and, only for a discount above
 * zero, a struck-through old price and a minus-percent label. Row taps go to an optional listener
 * set with setListener.
 */
package com.renrato.gosell.ui.modules.live.ui;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.model.AmazonImageModel;
import com.renrato.gosell.ui.modules.tabs.home.model.GSProductModel;
import com.renrato.gosell.ui.widget.FontTextView;
import com.renrato.gosell.ui.widget.ImageCardView;

import java.util.ArrayList;
import java.util.List;

public class LiveProductListAdapter extends RecyclerView.Adapter<LiveProductListAdapter.ItemViewHolder> {
    private final Context mContext;
    /**
     * Constructor and setData copy the caller's elements in, so the adapter does not see later
     * edits to the caller's list.
     */
    private List<GSProductModel> data = new ArrayList<>();
    /**
     * Null until setListener; row taps are ignored while it is null.
     */
    private ProductItemInteractionListener mListener;

    public LiveProductListAdapter(Context context, List<GSProductModel> data) {
        this.mContext = context;
        this.data.addAll(data);
    }

    /**
     * Replaces every product and redraws all rows; a null list makes addAll throw.
     */
    public void setData(List<GSProductModel> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_live_product, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
        // bindView returns without touching the views when the entry is null.
        holder.bindView(data.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Passes the entry at the position given to this bind call.
                    mListener.onItemClicked(data.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder{
        ImageCardView rivProductImage;
        FontTextView tvProductName;
        FontTextView tvNewPrice;
        FontTextView tvOldPrice;
        FontTextView tvDiscountPercent;
        ImageView btnAddToCart;

        public ItemViewHolder(View view) {
            super(view);
            rivProductImage = view.findViewById(R.id.layout_shopping_cart_product_image);
            tvProductName = view.findViewById(R.id.item_live_product_tv_product_name);
            tvNewPrice = view.findViewById(R.id.item_live_product_tv_new_price);
            tvOldPrice = view.findViewById(R.id.item_live_product_tv_old_price);
            tvDiscountPercent = view.findViewById(R.id.item_live_product_tv_discount_percent);
        }

        public void bindView(GSProductModel product) {
            if (product != null) {
                tvProductName.setText(product.getName());
                tvNewPrice.setText(product.getTotalDueString());
                tvOldPrice.setText(product.getUnitPriceString());
                // OR-ing keeps the view's existing paint flags and adds strike-through; binding
                // the same view again leaves the flags unchanged.
                tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // If getDiscount returns 15, the label reads "-15%".
                tvDiscountPercent.setText("-" + product.getDiscount() + "%");

                // Only the first image is loaded; with a null or empty image list the load is
                // skipped.
                if (product.getLstImages() != null && product.getLstImages().size() > 0) {
                    AmazonImageModel image = product.getLstImages().get(0);
                    rivProductImage.loadImage(image);
                }

                // Only a discount above zero shows the struck-through old price and the percent.
                if (product.getDiscount() > 0) {
                    tvOldPrice.setVisibility(View.VISIBLE);
                    tvDiscountPercent.setVisibility(View.VISIBLE);
                }
                else {
                    tvOldPrice.setVisibility(View.GONE);
                    tvDiscountPercent.setVisibility(View.GONE);
                }
            }
        }
    }

    public void setListener(ProductItemInteractionListener listener) {
        this.mListener = listener;
    }

    /**
     * Product callbacks; row taps arrive through onItemClicked.
     */
    public interface ProductItemInteractionListener {
        void onItemClicked(GSProductModel product);
        void onAddToCart(GSProductModel product);
    }
}
