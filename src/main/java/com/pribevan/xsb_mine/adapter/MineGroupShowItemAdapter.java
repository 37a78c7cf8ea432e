/*
 * Renders each group bean as a card with its title and a nested list of the group's children. Each
 * nested list is driven by a MineBottomAdapter kept in childAdapters by position, so a rebind
 * reuses it. Taps in a nested list are forwarded to this adapter's own item click listener with
 * the child item and its position inside the group. setUnreadMessageCount pushes the count to
 * every child adapter created so far and stores it for adapters created later.
 */
package com.pribevan.xsb_mine.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.bean.MineFragmentLayoutBean;
import com.pribevan.xsb_mine.i.IMineFragment;
import com.pribevan.xsb_mine.widget.GridSpacingItemDecoration;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的页面的分组: 每组一张卡片 (组名 + 组内入口); 组内入口用 MineBottomAdapter, 宫格或列表.
 * 点击组内入口交给本适配器的点击监听 (与 MineBottomAdapter 相同的回调).
 */
public class MineGroupShowItemAdapter extends BaseRecyclerAdapter<MineFragmentLayoutBean, BaseRecycleViewHolder> {
    private final IMineFragment mineFragment;
    private final boolean isGrid;
    private boolean bgWithShadow;
    private int unreadMessageCount = -2;
    /**
     * Keyed by group position, so after the groups change order a position reuses the adapter made
     * earlier at that position. setDataWithNoNotify replaces that adapter's data on every bind.
     */
    private final Map<Integer, MineBottomAdapter> childAdapters = new HashMap<>();

    public MineGroupShowItemAdapter(IMineFragment mineFragment, boolean isGrid) {
        super(R.layout.xsb_mine_item_mine_group_layout);
        this.mineFragment = mineFragment;
        this.isGrid = isGrid;
    }

    public void setBgWithShadow(boolean bgWithShadow) {
        this.bgWithShadow = bgWithShadow;
    }

    /**
     * 各组里消息入口的未读数 (见 MineBottomAdapter)
     */
    public void setUnreadMessageCount(int count) {
        unreadMessageCount = count;
        for (MineBottomAdapter adapter : childAdapters.values()) {
            adapter.setUnreadMessageCount(count, -1);
        }
    }

    @Override
    protected void setViewData(BaseRecycleViewHolder holder, MineFragmentLayoutBean group, int position) {
        holder.setText(R.id.rtvGroupTitle, group.name == null ? "" : group.name);
        View card = holder.getView(R.id.cardShowItem);
        // The flag is read only at bind time and the background is only ever set, never reset. A
        // change to bgWithShadow therefore shows only on cards bound afterwards.
        if (card != null && bgWithShadow) {
            card.setBackgroundResource(R.drawable.mine_shadow_new_bg);
        }
        RecyclerView list = holder.getView(R.id.nrlGroupItemContent);
        MineBottomAdapter adapter = childAdapters.get(position);
        if (adapter == null) {
            // With isGrid, span 0 is passed, which selects MineBottomAdapter's grid layout because
            // any spanCount other than 1 does. Otherwise 1 selects the one-item-per-row layout.
            adapter = new MineBottomAdapter(mineFragment, isGrid ? 0 : 1);
            childAdapters.put(position, adapter);
        }
        adapter.setDataWithNoNotify(group.children);
        adapter.setUnreadMessageCount(unreadMessageCount, -1);
        adapter.setOnItemClickListener((OnItemClickListener<MineFragmentLayoutBean>) (view, item, p) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, item, p);
            }
        });
        if (isGrid) {
            // Four columns. A new layout manager is created on every bind, replacing the previous
            // one.
            list.setLayoutManager(new GridLayoutManager(list.getContext(), 4));
        } else {
            list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        }
        list.setAdapter(adapter);
    }
}
