/*
 * Binds exactly as ServiceTitleViewHolder does: it finds tv_service_title and shows the item's
 * name.
 */
package com.pribevan.xsb_service.adapter.viewholder;

import android.view.View;

/**
 * 子分类标题行
 */
public class ServiceSubTitleViewHolder extends ServiceTitleViewHolder {

    public ServiceSubTitleViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
    }
}
