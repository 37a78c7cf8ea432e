/*
 * Holder for one service in the grid. The constructor finds the icon and name views once. bindData
 * fills them from a ServiceBean and copies its selected flag onto the row.
 */
package com.pribevan.xsb_service.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevan.xsb_service.R;
import com.pribevan.xsb_service.bean.ServiceBean;
import com.pribevan.xsb_service.utils.ImageUtils;

/**
 * 网格中的一个服务：图标和名称（一行4个/2个）
 */
public class ServiceItemFourViewHolder extends ServiceViewHolder {
    public ImageView iconView;
    public TextView nameView;
    public int layoutStyle;

    public ServiceItemFourViewHolder(View itemView, int viewType, int layoutStyle) {
        super(itemView, viewType);
        this.layoutStyle = layoutStyle;
        iconView = itemView.findViewById(R.id.iv_service_icon);
        nameView = itemView.findViewById(R.id.tv_service_name);
    }

    @Override
    public void bindData(ServiceBean item, int position) {
        // The null checks let layouts that lack one of these views still use this holder.
        if (nameView != null) nameView.setText(item.name);
        if (iconView != null) ImageUtils.loadImage(itemView.getContext(), item.pic_url, iconView);
        // The selected flag is set on every bind, so a recycled row never keeps an earlier state.
        itemView.setSelected(item.selected);
    }
}
