package com.pribevan.xsb_splash.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * One start page of the splash: an operation page of the app's own back end (page_type 1), or a
 * place for an HZ ad (page_type 2, filled from the ad named by hongze_id).
 */
public class SplashBean implements Serializable {
    public String id;
    public String title;
    /**
     * 1 operation page, 2 HZ ad
     */
    public int page_type;
    /**
     * id of the HZ ad place when page_type is 2
     */
    public String hongze_id;
    /**
     * 1 image, 2 video
     */
    public int start_page_type;
    public String pic_url;
    public String video_url;
    /**
     * how long the page shows, in milliseconds
     */
    public long duration;
    /**
     * 1 cold start, 2 hot start, 3 both
     */
    public int launchType;
    /**
     * route or link opened by a tap on the page
     */
    public String url;
    public String mlf_id;
    public String op_jump_type;
    public String op_jump_address;
    /**
     * the HZ ad data shown on this page (set on the device, not sent by the server)
     */
    @JSONField(serialize = false, deserialize = false)
    public transient Object tag;
}
