/*
 * Shows web content in a fragment. showFragment puts the title, the content and the action bar
 * flag into arguments and replaces a container with the new fragment. initView reads them back,
 * styles the action bar and loads the content either as a URL or as inline HTML. Link navigation
 * stays inside the WebView, so onFragmentBackPress can step back through its history before Back
 * leaves the fragment.
 */
package com.renrato.gosell.ui.general.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseFragment;
import com.renrato.gosell.ui.modules.tabs.home.widget.ActionBarBasic;
import com.renrato.gosell.utils.AppUtils;

/**
 * Shows a web address, a page of the shop or an HTML text under an action bar with its title.
 * Back steps back through the pages visited in it first.
 */
public class WebViewFragment extends BaseFragment {

    private static final String KEY_TITLE = "title";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_SHOW_ACTION_BAR = "show_action_bar";

    @BindView(R.id.fragment_web_view_action_bar)
    ActionBarBasic actionBar;
    @BindView(R.id.fragment_web_view_web_view)
    WebView webView;

    public static WebViewFragment showFragment(String title, String urlOrHtml, FragmentManager fragmentManager, int containerId) {
        return showFragment(title, urlOrHtml, fragmentManager, containerId, true);
    }

    /**
     * urlOrHtml is loaded when it is a web address and shown as HTML otherwise.
     */
    public static WebViewFragment showFragment(String title, String urlOrHtml, FragmentManager fragmentManager, int containerId, boolean showActionBar) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_CONTENT, urlOrHtml);
        args.putBoolean(KEY_SHOW_ACTION_BAR, showActionBar);
        // Arguments survive recreation of the fragment, unlike constructor fields.
        fragment.setArguments(args);
        fragmentManager.beginTransaction().replace(containerId, fragment).commit();
        return fragment;
    }

    /**
     * The shop's page of that id, as the server publishes it.
     */
    public static WebViewFragment showPageFragment(String title, String pageId, FragmentManager fragmentManager, int containerId) {
        // pageId is appended to the base_url string after "pages/". The result still goes through
        // the web address check in initView.
        return showFragment(title, AppUtils.getString(R.string.base_url) + "pages/" + pageId, fragmentManager, containerId);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView(View view) {
        actionBar.setTitle(getArguments().getString(KEY_TITLE));
        actionBar.setBackgroundColor(colorPrimaryConfig);
        // The back button hands over to the host's Back handling.
        actionBar.setBackBtnClicked(v -> mActivity.onBackPressed());
        actionBar.setVisibility(getArguments().getBoolean(KEY_SHOW_ACTION_BAR) ? View.VISIBLE : View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        String content = getArguments().getString(KEY_CONTENT);
        if (content != null && content.matches("(?i)^https?://.*")) {
            webView.loadUrl(content);
        } else {
            // There is no base URL, so relative links in the HTML are not resolved against a site.
            webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }

    @Override
    public boolean onFragmentBackPress() {
        // webView is null before the view is bound, and then Back is left to the host.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
