/*
 * Holds the response for a page of community videos, with the list and publish and reward details.
 * notify_list nests the same type. The last fields keep client-side paging state.
 */
package com.pribevan.community.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_news_common.bean.CommunityVideoBean;

import java.util.List;

public class CommunityVideoListResponse extends BaseResponse {
    public List<CommunityVideoBean> forum_thread_list;
    public int publish_setting = 1;                          //发表设置 1 需要审核 0 不需要审核
    public String integral;
    public String name;
    public String reward_type;
    public String experience;
    /**
     * Each entry is itself a CommunityVideoListResponse, so the structure can nest.
     */
    public List<CommunityVideoListResponse> notify_list;

    //其他属性
    public boolean isOnPagerSelect;
    public int currentPosition;
    public long publish_time;
}
