/*
 * Describes one entry of the mine page layout: display name, an icon of any type, target url, a
 * login requirement and an int type, with optional children and desc. equals and hashCode rest on
 * name alone.
 */
package com.pribevan.xsb_mine.bean;

import java.util.List;

/**
 * 我的Fragment
 */
public class MineFragmentLayoutBean {

    public MineFragmentLayoutBean(String name, Object icon, String url, boolean needLogin, int type) {
        this.name = name;
        this.icon = icon;
        this.url = url;
        this.needLogin = needLogin;
        this.type = type;
    }

    public String name;
    public Object icon;
    public String url;
    public boolean needLogin;//需要登录才能点击
    public int type;

    public List<MineFragmentLayoutBean> children;
    public String desc;

    /**
     * Entries with the same name are equal even when url, icon or type differ, and two null names
     * are equal too, so a HashSet keeps only one of them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MineFragmentLayoutBean that = (MineFragmentLayoutBean) o;

        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public String toString() {
        // children and desc are left out of the text.
        return "MineFragmentLayoutBean{" +
                "name='" + name + '\'' +
                ", icon=" + icon +
                ", url='" + url + '\'' +
                ", needLogin=" + needLogin +
                ", type=" + type +
                '}';
    }

    public MineFragmentLayoutBean() {
    }
}
