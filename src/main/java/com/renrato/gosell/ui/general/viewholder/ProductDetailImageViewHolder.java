/*
 * Shows a product's images in a square pager, or a placeholder image when the product has none.
 * One pager adapter is created per holder in the constructor and refilled on each bindView. The
 * suggest icon is switched according to the product's flag whenever images are present.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.general.model.AmazonImageModel;
import com.renrato.gosell.ui.modules.tabs.home.adapter.ProductDetailImagePagerAdapter;
import com.renrato.gosell.ui.modules.tabs.home.model.BaseMarketModel;
import com.renrato.gosell.ui.modules.tabs.home.model.GSProductModel;
import com.renrato.gosell.ui.modules.tabs.home.widget.MarketSquareViewPager;
import com.renrato.gosell.ui.modules.tabs.home.widget.SquareImageView;

import java.util.List;

public class ProductDetailImageViewHolder extends BaseViewMultipleHolder {
    @BindView(R.id.item_market_product_detail_images)
    MarketSquareViewPager productImages;
    @BindView(R.id.item_market_product_detail_image_place_holder)
    SquareImageView mImagePlaceHolder;
    @BindView(R.id.item_market_product_detail_image_icon_beecow_suggest)
    ImageView mIconBeecowSuggest;
    /**
     * Created once per holder and reused across binds, and only its data changes in bindView.
     */
    private ProductDetailImagePagerAdapter adapter;

    public ProductDetailImageViewHolder(BaseActivity activity, View view) {
        super(activity, view);
        adapter = new ProductDetailImagePagerAdapter(mBaseActivity);
        productImages.setAdapter(adapter);
    }

    @Override
    public void bindView(IBaseItem item) {

        // item must be a BaseMarketModel whose single data is a GSProductModel, otherwise these
        // casts throw ClassCastException.
        BaseMarketModel baseItem = (BaseMarketModel) item;
        GSProductModel productModel = (GSProductModel) baseItem.getSingleData();

        List<AmazonImageModel> lstImages = productModel.getLstImages();
        // The list must be non-null. An empty list shows the placeholder instead of the pager, and
        // the adapter is not updated in that branch. Any other list shows the pager again.
        if (lstImages.size() <= 0) {
            mImagePlaceHolder.setVisibility(View.VISIBLE);
            productImages.setVisibility(View.GONE);
        } else {
            mImagePlaceHolder.setVisibility(View.GONE);
            productImages.setVisibility(View.VISIBLE);
            adapter.setDatas(lstImages);
            // The icon is set only in this branch, so after a bind with no images it keeps the
            // visibility set by an earlier bind.
            if (productModel.isBeecowSuggest()) {
                mIconBeecowSuggest.setVisibility(View.VISIBLE);
            } else {
                mIconBeecowSuggest.setVisibility(View.GONE);
            }
        }
    }
}
