/*
 * Splits a list of items into pages of a grid inside a ViewPager. setData copies the items and
 * sets a new adapter, and each page holds a seven-column GridView over one slice of the list. The
 * grid adapter and the click handler add the page's first index to the local position, so binding
 * and clicks use positions in the whole list. The page size is read when pages are counted and
 * built, so setPageSize should come before setData.
 */
package com.melnefen.torvitix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melnefen.torvitix.djh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Cells (the emoji of the comment boxes) in pages of 7 columns by 3 rows that swipe sideways.
 * Each cell is emoji_item_recyclerview, filled by its ItemModel; a tap gives the listener the
 * cell's position in the whole list.
 */
public class PageGridView extends LinearLayout {
    private static final int COLUMNS = 7;
    private static final int ROWS = 3;
    private static final int PAGE_SIZE = COLUMNS * ROWS;

    public interface ItemModel {
        String getItemName();

        void setIcon(ImageView image);

        void setItemView(View view);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final ViewPager pager;
    /**
     * Holds its own copy of the item references, so later changes to the caller's list do not show
     * here.
     */
    private final List<ItemModel> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private int pageSize = PAGE_SIZE;

    public PageGridView(Context context) {
        this(context, null);
    }

    public PageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(List<? extends ItemModel> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        // A new adapter makes the pager drop its old pages and build them again from the new data.
        pager.setAdapter(new Pages());
    }

    /** Cells a page holds (the editor's emoji menu shows 79 on a page). */
    public void setPageSize(int size) {
        pageSize = size;
    }

    public ItemModel getItem(int position) {
        return data.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            // Pages round up: 45 items at 21 per page give (45+20)/21 = 3 pages, and an empty list
            // gives none.
            return (data.size() + pageSize - 1) / pageSize;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int page) {
            final int first = page * pageSize;
            // The last page may be short: for page 2 of 45 items, first is 42 and count is min(21,
            // 3) = 3.
            final int count = Math.min(pageSize, data.size() - first);
            GridView grid = new GridView(getContext());
            // The seven columns stay fixed whatever the page size is, so the row count follows
            // from the page size.
            grid.setNumColumns(COLUMNS);
            grid.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return count;
                }

                @Override
                public Object getItem(int position) {
                    return data.get(first + position);
                }

                @Override
                public long getItemId(int position) {
                    return first + position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // A reused cell view is filled again by the model for this position, so a
                    // model must set every part it shows.
                    View view = convertView != null ? convertView
                            : LayoutInflater.from(parent.getContext()).inflate(R.layout.emoji_item_recyclerview, parent, false);
                    ItemModel model = data.get(first + position);
                    model.setItemView(view);
                    // Only a cell layout that holds del_id gets its icon set.
                    ImageView icon = view.findViewById(R.id.del_id);
                    if (icon != null) {
                        model.setIcon(icon);
                    }
                    return view;
                }
            });
            // The listener gets the position in the whole list: the fourth cell on page 1, at 21
            // per page, gives 21+3 = 24.
            grid.setOnItemClickListener((parent, view, position, id) -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(first + position);
                }
            });
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page's grid once the pager no longer keeps that page.
            container.removeView((View) object);
        }
    }
}
