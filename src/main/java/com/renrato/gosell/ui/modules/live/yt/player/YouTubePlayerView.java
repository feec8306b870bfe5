/*
 * Gives layouts a plain FrameLayout under this name; the (Context, AttributeSet) constructor is
 * the one XML inflation calls, so it must stay.
 */
package com.renrato.gosell.ui.modules.live.yt.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A stand-in for the video player, which can't be had here: a plain dark area where the stream
 * would play.
 */
public class YouTubePlayerView extends FrameLayout {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
