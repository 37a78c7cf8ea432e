/*
 * By default it asks for page 1 with 10 entries.
 */
package com.pribevan.xsb_mine.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 邀请人列表, 分页
 */
public class MyInvitationListRequest extends BaseRequest {
    public int current = 1;
    public int size = 10;
}
