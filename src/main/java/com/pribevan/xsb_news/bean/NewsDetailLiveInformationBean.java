/*
 * Holds one message of a live broadcast feed: who posted it, its times, its text and an
 * attachment. Equality and hash code use broadcast_id alone, so two messages with the same id
 * count as one in sets or list lookups, even when other fields differ. setAttachment keeps the raw
 * value and unpacks it into extraUrl or into the title, link, video and snap fields.
 */
package com.pribevan.xsb_news.bean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class NewsDetailLiveInformationBean {
    public String comment_id;
    public NewsDetailLiveInformationBeanReply reply;
    public long currentPosition = 0;
    public int is_host;
    public String onair_id;
    public int if_mark;
    public int like;
    //语音长度
    public long voiceTime = 0;
    public String headimage;
    public String date;
    //消息id号
    public String broadcast_id;
    public long publish_timestamp;
    public int type;
    public String ctime_detail;
    private Object attachment;
    public List<String> extraUrl;// 解析传入的attachment类的json
    public List<String> attachment_plus;
    public String title;
    public String link;
    public String video;
    public int host_id;
    public String snap;
    public long ctime_stamp;
    public String nickname;
    public int status;
    public String content;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NewsDetailLiveInformationBean that = (NewsDetailLiveInformationBean) o;

        // Two null ids also count as equal, so messages that both lack broadcast_id match each
        // other.
        return broadcast_id != null ? broadcast_id.equals(that.broadcast_id) : that.broadcast_id == null;
    }

    @Override
    public int hashCode() {
        return broadcast_id != null ? broadcast_id.hashCode() : 0;
    }

    /**
     * The raw value is stored first, so it is kept even if parsing fails. A JSON array becomes a
     * list of strings in extraUrl. A JSON object fills title, link, video and snap from keys of
     * the same names, and a missing key gives null. Any other type is only stored. Errors are
     * printed and swallowed, and fields set before the failure stay set.
     */
    public void setAttachment(Object attachment) {
        this.attachment = attachment;
        try {
            if (attachment instanceof JSONArray) {
                extraUrl = ((JSONArray) attachment).toJavaList(String.class);
            } else if (attachment instanceof JSONObject) {
                JSONObject object = (JSONObject) attachment;
                title = object.getString("title");
                link = object.getString("link");
                video = object.getString("video");
                snap = object.getString("snap");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
