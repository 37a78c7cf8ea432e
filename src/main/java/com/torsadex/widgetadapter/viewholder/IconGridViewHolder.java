/*
 * Binds a graphic_navigation module. The constructor attaches an inner adapter to the rlv_grid
 * RecyclerView once. bindItem swaps in a grid layout manager sized to the icon count and hands the
 * icons to that adapter. Each icon click goes first to insideClickListener, which is set through a
 * chainable setter; the item's link opens only when that listener is absent or returns false.
 */
package com.torsadex.widgetadapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.mvp.utils.JumpUtils;
import com.torsadex.widgetadapter.Constants;
import com.torsadex.widgetadapter.R;
import com.torsadex.widgetadapter.TorsaDexBaseViewHolder;
import com.torsadex.widgetadapter.bean.TorsaDexBaseBanner;
import com.torsadex.widgetadapter.bean.TorsaDexBaseItemBean;
import com.torsadex.widgetadapter.listener.OnRecyclerInsideClickListener;

/**
 * 图标导航：每行最多5个图标，点击走链接（或交给 insideClickListener）
 */
public class IconGridViewHolder extends TorsaDexBaseViewHolder {
    RecyclerView recyclerView;
    OnRecyclerInsideClickListener insideClickListener;

    /**
     * Created with no data and the icon item layout; each bind sets a fresh click listener on the
     * row, which captures that item and position.
     */
    final BaseRecyclerAdapter<TorsaDexBaseBanner, BaseRecycleViewHolder> iconAdapter = new BaseRecyclerAdapter<TorsaDexBaseBanner, BaseRecycleViewHolder>(null, R.layout.widget_adapter_item_grid_icon) {
        @Override
        protected void setViewData(BaseRecycleViewHolder holder, TorsaDexBaseBanner item, int position) {
            ImageView icon = holder.getView(R.id.img_icon);
            // A missing image passes a null uri to loadImage rather than skipping the call.
            if (icon != null) IconGridViewHolder.this.loadImage(icon, item.image == null ? null : item.image.uri);
            TextView title = holder.getView(R.id.tv_title);
            if (title != null) title.setText(item.title);
            holder.itemView.setOnClickListener(v -> {
                boolean handled = insideClickListener != null && insideClickListener.onInsideClick(v, item, position);
                // Falls back to the link only when the click was not handled; an empty link url
                // does nothing.
                if (!handled && item.link != null) {
                    String url = Constants.getLinkUrl(item.link);
                    if (!TextUtils.isEmpty(url)) JumpUtils.activityJump(v.getContext(), url);
                }
            });
        }
    };

    public IconGridViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        recyclerView = getView(R.id.rlv_grid);
        // With nested scrolling off, drags on the inner grid are not fed to nested-scrolling
        // parents.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(iconAdapter);
    }

    @Override
    public void bindItem(TorsaDexBaseItemBean bean, int pos) {
        int count = bean.navigationData == null ? 0 : bean.navigationData.size();
        // Columns are the icon count clamped to 1..5: 0 icons gives 1 column, 3 gives 3, and 8
        // gives 5 columns in two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), Math.max(1, Math.min(5, count))));
        iconAdapter.setData(bean.navigationData);
    }

    public IconGridViewHolder setInsideClickListener(OnRecyclerInsideClickListener insideClickListener) {
        this.insideClickListener = insideClickListener;
        return this;
    }
}
