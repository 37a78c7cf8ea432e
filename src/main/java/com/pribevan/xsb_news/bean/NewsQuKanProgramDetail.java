/*
 * Describes one audio program for the player through ITaskPlayerBean. The interface getters expose
 * its title, audio url, channel and id, and taskId with taskDuration pair the program with a task.
 * doTask sends taskId to the third-party task call through CreateTaskFactory. getRouterUrl decides
 * where the program leads based on which activity is in front. All eight fields pass through a
 * Parcel, written and read in the same order.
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

public class NewsQuKanProgramDetail implements Parcelable, ITaskPlayerBean {
    private int type;
    private String id;
    private String channel_id;
    private String title;
    /**
     * Stays null until it is assigned; doTask sends whatever it holds.
     */
    public String taskId = null;
    public long taskDuration;
    public int play_state;
    public String url;// 音频地址

    public NewsQuKanProgramDetail() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public void doTask() {
        CreateTaskFactory.createTask(XSBCoreApplication.getInstance(),
                NewsApplication.getApi().doThirdPartyTask(new GetQuKanDoTaskRequest(taskId, "2")), 1212123);
    }

    @Override
    public String urlByIndex() {
        return null;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public long getTaskDuration() {
        return taskDuration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Play_state, url, type, id, channel_id, title, taskId and taskDuration all pass through
     * a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.play_state);
        dest.writeString(this.url);
        dest.writeInt(this.type);
        dest.writeString(this.id);
        dest.writeString(this.channel_id);
        dest.writeString(this.title);
        dest.writeString(this.taskId);
        dest.writeLong(this.taskDuration);
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing either side alone shifts every
     * later field.
     */
    protected NewsQuKanProgramDetail(Parcel in) {
        this.play_state = in.readInt();
        this.url = in.readString();
        this.type = in.readInt();
        this.id = in.readString();
        this.channel_id = in.readString();
        this.title = in.readString();
        this.taskId = in.readString();
        this.taskDuration = in.readLong();
    }

    public static final Creator<NewsQuKanProgramDetail> CREATOR = new Creator<NewsQuKanProgramDetail>() {
        @Override
        public NewsQuKanProgramDetail createFromParcel(Parcel source) {
            return new NewsQuKanProgramDetail(source);
        }

        @Override
        public NewsQuKanProgramDetail[] newArray(int size) {
            return new NewsQuKanProgramDetail[size];
        }
    };

    @Override
    public String getList_title() {
        return title;
    }

    @Override
    public String getAudio_url() {
        return url;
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
     * Returns null, so the default route is used, when the front activity is a
     * NewsQuKanChannelActivity whose forumId equals channel_id; two nulls also count as equal.
     * Otherwise it joins the channel path resource with query parameters. For example, channel_id
     * "5" and type 1 give path + "?channelId=5&type=1". A null channel_id appears as the text
     * "null".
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
