package com.ixretro.zswl.net;

import com.ixretro.zswl.bean.NewsContentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Web entry pages of the TV (电视) and live (直播) tabs, and the reading history (历史) list.
 */
public class Constants {
    public static final String dianshi = "http://portal.example/h5/dianshi.html";
    public static final String zhibo = "http://portal.example/h5/zhibo.html";
    /** Articles read, newest first (filled by DataModule.addToHistory). */
    public static final List<NewsContentBean> liShiList = new ArrayList<>();
}
