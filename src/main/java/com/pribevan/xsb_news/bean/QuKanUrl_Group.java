/*
 * Describes one live stream group for the player through ITaskPlayerBean. It exposes hls_url as
 * the audio url along with its id, channel and title, and pairs the group with a task through
 * taskId and taskDuration. doTask reports that task through CreateTaskFactory. getRouterUrl
 * chooses between the default route and the channel page depending on the front activity. Only the
 * six stream URLs pass through a Parcel.
 */
package com.pribevan.xsb_news.bean;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.torvavel.news.listen.ITaskPlayerBean;

import com.pribevan.application.NewsApplication;
import com.pribevan.mvp.utils.AppManager;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.activity.NewsQuKanChannelActivity;
import com.pribevan.xsb_news.request.GetQuKanDoTaskRequest;

public class QuKanUrl_Group implements Parcelable, ITaskPlayerBean {
    public String hls_url;// 播放地址
    public String id;// 直播组id
    public String channel_id;
    public String push_url;// 推流地址
    public String rtmp_url;
    public String hdl_url;// 直播组统一的hdl_url
    public String record_url;// 直播组统一的record_url
    public String iframe_url;// 直播组统一的iframe_url
    /**
     * Stays null until it is assigned; doTask sends it as it is.
     */
    public String taskId = null;
    public long taskDuration;
    public String list_title;
    private int type;


    public QuKanUrl_Group() {
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setList_title(String list_title) {
        this.list_title = list_title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String urlByIndex() {
        return null;
    }

    @Override
    public void doTask() {
        CreateTaskFactory.createTask(XSBCoreApplication.getInstance(),
                NewsApplication.getApi().doThirdPartyTask(new GetQuKanDoTaskRequest(taskId, "2")), 1212123);
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public long getTaskDuration() {
        return taskDuration;
    }

    /**
     * Writes only the six URL fields, from push_url to iframe_url. id, channel_id, list_title,
     * type, taskId and taskDuration are left out, so a rebuilt object has them null or zero.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.push_url);
        dest.writeString(this.hls_url);
        dest.writeString(this.rtmp_url);
        dest.writeString(this.hdl_url);
        dest.writeString(this.record_url);
        dest.writeString(this.iframe_url);
    }

    /**
     * The order must mirror writeToParcel: push_url is read first, even though hls_url is the one
     * played.
     */
    protected QuKanUrl_Group(Parcel in) {
        this.push_url = in.readString();
        this.hls_url = in.readString();
        this.rtmp_url = in.readString();
        this.hdl_url = in.readString();
        this.record_url = in.readString();
        this.iframe_url = in.readString();
    }

    public static final Creator<QuKanUrl_Group> CREATOR = new Creator<QuKanUrl_Group>() {
        @Override
        public QuKanUrl_Group createFromParcel(Parcel source) {
            return new QuKanUrl_Group(source);
        }

        @Override
        public QuKanUrl_Group[] newArray(int size) {
            return new QuKanUrl_Group[size];
        }
    };

    @Override
    public String getList_title() {
        return list_title;
    }

    @Override
    public String getAudio_url() {
        return hls_url;
    }

    @Override
    public String getChannel_id() {
        return channel_id;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Returns null, meaning the default route, when the front activity is a
     * NewsQuKanChannelActivity whose forumId equals channel_id. Otherwise it joins the channel
     * path resource with channelId and type. For example, channel_id "8" and type 2 give path +
     * "?channelId=8&type=2"; a null channel_id appears as "null".
     */
    @Override
    public String getRouterUrl() {
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity instanceof NewsQuKanChannelActivity) {
            NewsQuKanChannelActivity channelActivity = (NewsQuKanChannelActivity) activity;
            if (TextUtils.equals(channel_id, channelActivity.forumId))
                return null;// 走默认的
        }
        return XSBCoreApplication.getInstance().getResources().getString(R.string.news_channelQuKanPath)
                + "?channelId=" + channel_id + "&type=" + type;
    }
}
