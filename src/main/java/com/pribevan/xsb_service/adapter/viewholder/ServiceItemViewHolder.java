/*
 * The grid holder with layoutStyle fixed at 3; binding is inherited unchanged.
 */
package com.pribevan.xsb_service.adapter.viewholder;

import android.view.View;

/**
 * 一行一个的服务
 */
public class ServiceItemViewHolder extends ServiceItemFourViewHolder {

    public ServiceItemViewHolder(View itemView, int viewType) {
        super(itemView, viewType, 3);
    }
}
