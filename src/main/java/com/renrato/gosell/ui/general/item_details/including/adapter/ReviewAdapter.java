/*
 * Shows product reviews in a RecyclerView, one TextView row per review. The adapter keeps its own
 * list. setReviewList copies the given items into it, so later changes to the caller's list do not
 * reach the adapter.
 */
package com.renrato.gosell.ui.general.item_details.including.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.modules.tabs.home.model.ProductReviewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reviews, one a row: the reviewer, the stars and the comment.
 */
public class ReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ProductReviewModel> mReviews = new ArrayList<>();

    /**
     * Clears the old items and copies in the new ones. An empty list leaves no rows, and a null
     * list makes addAll throw.
     */
    public void setReviewList(List<ProductReviewModel> reviews) {
        mReviews.clear();
        mReviews.addAll(reviews);
    }

    /**
     * A review as one text, such as "An · 5/5 · Fits well".
     */
    public static String describe(Context context, ProductReviewModel review) {
        // Passes the reviewer name, rating and comment, in that order, to the item_review_detail
        // format string.
        return context.getString(R.string.item_detail_review, review.getReviewerName(), review.getRating(), review.getComment());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass is made. The root of item_review
        // must be a TextView, since onBindViewHolder casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(describe(holder.itemView.getContext(), mReviews.get(position)));
    }

    @Override
    public int getItemCount() {
        return mReviews.size();
    }
}
