/*
 * Body for posting a comment: its text, a normal flag, the target article, video or parent comment
 * id, and attached links.
 */
package com.pribevan.xsb_news.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;
import com.pribevan.xsb_news_common.bean.CommentLink;

import java.util.List;

public class  SubmitCommentRequest extends BaseRequest {
    public String content ;
    public int is_normal ;
    public String channel_article_id ;//直播文章id
    public String video_rel_id ;//视频详情
    public String parent_id ;//直播评论
    /**
     * Null unless the caller assigns a list.
     */
    public List<CommentLink> links;

}
