/*
 * Holds one page of comments with the has_more flag, the numeric and preformatted total counts,
 * and the comment list itself.
 */
package com.melnefen.torvitix.djh.bean.comment;

import java.util.List;

public class DjhCommentRespone {

    /**
     * has_more : true
     * comment_count : 10
     * comment_count_general : 10
     */
    public long comment_count;

    public boolean has_more;
    public String comment_count_general;
    public List<CommentListNewBean> comment_list;
}
