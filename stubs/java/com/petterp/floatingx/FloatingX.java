// Stand-in for FloatingX (io.github.petterpx:floatingx, not served by any registry): installed floating views by tag. install(helper) installs one (and keeps track of the
// current activity so it can be shown there), control(tag) gives it back.
package com.petterp.floatingx;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.petterp.floatingx.assist.helper.FxAppHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FloatingX {
    static final Map<String, FxAppControl> controls = new LinkedHashMap<>();
    static Activity currentActivity;
    private static boolean tracking;

    private FloatingX() {
    }

    public static FxAppControl install(FxAppHelper helper) {
        track(helper.context);
        FxAppControl control = controls.get(helper.tag);
        if (control == null) {
            control = new FxAppControl(helper);
            controls.put(helper.tag, control);
        }
        return control;
    }

    public static boolean isInstalled(String tag) {
        return controls.containsKey(tag);
    }

    public static FxAppControl control(String tag) {
        FxAppControl control = controls.get(tag);
        if (control == null) {
            throw new IllegalStateException("FloatingX: no floating view installed under " + tag);
        }
        return control;
    }

    public static FxAppControl control() {
        return control(new FxAppHelper().tag);
    }

    private static void track(Context context) {
        if (context instanceof Activity) {
            currentActivity = (Activity) context;
        }
        if (tracking || context == null || !(context.getApplicationContext() instanceof Application)) {
            return;
        }
        tracking = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }
}
