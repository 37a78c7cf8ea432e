/*
 * Passes a layout id and behavior straight to DefaultRefreshHeader and adds nothing of its own.
 */
package com.pribevan.xsb_service.widget;

import mandy.com.refreshlib.header.DefaultRefreshHeader;

/**
 * 服务页的下拉刷新头（service_default_header：状态文字和进度）
 */
public class ServiceRefreshHeader extends DefaultRefreshHeader {

    public ServiceRefreshHeader(int layoutId, int behavior) {
        super(layoutId, behavior);
    }
}
