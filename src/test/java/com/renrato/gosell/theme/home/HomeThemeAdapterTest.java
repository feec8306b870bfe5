/*
 * Checks that HomeThemeAdapter.updateNewData notifies only the rows that need it and that
 * removeComponent drops a row by type. Any BaseActivity can host the list, so
 * ServiceDetailActivity is used and its content is replaced with a plain RecyclerView. An observer
 * records the start position of each insert and change notice.
 */
package com.renrato.gosell.theme.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrato.gosell.TestServer;
import com.renrato.gosell.theme.ThemeComponent;
import com.renrato.gosell.theme.schema.ThemeSchemaMenu;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.modules.booking.service_detail.ServiceDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeThemeAdapterTest {

    @Test
    public void refreshesOnlyChangedComponents() throws Exception {
        TestServer.start();
        BaseActivity activity = Robolectric.setupActivity(ServiceDetailActivity.class);
        // Settling first lets the activity's startup calls finish before its content is swapped
        // out.
        TestServer.settle();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        ThemeComponent banner = new ThemeComponent(1, "BANNER", 5, "Banner", "image-1");
        ThemeComponent menu = new ThemeComponent(2, "MENU", 6, "Menu", new ThemeSchemaMenu[0]);
        HomeThemeAdapter adapter = new HomeThemeAdapter(activity, list, Arrays.asList(banner, menu));
        list.setAdapter(adapter);

        List<Integer> inserted = new ArrayList<>();
        List<Integer> changed = new ArrayList<>();
        // Registered after the first data is set, so only the updates below are recorded.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                changed.add(positionStart);
            }
        });
        // The same banner stays; a menu always counts as new.
        adapter.updateNewData(Arrays.asList(banner, menu));
        assertEquals(Arrays.asList(1), inserted);
        assertEquals(Arrays.asList(), changed);
        // The banner's new data redraws its row.
        adapter.updateNewData(Arrays.asList(new ThemeComponent(1, "BANNER", 5, "Banner", "image-2"), menu));
        // Only the banner's last argument differs, and the change lands at its position 0; the
        // list of inserts is not checked again.
        assertEquals(Arrays.asList(0), changed);

        adapter.removeComponent("BANNER");
        // The removal shows only after the main looper runs.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, adapter.getItemCount());
        // The one row left is the menu's, and its view type is 2.
        assertEquals(2, adapter.getItemViewType(0));
    }
}
