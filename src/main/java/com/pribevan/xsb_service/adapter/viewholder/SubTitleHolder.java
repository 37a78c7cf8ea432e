/*
 * bindData stores the bean as the row's tag and copies its selected flag onto both the row and its
 * title, so the highlight follows the data on every rebind.
 */
package com.pribevan.xsb_service.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.pribevan.xsb_service.R;
import com.pribevan.xsb_service.bean.ServiceBean;

/**
 * 吸顶子标题栏的一项；bean放在itemView的tag上，SubTitleAdapter点击时读取
 */
public class SubTitleHolder extends ServiceViewHolder {
    public TextView titleView;

    public SubTitleHolder(View itemView, int viewType) {
        super(itemView, viewType);
        titleView = itemView.findViewById(R.id.tv_sub_title);
    }

    @Override
    public void bindData(ServiceBean item, int position) {
        // Set on each bind, so a recycled row's tag always holds the bean it shows.
        itemView.setTag(item);
        itemView.setSelected(item.selected);
        if (titleView != null) {
            titleView.setText(item.name);
            titleView.setSelected(item.selected);
        }
    }
}
