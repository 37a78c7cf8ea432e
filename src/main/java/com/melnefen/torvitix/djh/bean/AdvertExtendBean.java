/*
 * Holds the extra settings of an advert as plain fields with getters and setters: alignment,
 * colour, a display value, an id, a parameter, and start, end and time stamps. parseDisplay turns
 * the display string into a number for callers that need it as an int.
 */
package com.melnefen.torvitix.djh.bean;

import android.text.TextUtils;

public class AdvertExtendBean {

    private String align;
    private String color;
    private String display;
    private int id;
    /**
     * localDisplay and localTime have their own accessors next to display and time; nothing in
     * this class copies values between them.
     */
    private int localDisplay;
    private String param;
    private int pid;
    /* 选拔赛跳转参数 */
    private String selfieSpecial;
    private long start;
    private long end;
    private long time;
    private long localTime;


    public String getAlign() {
        return align;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getSelfieSpecial() {
        return selfieSpecial;
    }

    public void setSelfieSpecial(String selfieSpecial) {
        this.selfieSpecial = selfieSpecial;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    /**
     * Returns 0 when display is null or empty; otherwise parses it as a decimal int, so "3" gives
     * 3 and a non-numeric value such as "top" throws NumberFormatException.
     */
    public int parseDisplay() {
        if (TextUtils.isEmpty(display)) {
            return 0;
        }
        int index = Integer.parseInt(display);
        return index;
    }

    public int getLocalDisplay() {
        return localDisplay;
    }

    public void setLocalDisplay(int localDisplay) {
        this.localDisplay = localDisplay;
    }

    public long getLocalTime() {
        return localTime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }
}
