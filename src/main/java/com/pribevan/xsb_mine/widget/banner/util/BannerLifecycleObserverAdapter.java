/*
 * Bridges Android lifecycle events to a BannerLifecycleObserver. Once this adapter is registered
 * with a Lifecycle, the annotated methods run on ON_START, ON_STOP and ON_DESTROY. Each one logs
 * the event and forwards it to the wrapped observer, passing the owner captured at construction.
 */
package com.pribevan.xsb_mine.widget.banner.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public class BannerLifecycleObserverAdapter implements LifecycleObserver {
    /**
     * Passed back unchanged on every forwarded call, so the observer can tell which owner fired.
     */
    private final LifecycleOwner owner;
    private final BannerLifecycleObserver observer;

    public BannerLifecycleObserverAdapter(LifecycleOwner owner, BannerLifecycleObserver observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // The log call is silent while LogUtils.DEBUG is false; forwarding happens either way.
        LogUtils.logInfo("onDestroy");
        observer.onDestroy(owner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        LogUtils.logInfo("onStart");
        observer.onStart(owner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        LogUtils.logInfo("onStop");
        observer.onStop(owner);
    }

}
