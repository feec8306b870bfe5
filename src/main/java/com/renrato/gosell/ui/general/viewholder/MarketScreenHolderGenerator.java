package com.renrato.gosell.ui.general.viewholder;

import android.view.ViewGroup;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.adapter.MultipleTypesAdapter;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.modules.messenger.viewholder.ContactListViewHolder;
import com.renrato.gosell.ui.modules.tabs.home.MainTabHomeFragment;

/**
 * Maps adapter view types to concrete holders for the market screens. A single shared instance,
 * obtained through getInstance, serves every adapter.
 */
public class MarketScreenHolderGenerator extends ScreenHolderGenerator {
    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully constructed
     * instance.
     */
    private static volatile MarketScreenHolderGenerator INSTANCE;

    /**
     * The outer null check skips locking once the instance exists. The inner check, inside the
     * lock, stops two threads that both passed the outer check from each creating one.
     */
    public static MarketScreenHolderGenerator getInstance() {
        if (INSTANCE == null) {
            synchronized (MarketScreenHolderGenerator.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MarketScreenHolderGenerator();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private MarketScreenHolderGenerator() {

    }

    // viewType selects the screen group, column selects the holder inside that group
    @Override
    public BaseViewMultipleHolder createHolderByType(BaseActivity mBaseActivity, ViewGroup parent, int column, int viewType, MultipleTypesAdapter.ItemSelected mListener) {
        // An unknown view type returns null, so callers must handle a missing holder. Types 902 to
        // 906 ignore column and always yield the same holder.
        switch (viewType) {
            case 200:
                return getViewHolderForMarketMain(mBaseActivity, parent, column);

            case 400:
                return getViewHolderForMarketCategory(mBaseActivity, parent, column, mListener);

            case 500:
                return getViewHolderForProductDetail(mBaseActivity, parent, column, mListener);

            case 600:
                return getViewHolderForDealCategory(mBaseActivity, parent, column, mListener);

            case 700:
                return getViewHolderForShopProfile(mBaseActivity, parent, column, mListener);

            case 800:
                return getViewHolderForUserProfile(mBaseActivity, parent, column, mListener);

            case 902:
                return getViewHolderListPhotoSelected(mBaseActivity, parent, mListener);

            // 903 and 905 build the same holder on the same layout and differ only in showBtnAll:
            // true here, false for 905.
            case 903:
                return getViewHolderListCategory(mBaseActivity, parent, mListener, true);

            case 904:
                return getViewHolderContactList(mBaseActivity, parent, mListener);

            case 905:
                return getViewHolderListCategory(mBaseActivity, parent, mListener, false);

            case 906:
                return getViewHolderVariationsInputList(mBaseActivity, parent, mListener);

            default:
                return null;
        }
    }

    private BaseViewMultipleHolder getViewHolderVariationsInputList(BaseActivity mBaseActivity, ViewGroup parent, MultipleTypesAdapter.ItemSelected mListener) {
        return new ListVariationsInputViewHolder(mBaseActivity, getView(mBaseActivity, parent, R.layout.item_variation_input_post_product, false), mListener);
    }

    private BaseViewMultipleHolder getViewHolderContactList(BaseActivity mBaseActivity, ViewGroup parent, MultipleTypesAdapter.ItemSelected mListener) {
        return new ContactListViewHolder(mBaseActivity, getView(mBaseActivity, parent, R.layout.item_contact_list, false), mListener);
    }

    private BaseViewMultipleHolder getViewHolderListCategory(BaseActivity mBaseActivity, ViewGroup parent, MultipleTypesAdapter.ItemSelected mListener, boolean showBtnAll) {
        return new ListCategoryViewHolder(mBaseActivity, getView(mBaseActivity, parent, R.layout.item_list_category, false), mListener, showBtnAll);
    }

    private BaseViewMultipleHolder getViewHolderListPhotoSelected(BaseActivity mBaseActivity, ViewGroup parent, MultipleTypesAdapter.ItemSelected mListener) {
        return new ListPhotoSelectedViewHolder(mBaseActivity, getView(mBaseActivity, parent, R.layout.item_list_photo_selected, false), mListener);
    }

    private BaseViewMultipleHolder getViewHolderForUserProfile(BaseActivity mBaseActivity, ViewGroup parent, int column, MultipleTypesAdapter.ItemSelected mListener) {
        // Column 23 gets the filter holder on the lv2 layout. Every other column gets the order
        // list holder, so this method never returns null.
        switch (column) {
            case 23:
                return new ProductOrderFilterViewHolder(mBaseActivity, getView(mBaseActivity, parent, R.layout.item_sub_category_lv2, false), mListener);
            default:
                return new ProductOrderViewHolder(mBaseActivity, getView(mBaseActivity, parent, R.layout.item_list_product_order, false), mListener);
        }
    }

    private BaseViewMultipleHolder getViewHolderForShopProfile(BaseActivity mBaseActivity, ViewGroup parent, int column, MultipleTypesAdapter.ItemSelected mListener) {
        // Any column other than 19 or 20 falls back to the rating holder, so this never returns
        // null.
        switch (column) {
            case 19:
                return new ShopProfilePeopelReviewViewHolder(mBaseActivity, getView(mBaseActivity, parent, R.layout.item_market_shop_people_review, false));
            case 20:
                return new ShopProfileDiagramViewHolder(mBaseActivity, getView(mBaseActivity, parent, R.layout.item_market_shop_diagram, false));
            default:
                return new ShopProfileRatingViewHolder(mBaseActivity, getView(mBaseActivity, parent, R.layout.item_market_shop_rating, false));
        }
    }

    private BaseViewMultipleHolder getViewHolderForMarketMain(BaseActivity mBaseActivity, ViewGroup parent, int column) {
        // Only the listed columns produce a holder; any other column returns null. Columns 2 and
        // 24 share the layout and extra string and differ only in MarketType, DEAL against
        // PRODUCT. Columns 27 and 28 pass the same extra string with different layouts.
        switch (column) {
            case 1:
                return new BannerViewHolder(mBaseActivity, getView(mBaseActivity, parent, R.layout.item_market_banner, false, "BANNER_SCROLL"));

            case 2:
                return new CategoryViewHolder(mBaseActivity, getView(mBaseActivity, parent, R.layout.item_market_category, false, "CATEGORY_DEAL"), MainTabHomeFragment.MarketType.DEAL);

            case 5:
                return new ShopViewHolder(mBaseActivity, getView(mBaseActivity, parent, R.layout.item_market_shop, false, "SPOTLIGHT"));

            case 24:
                return new CategoryViewHolder(mBaseActivity, getView(mBaseActivity, parent, R.layout.item_market_category, false, "CATEGORY_DEAL"), MainTabHomeFragment.MarketType.PRODUCT);

            case 6:
                return new ShopViewHolder(mBaseActivity, getView(mBaseActivity, parent, R.layout.item_market_shop, false, "NEW_OPENING"));

            case 27:
                return new ItemByCategoryHomeViewHolder(mBaseActivity, getView(mBaseActivity, parent, R.layout.item_market_deals, false, "ITEM_BY_CATEGORY"), null);

            case 28:
                return new ListLiveStreamHomeViewHolder(mBaseActivity, getView(mBaseActivity, parent, R.layout.list_live_stream, false, "ITEM_BY_CATEGORY"), null);

            case 29:
                return new ItemLevel1CategoryHomeViewHolder(mBaseActivity, getView(mBaseActivity, parent, R.layout.item_level1_category_home, false, "LEVEL1_CATEGORY"), null);

            case 30:
                return new ItemByMenuTabFeatured(mBaseActivity, getView(mBaseActivity, parent, R.layout.item_menu_tab_featured, false, "ITEM_BY_MENU_TAB_FEATURED"), null);

            default:
                return null;
        }
    }

    private BaseViewMultipleHolder getViewHolderForMarketCategory(BaseActivity mBaseActivity, ViewGroup parent, int column, MultipleTypesAdapter.ItemSelected mListener) {
        // Columns 7, 25 and 26 all inflate item_sub_category_lv2 with different holders. Only 15
        // passes an extra string and hands the column to its holder. Other columns return null.
        switch (column) {
            case 8:
                return new SubCategoryLv3ViewHolder(mBaseActivity, getView(mBaseActivity, parent, R.layout.item_sub_category_lv3, false), mListener);

            case 7:
                return new SubCategoryLv2ViewHolder(mBaseActivity, getView(mBaseActivity, parent, R.layout.item_sub_category_lv2, false), mListener);

            case 15:
                return new ShopListViewHolder(mBaseActivity, getView(mBaseActivity, parent, R.layout.item_shop_category, false, "LIST_SHOP"), mListener, column);

            case 25:
                return new FilterPriceViewHolder(mBaseActivity, getView(mBaseActivity, parent, R.layout.item_sub_category_lv2, false), mListener);

            case 26:
                return new FilterCityViewHolder(mBaseActivity, getView(mBaseActivity, parent, R.layout.item_sub_category_lv2, false), mListener);

            default:
                return null;
        }
    }

    /**
     * Only columns 9 to 14 build a holder; any other column returns null.
     */
    private BaseViewMultipleHolder getViewHolderForProductDetail(BaseActivity mBaseActivity, ViewGroup parent, int column, MultipleTypesAdapter.ItemSelected mListener) {
        switch (column) {
            case 12:
                return new ProductDetailCommentViewHolder(mBaseActivity, getView(mBaseActivity, parent, R.layout.item_market_product_detail_comment, false));
            case 9:
                return new ProductDetailImageViewHolder(mBaseActivity, getView(mBaseActivity, parent, R.layout.item_market_product_detail_image, false));
            case 10:
                return new ProductDetailDescViewHolder(mBaseActivity, getView(mBaseActivity, parent, R.layout.item_market_product_detail_desciption, false));
            case 13:
                return new ProductDetailCountDownViewHolder(mBaseActivity, getView(mBaseActivity, parent, R.layout.item_market_product_detail_count_down, false));
            case 14:
                return new DealProductDetailTheSameSegmentViewHolder(mBaseActivity, getView(mBaseActivity, parent, R.layout.item_market_deal_product_the_same_segment, false));
            case 11:
                return new ProductDetailShopViewHolder(mBaseActivity, getView(mBaseActivity, parent, R.layout.item_market_product_detail_shop_info, false), mListener);

            default:
                return null;
        }
    }

    private BaseViewMultipleHolder getViewHolderForDealCategory(BaseActivity mBaseActivity, ViewGroup parent, int column, MultipleTypesAdapter.ItemSelected mListener) {
        // Every column, 15, 16 or any other, yields a ShopListViewHolder on item_shop_category.
        // The column is passed through as given.
        switch (column) {
            case 15:
                return new ShopListViewHolder(mBaseActivity, getView(mBaseActivity, parent, R.layout.item_shop_category, false), mListener, column);

            case 16:
                return new ShopListViewHolder(mBaseActivity, getView(mBaseActivity, parent, R.layout.item_shop_category, false), mListener, column);

            default:
                return new ShopListViewHolder(mBaseActivity, getView(mBaseActivity, parent, R.layout.item_shop_category, false), mListener, column);
        }
    }
}
