/*
 * Topic detail model with banner, face, counters, remark, share data and follow state, observable
 * through data binding. Only the follow state notifies: isHasFollow is @Bindable and setHasFollow
 * calls notifyPropertyChanged, so bound views redraw when following changes, while the other
 * setters just assign. Unlike LiteSubjectSearchBean it does not implement Serializable, so it
 * cannot be passed where a Serializable is required.
 */
package com.melnefen.torvitix.djh.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.melnefen.torvitix.attendance.bean.share.SharedBean;
import com.melnefen.torvitix.djh.BR;

public class TopicDetailBean extends BaseObservable {
    private int id;
    private String title;
    private String face;
    private String banner;
    private int played;
    private long uptime;
    private int partake;
    private long intime;
    private int view;
    private String remark;
    /**
     * Null until setShare is called; no default share data is built here.
     */
    private SharedBean share;
    private boolean hasFollow;

    public String getBanner() {
        return banner;
    }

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

    public SharedBean getShare() {
        return share;
    }

    public String getTitle() {
        return title;
    }

    @Bindable
    public boolean isHasFollow() {
        return hasFollow;
    }

    public long getUptime() {
        return uptime;
    }

    public int getView() {
        return view;
    }


    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setHasFollow(boolean hasFollow) {
        this.hasFollow = hasFollow;
        // Runs after the assignment so observers that read isHasFollow in response get the new
        // value.
        notifyPropertyChanged(BR.hasFollow);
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

    public void setShare(SharedBean share) {
        this.share = share;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUptime(long uptime) {
        this.uptime = uptime;
    }

    public void setView(int view) {
        this.view = view;
    }
}
