package com.pribevan.web.bean;

import com.pribevan.mvp.utils.UMengToolsInit;

/**
 * 分享（zjrb_cp_show_share / zjrb_cp_setshareinfo）的参数
 */
public class Zjrb_cp_show_share {
    public String title;
    public String shareSummary;
    public String link;
    public String imgUrl;

    /**
     * The same fields as the set-share branch copies into the page's share bean: shareSummary is its message.
     */
    public UMengToolsInit.ShareBean getShareBean() {
        return new UMengToolsInit.ShareBean(title, link, imgUrl, shareSummary);
    }
}
