package com.pribevan.xsb_mine.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 传播/通知列表, 按页 (current 从 1 起)
 */
public class MessageNotifyListRequest extends BaseRequest {
    public int current = 1;
    public int size = 10;
}
