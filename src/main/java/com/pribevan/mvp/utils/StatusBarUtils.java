/*
 * Controls how an Activity's window shows its status bar and navigation bar. It handles fullscreen
 * and immersive modes, light or dark status bar icons, a placeholder View sized to the status bar
 * and a title background. It also sets a status bar color on older versions and uses reflection to
 * switch the Activity's translucency. Several methods write the decor View's flags with
 * setSystemUiVisibility, which replaces the whole flag set, so one method can undo flags set by
 * another. Most branches split at API 23 (M): below it the placeholder gets the statusBarColor
 * resource, and from it the placeholder turns transparent and icon color is set through flags.
 */
package com.pribevan.mvp.utils;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import com.pribevan.mvp.R;
import com.pribevan.mvp.widget.TitleView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.lang.reflect.Method;

public class StatusBarUtils {

    /**
     * 底部工具栏隐藏状态
     *
     * @param context
     * @param hidden
     */
    public static void bottomUIMenuVisibility(Activity context, boolean hidden) {
        // Hiding adds the window FULLSCREEN flag and sets sticky immersive flags, so both bars
        // stay hidden and hide again after a swipe reveals them. Showing clears the window flag
        // and calls setStatusBarTextColor with no placeholder, whose setSystemUiVisibility call
        // replaces the hiding flags. On M and above, when statusBar_isAlways_light is true, that
        // call is skipped and the decor flags are left as they were.
        View decorView = context.getWindow().getDecorView();
        if (hidden) {
            context.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //topView隐藏
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        } else {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setStatusBarTextColor(context, null);
        }
    }

    /**
     * Cancel the effect of a translucent style.
     * <p/>
     * 在Activity中如果使用了Theme.Translucent样式，加载该Activity的时候会出现黑闪的样子
     *
     * @see #convertActivityToTranslucent(Activity)
     */
    public static void convertActivityFromTranslucent(Activity activity) {
        // Calls the Activity's declared convertFromTranslucent method by reflection. Any
        // Throwable, including a missing method, is swallowed, so the call simply has no effect
        // where the method cannot be found or invoked.
        try {
            Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
            method.setAccessible(true);
            method.invoke(activity);
        } catch (Throwable t) {
        }
    }

    /**
     * Turn an Activity to being translucent
     * <p/>
     * the method can make it so that we can toggle whether the activity is translucent
     * 在Activity中如果使用了Theme.Translucent样式，加载该Activity的时候会出现黑闪的样子,所以加上该函数即可让其透明度以动画的形式变化，动画之后会出现透明效果
     */
    public static void convertActivityToTranslucent(Activity activity) {
        // Always takes the two-argument path; the one-argument variant below is not called from
        // here.
        convertActivityToTranslucentAfterL(activity);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private static void convertActivityToTranslucentAfterL(Activity activity) {
        try {
            // Reads the Activity's current ActivityOptions first so they can be handed to
            // convertToTranslucent. The listener type is found by scanning Activity's nested
            // classes for a simple name containing TranslucentConversionListener, and the last
            // match wins. The listener argument itself is passed as null, and any failure along
            // the way is swallowed by the catch.
            Method getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions");
            getActivityOptions.setAccessible(true);
            Object options = getActivityOptions.invoke(activity);

            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method method = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz, ActivityOptions.class);
            method.setAccessible(true);
            method.invoke(activity, null, options);
        } catch (Throwable t) {
        }
    }

