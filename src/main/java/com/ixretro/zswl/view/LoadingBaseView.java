package com.ixretro.zswl.view;

/**
 * A screen that can show or hide its loading indicator.
 */
public interface LoadingBaseView {
    void showLoading(boolean visible);
}
