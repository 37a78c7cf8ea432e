/*
 * Carries two separate lists, article comments and forum replies, with one has_more flag for the
 * page. Either list is null when the reply leaves it out.
 */
package com.pribevan.xsb_mine.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_mine.bean.MineCommentBean;
import com.pribevan.xsb_mine.bean.MineForumCommentBean;

import java.util.List;

/**
 * 我的评论 / 回复: 文章评论 comment_list, 帖子回复 comment_forum_list
 */
public class MineCommentResponse extends BaseResponse {
    public List<MineCommentBean> comment_list;
    public List<MineForumCommentBean> comment_forum_list;
    public boolean has_more;

    public List<MineCommentBean> getComment_list() {
        return comment_list;
    }

    public List<MineForumCommentBean> getComment_forum_list() {
        return comment_forum_list;
    }

    /**
     * The name is hasMore rather than a bean-style getter, and it returns the has_more field
     * unchanged.
     */
    public boolean hasMore() {
        return has_more;
    }
}
