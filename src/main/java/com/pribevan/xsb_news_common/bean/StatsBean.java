/*
 * Plain holder for three int counters (comment count, hots and view), each read and written
 * through its own getter and setter, with no checks on the values.
 */
package com.pribevan.xsb_news_common.bean;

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
