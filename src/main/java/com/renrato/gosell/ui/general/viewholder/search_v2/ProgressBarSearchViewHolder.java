/*
 * Holds the loading row shown under the search results while their next page loads; the
 * constructor binds the wrapper and the progress bar, and there is no bind method, so the row
 * looks the same at every position.
 */
package com.renrato.gosell.ui.general.viewholder.search_v2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrato.gosell.R;

/**
 * The last row of the search results while their next page loads.
 */
public class ProgressBarSearchViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ln_progress_bar) LinearLayout lnWrapper;
    @BindView(R.id.progress_bar) ProgressBar progressBar;

    public ProgressBarSearchViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
