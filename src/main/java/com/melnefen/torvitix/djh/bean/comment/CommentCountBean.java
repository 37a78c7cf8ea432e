/*
 * Pairs an article id with its total comment count, replies included; both are primitive ints, so
 * values that are never set read as 0.
 */
package com.melnefen.torvitix.djh.bean.comment;

public class CommentCountBean {
    private int article_id;// 内容id
    private int count;      // 评论总数，包括跟贴

    public int getArticle_id() {
        return article_id;
    }

    public int getCount() {
        return count;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
