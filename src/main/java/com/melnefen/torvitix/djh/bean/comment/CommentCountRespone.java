/*
 * Wraps the comment count reply as one list of CommentCountBean entries, one count per article id,
 * in the shape shown by the sample in the field comment.
 */
package com.melnefen.torvitix.djh.bean.comment;

import java.util.ArrayList;

/**
 * 获取评论组合数据接口
 */
public class CommentCountRespone {
    /**
     * comment_count_list : [{"article_id":1,"count":2},{"article_id":2,"count":2},{"article_id":3,"count":3}]
     */

    private ArrayList<CommentCountBean> comment_count_list;

    /**
     * Returns the stored list itself rather than a copy, and null until setComment_count_list is
     * called, so changes made through it show up in this response.
     */
    public ArrayList<CommentCountBean> getComment_count_list() {
        return comment_count_list;
    }

    public void setComment_count_list(ArrayList<CommentCountBean> comment_count_list) {
        this.comment_count_list = comment_count_list;
    }
}
