/*
 * Shows theme components in a RecyclerView, keeping its own list of them. Each component supplies
 * its view type, and ThemeComponent.createItemViewHolder builds the matching holder, which is then
 * bound to that component. updateNewData diffs the current list against the new one with
 * HomeThemeAdapterDiffUtilCallback, swaps the contents, dispatches the changes and scrolls to the
 * top. removeComponent deletes one component by its code on a posted task.
 */
package com.renrato.gosell.theme.home;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renrato.gosell.theme.ThemeComponent;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeThemeAdapter extends RecyclerView.Adapter<HomeThemeItemsViewHolder> {
	private BaseActivity mBaseActivity;
	/**
	 * Filled only through addAll, so later changes to a list passed in by the caller do not show
	 * here; null input leaves it empty.
	 */
	private final List<ThemeComponent> mItems = new ArrayList<>();
	private RecyclerView mRecyclerView;
	
	public HomeThemeAdapter(BaseActivity activity, RecyclerView recyclerView, List<ThemeComponent> items) {
		mBaseActivity = activity;
		mRecyclerView = recyclerView;
		if (items != null) {
			mItems.addAll(items);
		}
	}
	
	@Override
	public int getItemViewType(int position) {
		return mItems.get(position).getItemViewType();
	}

	@NonNull
	@Override
	public HomeThemeItemsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return ThemeComponent.createItemViewHolder(mBaseActivity, this, parent, viewType);
	}

	@Override
	public void onBindViewHolder(@NonNull HomeThemeItemsViewHolder holder, int position) {
		holder.onBindView(mItems.get(position));
	}

	@Override
	public int getItemCount() {
		return mItems.size();
	}

	public void updateNewData(List<ThemeComponent> newItems) {
		// The diff must be computed before mItems is cleared, because the callback reads the old
		// list when it is built.
		DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new HomeThemeAdapterDiffUtilCallback(mItems, newItems));
		
		mItems.clear();
		if (newItems != null) {
			mItems.addAll(newItems);
		}

		// Dispatched after mItems holds the new data, so the rebinds that follow read the new
		// components.
		diffResult.dispatchUpdatesTo(this);

		// Skipped for an empty list, where there is no position 0 to scroll to.
		if (mItems.size() > 0) {
			mRecyclerView.scrollToPosition(0);
		}
	}

	public void removeComponent(String componentCode) {
		synchronized (this) {
			// Postpone the change to the next frame so the adapter data is not modified during a layout pass
			mRecyclerView.post(() -> {
				// If a layout is being computed when the task runs, the removal is dropped, not
				// retried.
				if (!mRecyclerView.isComputingLayout()) {
					try {
						for (int i = 0; i < mItems.size(); i++) {
							// Only the first component with a matching code is removed, because of
							// the break below.
							if (mItems.get(i).getComponentCode().equals(componentCode)) {
								try {
									mItems.remove(i);
									notifyItemRemoved(i);
								} catch (Exception e) {
									LogUtils.e("removeComponent --> notifyItemRemoved Exception: " + e.toString());
								} finally {
									// Runs whether or not notifyItemRemoved threw, so the whole
									// list is rebound either way.
									notifyDataSetChanged();
								}
								break;
							}
						}
					} catch (IllegalStateException e) {
						LogUtils.e("removeComponent --> " + e.toString());
					}
				}
			});
		}
	}
}
