package com.pribevan.xsb_main.bean;

import com.pribevan.mvp.news_title.MainTabBean;

import java.util.List;

/**
 * 首页底部导航配置（app_nav/list）
 */
public class HomeConfigResponse {
    /** 底部 tab，按顺序排列 */
    public List<MainTabBean> config_json;
}
