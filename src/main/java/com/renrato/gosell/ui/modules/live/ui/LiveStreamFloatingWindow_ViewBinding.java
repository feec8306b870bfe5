/*
 * Attaches the views of a LiveStreamFloatingWindow layout to that window's fields and later
 * detaches them, following ButterKnife's Unbinder contract. The one-argument constructor looks up
 * views under the window itself, while the two-argument form searches under a given root view.
 * Binding covers the video area, the top bar with live labels, the seek bar controls, the comment
 * input and list, the action label and the product panel. Creating the binding assigns every field
 * at once, and unbind clears them and may run only once per binding; a second call throws.
 */
package com.renrato.gosell.ui.modules.live.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.modules.live.yt.player.YouTubePlayerView;
import com.renrato.gosell.ui.widget.FontTextView;

/**
 * Keeps a reference to the window only between construction and unbind; a non-null target means
 * the bindings are live.
 */
public class LiveStreamFloatingWindow_ViewBinding implements Unbinder {
  private LiveStreamFloatingWindow target;

  /**
   * The window itself is passed as the View to search, so LiveStreamFloatingWindow must be a View
   * subclass for this call to compile.
   */
  @UiThread
  public LiveStreamFloatingWindow_ViewBinding(LiveStreamFloatingWindow target) {
    this(target, target);
  }

