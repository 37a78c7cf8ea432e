/*
 * Wraps the records list of recommendation slots, with no logic.
 */
package com.pribevan.xsb_mine.bean;

import java.util.List;

/**
 * 我的页面的推荐位列表
 */
public class MineRecommendItemList {
    public List<MineRecommendItemBean> records;
}
