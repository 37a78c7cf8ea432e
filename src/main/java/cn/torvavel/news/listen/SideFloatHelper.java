/*
 * Keeps one media side float attached to whichever activity sits at the head of a queue of resumed
 * activities. init registers lifecycle callbacks on the Application once and stores it for later
 * use. A resume appends the activity to the queue and tries to attach the float to it. A pause
 * removes the activity and tries to attach the float to the new head. Activities whose simple
 * class name contains "HotStartActivity" are ignored in both callbacks. An activity accepts the
 * float through AudioFloatMaskInterface or through a reflective isAudioFloatDisable check.
 */
package cn.torvavel.news.listen;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.Queue;

public class SideFloatHelper {

    /**
     * Activities resumed and not yet paused, in resume order; peek returns the earliest one still
     * present.
     */
    public static Queue<Activity> activities = new LinkedList<>();
    private static MediaSideFloat sideFloat;
    /**
     * Set on the first init so later calls return early and callbacks are never registered twice.
     */
    private static boolean registered;
    static Application application;

    public static MediaSideFloat getSideFloat() {
        if (sideFloat == null) {
            // Built lazily on first use from the stored Application and reused afterwards, so init
            // must run first or the float is built with a null Application.
            sideFloat = new MediaSideFloat(application);
        }
        return sideFloat;
    }

    public static void init(Context context) {
        if (registered)
            return;
        registered = true;
        application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                if (activity.getClass().getSimpleName().contains("HotStartActivity")) {
                    return;
                }
                activities.offer(activity);
                showFloat(activity);

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                if (activity.getClass().getSimpleName().contains("HotStartActivity"))
                    return;
                // remove drops the first matching entry; if the queue is then empty nothing is
                // re-attached.
                activities.remove(activity);
                Activity peek = activities.peek();
                if (peek != null) {
                    showFloat(peek);
                }

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }


    /**
     * Returns attachTo's result, or false when the activity does not qualify. An interface
     * implementer gets the float only while isShowing is false. Any other activity needs a public
     * no-argument isAudioFloatDisable returning Boolean false; a missing method or any invocation
     * failure is swallowed and gives false.
     */
    private static boolean showFloat(Activity activity) {
        if (activity instanceof AudioFloatMaskInterface) {
            if (!((AudioFloatMaskInterface) activity).isShowing()) {
                return getSideFloat().attachTo(activity);
            }
        } else {
            // Other activities may opt out through a public isAudioFloatDisable() method
            try {
                Method isAudioFloatDisable = activity.getClass().getMethod("isAudioFloatDisable");
                Object object = isAudioFloatDisable.invoke(activity);
                if (object instanceof Boolean && !((boolean) object)) {
                    return getSideFloat().attachTo(activity);
                }

            } catch (Exception e) {
            }

        }
        return false;
    }

    /**
     * With an empty queue peek returns null; the getClass call inside the try then throws, the
     * exception is caught, and the result is false.
     */
    public static boolean showCurrentFloat() {
        return showFloat(activities.peek());
    }

    /**
     * A new playlist was set: the float shows on the current screen and follows the new track.
     * Nothing happens before init.
     */
    public static void onPlaylistChanged() {
        if (application == null) return;
        showCurrentFloat();
        // Runs even when showCurrentFloat attached nothing.
        getSideFloat().refreshState();
    }


}