    // 在Activity中如果使用了Theme.Translucent样式，加载该Activity的时候会出现黑闪的样子
    public static void convertActivityToTranslucentBeforeL(Activity activity) {
        try {
            // Uses the same nested-class search but looks up the single-argument
            // convertToTranslucent. The null is wrapped in an Object array so invoke receives one
            // null argument instead of a null argument array.
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method method = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz);
            method.setAccessible(true);
            method.invoke(activity, new Object[]{null});
        } catch (Throwable t) {
        }
    }

    /**
     * 获取状态栏高度
     *
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        // A null context or null Resources gives resourceId -1, and a missing platform dimen gives
        // 0. Both fall back to the app's xsb_view_status_bar_height dimension, read through the
        // XSBCoreApplication instance. Only a positive id reads the platform status_bar_height in
        // pixels.
        Resources resources = context == null ? null : context.getResources();
        int resourceId = resources == null ? -1 : resources.getIdentifier("status_bar_height", "dimen", "android");
        int result = (resourceId > 0) ? resources.getDimensionPixelSize(resourceId) : (int) XSBCoreApplication.getInstance().getResources().getDimension(R.dimen.xsb_view_status_bar_height);
        return result;
    }

    /**
     * 安卓原生设置状态栏字体黑色浅色模式；
     *
     * @param window
     * @param lightStatusbar
     */
    public static void setAndroidNativeLightStatusBar(Window window, boolean lightStatusbar) {
        if (window == null) return;
        // Does nothing below M. Light mode sets LIGHT_STATUS_BAR, which gives dark icons, plus
        // LAYOUT_FULLSCREEN so content lies under the status bar. Otherwise the layout flags are
        // kept without LIGHT_STATUS_BAR. In both cases every other system UI flag on the decor
        // View is cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            if (lightStatusbar) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    public static void setAndroidNativeLightStatusBar(Activity activity, boolean lightStatusbar) {

        // Null-safe overload that forwards the Activity's window.
        if (activity == null) return;
        setAndroidNativeLightStatusBar(activity.getWindow(), lightStatusbar);
    }

    /**
     * 安卓原生设置状态栏字体黑色浅色模式，不带SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN；
     * @see #setAndroidNativeLightStatusBar(Window, boolean)
     * @param window
     * @param lightStatusbar 状态模式是否使用浅色
     */
    public static void setAndroidNativeLightStatusBarWidthNo_FLAG_LAYOUT_FULLSCREEN(Window window, boolean lightStatusbar) {
        if (window == null) return;
        // Same as the Window overload above, but neither branch includes LAYOUT_FULLSCREEN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            if (lightStatusbar) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }



    /**
     * 设置全屏
     *
     * @param activity
     * @param isFull
     */
    public static void setScreenFull(Activity activity, boolean isFull) {
        // Only toggles the window FULLSCREEN flag and leaves the decor View's system UI flags and
        // the navigation bar untouched.
        if (isFull) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 状态栏背景为透明，6.0以下使用statusBarColor背景
     *
     * @param layout_statusbar_place
     */
    public static void setStatusBar(Activity context, View layout_statusbar_place) {
        // Below M the placeholder gets the statusBarColor resource and the decor flags become
        // LAYOUT_FULLSCREEN only. From M up the placeholder is made transparent and, unlike in
        // setStatusBarTextColor, the decor flags are not touched.
        if (context == null) return;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (layout_statusbar_place != null) {
                layout_statusbar_place.setBackgroundColor(context.getResources().getColor(R.color.statusBarColor));
            }
            context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            return;
        }
        if (layout_statusbar_place != null) {
            layout_statusbar_place.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * @param statusbar_place 占位View，高度设置为状态栏高度
     */
    public static void setStatusBarHeight(View statusbar_place) {
        // Uses the platform height when it is positive, otherwise the View's own
        // xsb_view_status_bar_height dimension. The View must already have LayoutParams, because
        // their height is changed in place and then set back to request a new layout.
        if (statusbar_place == null) return;
        ViewGroup.LayoutParams params = statusbar_place.getLayoutParams();
        int tempHeight = getStatusBarHeight(statusbar_place.getContext());
        if (tempHeight > 0) {
            params.height = tempHeight;
        } else {
            params.height = (int) statusbar_place.getContext().getResources().getDimension(R.dimen.xsb_view_status_bar_height);
        }
        statusbar_place.setLayoutParams(params);
    }

    /**
     * 设置状态栏字体黑色浅色模式，背景
     *
     * @param context
     * @param statusbar_place
     */
    public static void setStatusBarTextColor(Activity context, View statusbar_place) {
        // Below M this behaves like setStatusBar. From M up the placeholder turns transparent and,
        // unless the statusBar_isAlways_light boolean resource is true, the flags become
        // LAYOUT_FULLSCREEN plus LIGHT_STATUS_BAR, giving dark icons over content laid out under
        // the bar. The context must not be null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (statusbar_place != null) {
                statusbar_place.setBackgroundColor(context.getResources().getColor(R.color.statusBarColor));
            }
            context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            return;
        }
        if (statusbar_place != null) {
            statusbar_place.setBackgroundColor(Color.TRANSPARENT);
        }

        if (!context.getResources().getBoolean(R.bool.statusBar_isAlways_light)) {
            context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 设置状态栏字体黑色浅色模式，背景
     *
     * @param context
     * @param statusbar_place
     */
    public static void setStatusBarTextColor(Activity context, TitleView statusbar_place) {
        // Unwraps the TitleView's status bar View, or passes null on when the TitleView is null.
        setStatusBarTextColor(context, statusbar_place == null ? null : statusbar_place.getView_statusBar());

    }

    /**
     * 设置TitleBg
     *
     * @param statusbar_place
     * @return
     */
    public static ImageView setTitleViewBg(View statusbar_place) {
        // Stretches the view_titleBg image inside the given View over both the status bar and the
        // title bar. For example, a 72 px status bar and a 132.0 px title view height give
        // (int)(72 + 132.0) + 3 = 207 px. Returns null when the View is null or holds no such
        // image.
        if (statusbar_place == null) return null;
        ImageView view_titleBg = (ImageView) statusbar_place.findViewById(R.id.view_titleBg);
        if (view_titleBg != null) {
            ViewGroup.LayoutParams params = view_titleBg.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = (int) (getStatusBarHeight(statusbar_place.getContext()) + statusbar_place.getContext().getResources().getDimension(R.dimen.xsb_view_title_view_height)) + 3;
            view_titleBg.setLayoutParams(params);
        }
        return view_titleBg;
    }

    /**
     * 安卓设置状态栏颜色
     *
     * @param context
     * @param statusBarColorId
     */
    public static void setWindowStatusBarColor(Activity context, int statusBarColorId) {
        try {
            // Below M the flag is added before setStatusBarColor, because the color is only
            // painted while the window draws the bar background itself. Exceptions are printed and
            // otherwise ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果是6.0及以上直接return
                return;
            }
            Window window = context.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//5.0以上 此flag表示窗口会负责系统栏的背景的来绘制背景。这些背景代表了 WindowManager.LayoutParams关联的表面区域。
            window.setStatusBarColor(context.getResources().getColor(statusBarColorId));////5.0 状态栏颜色  标色
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
