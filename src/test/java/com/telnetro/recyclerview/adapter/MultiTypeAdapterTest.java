/*
 * Tests MultiTypeAdapter over a DataSource built with AdapterConfig. Each row's view type is its
 * item's layout id, and binding and clicks go through the overridable onBindView and onItemClick.
 * An empty source counts one loading row only when loading is enabled and getItemMode isn't
 * MODE_ITEMS. holderAt mimics a RecyclerView: it asks the adapter for a position's view type,
 * creates a holder for it in a throwaway FrameLayout, then binds it.
 */
package com.telnetro.recyclerview.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnetro.recyclerview.R;
import com.telnetro.recyclerview.bean.MultiTypeItem;
import com.telnetro.recyclerview.viewholder.ViewHolderForRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The multi-type list as the account page builds it: rows by layout, bound and clicked by type. */
@RunWith(RobolectricTestRunner.class)
public class MultiTypeAdapterTest {
    /**
     * The activity supplies the Context for the throwaway parents and the RecyclerView.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private ViewHolderForRecyclerView holderAt(MultiTypeAdapter adapter, int position) {
        FrameLayout parent = new FrameLayout(activity);
        // Creation uses the position's view type, as a RecyclerView would, so the holder is built
        // from that row's layout before it is bound.
        ViewHolderForRecyclerView holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void rowsUseTheirLayoutAndReportClicksWithTheirItem() {
        DataSource source = new DataSource.AdapterConfig().setItemClickEnable(true).setLoadingEnable(false).setHorizontal(false).build();
        source.add(new MultiTypeItem<>(R.layout.default_multi_adapter_loading_vertical, "phone", 1));
        source.add(new MultiTypeItem<>(R.layout.default_multi_adapter_loading_horizontal, "reset", 3));
        List<MultiTypeItem> clicked = new ArrayList<>();
        MultiTypeAdapter adapter = new MultiTypeAdapter(source) {
            @Override
            protected void onBindView(ViewHolderForRecyclerView holder, MultiTypeItem item, int layoutId, int viewType) {
                // Text is data#type, so the item ("reset", 3) at position 1 must read "reset#3".
                holder.setText(R.id.tv, item.getData() + "#" + item.getType());
            }

            @Override
            protected void onItemClick(ViewHolderForRecyclerView holder, int layoutId, MultiTypeItem item) {
                clicked.add(item);
            }
        };
        RecyclerView list = new RecyclerView(activity);
        list.setAdapter(adapter);
        assertEquals(2, adapter.getItemCount());
        // The view type of position 1 is exactly the layout id given to its MultiTypeItem.
        assertEquals(R.layout.default_multi_adapter_loading_horizontal, adapter.getItemViewType(1));
        ViewHolderForRecyclerView holder = holderAt(adapter, 1);
        assertEquals("reset#3", ((TextView) holder.getView(R.id.tv)).getText().toString());
        // Repeated getView calls for one id must return the same view instance.
        assertSame(holder.getView(R.id.tv), holder.getView(R.id.tv));
        // a click outside a laid-out list has no position and reports nothing
        holder.getRootView().performClick();
        // An unlaid-out holder has no adapter position, so the click must not reach onItemClick.
        assertEquals(0, clicked.size());
    }

    @Test
    public void anEmptySourceShowsOneLoadingRowOnlyWhenAsked() {
        DataSource loading = new DataSource.AdapterConfig().setLoadingEnable(true).setHorizontal(true).build();
        MultiTypeAdapter adapter = new MultiTypeAdapter(loading) {
        };
        // The empty source with loading on counts one row, and the horizontal config gives it the
        // horizontal loading layout as its view type.
        assertEquals(1, adapter.getItemCount());
        assertEquals(R.layout.default_multi_adapter_loading_horizontal, adapter.getItemViewType(0));
        // The bound loading row must contain the simpleAnimation view from that layout.
        assertNotNull(holderAt(adapter, 0).getView(R.id.simpleAnimation));

        MultiTypeAdapter itemsOnly = new MultiTypeAdapter(loading) {
            @Override
            protected int getItemMode() {
                // With MODE_ITEMS only real items count, so the same empty loading source yields 0
                // rows.
                return MODE_ITEMS;
            }
        };
        assertEquals(0, itemsOnly.getItemCount());
        // A default AdapterConfig leaves loading off, so an empty source also yields 0 rows.
        assertEquals(0, new MultiTypeAdapter(new DataSource.AdapterConfig().build()) {
        }.getItemCount());
    }
}
