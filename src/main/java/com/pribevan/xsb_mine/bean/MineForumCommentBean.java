/*
 * Holds one forum reply along with its quoted post. The reply it answers sits in replyQuoteVO,
 * which has this same type, so a quote can carry a quote of its own in turn. getTime is the only
 * behaviour: it formats createTime for display through NewsCommonUtils.
 */
package com.pribevan.xsb_mine.bean;

import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

import java.util.List;

/**
 * 我在论坛的回复: 回复的帖子 (postListQuoteVO), 回复的评论 (replyQuoteVO, replyId 为 0 时是直接评论帖子)
 * status 1 待审核 3 审核未通过; quoteStatus 1 评论已删除 2 帖子已删除; deleted 1 已删除
 */
public class MineForumCommentBean {
    public String id;
    public String replyId;
    public String content;
    public long createTime;
    public int status;
    public int quoteStatus;
    public int deleted;
    public String sort_number;
    public List<String> replyImages;
    public User postUser;
    public User replyUser;
    public PostQuote postListQuoteVO;
    /**
     * This field has the enclosing type, so the chain of quotes can go more than one level deep
     * and may end in null.
     */
    public MineForumCommentBean replyQuoteVO;

    /**
     * displayTimeByMS reads createTime as milliseconds, and the wording of the result comes
     * entirely from NewsCommonUtils.
     */
    public String getTime() {
        return NewsCommonUtils.displayTimeByMS(createTime);
    }

    public static class User {
        public String id;
        public String nickname;
    }

    public static class PostQuote {
        public String id;
        public String title;
        public String pic;
        public String url;
        public int post_type;
        public int allowReplyImg;

        /**
         * Plain getters with no fallback, so a missing pic or url comes back as null.
         */
        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }
    }
}
