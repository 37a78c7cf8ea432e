/*
 * One page of the people who invited the user, paged by a has_more flag rather than by current and
 * pages.
 */
package com.pribevan.xsb_mine.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_mine.bean.MineInvitationMeListItemBean;

import java.util.List;

/**
 * 邀请我的人
 */
public class MineInvitationMeListResponse extends BaseResponse {
    public List<MineInvitationMeListItemBean> records;
    public boolean has_more;
}
