/*
 * Builds the Home tab around a WebView that loads the theme URL taken from the settings read at
 * start. initView shows the shop logo, wires the search button, creates the view model and
 * observes its add-to-cart result and error, then prepares the WebView and finally loads the page.
 * Add-to-cart calls from the page go through the view model: a result refreshes MainActivity's
 * cart tab, and an error shows a toast.
 */
package com.renrato.gosell.theme_engine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.R;
import com.renrato.gosell.theme.GoSellActionRedirectCenter;
import com.renrato.gosell.ui.MainActivity;
import com.renrato.gosell.ui.general.base.BaseFragment;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.error.AddToCartError;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.ShoppingCartInfoModel;
import com.renrato.gosell.ui.modules.tabs.home.model.GSStoreInfoModel;
import com.renrato.gosell.ui.modules.tabs.home.subs.search.CombineSearchActivity;
import com.renrato.gosell.ui.modules.tabs.home.widget.OnOneClickListener;
import com.renrato.gosell.ui.widget.GoSellToast;
import com.renrato.gosell.ui.widget.ImageCardView;

/**
 * The Home tab: the shop's web theme page, with the shop logo and a search button above it. The
 * page adds to the cart and opens the app's screens through the "GoSell" JavaScript interface.
 */
public class MainTabHomeWithThemeEngineFragment extends BaseFragment {

    /**
     * The name under which the page finds the app's JavaScript interface.
     */
    public static final String JAVASCRIPT_INTERFACE = "GoSell";

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.loading_layout)
    LinearLayout loadingLayout;
    @BindView(R.id.invisible_status_bar)
    View invisibleStatusBar;
    @BindView(R.id.action_bar_home_shop_logo)
    ImageCardView icShopLogo;
    @BindView(R.id.iv_loading_gif)
    ImageView ivLoadingGif;
    @BindView(R.id.btn_search)
    ImageButton btnSearch;

    /**
     * Created in initView before the page loads, since the page's addToCart calls reach it.
     */
    private MainTabHomeViewModel viewModel;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_main_tab_home_with_theme_engine;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void initView(View view) {
        // Store info is null when settings.json could not be read, and its logo set may be missing
        // too; either way the logo stays unloaded.
        GSStoreInfoModel storeInfo = GoSellApplication.getInstance().getStoreInfo();
        if (storeInfo != null && storeInfo.getGSLogos() != null) {
            icShopLogo.loadImage(storeInfo.getGSLogos().getShopLogo());
        }
        // Opens the combined search screen with the activity's transition animation.
        btnSearch.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                mActivity.openOtherActivityWithAnimation(new Intent(mActivity, CombineSearchActivity.class));
            }
        });

        // Scoped to this fragment, so the same view model outlives configuration changes.
        viewModel = new ViewModelProvider(this).get(MainTabHomeViewModel.class);
        // With the fragment as lifecycle owner, values arrive only while it is started. Each
        // event's content is taken once, and a null content is skipped.
        viewModel.liveDataAddToCartResult.observe(this, event -> {
            ShoppingCartInfoModel result = event.getContentIfNotHandled();
            // Only MainActivity can refresh the cart; under any other host the result is dropped.
            if (result != null && mActivity instanceof MainActivity) {
                ((MainActivity) mActivity).refreshShoppingCart();
            }
        });
        viewModel.liveDataAddToCartError.observe(this, event -> {
            AddToCartError error = event.getContentIfNotHandled();
            if (error != null) {
                // Shows the RestError message unchanged.
                GoSellToast.longMessage(error.getRestError().getMessage());
            }
        });

        // Both steps must come before loadUrl below, because an injected interface only appears to
        // the page's scripts from the next load on.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new ThemeEngineInterface(), JAVASCRIPT_INTERFACE);
        // Every page start shows the loading layout, including a pull-to-refresh reload. The
        // finish hides it and stops the refresh spinner.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadingLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loadingLayout.setVisibility(View.GONE);
                srlRefresh.setRefreshing(false);
            }
        });
        // Reloads the current page, which runs the client callbacks above again.
        srlRefresh.setOnRefreshListener(() -> webView.reload());
        // The theme URL comes from settings.json's mobileThemeConfig, through GoSellApplication.
        webView.loadUrl(GoSellApplication.getInstance().getMobileThemeConfigs().getNewThemeEngineUrl());
    }

    /**
     * What the theme page calls. The web view calls it on its own thread.
     */
    public class ThemeEngineInterface {

        @JavascriptInterface
        public void addToCart(long shopId, long itemId, long modelId) {
            // Passed on without changing thread; the outcome comes back through the view model's
            // LiveData to the observers in initView.
            viewModel.addToCart(shopId, itemId, modelId);
        }

        @JavascriptInterface
        public void clickWithDestination(String title, String type, String value) {
            // Posted to the main thread because the redirect may open screens and touch views.
            // Title, type and value pass through unchanged.
            mActivity.runOnUiThread(() -> GoSellActionRedirectCenter.getInstance(mActivity).clickWithDestination(title, type, value));
        }
    }
}
