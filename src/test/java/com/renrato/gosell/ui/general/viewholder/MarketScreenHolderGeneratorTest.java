/*
 * Robolectric tests for MarketScreenHolderGenerator, whose createHolderByType() takes a view type
 * and a screen number and returns the holder for that pair, or null. A ServiceDetailActivity
 * backed by the stub server serves as the context, and a bare FrameLayout is the parent. shown()
 * binds a model and reads the holder's itemView as a TextView, so holders checked that way must
 * render into a single TextView here. The second test checks that holders reset their views on
 * each bind and register with EventBus only while their activity lives.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renrato.gosell.TestServer;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.modules.booking.service_detail.ServiceDetailActivity;
import com.renrato.gosell.ui.modules.messenger.viewholder.ContactListViewHolder;
import com.renrato.gosell.ui.modules.tabs.home.model.AuthorModel;
import com.renrato.gosell.ui.modules.tabs.home.model.BaseMarketModel;
import com.renrato.gosell.ui.modules.tabs.home.model.GSProductModel;
import com.renrato.gosell.ui.modules.tabs.home.model.ProductReviewModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MarketScreenHolderGeneratorTest {

    /**
     * Models are built from small JSON snippets, so only the fields each holder reads are set.
     */
    private final Gson gson = new Gson();

    @Test
    public void eachScreenTypeMakesTheHolderOfItsColumn() throws Exception {
        TestServer.start();
        BaseActivity activity = Robolectric.setupActivity(ServiceDetailActivity.class);
        TestServer.settle();
        FrameLayout parent = new FrameLayout(activity);
        MarketScreenHolderGenerator generator = MarketScreenHolderGenerator.getInstance();

        BaseMarketModel products = new BaseMarketModel(Arrays.asList(gson.fromJson("{\"name\": \"Shirt\"}", GSProductModel.class),
                gson.fromJson("{\"name\": \"Jeans\"}", GSProductModel.class)), null);
        // The same two products give different text depending on the screen: screen 903 puts an
        // "All" row first, while 200 and 905 show only the names.
        assertEquals("Shirt\nJeans", shown(generator.createHolderByType(activity, parent, 24, 200, null), products));
        assertEquals("All\nShirt\nJeans", shown(generator.createHolderByType(activity, parent, 0, 903, null), products));
        assertEquals("Shirt\nJeans", shown(generator.createHolderByType(activity, parent, 0, 905, null), products));

        BaseMarketModel shop = new BaseMarketModel(gson.fromJson("{\"displayName\": \"Demo Shop\", \"rateString\": \"4.8\"}", AuthorModel.class));
        // One shop model binds to its name under type 16 on screen 600 and to its rating under
        // type 1 on screen 700.
        assertEquals("Demo Shop", shown(generator.createHolderByType(activity, parent, 16, 600, null), shop));
        assertEquals("4.8", shown(generator.createHolderByType(activity, parent, 1, 700, null), shop));
        BaseViewMultipleHolder contact = generator.createHolderByType(activity, parent, 0, 904, null);
        // Screen 904 must yield a ContactListViewHolder, whatever its item shows.
        assertEquals(ContactListViewHolder.class, contact.getClass());

        BaseMarketModel reviews = new BaseMarketModel(Arrays.asList(gson.fromJson("{\"rating\": 5}", ProductReviewModel.class),
                gson.fromJson("{\"rating\": 5}", ProductReviewModel.class), gson.fromJson("{\"rating\": 2}", ProductReviewModel.class)));
        // Worked example: ratings 5, 5 and 2 give counts of 2 for five stars, 1 for two stars and
        // 0 for the rest, listed from 5 down to 1.
        assertEquals("5 stars: 2\n4 stars: 0\n3 stars: 0\n2 stars: 1\n1 stars: 0", shown(generator.createHolderByType(activity, parent, 20, 700, null), reviews));

        assertEquals(ProductOrderFilterViewHolder.class, generator.createHolderByType(activity, parent, 23, 800, null).getClass());
        assertEquals(ProductOrderViewHolder.class, generator.createHolderByType(activity, parent, 1, 800, null).getClass());
        // Pairs the generator does not handle return null rather than a default holder.
        assertNull(generator.createHolderByType(activity, parent, 3, 200, null));
        assertNull(generator.createHolderByType(activity, parent, 9, 300, null));
    }

    @Test
    public void productDetailHoldersFollowEachBindAndLeaveTheBusWithTheirScreen() throws Exception {
        TestServer.start();
        ActivityController<ServiceDetailActivity> controller = Robolectric.buildActivity(ServiceDetailActivity.class).setup();
        BaseActivity activity = controller.get();
        TestServer.settle();
        FrameLayout parent = new FrameLayout(activity);
        MarketScreenHolderGenerator generator = MarketScreenHolderGenerator.getInstance();

        // A holder first bound to a product without images shows the pager for one with images.
        ProductDetailImageViewHolder images = (ProductDetailImageViewHolder) generator.createHolderByType(activity, parent, 9, 500, null);
        images.bindView(new BaseMarketModel(gson.fromJson("{\"lstImages\": []}", GSProductModel.class)));
        assertEquals(View.VISIBLE, images.mImagePlaceHolder.getVisibility());
        // Rebinding the same holder with one image must swap the placeholder for the pager, so
        // each bind sets both visibilities.
        images.bindView(new BaseMarketModel(gson.fromJson("{\"lstImages\": [{}]}", GSProductModel.class)));
        assertEquals(View.VISIBLE, images.productImages.getVisibility());
        assertEquals(View.GONE, images.mImagePlaceHolder.getVisibility());

        // With no author there is no one to chat with.
        ProductDetailShopViewHolder shop = (ProductDetailShopViewHolder) generator.createHolderByType(activity, parent, 11, 500, null);
        // The cast picks the constructor that takes an Object; a bare null could match several of
        // the one-argument constructors used in this file.
        shop.bindView(new BaseMarketModel((Object) null));
        assertEquals(View.GONE, shop.mBtnChat.getVisibility());
        // The shop holder stays on the default EventBus while its activity lives and must leave it
        // once the activity is destroyed.
        assertTrue(EventBus.getDefault().isRegistered(shop));
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(shop));
    }

    private static String shown(BaseViewMultipleHolder holder, BaseMarketModel item) {
        holder.bindView(item);
        return ((TextView) holder.itemView).getText().toString();
    }
}
