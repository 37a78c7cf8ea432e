/*
 * Holder for a service-list row that shows usage history as a nested list. The constructor builds
 * one inner adapter per holder and gives it the outer item click listener, so taps on a history
 * entry reach the same listener as ordinary service items. bindData only swaps in the bean's
 * useHistory list.
 */
package com.pribevan.xsb_service.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.xsb_service.R;
import com.pribevan.xsb_service.bean.ServiceBean;

public class ServiceItemHistoryViewHolder extends ServiceViewHolder {
    RecyclerView historyView;
    ServiceHistoryAdapter historyAdapter;

    public ServiceItemHistoryViewHolder(View itemView, int viewType, OnItemClickListener onItemClickListener) {
        super(itemView, viewType);
        historyView = itemView.findViewById(R.id.rcv_history);
        // Nested scrolling is turned off so the inner list does not scroll by itself inside the
        // outer one.
        historyView.setNestedScrollingEnabled(false);
        // History entries reuse the four-per-row service item layout.
        historyAdapter = new ServiceHistoryAdapter(R.layout.item_service_four);
        historyAdapter.setOnItemClickListener(onItemClickListener);
        historyView.setAdapter(historyAdapter);
    }

    @Override
    public void bindData(ServiceBean item, int position) {
        historyAdapter.setData(item.useHistory);
    }

    public class ServiceHistoryAdapter extends BaseRecyclerAdapter<ServiceBean, ServiceItemFourViewHolder> {

        public ServiceHistoryAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        protected ServiceItemFourViewHolder getViewHolder(View itemView, int viewType) {
            // The style is fixed at 4, so history entries are set up the same way whatever the
            // outer layoutStyle is.
            return new ServiceItemFourViewHolder(itemView, viewType,4);
        }

        @Override
        protected void setViewData(ServiceItemFourViewHolder holder, ServiceBean item, int position) {
            holder.bindData(item, position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is the one passed to setOnItemClickListener in the holder
                    // constructor. The entry and position are those captured when this row was
                    // bound.
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(holder.itemView, item, position);
                }
            });
        }
    }
}
