/*
 * The page numbers current and pages let MineMessageNotifyResponse work out whether more pages
 * follow.
 */
package com.pribevan.xsb_mine.response;

import com.pribevan.xsb_mine.bean.MineMessageNotifyBean;

import java.util.List;

/**
 * 一页传播通知
 */
public class MineMessageNotifyData {
    public List<MineMessageNotifyBean> records;
    public int current;
    public int pages;
}
