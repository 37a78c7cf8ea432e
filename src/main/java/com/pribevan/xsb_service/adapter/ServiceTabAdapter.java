/*
 * Holds the tab list and tells its single listener after each setTabs, so the tab bar can rebuild
 * from getCount and getTitle.
 */
package com.pribevan.xsb_service.adapter;

import com.pribevan.xsb_service.bean.ServiceTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 吸顶标签栏的数据：每个一级分类一个标签。设置新数据时通知所在的 ServiceTabLayout 重建标签。
 */
public class ServiceTabAdapter {
    public interface OnTabsChangedListener {
        void onTabsChanged();
    }

    private List<ServiceTab> tabs = new ArrayList<>();
    private OnTabsChangedListener listener;

    public List<ServiceTab> getTabs() {
        return tabs;
    }

    public void setTabs(List<ServiceTab> tabs) {
        // Keeps a copy, so later changes to the caller's list do not reach the tabs; null becomes
        // an empty list.
        this.tabs = tabs == null ? new ArrayList<>() : new ArrayList<>(tabs);
        if (listener != null) listener.onTabsChanged();
    }

    public int getCount() {
        return tabs.size();
    }

    public String getTitle(int position) {
        // Throws for a position outside 0 to getCount() - 1.
        return tabs.get(position).category_name;
    }

    public void setOnTabsChangedListener(OnTabsChangedListener listener) {
        this.listener = listener;
    }
}
