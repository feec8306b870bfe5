/*
 * Binds the two views of a loading row, the wrapper layout and its progress bar, to a
 * ProgressBarSearchViewHolder, and clears them in unbind, which throws IllegalStateException if
 * called a second time.
 */
package com.renrato.gosell.ui.general.viewholder.search_v2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;

public class ProgressBarSearchViewHolder_ViewBinding implements Unbinder {
  private ProgressBarSearchViewHolder target;

  public ProgressBarSearchViewHolder_ViewBinding(ProgressBarSearchViewHolder target,
      View source) {
    this.target = target;

    // Both ids are required; if either is missing, construction throws.
    target.lnWrapper = Utils.findRequiredViewAsType(source, R.id.ln_progress_bar, "field 'lnWrapper'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ProgressBarSearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnWrapper = null;
    target.progressBar = null;
  }
}
