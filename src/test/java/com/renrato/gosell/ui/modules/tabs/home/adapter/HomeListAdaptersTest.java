/*
 * Tests three home-list adapters on their own. show() attaches each adapter to a bare RecyclerView
 * in a plain Activity. tap() clicks a row or a view in it, then idles the main looper so rebinds
 * and expansions are laid out before the next lookup. Listener calls are collected in reported,
 * whose toString order is asserted. HIGHLIGHT and PLAIN are the text colours expected on the
 * selected row and on the others.
 */
package com.renrato.gosell.ui.modules.tabs.home.adapter;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.model.TermModel;
import com.renrato.gosell.ui.modules.tabs.home.model.CollapsibleMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeListAdaptersTest {

    /**
     * Packed as ARGB with full alpha, the form getCurrentTextColor() returns.
     */
    private static final int HIGHLIGHT = 0xFFFC776E;
    private static final int PLAIN = 0xFF4A4A4A;

    /**
     * JUnit makes a new instance for each test, so every test gets a fresh activity and an empty
     * reported list.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final List<Object> reported = new ArrayList<>();

    @Test
    public void aSortTapReportsItsSortAndMovesTheHighlight() {
        HomeSortPriceAdapter adapter = new HomeSortPriceAdapter(activity);
        adapter.setOnSortPriceSelectedListener(reported::add);
        RecyclerView list = show(adapter);

        tap(list, 2, R.id.item_sort_ll_name_container);
        tap(list, 1, R.id.item_sort_ll_name_container);
        // Row 2 reports desc and row 1 reports asc, in tap order.
        assertEquals("[desc, asc]", reported.toString());
        assertEquals("Price: low to high", text(list, 1, R.id.item_sort_price_tv_name).getText().toString());
        // The highlight follows the last tap: row 1 gets it, and row 2 loses it.
        assertEquals(HIGHLIGHT, text(list, 1, R.id.item_sort_price_tv_name).getCurrentTextColor());
        assertEquals(PLAIN, text(list, 2, R.id.item_sort_price_tv_name).getCurrentTextColor());
    }

    @Test
    public void expandingAFilterRowShowsItsChildrenAndATapReportsTheItem() {
        HomeFilterMenuAdapter adapter = new HomeFilterMenuAdapter(activity);
        // Gson's lenient parsing accepts the unquoted names and values.
        adapter.setData(new Gson().fromJson("[{name: Clothes, children: [{name: Shirts}, {name: Jeans}]}, {name: Shoes}]",
                new TypeToken<List<CollapsibleMenuItem>>() { }.getType()));
        adapter.setOnItemSelectedListener(item -> reported.add(item.getName()));
        RecyclerView list = show(adapter);

        tap(list, 0, R.id.item_filter_menu_item_rl_expand_icon_container);
        // Expanding fills the row's nested list with Clothes' two children.
        RecyclerView children = list.getChildAt(0).findViewById(R.id.item_filter_menu_item_rlv_children);
        assertEquals(2, children.getChildCount());
        assertEquals("Jeans", text(children, 1, R.id.item_filter_menu_item_tv_name).getText().toString());

        tap(children, 1, R.id.item_filter_menu_item_ll_name_container);
        tap(list, 1, R.id.item_filter_menu_item_ll_name_container);
        // A child row's tap and a top-level row's tap both reach the same listener.
        assertEquals("[Jeans, Shoes]", reported.toString());
    }

    @Test
    public void theCategoryListExpandsTheSelectedLevel2AndReportsALevel3Pick() {
        List<TermModel> terms = new Gson().fromJson("[{id: 2, displayName: Men, children: [{id: 21, displayName: Shirts}]},"
                + " {id: 3, displayName: Women, children: [{id: 31, displayName: Dresses}, {id: 32, displayName: Skirts}]}]",
                new TypeToken<List<TermModel>>() { }.getType());
        // Starts with an empty list. Selecting Women before setData() makes its children show as
        // soon as the data arrives.
        ListCategoryLV23Adapter adapter = new ListCategoryLV23Adapter(new ArrayList<>());
        adapter.setItemSelectedLV2(terms.get(1));
        adapter.setListener(new ListCategoryLV23Adapter.OnSubCategoryItemSelected() {
            @Override
            public void onSubCategorySelectedLV2(TermModel termModel, int positionInList) {
                reported.add(termModel.getDisplayName() + "@" + positionInList);
            }

            @Override
            public void onSubCategorySelectedLV3(TermModel termModel) {
                reported.add(termModel.getDisplayName());
            }
        });
        adapter.setData(terms);
        RecyclerView list = show(adapter);

        // Rows are Men, Women, Dresses and Skirts: only the selected level-2 item is expanded.
        assertEquals(4, list.getChildCount());
        assertEquals(HIGHLIGHT, text(list, 1, R.id.item_sub_category_lv2_tv_name).getCurrentTextColor());
        // A tap on row 3 reports Skirts as a level-3 pick. The tap on row 0 then reports Men@0 and
        // expands Men, which makes five rows: Men, Shirts, Women, Dresses, Skirts.
        tap(list, 3, 0);
        tap(list, 0, 0);
        assertEquals(5, list.getChildCount());
        assertEquals("Shirts", text(list, 1, R.id.item_sub_category_lv3_tv_name).getText().toString());
        // Women is now below Men's row: the tap reports the row it has now.
        tap(list, 2, 0);
        assertEquals("[Skirts, Men@0, Women@2]", reported.toString());
    }

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // The list is attached through setContentView, so idling lays out and binds its rows.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** Taps the view of the id (0: the row itself) in the row at the position, then lets the lists lay out. */
    private static void tap(RecyclerView list, int position, int id) {
        // The row at that position must be laid out, or the holder lookup gives null.
        android.view.View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The result type is inferred from the caller, so the id must belong to a TextView.
     */
    private static TextView text(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}
