package com.melnefen.torvitix.newsdetail;

/**
 * One target of a share sheet: its icon, its name and which target it is.
 */
public class SharedDialogBean {
    private int res;
    private String name;
    private int type;

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
