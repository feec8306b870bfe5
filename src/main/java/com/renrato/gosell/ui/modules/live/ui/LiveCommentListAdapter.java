/*
 * Feeds live-stream comment rows to a RecyclerView from the adapter's own copy of the comment
 * list. setData swaps the whole list and redraws every row, while appendComments and appendComment
 * add to the end and report only the new rows. Each row puts the commenter's name in either a
 * seller-style or a buyer-style view and shows the comment text. Taps and long presses on a row go
 * to an optional listener set with setListener.
 */
package com.renrato.gosell.ui.modules.live.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.modules.live.model.LiveCommentModel;
import com.renrato.gosell.ui.widget.FontTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveCommentListAdapter extends RecyclerView.Adapter<LiveCommentListAdapter.ItemViewHolder> {
    private final Context mContext;
    /**
     * Constructor and setData copy the caller's elements into this list, so later changes to the
     * caller's list do not show until the next setData.
     */
    private List<LiveCommentModel> data = new ArrayList<>();
    /**
     * Null until setListener is called; while null, taps do nothing and long presses are left
     * unhandled.
     */
    private CommentItemInteractionListener mListener;

    public LiveCommentListAdapter(Context context, List<LiveCommentModel> data) {
        this.mContext = context;
        this.data.addAll(data);
    }

    /**
     * Every row is redrawn because any item may have changed; passing null makes addAll throw.
     */
    public void setData(List<LiveCommentModel> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void appendComments(List<LiveCommentModel> comments) {
        // The start index must be read before addAll: with 5 comments held and 3 appended, rows 5
        // to 7 are reported as inserted.
        int posStart = data.size();
        data.addAll(comments);
        notifyItemRangeInserted(posStart,comments.size());
    }

    public void appendComment(LiveCommentModel comment) {
        data.add(comment);
        // After the add, the new comment sits at size - 1: a list of 4 grows to 5 and row 4 is
        // reported.
        notifyItemInserted(data.size() - 1);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_live_comment, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
        // A null entry skips binding, but the row still gets its click handlers below.
        LiveCommentModel comment = data.get(position);
        if (comment != null) {
            holder.bindView(comment);
        }

        // The listener receives the tapped view and the entry at the position given to this bind
        // call.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClicked(v,data.get(position));
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onLongPress(v, data.get(position));
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder{
        FontTextView tvShopName;
        FontTextView tvBuyerName;
        FontTextView tvContent;

        public ItemViewHolder(View view) {
            super(view);
            tvShopName = view.findViewById(R.id.item_live_comment_tv_shop_name);
            tvBuyerName = view.findViewById(R.id.item_live_comment_tv_buyer_name);
            tvContent = view.findViewById(R.id.item_live_comment_tv_content);
        }

        public void bindView(LiveCommentModel comment) {
            String name = comment.getDisplayName();
            String text = comment.getContent();
            // getIsSeller may return null, which counts as a buyer, the same as false.
            if (comment.getIsSeller() != null && comment.getIsSeller()) {
                tvShopName.setVisibility(View.VISIBLE);
                tvBuyerName.setVisibility(View.GONE);
            }
            else {
                tvShopName.setVisibility(View.GONE);
                tvBuyerName.setVisibility(View.VISIBLE);
            }
            // Both name views get the text, so whichever one is visible shows the name.
            tvShopName.setText(name);
            tvBuyerName.setText(name);
            tvContent.setText(text);
        }
    }

    public void setListener(CommentItemInteractionListener listener) {
        this.mListener = listener;
    }

    /**
     * Row callbacks passing the touched view and its comment.
     */
    public interface CommentItemInteractionListener {
        void onItemClicked(View view, LiveCommentModel comment);
        void onLongPress(View view, LiveCommentModel comment);
    }

    private final HashMap<String, Integer> ownerNameColorMap = new HashMap<>();
    private int lastAddedColorIndex = -1;
}
