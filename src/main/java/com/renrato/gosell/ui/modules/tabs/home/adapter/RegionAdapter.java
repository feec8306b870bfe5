/*
 * Binds a list of ISO3166Model regions to rows inflated from item_region and picks each row's name
 * by the language flag. It colours the row whose code matches the code fixed at construction, and
 * passes taps to a listener that may be set at any time or never.
 */
package com.renrato.gosell.ui.modules.tabs.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.general.model.ISO3166Model;
import com.renrato.gosell.ui.widget.FontTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists cities, districts or wards by name, the selected code marked in colour. A tap reports the
 * region to the listener.
 */
public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.RegionViewHolder> {

    public interface RegionSelectedListener {
        void onSelected(ISO3166Model model);
    }

    private final BaseActivity mActivity;
    private final String mSelectedCode;
    private final boolean isInCountry;
    /**
     * setData stores the caller's list itself rather than copying it, so the adapter and the
     * caller share one list.
     */
    private List<ISO3166Model> mData = new ArrayList<>();
    private RegionSelectedListener mListener;

    /**
     * isInCountry shows the names in the country's own language, else in English.
     */
    public RegionAdapter(BaseActivity activity, String selectedCode, boolean isInCountry) {
        mActivity = activity;
        mSelectedCode = selectedCode;
        this.isInCountry = isInCountry;
    }

    public void setListener(RegionSelectedListener listener) {
        mListener = listener;
    }

    public void setData(List<ISO3166Model> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RegionViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_region, parent, false));
    }

    @Override
    public void onBindViewHolder(RegionViewHolder holder, int position) {
        ISO3166Model model = mData.get(position);
        holder.tvName.setText(isInCountry ? model.getInCountry() : model.getOutCountry());
        // Case is ignored, so a region code "hn" matches a selected code "HN". mSelectedCode never
        // changes, so a tap does not move the mark.
        boolean selected = model.getCode().equalsIgnoreCase(mSelectedCode);
        holder.tvName.setTextColor(ContextCompat.getColor(mActivity, selected ? R.color.color_0099f8 : R.color.colorBlack));
        // The listener field is read when the tap happens, so a listener set after binding still
        // gets taps. With none set, a tap does nothing.
        holder.itemView.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onSelected(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class RegionViewHolder extends RecyclerView.ViewHolder {
        final FontTextView tvName;

        RegionViewHolder(View itemView) {
            super(itemView);
            // The root of the row layout must itself be a FontTextView, or this cast fails when
            // the first holder is created.
            tvName = (FontTextView) itemView;
        }
    }
}