  @UiThread
  public LiveStreamFloatingWindow_ViewBinding(LiveStreamFloatingWindow target, View source) {
    // Lookups run in order, so if one throws, the constructor fails and fields assigned before it
    // keep their values.
    this.target = target;

    // Each lookup is required. If an id is missing from the layout or the view has another type,
    // binding fails with an exception whose message includes the quoted field description.
    target.mGestureRelativeLayout = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_video_container, "field 'mGestureRelativeLayout'", GestureRelativeLayout.class);
    // Root layout, top action bar and the container holding the video player.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.topActionBarLayout = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_top_action_bar, "field 'topActionBarLayout'", RelativeLayout.class);
    target.mVideoPlayerViewLayout = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_video_player_view_layout, "field 'mVideoPlayerViewLayout'", RelativeLayout.class);
    // The view must be a YouTubePlayerView or a subclass, or the typed lookup rejects it.
    target.mVideoPlayerView = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_video_player_view, "field 'mVideoPlayerView'", YouTubePlayerView.class);
    // Controls shown in the minimized state: close, maximize, plus the close button used while
    // full screen.
    target.minimizeControlGroup = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_minimize_control_group, "field 'minimizeControlGroup'", RelativeLayout.class);
    target.btnFloatingWindowClose = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_btn_floating_close, "field 'btnFloatingWindowClose'", ImageView.class);
    target.btnFloatingWindowMaximize = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_btn_floating_maximize, "field 'btnFloatingWindowMaximize'", ImageView.class);
    target.btnCloseWhileFullScreen = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_btn_close_while_full_screen, "field 'btnCloseWhileFullScreen'", ImageView.class);
    // Header labels: the product bag badge, the selling product count and the live title, status
    // and view count.
    target.lbProductBagBadge = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_tv_product_bag_badge, "field 'lbProductBagBadge'", FontTextView.class);
    target.lbTotalSellingProduct = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_tv_total_selling_product, "field 'lbTotalSellingProduct'", FontTextView.class);
    target.lbLiveTitle = Utils.findRequiredViewAsType(source, R.id.lbLiveTitle, "field 'lbLiveTitle'", FontTextView.class);
    target.lbLiveStatus = Utils.findRequiredViewAsType(source, R.id.lbLiveStatus, "field 'lbLiveStatus'", FontTextView.class);
    target.lbLiveViewCount = Utils.findRequiredViewAsType(source, R.id.lbLiveViewCount, "field 'lbLiveViewCount'", FontTextView.class);
    // Seek bar controls: container, seek bar, play/pause icon and the current-time and duration
    // labels.
    target.llSeekBarContainer = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_ll_video_seekbar_container, "field 'llSeekBarContainer'", LinearLayout.class);
    target.sbVideo = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_sb_video_duration, "field 'sbVideo'", SeekBar.class);
    target.ivPlayPauseVideo = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_iv_play, "field 'ivPlayPauseVideo'", ImageView.class);
    target.tvVideoCurrentTime = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_tv_video_current_time, "field 'tvVideoCurrentTime'", TextView.class);
    target.tvVideoDuration = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_tv_video_duration, "field 'tvVideoDuration'", TextView.class);
    // Comment area: the outer layouts, the read-only comment label, the input field, the send
    // button and the comment list.
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_comment_layout, "field 'commentLayout'", RelativeLayout.class);
    target.keyboardCommentLayout = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_keyboard_comment_layout, "field 'keyboardCommentLayout'", RelativeLayout.class);
    target.rlCommentContainer = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_rl_comment, "field 'rlCommentContainer'", RelativeLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_tv_comment, "field 'tvComment'", FontTextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_et_comment, "field 'etComment'", EditText.class);
    target.btnSendComment = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_btn_send, "field 'btnSendComment'", ImageView.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_comment_list, "field 'commentList'", RecyclerView.class);
    // Action layout with its name label.
    target.actionLayout = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_layout_action, "field 'actionLayout'", RelativeLayout.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_tv_action_name, "field 'tvAction'", FontTextView.class);
    // Product panel: group, list, empty-state label and the buttons for product list, share and
    // minimize.
    target.productLayout = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_product_list_layout, "field 'productLayout'", RelativeLayout.class);
    target.productListGroup = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_product_list_group, "field 'productListGroup'", LinearLayout.class);
    target.productList = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_product_list, "field 'productList'", RecyclerView.class);
    target.productListEmpty = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_product_list_empty, "field 'productListEmpty'", FontTextView.class);
    target.btnProductList = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_btn_product_list, "field 'btnProductList'", ImageView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_btn_share_livestream, "field 'btnShare'", ImageView.class);
    target.btnMinimize = Utils.findRequiredViewAsType(source, R.id.layout_live_stream_floating_window_btn_minimize_livestream, "field 'btnMinimize'", ImageView.class);
    // Untyped lookup, so any kind of view with this id meets the requirement.
    target.productShadowLayout = Utils.findRequiredView(source, R.id.layout_live_stream_floating_window_product_shadow_layout, "field 'productShadowLayout'");
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the window reachable for clearing its fields after the binding is marked
    // cleared.
    LiveStreamFloatingWindow target = this.target;
    // Each binding allows exactly one unbind; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marking the binding cleared first means any later unbind hits the check above.
    this.target = null;

    // Every field bound in the constructor is set to null here in the same order, so the window no
    // longer holds its views and later code sees null.
    target.mGestureRelativeLayout = null;
    target.rootLayout = null;
    target.topActionBarLayout = null;
    target.mVideoPlayerViewLayout = null;
    target.mVideoPlayerView = null;
    target.minimizeControlGroup = null;
    target.btnFloatingWindowClose = null;
    target.btnFloatingWindowMaximize = null;
    target.btnCloseWhileFullScreen = null;
    target.lbProductBagBadge = null;
    target.lbTotalSellingProduct = null;
    target.lbLiveTitle = null;
    target.lbLiveStatus = null;
    target.lbLiveViewCount = null;
    target.llSeekBarContainer = null;
    target.sbVideo = null;
    target.ivPlayPauseVideo = null;
    target.tvVideoCurrentTime = null;
    target.tvVideoDuration = null;
    target.commentLayout = null;
    target.keyboardCommentLayout = null;
    target.rlCommentContainer = null;
    target.tvComment = null;
    target.etComment = null;
    target.btnSendComment = null;
    target.commentList = null;
    target.actionLayout = null;
    target.tvAction = null;
    target.productLayout = null;
    target.productListGroup = null;
    target.productList = null;
    target.productListEmpty = null;
    target.btnProductList = null;
    target.btnShare = null;
    target.btnMinimize = null;
    target.productShadowLayout = null;
  }
}
