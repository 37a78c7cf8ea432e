package com.pribevan.xsb_main.bean;

import java.io.Serializable;

/**
 * 推送消息（个推透传 payload / 离线推送 transitMsg 的 JSON）
 */
public class PushBean implements Serializable {
    /** 推送 id */
    public String id;
    public String title;
    public String content;
    /** 跳转地址 */
    public String url;
    /** 提示卡片图片 */
    public String img_url;
    /** 1 预警通知 2 开播提醒 5 通知 其他 新闻 */
    public int push_type;
    /** 发送时间（毫秒），-1 不判断过期 */
    public long time;
    public String article_id;
    public String metadata_id;
    public String channel_id;
    public String channel_name;

    @Override
    public String toString() {
        return "PushBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", push_type=" + push_type +
                ", time=" + time +
                '}';
    }
}
