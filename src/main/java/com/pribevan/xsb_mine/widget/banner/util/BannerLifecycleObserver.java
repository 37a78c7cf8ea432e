/*
 * Callback contract for reacting when the banner's lifecycle owner starts, stops or is destroyed;
 * each callback receives that owner.
 */
package com.pribevan.xsb_mine.widget.banner.util;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 类描述：banner的生命周期观察者接口
 */
public interface BannerLifecycleObserver extends LifecycleObserver {
    void onDestroy(LifecycleOwner owner);

    void onStart(LifecycleOwner owner);

    void onStop(LifecycleOwner owner);
}
