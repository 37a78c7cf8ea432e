/*
 * Holder whose bindData does nothing, so any item bound to it leaves the row exactly as it was
 * inflated.
 */
package com.pribevan.xsb_service.adapter.viewholder;

import android.view.View;

import com.pribevan.xsb_service.bean.ServiceBean;

/**
 * 列表末尾的留白行，不绑定数据
 */
public class ServiceLastViewHolder extends ServiceViewHolder {

    public ServiceLastViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
    }

    @Override
    public void bindData(ServiceBean item, int position) {
    }
}
