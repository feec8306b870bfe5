/*
 * Feeds a ViewPager a fixed list of fragments plus optional titles. The page count comes from the
 * fragment list alone, and titles are matched to pages by index.
 */
package com.renrato.gosell.ui.general.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments with their titles. A page without a title shows "".
 */
public class MainFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private List<String> pageTitles = new ArrayList<>();

    public MainFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        // With this behaviour only the page on screen is resumed; the others stay at most started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    public void setPageTitles(List<String> pageTitles) {
        this.pageTitles = pageTitles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There may be fewer titles than pages: with two titles and three fragments, page 2 gets
        // an empty title.
        return position < pageTitles.size() ? pageTitles.get(position) : "";
    }
}
