package com.pribevan.xsb_splash.response;

import com.pribevan.xsb_splash.bean.SplashBean;

import java.util.List;

/**
 * The start pages of the splash, in showing order.
 */
public class SplashResponse {
    public List<SplashBean> app_start_page_list;
    /**
     * 1: HZ ads go first when there are any
     */
    public int show_type;
    /**
     * 1: the bottom logo stays while the start pages show
     */
    public int app_start_page_bottom_type;
}
