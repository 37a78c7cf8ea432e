/*
 * Base of every service row holder: it passes the view type up to BaseRecycleViewHolder and
 * requires each subclass to bind a ServiceBean at a position.
 */
package com.pribevan.xsb_service.adapter.viewholder;

import android.view.View;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.xsb_service.bean.ServiceBean;

/**
 * 服务列表各行的基类
 */
public abstract class ServiceViewHolder extends BaseRecycleViewHolder {

    public ServiceViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
    }

    public abstract void bindData(ServiceBean item, int position);
}
