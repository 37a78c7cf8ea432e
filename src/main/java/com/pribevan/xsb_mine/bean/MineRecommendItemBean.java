package com.pribevan.xsb_mine.bean;

import java.util.List;

/**
 * 我的页面的一个轮播推荐位: 标题 (title_show 为 1 时图上显示标题), 是否轮播 (is_cycle), 更多 (has_more, link_url)
 */
public class MineRecommendItemBean {
    public String id;
    public String title;
    public Boolean has_more;
    public String link_url;
    public int is_cycle;
    public int title_show;
    public List<RelationVoListBean> relation_vo_list;
}
