/*
 * Looks up tv_service_title once in the constructor. bindData writes the item's name into it and
 * does nothing when the inflated layout has no such view.
 */
package com.pribevan.xsb_service.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.pribevan.xsb_service.R;
import com.pribevan.xsb_service.bean.ServiceBean;

/**
 * 一级分类标题行
 */
public class ServiceTitleViewHolder extends ServiceViewHolder {
    public TextView titleView;

    public ServiceTitleViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        titleView = itemView.findViewById(R.id.tv_service_title);
    }

    @Override
    public void bindData(ServiceBean item, int position) {
        if (titleView != null) titleView.setText(item.name);
    }
}
