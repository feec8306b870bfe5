/*
 * Keeps a sparse, sorted set of rows keyed by column number. setItem inserts or replaces a row,
 * and the column doubles as the RecyclerView view type. The generator builds the holder for that
 * column within the adapter's screen type and passes on the tap listener. Each holder shows its
 * row's item through bindView.
 */
package com.renrato.gosell.ui.general.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.general.viewholder.BaseViewMultipleHolder;
import com.renrato.gosell.ui.general.viewholder.IBaseItem;
import com.renrato.gosell.ui.general.viewholder.ScreenHolderGenerator;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of one screen (its view type), one row a column, in the order of their columns; each
 * row's holder comes from the generator.
 */
public class MultipleTypesAdapter extends RecyclerView.Adapter<BaseViewMultipleHolder> {

    /**
     * A tap on a part of a row.
     */
    public interface ItemSelected {
        void onItemSelected(View view, int position);
    }

    private final BaseActivity mBaseActivity;
    private final ScreenHolderGenerator mGenerator;
    private final int mViewType;
    private final ItemSelected mListener;
    /**
     * mColumns and mItems are parallel lists: index i holds the column and the item of row i. The
     * columns stay in ascending order with no duplicates.
     */
    private final List<Integer> mColumns = new ArrayList<>();
    private final List<IBaseItem> mItems = new ArrayList<>();

    public MultipleTypesAdapter(BaseActivity activity, ScreenHolderGenerator generator, int viewType, ItemSelected listener) {
        mBaseActivity = activity;
        mGenerator = generator;
        mViewType = viewType;
        mListener = listener;
    }

    /**
     * Shows the item in the row of that column, adding the row when there is none yet.
     */
    public void setItem(int column, IBaseItem item) {
        // A column already shown is replaced in place, so repeated calls for one column never add
        // a second row.
        int position = mColumns.indexOf(column);
        if (position >= 0) {
            mItems.set(position, item);
            notifyItemChanged(position);
            return;
        }
        position = 0;
        // Finds the first larger column: with columns [9, 11], column 10 stops at index 1 and the
        // rows become [9, 10, 11].
        while (position < mColumns.size() && mColumns.get(position) < column) {
            position++;
        }
        mColumns.add(position, column);
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the column makes RecyclerView pass it to onCreateViewHolder as the view type.
        return mColumns.get(position);
    }

    @NonNull
    @Override
    public BaseViewMultipleHolder onCreateViewHolder(@NonNull ViewGroup parent, int column) {
        return mGenerator.createHolderByType(mBaseActivity, parent, column, mViewType, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewMultipleHolder holder, int position) {
        holder.bindView(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
