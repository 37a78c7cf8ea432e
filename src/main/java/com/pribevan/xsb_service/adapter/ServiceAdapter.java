/*
 * Recycler adapter for the service list, which mixes tab headers, sub-titles, usage-history rows
 * and service items, plus one footer row after the data. getItemViewType picks a layout resource
 * per row from the bean's flags and layoutStyle. onCreateViewHolder inflates that same resource id
 * and chooses the matching holder class. Binding goes through the base adapter to setViewData,
 * which tags the view with its bean and wires clicks for plain service items only; the footer row
 * is never bound.
 */
package com.pribevan.xsb_service.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.xsb_service.R;
import com.pribevan.xsb_service.adapter.viewholder.ServiceItemFourViewHolder;
import com.pribevan.xsb_service.adapter.viewholder.ServiceItemHistoryViewHolder;
import com.pribevan.xsb_service.adapter.viewholder.ServiceItemViewHolder;
import com.pribevan.xsb_service.adapter.viewholder.ServiceLastViewHolder;
import com.pribevan.xsb_service.adapter.viewholder.ServiceSubTitleViewHolder;
import com.pribevan.xsb_service.adapter.viewholder.ServiceTitleViewHolder;
import com.pribevan.xsb_service.adapter.viewholder.ServiceViewHolder;
import com.pribevan.xsb_service.bean.ServiceBean;

import java.util.List;

public class ServiceAdapter extends BaseRecyclerAdapter<ServiceBean, ServiceViewHolder> {

    public static final int titleLayout = R.layout.item_service_title;
    public static final int subTitleLayout = R.layout.item_service_sub_title;
    public static final int itemLayout = R.layout.item_service;
    public static final int fourItemLayout = R.layout.item_service_four;
    public static final int lastItemLayout = R.layout.item_service_last_item;
    public static final int twoItemLayout = R.layout.item_service_two;
    public static final int historyLayout = R.layout.item_service_history;

    /**
     * 1--3  一行3个
     * 2--2  一行2个
     * 3--1  一行一个
     */
    public int layoutStyle;

    @Override
    public int getItemCount() {
        int size = super.getItemCount();
        // An empty list reports 0 rows, so no footer appears. Otherwise one extra row is counted
        // for the footer, e.g. 5 beans give 6 rows.
        if (size != 0) {
            size++;
        } else {
            return super.getItemCount();
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // A position equal to the data size is the footer row added in getItemCount. It is checked
        // first because get(position) would be out of range there.
        if (position == getData().size()) {
            return lastItemLayout;
        }
        ServiceBean serviceBean = getData().get(position);
        if (serviceBean.isHeader) {
            return titleLayout;
        } else if (serviceBean.isSubTitle) {
            return subTitleLayout;
        } else {
            List<ServiceBean> useHistory = serviceBean.useHistory;
            // A bean with a non-empty useHistory list becomes a history row whatever layoutStyle
            // is. A null or empty list falls through to the normal item layouts.
            if (useHistory != null && useHistory.size() > 0) return historyLayout;
            // layoutStyle 2 gives the two-per-row layout and 3 gives the single item layout. Any
            // other value, including the default 0 and also 1, gives the four layout.
            if (layoutStyle == 2) {
                return twoItemLayout;
            } else if (layoutStyle == 3) {
                return itemLayout;
            } else {
                return fourItemLayout;
            }

        }

    }

    @Override
    public void onBindViewHolder(ServiceViewHolder holder, int position) {
        // The footer position has no bean, so only real data rows reach the base binding.
        if (position < getData().size()) {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is itself a layout resource id, so it is inflated directly.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == lastItemLayout) {
            return new ServiceLastViewHolder(view, viewType);
        } else if (viewType == titleLayout) {
            return new ServiceTitleViewHolder(view, viewType);
        } else if (viewType == subTitleLayout) {
            return new ServiceSubTitleViewHolder(view, viewType);
        } else if (viewType == itemLayout) {
            return new ServiceItemViewHolder(view, viewType);
        } else if (viewType == historyLayout) {
            // Only the history holder is given the item click listener, because it forwards clicks
            // from its nested list.
            return new ServiceItemHistoryViewHolder(view, viewType, onItemClickListener);
        } else {
            // Both twoItemLayout and fourItemLayout fall through to this holder, which is given
            // the current layoutStyle.
            return new ServiceItemFourViewHolder(view, viewType, layoutStyle);
        }

    }

    @Override
    protected void setViewData(ServiceViewHolder holder, ServiceBean serviceBean, int position) {
        // The bean is stored under R.id.item_data, and the click listener below reads it back from
        // the view at click time.
        holder.itemView.setTag(R.id.item_data, serviceBean);
        holder.bindData(serviceBean, position);
        // Header, sub-title and history rows get no listener here; only the three service item
        // layouts forward clicks.
        if (getItemViewType(position) == itemLayout ||
                getItemViewType(position) == fourItemLayout ||
                getItemViewType(position) == twoItemLayout) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens while no listener is set. The listener receives the item
                    // view, the tagged bean and the position captured at bind time.
                    if (onItemClickListener!=null)
                        onItemClickListener.onItemClick(holder.itemView,holder.itemView.getTag(R.id.item_data),position);
                }
            });
        }
    }

    public void onServiceSelected(ServiceBean serviceItem) {
    }
}
