/*
 * A FrameLayout that inflates the live stream window layout into itself and binds its views with
 * ButterKnife. The constructor then gives the comment and product lists vertical layouts and empty
 * adapters. It watches the product adapter so the empty label follows the product count.
 */
package com.renrato.gosell.ui.modules.live.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.modules.live.yt.player.YouTubePlayerView;
import com.renrato.gosell.ui.widget.FontTextView;

import java.util.ArrayList;

/**
 * The live stream window: the video, the comments and the products on sale.
 */
public class LiveStreamFloatingWindow extends FrameLayout {

    /**
     * The container that holds the video player layout.
     */
    @BindView(R.id.layout_live_stream_floating_window_video_container)
    GestureRelativeLayout mGestureRelativeLayout;
    @BindView(R.id.layout_live_stream_floating_window_root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.layout_live_stream_floating_window_top_action_bar)
    RelativeLayout topActionBarLayout;
    @BindView(R.id.layout_live_stream_floating_window_video_player_view_layout)
    RelativeLayout mVideoPlayerViewLayout;
    @BindView(R.id.layout_live_stream_floating_window_video_player_view)
    YouTubePlayerView mVideoPlayerView;
    @BindView(R.id.layout_live_stream_floating_window_minimize_control_group)
    RelativeLayout minimizeControlGroup;
    @BindView(R.id.layout_live_stream_floating_window_btn_floating_close)
    ImageView btnFloatingWindowClose;
    @BindView(R.id.layout_live_stream_floating_window_btn_floating_maximize)
    ImageView btnFloatingWindowMaximize;
    @BindView(R.id.layout_live_stream_floating_window_btn_close_while_full_screen)
    ImageView btnCloseWhileFullScreen;
    /**
     * These labels show the product bag count and the live title, status and view count.
     */
    @BindView(R.id.layout_live_stream_floating_window_tv_product_bag_badge)
    FontTextView lbProductBagBadge;
    @BindView(R.id.layout_live_stream_floating_window_tv_total_selling_product)
    FontTextView lbTotalSellingProduct;
    @BindView(R.id.lbLiveTitle)
    FontTextView lbLiveTitle;
    @BindView(R.id.lbLiveStatus)
    FontTextView lbLiveStatus;
    @BindView(R.id.lbLiveViewCount)
    FontTextView lbLiveViewCount;
    /**
     * The video playback controls: seek bar, play/pause and the two time labels.
     */
    @BindView(R.id.layout_live_stream_floating_window_ll_video_seekbar_container)
    LinearLayout llSeekBarContainer;
    @BindView(R.id.layout_live_stream_floating_window_sb_video_duration)
    SeekBar sbVideo;
    @BindView(R.id.layout_live_stream_floating_window_iv_play)
    ImageView ivPlayPauseVideo;
    @BindView(R.id.layout_live_stream_floating_window_tv_video_current_time)
    TextView tvVideoCurrentTime;
    @BindView(R.id.layout_live_stream_floating_window_tv_video_duration)
    TextView tvVideoDuration;
    /**
     * The comment area, its keyboard input row and the comment list.
     */
    @BindView(R.id.layout_live_stream_floating_window_comment_layout)
    RelativeLayout commentLayout;
    @BindView(R.id.layout_live_stream_floating_window_keyboard_comment_layout)
    RelativeLayout keyboardCommentLayout;
    @BindView(R.id.layout_live_stream_floating_window_rl_comment)
    RelativeLayout rlCommentContainer;
    @BindView(R.id.layout_live_stream_floating_window_tv_comment)
    FontTextView tvComment;
    @BindView(R.id.layout_live_stream_floating_window_et_comment)
    EditText etComment;
    @BindView(R.id.layout_live_stream_floating_window_btn_send)
    ImageView btnSendComment;
    @BindView(R.id.layout_live_stream_floating_window_comment_list)
    RecyclerView commentList;
    @BindView(R.id.layout_live_stream_floating_window_layout_action)
    RelativeLayout actionLayout;
    @BindView(R.id.layout_live_stream_floating_window_tv_action_name)
    FontTextView tvAction;
    /**
     * The product panel, its list, its empty label and its shadow.
     */
    @BindView(R.id.layout_live_stream_floating_window_product_list_layout)
    RelativeLayout productLayout;
    @BindView(R.id.layout_live_stream_floating_window_product_list_group)
    LinearLayout productListGroup;
    @BindView(R.id.layout_live_stream_floating_window_product_list)
    RecyclerView productList;
    @BindView(R.id.layout_live_stream_floating_window_product_list_empty)
    FontTextView productListEmpty;
    @BindView(R.id.layout_live_stream_floating_window_btn_product_list)
    ImageView btnProductList;
    @BindView(R.id.layout_live_stream_floating_window_btn_share_livestream)
    ImageView btnShare;
    @BindView(R.id.layout_live_stream_floating_window_btn_minimize_livestream)
    ImageView btnMinimize;
    @BindView(R.id.layout_live_stream_floating_window_product_shadow_layout)
    View productShadowLayout;

    /**
     * Code-built windows delegate with null attributes.
     */
    public LiveStreamFloatingWindow(Context context) {
        this(context, null);
    }

    public LiveStreamFloatingWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true puts the layout under this view; it must come before
        // bind or the required views are not found.
        LayoutInflater.from(context).inflate(R.layout.layout_live_stream_floating_window, this, true);
        ButterKnife.bind(this);
        commentList.setLayoutManager(new LinearLayoutManager(context));
        // The comment list starts with an empty list.
        commentList.setAdapter(new LiveCommentListAdapter(context, new ArrayList<>()));
        productList.setLayoutManager(new LinearLayoutManager(context));
        // Kept in a local so the observer below can read its count.
        LiveProductListAdapter products = new LiveProductListAdapter(context, new ArrayList<>());
        // The empty label shows only while no product is listed.
        products.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only full onChanged notifications update the label. Range callbacks such as item
                // inserts don't reach this override, and until the first onChanged the label keeps
                // its layout visibility.
                productListEmpty.setVisibility(products.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        // The observer is registered before the adapter is attached, so the first notification
        // through the list is already seen.
        productList.setAdapter(products);
    }
}
