package com.pribevan.xsb_live.mvvm.model.bean;

import com.pribevan.xsb_core_net.basebean.BaseResponse;

import java.util.List;

/**
 * A page of a live-room list (image-text posts, goods, history recommendations): the items, the
 * page size the server used, and two flags the view model sets on the page it publishes (a polling
 * result, a page that replaces the list).
 */
public class BaseListResponse<T> extends BaseResponse {
    public List<T> list;
    public Integer pageSize;
    public boolean pollingResult;
    public boolean needRefresh;

    public boolean isPollingResult() {
        return pollingResult;
    }
}
