/*
 * Checks the live stream floating window's comment and product lists by feeding their adapters
 * JSON parsed with Gson and binding single rows by hand. A comment is shown as the seller's or a
 * buyer's according to its isSeller field. A product shows its new price, and also a
 * struck-through old price and a discount only when the discount is not zero. Rows are created and
 * bound directly rather than through layout, so nothing depends on the window being attached or
 * shown.
 */
package com.renrato.gosell.ui.modules.live.ui;

import android.graphics.Paint;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrato.gosell.R;
import com.renrato.gosell.ui.modules.live.model.LiveCommentModel;
import com.renrato.gosell.ui.modules.tabs.home.model.GSProductModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LiveStreamFloatingWindowTest {

    @Test
    public void showsCommentsBySellerOrBuyerAndProductsWithPrices() {
        // Wrapped in AppTheme so that the inflated views can resolve their theme attributes.
        LiveStreamFloatingWindow window = new LiveStreamFloatingWindow(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The second comment leaves isSeller out, which checks its default.
        List<LiveCommentModel> comments = new Gson().fromJson("[{\"displayName\": \"Shop\", \"content\": \"Welcome\", \"isSeller\": true},"
                + "{\"displayName\": \"Lan\", \"content\": \"Hi\"}]", new TypeToken<List<LiveCommentModel>>() { }.getType());
        ((LiveCommentListAdapter) window.commentList.getAdapter()).setData(comments);
        List<GSProductModel> products = new Gson().fromJson("[{\"id\": 11, \"name\": \"Cotton T-Shirt\", \"orgPrice\": 150000,"
                + "\"newPrice\": 120000, \"discount\": 20, \"currency\": \"VND\"}, {\"id\": 12, \"discount\": 0}]", new TypeToken<List<GSProductModel>>() { }.getType());
        // Before any data arrives the empty product view shows, and setData must hide it.
        assertEquals(View.VISIBLE, window.productListEmpty.getVisibility());
        ((LiveProductListAdapter) window.productList.getAdapter()).setData(products);
        assertEquals(View.GONE, window.productListEmpty.getVisibility());

        // The seller row shows the shop name and hides the buyer name field.
        LiveCommentListAdapter.ItemViewHolder seller = bind(window.commentList, 0);
        assertEquals(View.VISIBLE, seller.tvShopName.getVisibility());
        assertEquals(View.GONE, seller.tvBuyerName.getVisibility());
        assertEquals("Shop", seller.tvShopName.getText().toString());
        assertEquals("Welcome", seller.tvContent.getText().toString());
        // A comment that doesn't say who wrote it is a buyer's.
        LiveCommentListAdapter.ItemViewHolder buyer = bind(window.commentList, 1);
        assertEquals(View.GONE, buyer.tvShopName.getVisibility());
        assertEquals("Lan", buyer.tvBuyerName.getText().toString());

        LiveProductListAdapter.ItemViewHolder product = bind(window.productList, 0);
        assertEquals("Cotton T-Shirt", product.tvProductName.getText().toString());
        // Prices are grouped with commas and followed by the currency code.
        assertEquals("120,000 VND", product.tvNewPrice.getText().toString());
        assertEquals("150,000 VND", product.tvOldPrice.getText().toString());
        // The old price is drawn with the paint's strike-through flag.
        assertTrue((product.tvOldPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // A discount of 20 is shown as "-20%".
        assertEquals("-20%", product.tvDiscountPercent.getText().toString());
        // Without a discount there is no old price to strike through.
        LiveProductListAdapter.ItemViewHolder undiscounted = bind(window.productList, 1);
        assertEquals(View.GONE, undiscounted.tvOldPrice.getVisibility());
        assertEquals(View.GONE, undiscounted.tvDiscountPercent.getVisibility());
    }

    /**
     * The cast is unchecked: the holder type comes from the variable at the call site, so a wrong
     * type fails there with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static <T extends RecyclerView.ViewHolder> T bind(RecyclerView list, int position) {
        RecyclerView.Adapter<T> adapter = (RecyclerView.Adapter<T>) list.getAdapter();
        // createViewHolder and bindViewHolder run the adapter's create and bind for that
        // position's view type without attaching the row to the list.
        T holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }
}
