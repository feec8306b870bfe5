/*
 * Draws one row per entry of a list it shares with its owner, reading each row from the entry's
 * cart line. Row buttons only report a quantity change or a deletion to the listener and change
 * nothing themselves. The owner sends the request and, when the new cart returns, refills the same
 * list and notifies the adapter. Holders get their views through ButterKnife in CartViewHolder.
 */
package com.renrato.gosell.ui.modules.tabs.cart.product;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.ShoppingCartItemModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.ShoppingCartListItemData;
import com.renrato.gosell.ui.modules.tabs.home.widget.OnOneClickListener;
import com.renrato.gosell.utils.BCNumberFormat;
import com.renrato.gosell.utils.StringUtils;

import java.util.List;

/**
 * The lines of a cart: name, model, price and quantity, with buttons to change the quantity and
 * to delete the line when a listener is given.
 */
public class ShoppingCartAdapter extends RecyclerView.Adapter<ShoppingCartAdapter.CartViewHolder> {

    public interface Listener {
        void onChangeQuantity(ShoppingCartListItemData item, int quantity);

        void onDelete(ShoppingCartListItemData item);
    }

    /**
     * Held by reference, not copied; the owner changes it and then notifies this adapter.
     */
    private final List<ShoppingCartListItemData> data;
    /**
     * May be null, in which case every row hides its buttons.
     */
    private final Listener listener;

    public ShoppingCartAdapter(List<ShoppingCartListItemData> data, Listener listener) {
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CartViewHolder holder, int position) {
        ShoppingCartListItemData item = data.get(position);
        ShoppingCartItemModel line = item.getCartData();
        holder.tvName.setText(line.getName());
        holder.tvModel.setText(line.getModelName());
        // A line without a model name hides the model text.
        holder.tvModel.setVisibility(StringUtils.isEmpty(line.getModelName()) ? View.GONE : View.VISIBLE);
        holder.tvPrice.setText(BCNumberFormat.formatPrice(line.getPrice()) + " " + line.getCurrency());
        holder.tvQuantity.setText(String.valueOf(line.getQuantity()));
        // Visibility is set on every bind because holders are reused between rows.
        int buttons = listener != null ? View.VISIBLE : View.GONE;
        holder.btnMinus.setVisibility(buttons);
        holder.btnPlus.setVisibility(buttons);
        holder.btnDelete.setVisibility(buttons);
        // Minus is disabled at quantity 1, so a line at 1 can only be removed by deleting it.
        holder.btnMinus.setEnabled(line.getQuantity() > 1);
        holder.btnMinus.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // The new quantity is worked out from the line when tapped, so 3 sends 2; the list
                // itself is not changed here.
                listener.onChangeQuantity(item, line.getQuantity() - 1);
            }
        });
        holder.btnPlus.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                listener.onChangeQuantity(item, line.getQuantity() + 1);
            }
        });
        holder.btnDelete.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                listener.onDelete(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Not static; ButterKnife fills its fields in the constructor.
     */
    public class CartViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_shopping_cart_tv_name)
        TextView tvName;
        @BindView(R.id.item_shopping_cart_tv_model)
        TextView tvModel;
        @BindView(R.id.item_shopping_cart_tv_price)
        TextView tvPrice;
        @BindView(R.id.item_shopping_cart_tv_quantity)
        TextView tvQuantity;
        @BindView(R.id.item_shopping_cart_btn_minus)
        TextView btnMinus;
        @BindView(R.id.item_shopping_cart_btn_plus)
        TextView btnPlus;
        @BindView(R.id.item_shopping_cart_btn_delete)
        TextView btnDelete;

        CartViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
