package com.melnefen.torvitix.newsdetail;

/**
 * A screen or view that follows the app's day/night skin: told when the skin changes (and once
 * more on the main thread).
 */
public interface ISwitchThemeSkinObserver {
    void onThemeSkinSwitch();

    void onThemeSkinSwitchRunOnUiThread();
}
