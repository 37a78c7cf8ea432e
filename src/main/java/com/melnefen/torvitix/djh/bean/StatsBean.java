/*
 * Holds three int counters for commentCount, hots and view; each starts at 0 and changes only
 * through its setter, with no arithmetic or bounds checks.
 */
package com.melnefen.torvitix.djh.bean;

public class StatsBean {
    private int commentCount;
    private int hots;
    private int view;

    public int getCommentCount() {
        return commentCount;
    }

    public int getHots() {
        return hots;
    }

    public int getView() {
        return view;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setHots(int hots) {
        this.hots = hots;
    }

    public void setView(int view) {
        this.view = view;
    }
}
