package com.pribevan.xsb.settings.view;

import com.pribevan.mvp.view.IBaseView;

/**
 * The settings screen as its presenter drives it.
 */
public interface SettingsView extends IBaseView {
    /** shows the cache size on the cache row */
    void showCacheSize(String cacheSize);
}
