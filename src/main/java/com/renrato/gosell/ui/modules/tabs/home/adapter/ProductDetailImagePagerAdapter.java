/*
 * Feeds a ViewPager one ImageCardView per image, from a list the adapter owns. setDatas replaces
 * that list and refreshes the pager. The pager then builds and drops page views through
 * instantiateItem and destroyItem, and matches each page to its key with isViewFromObject.
 */
package com.renrato.gosell.ui.modules.tabs.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.general.model.AmazonImageModel;
import com.renrato.gosell.ui.widget.ImageCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a product, one a page.
 */
public class ProductDetailImagePagerAdapter extends PagerAdapter {

    private final BaseActivity mBaseActivity;
    /**
     * Holds a copy of the images: setDatas copies the caller's entries in, so later edits to the
     * caller's list show only after another setDatas call.
     */
    private final List<AmazonImageModel> mImages = new ArrayList<>();

    public ProductDetailImagePagerAdapter(BaseActivity activity) {
        mBaseActivity = activity;
    }

    public void setDatas(List<AmazonImageModel> images) {
        mImages.clear();
        mImages.addAll(images);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageCardView image = new ImageCardView(mBaseActivity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.loadImage(mImages.get(position));
        container.addView(image);
        // The view itself is the page key, which is why isViewFromObject compares by identity and
        // destroyItem can cast the key back to a View. A fresh view is built for every page, and
        // nothing is reused once it is removed.
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
