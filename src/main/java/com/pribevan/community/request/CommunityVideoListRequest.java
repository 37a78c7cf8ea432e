/*
 * Holds the fields of a video list request. forum_id comes from the constructor, and start stays
 * null until the caller sets it.
 */
package com.pribevan.community.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 话题小视频列表(forum/video/list): start 为上一页最后一条
 */
public class CommunityVideoListRequest extends BaseRequest {
    public String forum_id;
    public String start;

    public CommunityVideoListRequest(String forum_id) {
        this.forum_id = forum_id;
    }
}
