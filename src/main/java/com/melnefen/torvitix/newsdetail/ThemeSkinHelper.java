package com.melnefen.torvitix.newsdetail;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps the screens and views that follow the day/night skin: applySkin / applyThemeSkin take one
 * in and give it the current skin at once; switchSkin tells every one of them.
 */
public final class ThemeSkinHelper {
    private static final Set<ISwitchThemeSkinObserver> OBSERVERS = Collections.newSetFromMap(new WeakHashMap<>());
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThemeSkinHelper() {
    }

    public static void applySkin(Activity activity) {
        if (activity instanceof ISwitchThemeSkinObserver) {
            applyThemeSkin((ISwitchThemeSkinObserver) activity);
        }
    }

    public static void applyThemeSkin(ISwitchThemeSkinObserver observer) {
        OBSERVERS.add(observer);
        observer.onThemeSkinSwitch();
    }

    /** The skin changed (night mode on or off): every observer redraws. */
    public static void switchSkin() {
        for (final ISwitchThemeSkinObserver observer : OBSERVERS.toArray(new ISwitchThemeSkinObserver[0])) {
            observer.onThemeSkinSwitch();
            MAIN.post(observer::onThemeSkinSwitchRunOnUiThread);
        }
    }
}
