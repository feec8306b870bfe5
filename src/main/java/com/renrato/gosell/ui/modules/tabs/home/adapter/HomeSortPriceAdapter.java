/*
 * Shows a fixed, single-choice list of three price sort options. The constructor fills the list in
 * the order default, ascending, descending. Binding maps each option's type name to its label text
 * and color. A tap moves the selected flag from the old option to the tapped one, redraws the
 * list, and reports a short sort key to the listener. That key is "", "asc" or "desc".
 */
package com.renrato.gosell.ui.modules.tabs.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.modules.tabs.home.model.SortPriceModel;
import com.renrato.gosell.ui.widget.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class HomeSortPriceAdapter extends RecyclerView.Adapter<HomeSortPriceAdapter.HomeSortPriceViewHolder> {

    public interface OnSortPriceSelectedListener {
        void onPriceSelected(String sortPriceType);
    }

    /**
     * The constant names, through toString(), are the strings stored in SortPriceModel and
     * compared during binding and clicks.
     */
    public enum SortPriceType {
        PRICE_DEFAULT ,
        PRICE_ASC ,
        PRICE_DESC;

    }

    private Context mContext;

    private List<SortPriceModel> mData;

    private OnSortPriceSelectedListener mOnSortPriceSelectedListener;

    /**
     * Index of the option that currently holds the selected flag; it starts at 0, the default
     * option.
     */
    private int mCurrentSelectedItemPosition = 0;

    public HomeSortPriceAdapter(Context context) {
        mContext = context;

        mData = new ArrayList<>();
        mData.add(new SortPriceModel(SortPriceType.PRICE_DEFAULT.toString()));
        mData.add(new SortPriceModel(SortPriceType.PRICE_ASC.toString()));
        mData.add(new SortPriceModel(SortPriceType.PRICE_DESC.toString()));
    }

    @Override
    public HomeSortPriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sort_price, parent, false);
        return new HomeSortPriceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeSortPriceViewHolder holder, int position) {
        SortPriceModel sortPriceModel = mData.get(position);

        // A type that is neither the default nor ascending falls to the last branch and gets the
        // descending label.
        if (SortPriceType.PRICE_DEFAULT.toString().equals(sortPriceModel.getPriceSortType())) {
            holder.tvName.setText(mContext.getString(R.string.home_price_sorting_default));
        } else if (SortPriceType.PRICE_ASC.toString().equals(sortPriceModel.getPriceSortType())) {
            holder.tvName.setText(mContext.getString(R.string.home_price_sorting_asc));
        } else {
            holder.tvName.setText(mContext.getString(R.string.home_price_sorting_desc));
        }

        if (sortPriceModel.isSelected()) {
            holder.tvName.setTextColor(Color.parseColor("#FC776E"));
        } else {
            holder.tvName.setTextColor(Color.parseColor("#4A4A4A"));
        }

        holder.llNameContainer.setTag(position);
        // Nothing happens on tap until a listener is set: the selection does not move and nothing
        // is reported. Clearing the old selection before setting the new one keeps exactly one
        // option flagged. The whole list is redrawn because two rows change.
        holder.llNameContainer.setOnClickListener(v -> {
            if (mOnSortPriceSelectedListener != null) {
                int selectedPosition = (Integer) v.getTag();

                unSelectItem(mCurrentSelectedItemPosition);
                this.mCurrentSelectedItemPosition = selectedPosition;
                selectItem(selectedPosition);
                notifyDataSetChanged();

                // Builds the key passed to the listener. For example, tapping position 1
                // (PRICE_ASC) gives "asc" and position 2 gives "desc". The default option, or any
                // other type, gives an empty string.
                String priceType = SortPriceType.PRICE_DEFAULT.toString().equals(mData.get(selectedPosition).getPriceSortType()) ? ""
                        : SortPriceType.PRICE_ASC.toString().equals(mData.get(selectedPosition).getPriceSortType()) ? "ASC".toLowerCase() : SortPriceType.PRICE_DESC.toString().equals(mData.get(selectedPosition).getPriceSortType()) ? "DESC".toLowerCase() : "";
                mOnSortPriceSelectedListener.onPriceSelected(priceType);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    class HomeSortPriceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_sort_ll_name_container) LinearLayout llNameContainer;
        @BindView(R.id.item_sort_price_tv_name) FontTextView tvName;

        public HomeSortPriceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Out-of-range positions are ignored instead of throwing.
     */
    private void unSelectItem(int position) {
        if (mData != null && mData.size() > position) {
            mData.get(position).setSelected(false);
        }
    }

    private void selectItem(int position) {
        if (mData != null && mData.size() > position) {
            mData.get(position).setSelected(true);
        }
    }

    public void setOnSortPriceSelectedListener(OnSortPriceSelectedListener listener) {
        this.mOnSortPriceSelectedListener = listener;
    }
}
