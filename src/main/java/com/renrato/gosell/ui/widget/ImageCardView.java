/*
 * Shows a placeholder, then fetches and decodes the picture on a new background thread and hands
 * the bitmap back to the UI thread. The url field remembers the latest request, so a slow download
 * can't replace a newer picture.
 */
package com.renrato.gosell.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.model.AmazonImageModel;
import com.renrato.gosell.utils.LogUtils;
import com.renrato.gosell.utils.StringUtils;

import java.io.InputStream;
import java.net.URL;

/**
 * An image loaded from its address. A plain placeholder shows until the picture arrives, and stays
 * when it can't be had.
 */
public class ImageCardView extends AppCompatImageView {

    private String url;

    public ImageCardView(Context context) {
        super(context);
    }

    public ImageCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(AmazonImageModel image) {
        loadImage(image == null ? null : image.getFullUrl());
    }

    public void loadImage(String imageUrl) {
        // Recorded before the download starts, so the check in the posted callback compares
        // against the newest request.
        url = imageUrl;
        setImageResource(R.drawable.image_placeholder);
        if (StringUtils.isEmpty(imageUrl)) {
            return;
        }
        // Each call starts its own thread. Earlier downloads keep running, and their results are
        // only discarded when they arrive.
        new Thread(() -> {
            try (InputStream stream = new URL(imageUrl).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(stream);
                // The bitmap is set through post because views may only be changed on the UI
                // thread.
                post(() -> {
                    // A later call may have asked for another picture meanwhile.
                    if (bitmap != null && imageUrl.equals(url)) {
                        setImageBitmap(bitmap);
                    }
                });
            } catch (Exception e) {
                // On failure the placeholder stays.
                LogUtils.e("Cannot load " + imageUrl + ": " + e);
            }
        }).start();
    }
}
