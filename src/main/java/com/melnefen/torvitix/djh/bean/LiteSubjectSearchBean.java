/*
 * Serializable search-result model for a topic that also works as a data-binding observable. Only
 * the join state is observable: isTopicJoin is @Bindable, and setTopicJoin notifies BR.topicJoin
 * so bound views refresh. The other setters only assign their field, so views bound to title, face
 * or counters do not update from those setters alone.
 */
package com.melnefen.torvitix.djh.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.melnefen.torvitix.djh.BR;

import java.io.Serializable;

public class LiteSubjectSearchBean extends BaseObservable implements Serializable {
    private int id;
    private String title;
    private String face;
    private int played;
    private long uptime;
    private int partake;
    private long intime;
    private int view;
    private boolean isTopicJoin;
    private String remark;

    public String getFace() {
        return face;
    }

    public int getId() {
        return id;
    }

    public long getIntime() {
        return intime;
    }

    public int getPartake() {
        return partake;
    }

    public int getPlayed() {
        return played;
    }

    public String getRemark() {
        return remark;
    }

    public String getTitle() {
        return title;
    }

    @Bindable
    public boolean isTopicJoin() {
        return isTopicJoin;
    }

    public long getUptime() {
        return uptime;
    }

    public int getView() {
        return view;
    }

    public void setFace(String face) {
        this.face = face;

    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntime(long intime) {
        this.intime = intime;
    }

    public void setPartake(int partake) {
        this.partake = partake;
    }

    public void setPlayed(int played) {
        this.played = played;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicJoin(boolean topicJoin) {
        isTopicJoin = topicJoin;
        // Must follow the assignment so that observers re-reading isTopicJoin see the new value.
        notifyPropertyChanged(BR.topicJoin);
    }

    public void setUptime(long uptime) {
        this.uptime = uptime;
    }

    public void setView(int view) {
        this.view = view;
    }
}
