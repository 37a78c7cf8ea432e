/*
 * Data-binding model of a circle with a banner, description, face, id, title and a join flag,
 * serializable as a whole. Only the join flag is bindable: setJoin notifies bound views through
 * BR.join, while the other setters change fields silently.
 */
package com.melnefen.torvitix.djh.bean.send;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.melnefen.torvitix.djh.BR;

import java.io.Serializable;

public class CircleSquareListBean extends BaseObservable implements Serializable {
    private String banner;
    private String description;
    private String face;
    /**
     * Boxed Integer, so it is null rather than 0 until setId is called.
     */
    private Integer id;
    private boolean isJoin;
    private String title;

    public String getBanner() {
        return banner;
    }

    public String getDescription() {
        return description;
    }

    public String getFace() {
        return face;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Bindable
    public boolean isJoin() {
        return isJoin;
    }

    public void setJoin(boolean join) {
        isJoin = join;
        // Without this call, views bound to join would keep showing the old value.
        notifyPropertyChanged(BR.join);
    }
}
