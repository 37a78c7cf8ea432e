/*
 * Holds the fields of a new video post. With no constructor, the strings start as null and
 * thread_type as 0 until the caller sets them.
 */
package com.pribevan.community.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 发布小视频帖子(forum/post_thread)
 */
public class CommunitySubmitVideoRequest extends BaseRequest {
    public String forum_id;
    public String content;
    public String video_id;
    public String location_name;
    public String target;
    public int thread_type;
}
