/*
 * Drives the combined search screen under Robolectric. setUp starts TestServer and then builds a
 * fully set-up CombineSearchActivity. Each test acts only through the search field, calls
 * TestServer.settle, and then reads the activity's containers and lists through its fields
 * directly. One test runs from suggestions to two pages of results and a result's detail screen;
 * the other checks the view shown when nothing matches.
 */
package com.renrato.gosell.ui.modules.tabs.home.subs.search;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrato.gosell.R;
import com.renrato.gosell.TestServer;
import com.renrato.gosell.ui.general.item_details.ItemDetailsActivity;
import com.renrato.gosell.ui.widget.EndlessRecyclerOnScrollListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CombineSearchActivityTest {

    private CombineSearchActivity activity;
    private EditText searchField;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist when findViewById looks them up below.
        activity = Robolectric.buildActivity(CombineSearchActivity.class).setup().get();
        searchField = activity.findViewById(R.id.search_bar_edit_text);
    }

    @Test
    public void typingSuggestsAndSubmittingListsTheMatchesByPricePageByPage() throws Exception {
        searchField.setText("shirt");
        TestServer.settle();
        assertEquals(View.VISIBLE, activity.rlSearchSuggestionResultContainer.getVisibility());
        assertEquals(3, activity.rlvSuggestions.getAdapter().getItemCount());

        // Sends the action the keyboard's search key would send. The suggestions asserted above
        // came from setting the text alone, before this.
        searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.settle();
        assertEquals(View.GONE, activity.rlSearchSuggestionContainer.getVisibility());
        // Two to a page: the list asked for the second page once the first was shown.
        RecyclerView results = activity.mRvSearchResults;
        assertEquals(3, results.getAdapter().getItemCount());
        assertEquals("Cotton T-Shirt", text(results, 0, R.id.adapter_hot_deal_item_name));
        assertEquals("120,000 VND", text(results, 0, R.id.adapter_hot_deal_item_promotion_price));
        assertEquals("-20%", text(results, 0, R.id.adapter_hot_deal_item_percent));
        // Rows 0 and 1 fill the first page, so position 2 is the only row of the second page.
        // Finding this name there shows that the second page was added after the first.
        assertEquals("Linen Shirt", text(results, 2, R.id.adapter_hot_deal_item_name));
        assertEquals(View.GONE, activity.llNoResultFound.getVisibility());

        // A result opens the product's detail.
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ItemDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // 0 is only the fallback, so the assertion also fails when the intent carries no id under
        // that key.
        assertEquals(11L, opened.getLongExtra("Detail_ItemId", 0));
    }

    @Test
    public void aKeywordThatMatchesNothingShowsTheNoResultsView() throws Exception {
        searchField.setText("zzz");
        // There is no settle between typing and searching here; the single settle below covers
        // both steps before anything is asserted.
        searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.settle();
        assertEquals(View.VISIBLE, activity.llNoResultFound.getVisibility());
        assertEquals(0, activity.mRvSearchResults.getAdapter().getItemCount());
        // The empty list is not at the top, since it has no first row.
        assertFalse(new EndlessRecyclerOnScrollListener((LinearLayoutManager) activity.mRvSearchResults.getLayoutManager()) {}.isTop());
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so this throws
     * instead of reading a row the list has not bound.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
