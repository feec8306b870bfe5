/*
 * Builds the view holder for one row of a multi-type list, from a view type that picks the screen
 * group and a column that picks the row kind inside it. One shared instance is handed out by
 * getInstance. createHolderByType dispatches on the view type to a private builder, and most
 * builders switch again on the column. Each builder passes a layout resource, and sometimes a
 * string tag, to the inherited getView and wraps the resulting view in the matching holder.
 * Unknown codes in some groups return null, so the adapter calling this must cope with a null
 * holder.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.view.ViewGroup;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.adapter.MultipleTypesAdapter;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.general.item_details.ItemDetailsActivity;
import com.renrato.gosell.ui.modules.messenger.viewholder.ContactListViewHolder;
import com.renrato.gosell.ui.modules.tabs.home.MainTabHomeFragment;

public class MarketScreenHolderGenerator extends ScreenHolderGenerator {
    /**
     * volatile makes sure a thread that sees a non-null INSTANCE also sees the fully constructed
     * object, which double-checked locking needs.
     */
    private static volatile MarketScreenHolderGenerator INSTANCE;

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each building an instance.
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
     * Private so that getInstance is the only way to get an instance.
     */
    private MarketScreenHolderGenerator() {

    }

    // viewType selects the screen group, column selects the holder inside that group
    @Override
    public BaseViewMultipleHolder createHolderByType(BaseActivity activity, ViewGroup parent, int column, int viewType, MultipleTypesAdapter.ItemSelected listener) {
        // Codes 902 to 906 ignore column entirely. 903 and 905 build the same category list holder
        // and differ only in showBtnAll (true and false). Any unlisted view type returns null.
        switch (viewType) {
            case 200:
                return getViewHolderForMarketMain(activity, parent, column);

            case 400:
                return getViewHolderForMarketCategory(activity, parent, column, listener);

            // Java needs case labels to be compile-time constants, so this constant must not equal
            // any of the literal codes in this switch.
            case ItemDetailsActivity.SCREEN_PRODUCT_DETAIL:
                return getViewHolderForProductDetail(activity, parent, column, listener);

            case 600:
                return getViewHolderForDealCategory(activity, parent, column, listener);

            case 700:
                return getViewHolderForShopProfile(activity, parent, column, listener);

            case 800:
                return getViewHolderForUserProfile(activity, parent, column, listener);

            case 902:
                return getViewHolderListPhotoSelected(activity, parent, listener);

            case 903:
                return getViewHolderListCategory(activity, parent, listener, true);

            case 904:
                return getViewHolderContactList(activity, parent, listener);

            case 905:
                return getViewHolderListCategory(activity, parent, listener, false);

            case 906:
                return getViewHolderVariationsInputList(activity, parent, listener);

            default:
                return null;
        }
    }

    private BaseViewMultipleHolder getViewHolderVariationsInputList(BaseActivity activity, ViewGroup parent, MultipleTypesAdapter.ItemSelected listener) {
        return new ListVariationsInputViewHolder(activity, getView(activity, parent, R.layout.item_variation_input_post_product, false), listener);
    }

    private BaseViewMultipleHolder getViewHolderContactList(BaseActivity activity, ViewGroup parent, MultipleTypesAdapter.ItemSelected listener) {
        return new ContactListViewHolder(activity, getView(activity, parent, R.layout.item_contact_list, false), listener);
    }

    private BaseViewMultipleHolder getViewHolderListCategory(BaseActivity activity, ViewGroup parent, MultipleTypesAdapter.ItemSelected listener, boolean showBtnAll) {
        return new ListCategoryViewHolder(activity, getView(activity, parent, R.layout.item_list_category, false), listener, showBtnAll);
    }

    private BaseViewMultipleHolder getViewHolderListPhotoSelected(BaseActivity activity, ViewGroup parent, MultipleTypesAdapter.ItemSelected listener) {
        return new ListPhotoSelectedViewHolder(activity, getView(activity, parent, R.layout.item_list_photo_selected, false), listener);
    }

    private BaseViewMultipleHolder getViewHolderForUserProfile(BaseActivity activity, ViewGroup parent, int column, MultipleTypesAdapter.ItemSelected listener) {
        // Column 23 gets the filter holder on the lv2 sub-category layout. Every other column,
        // including unknown ones, gets the order holder, so this group never returns null.
        switch (column) {
            case 23:
                return new ProductOrderFilterViewHolder(activity, getView(activity, parent, R.layout.item_sub_category_lv2, false), listener);
            default:
                return new ProductOrderViewHolder(activity, getView(activity, parent, R.layout.item_list_product_order, false), listener);
        }
    }

    private BaseViewMultipleHolder getViewHolderForShopProfile(BaseActivity activity, ViewGroup parent, int column, MultipleTypesAdapter.ItemSelected listener) {
        // Columns 19 and 20 have their own holders, and any other column falls back to the rating
        // holder. None of the three holders receives the listener.
        switch (column) {
            case 19:
                return new ShopProfilePeopelReviewViewHolder(activity, getView(activity, parent, R.layout.item_market_shop_people_review, false));
            case 20:
                return new ShopProfileDiagramViewHolder(activity, getView(activity, parent, R.layout.item_market_shop_diagram, false));
            default:
                return new ShopProfileRatingViewHolder(activity, getView(activity, parent, R.layout.item_market_shop_rating, false));
        }
    }

    /**
     * Columns 2 and 24 share a layout and the tag "CATEGORY_DEAL" and differ only in MarketType,
     * DEAL or PRODUCT. Columns 5 and 6 share a layout with different tags. Columns 27 and 28 share
     * the tag "ITEM_BY_CATEGORY" but use different layouts. No holder here gets the listener, and
     * an unlisted column returns null.
     */
    private BaseViewMultipleHolder getViewHolderForMarketMain(BaseActivity activity, ViewGroup parent, int column) {
        switch (column) {
            case 1:
                return new BannerViewHolder(activity, getView(activity, parent, R.layout.item_market_banner, false, "BANNER_SCROLL"));

            case 2:
                return new CategoryViewHolder(activity, getView(activity, parent, R.layout.item_market_category, false, "CATEGORY_DEAL"), MainTabHomeFragment.MarketType.DEAL);

            case 5:
                return new ShopViewHolder(activity, getView(activity, parent, R.layout.item_market_shop, false, "SPOTLIGHT"));

            case 24:
                return new CategoryViewHolder(activity, getView(activity, parent, R.layout.item_market_category, false, "CATEGORY_DEAL"), MainTabHomeFragment.MarketType.PRODUCT);

            case 6:
                return new ShopViewHolder(activity, getView(activity, parent, R.layout.item_market_shop, false, "NEW_OPENING"));

            case 27:
                return new ItemByCategoryHomeViewHolder(activity, getView(activity, parent, R.layout.item_market_deals, false, "ITEM_BY_CATEGORY"), null);

            case 28:
                return new ListLiveStreamHomeViewHolder(activity, getView(activity, parent, R.layout.list_live_stream, false, "ITEM_BY_CATEGORY"), null);

            case 29:
                return new ItemLevel1CategoryHomeViewHolder(activity, getView(activity, parent, R.layout.item_level1_category_home, false, "LEVEL1_CATEGORY"), null);

            case 30:
                return new ItemByMenuTabFeatured(activity, getView(activity, parent, R.layout.item_menu_tab_featured, false, "ITEM_BY_MENU_TAB_FEATURED"), null);

            default:
                return null;
        }
    }

    /**
     * Columns 7, 25 and 26 all reuse the lv2 sub-category layout with different holders. Column 15
     * is the only one here that passes a tag and hands its column to the holder. Unlisted columns
     * return null.
     */
    private BaseViewMultipleHolder getViewHolderForMarketCategory(BaseActivity activity, ViewGroup parent, int column, MultipleTypesAdapter.ItemSelected listener) {
        switch (column) {
            case 8:
                return new SubCategoryLv3ViewHolder(activity, getView(activity, parent, R.layout.item_sub_category_lv3, false), listener);

            case 7:
                return new SubCategoryLv2ViewHolder(activity, getView(activity, parent, R.layout.item_sub_category_lv2, false), listener);

            case 15:
                return new ShopListViewHolder(activity, getView(activity, parent, R.layout.item_shop_category, false, "LIST_SHOP"), listener, column);

            case 25:
                return new FilterPriceViewHolder(activity, getView(activity, parent, R.layout.item_sub_category_lv2, false), listener);

            case 26:
                return new FilterCityViewHolder(activity, getView(activity, parent, R.layout.item_sub_category_lv2, false), listener);

            default:
                return null;
        }
    }

    /**
     * Column 14 is a literal, while the others come from ItemDetailsActivity constants. Only the
     * shop holder gets the listener. Unlisted columns return null.
     */
    private BaseViewMultipleHolder getViewHolderForProductDetail(BaseActivity activity, ViewGroup parent, int column, MultipleTypesAdapter.ItemSelected listener) {
        switch (column) {
            case ItemDetailsActivity.COLUMN_COMMENT:
                return new ProductDetailCommentViewHolder(activity, getView(activity, parent, R.layout.item_market_product_detail_comment, false));
            case ItemDetailsActivity.COLUMN_IMAGE:
                return new ProductDetailImageViewHolder(activity, getView(activity, parent, R.layout.item_market_product_detail_image, false));
            case ItemDetailsActivity.COLUMN_DESCRIPTION:
                return new ProductDetailDescViewHolder(activity, getView(activity, parent, R.layout.item_market_product_detail_desciption, false));
            case ItemDetailsActivity.COLUMN_COUNT_DOWN:
                return new ProductDetailCountDownViewHolder(activity, getView(activity, parent, R.layout.item_market_product_detail_count_down, false));
            case 14:
                return new DealProductDetailTheSameSegmentViewHolder(activity, getView(activity, parent, R.layout.item_market_deal_product_the_same_segment, false));
            case ItemDetailsActivity.COLUMN_SHOP:
                return new ProductDetailShopViewHolder(activity, getView(activity, parent, R.layout.item_market_product_detail_shop_info, false), listener);

            default:
                return null;
        }
    }

    /**
     * Every column, including 15, 16 and unknown ones, builds the same ShopListViewHolder without
     * a tag and with the column passed through, so any difference between columns is left to the
     * holder. This group never returns null.
     */
    private BaseViewMultipleHolder getViewHolderForDealCategory(BaseActivity activity, ViewGroup parent, int column, MultipleTypesAdapter.ItemSelected listener) {
        switch (column) {
            case 15:
                return new ShopListViewHolder(activity, getView(activity, parent, R.layout.item_shop_category, false), listener, column);

            case 16:
                return new ShopListViewHolder(activity, getView(activity, parent, R.layout.item_shop_category, false), listener, column);

            default:
                return new ShopListViewHolder(activity, getView(activity, parent, R.layout.item_shop_category, false), listener, column);
        }
    }
}
