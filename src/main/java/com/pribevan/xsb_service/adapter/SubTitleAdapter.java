/*
 * Recycler adapter for a row of sub-titles with a selection flag on each bean. A tap, or a call to
 * setSelectedItem, runs selectItem. selectItem flags the matching bean, clears the rest, redraws
 * the list and asks the listener to sync other views. A tap then also reports the bean through
 * onClick. getSelectedPosition reads the flag back as an index.
 */
package com.pribevan.xsb_service.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.xsb_service.R;
import com.pribevan.xsb_service.adapter.viewholder.SubTitleHolder;
import com.pribevan.xsb_service.bean.ServiceBean;

import java.util.List;

public class SubTitleAdapter extends BaseRecyclerAdapter<ServiceBean, SubTitleHolder> {

    private ClickListener clickListener;

    public SubTitleAdapter(ClickListener click) {
        this.clickListener = click;
    }

    @Override
    public SubTitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_title, parent, false);
        SubTitleHolder holder = new SubTitleHolder(view, viewType);
        holder.itemView.setOnClickListener((v) -> {
                    onItemViewClick(v);
                }
        );
        return holder;
    }

    @Override
    protected void setViewData(SubTitleHolder holder, ServiceBean serviceBean, int position) {
        holder.bindData(serviceBean, position);
    }

    private void onItemViewClick(View v) {
        Object tag = v.getTag();
        // A click whose view tag is not a ServiceBean does nothing.
        if (tag instanceof ServiceBean) {
            ServiceBean bean = (ServiceBean) tag;
            selectItem(bean);
            if (clickListener != null) {
                clickListener.onClick(bean);
            }
        }
    }

    private void selectItem(ServiceBean bean) {
        for (ServiceBean serviceBean : getData()) {
            // Matching uses ServiceBean.equals, which compares ids only, so every bean sharing the
            // chosen id is marked selected.
            if (serviceBean.equals(bean)) {
                serviceBean.selected = true;
            } else {
                serviceBean.selected = false;
            }
        }
        this.notifyDataSetChanged();
        // This runs inside selectItem, so on a tap onSyncSelectedState fires before onClick.
        if (clickListener != null) {//需要同步其它绑定绑定视图选中状态。
            clickListener.onSyncSelectedState(bean);
        }
    }

    public int getSelectedPosition() {
        List<ServiceBean> list = getData();
        // Returns -1 for a null or empty list or when no bean is flagged; otherwise it returns the
        // first flagged index.
        if (list == null || list.isEmpty()) return -1;
        for (int i = 0; i < list.size(); i++) {
            ServiceBean bean = list.get(i);
            if (bean.selected) return i;
        }
        return -1;
    }

    public void setSelectedItem(int position) {
        int size = getData().size();
        // Out-of-range positions are ignored. Unlike a tap, this path calls onSyncSelectedState
        // but never onClick.
        if (position >= 0 && position < size) {
            selectItem(getData().get(position));
        }
    }

    public interface ClickListener {
        void onClick(ServiceBean clickData);

        void onSyncSelectedState(ServiceBean clickData);
    }
}
