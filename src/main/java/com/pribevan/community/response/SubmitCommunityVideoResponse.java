package com.pribevan.community.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;

/**
 * 发布小视频帖子的结果(forum/post_thread)
 */
public class SubmitCommunityVideoResponse extends BaseResponse {
    /** 1: 发布后需审核, 0: 直接发布 */
    public int publish_setting;
}
