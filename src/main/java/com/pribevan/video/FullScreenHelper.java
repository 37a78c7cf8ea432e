/*
 * Moves a view into a landscape, immersive full-screen state and back again. enterFullScreen
 * records the view's parent, child index, layout params and the activity's requested orientation,
 * then reparents the view into the window's decor view at full size. exitFullScreen undoes each
 * step and puts the view back where it was. The two calls share those saved fields, so they must
 * alternate; the isFullScreen flag makes a repeated call to either one do nothing.
 */
package com.pribevan.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class FullScreenHelper {
    private final View view;
    private final Window window;
    private final Activity activity;
    private ViewGroup parent;
    private int originalIndex;
    private int originalOrientation;
    private boolean isFullScreen = false;
    private ViewGroup.LayoutParams originalLayoutParams;

    public FullScreenHelper(View view) {
        this.view = view;
        this.activity = getActivity(view.getContext());
        this.window = activity.getWindow();
    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity turns up, and returns null if
     * the chain ends without one.
     */
    private Activity getActivity(Context context) {
        if (context == null) return null;
        if (context instanceof Activity) return (Activity) context;
        if (context instanceof ContextWrapper)
            return getActivity(((ContextWrapper) context).getBaseContext());
        return null;
    }

    public void enterFullScreen() {
        if (isFullScreen) return;
        // Saves the state that exitFullScreen restores; a second call is stopped by the guard
        // above, so this saved state is never overwritten while the view is full screen.
        originalLayoutParams = view.getLayoutParams();
        originalOrientation = activity.getRequestedOrientation();
        // 记住原位置
        parent = (ViewGroup) view.getParent();
        originalIndex = parent.indexOfChild(view);
        // 切横屏
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // 🔥 沉浸式（隐藏状态栏 + 导航栏）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false);
            WindowInsetsController controller = window.getInsetsController();
            if (controller != null) {
                controller.hide(
                        WindowInsets.Type.statusBars() |
                                WindowInsets.Type.navigationBars()
                );
                controller.setSystemBarsBehavior(
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                );
            }
        } else {
            view.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            );
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // 真正全屏：挂到 window
        parent.removeView(view);
        // The cast assumes the decor view is a FrameLayout; MATCH_PARENT makes the view cover the
        // whole window above the activity's own content.
        FrameLayout decor = (FrameLayout) window.getDecorView();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        decor.addView(view, lp);
        isFullScreen = true;
    }

    public void exitFullScreen() {
        if (!isFullScreen) return;
        activity.setRequestedOrientation(originalOrientation);
        // 恢复系统 UI
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(true);
            WindowInsetsController controller = window.getInsetsController();
            if (controller != null) {
                controller.show(
                        WindowInsets.Type.statusBars() |
                                WindowInsets.Type.navigationBars()
                );
            }
        } else {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // 从 window 拿回来
        ViewGroup decor = (ViewGroup) window.getDecorView();
        decor.removeView(view);
        // 放回原容器
        parent.addView(view, originalIndex, originalLayoutParams);
        isFullScreen = false;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }
}
