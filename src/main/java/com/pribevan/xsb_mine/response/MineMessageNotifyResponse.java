/*
 * Wraps one page of spread notices and works out whether another page exists.
 */
package com.pribevan.xsb_mine.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;

/**
 * 传播通知列表
 */
public class MineMessageNotifyResponse extends BaseResponse {
    public MineMessageNotifyData chuanbo_list;

    public boolean hasMore() {
        // Returns false when chuanbo_list is null or the last page is reached; for example,
        // current 5 of pages 5 gives false and 4 of 5 gives true.
        return chuanbo_list != null && chuanbo_list.current < chuanbo_list.pages;
    }
}
