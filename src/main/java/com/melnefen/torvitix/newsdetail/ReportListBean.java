/*
 * Holds one news item's id and URL plus four flags, like, leave, reporting and share, each read
 * and written through plain getters and setters.
 */
package com.melnefen.torvitix.newsdetail;

public class ReportListBean {
    /**
     * Stored as news_id but exposed as getNewsId and setNewsId.
     */
    private String news_id;
    private String url;
    /**
     * Each flag stays false until its setter is called.
     */
    private boolean like;
    private boolean leave;
    private boolean reporting;
    private boolean share;

    public String getNewsId() {
        return news_id;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLeave() {
        return leave;
    }

    public boolean isLike() {
        return like;
    }

    public boolean isReporting() {
        return reporting;
    }

    public boolean isShare() {
        return share;
    }

    public void setLeave(boolean leave) {
        this.leave = leave;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setNewsId(String news_id) {
        this.news_id = news_id;
    }

    public void setReporting(boolean reporting) {
        this.reporting = reporting;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
