/*
 * Lays out five fixed-size items in a 300x500 RecyclerView that uses FlowLayoutManager. It then
 * checks how many rows there are, each row's top, where items sit and which item ends its row.
 * Calling measure and layout directly gives a full layout pass without attaching the list to a
 * window.
 */
package com.pribevan.view.xrecyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Topic and search tags: the flow wraps items into rows and knows each row's last item. */
@RunWith(RobolectricTestRunner.class)
public class FlowLayoutManagerTest {
    @Test
    public void itemsWrapIntoRowsOfTheListWidth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        FlowLayoutManager flow = new FlowLayoutManager();
        list.setLayoutManager(flow);
        // One item width per adapter position. With a 300 px row they fill rows as 120+150,
        // 100+200 and 60.
        int[] widths = {120, 150, 100, 200, 60};
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View v = new View(parent.getContext());
                return new RecyclerView.ViewHolder(v) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Every item is 40 px tall, so the rows sit at tops 0, 40 and 80.
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(widths[position], 40));
            }

            @Override
            public int getItemCount() {
                return widths.length;
            }
        });
        // The exact 300 px width is the limit each row wraps at.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 500);
        // 120+150 fit in 300 (+100 would not); 100+200 fill row 2 exactly; 60 goes to row 3
        assertEquals(3, flow.getLineRows().size());
        assertEquals(2, flow.getLineRows().get(0).positions.size());
        // The second row starts one item height down.
        assertEquals(40, flow.getLineRows().get(1).top);
        // Position 1 closes the first row, and position 0 does not.
        assertTrue(flow.isRowLastView(flow.findViewByPosition(1)));
        assertFalse(flow.isRowLastView(flow.findViewByPosition(0)));
        // Item 1 starts right where the 120 px item 0 ends, so no gap is added between items.
        assertEquals(120, flow.findViewByPosition(1).getLeft());
        // Position 3 is on row 2 and position 4 on row 3, at 40 and 80.
        assertEquals(40, flow.findViewByPosition(3).getTop());
        assertEquals(80, flow.findViewByPosition(4).getTop());
        // A row filled exactly (100+200=300) still marks its last item as the row's end.
        assertTrue(flow.isRowLastView(flow.findViewByPosition(3)));
    }
}
