/*
 * Measures the soft keyboard height with an invisible popup that is zero wide, full height and
 * resized by the keyboard, so the bottom of its visible frame marks the keyboard's top. Each
 * global layout of the popup's view schedules calculateHeight 20ms later. That method turns the
 * bottom edge into a keyboard height and reports it, with a shown flag, to the listener. show()
 * and setHeightListener() return this for chaining; dismiss() detaches everything.
 */
package com.tormenix.xsb_richEditText.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.tormenix.forum_activity_component.ext.ViewExtensionsKt;

/**
 * 描述：软键盘高度测量工具.
 * 已处理虚拟按键高度
 * 局限性:只可用于Activity布局
 */
public class HeightProvider extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    private Activity activity;
    private HeightListener listener;
    private int maxHeight;
    private View contentView;


    public HeightProvider(Activity act) {
        super(act);
        this.activity = act;
        contentView = new View(act);
        setContentView(contentView);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);//注册全局布局监听
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Resize mode plus INPUT_METHOD_NEEDED let the keyboard shrink the popup's window, which
        // the measurement relies on.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

    }


    /**
     * 判断是否显示虚拟导航栏
     *
     * @param context
     * @return
     */
    public static boolean hasNavigationBar(Context context) {
        // Looks for a decor view child whose resource entry name is navigationBarBackground; a
        // non-Activity context or any exception gives false.
        boolean hasNavigationBar = false;
        try {
            if (context != null && context instanceof Activity) {
                Activity activity = (Activity) context;
                ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                if (decorView != null) {
                    for (int i = 0; i < decorView.getChildCount(); i++) {
                        View v = decorView.getChildAt(i);
                        if (v != null && v.getId() != -1 && TextUtils.equals(activity.getResources().getResourceEntryName(decorView.getChildAt(i).getId()), "navigationBarBackground")) {
                            hasNavigationBar = true;
                            break;
                        }
                    }
                }

            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        //获取NavigationBar的高度
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    private void calculateHeight() {
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        // Up to SDK 28 the full height is the real screen height minus any navigation bar,
        // recomputed each time; on newer versions maxHeight starts at 0, rises to the largest
        // visible bottom seen, and stops updating once it reaches the real height.
        if (Build.VERSION.SDK_INT <= 28) {
            maxHeight = ViewExtensionsKt.getDeviceRealityHeight(activity);
            maxHeight = maxHeight - (hasNavigationBar(activity) ? getNavigationBarHeight(activity) : 0);
        } else {
            if (rect.bottom > maxHeight && maxHeight < ViewExtensionsKt.getDeviceRealityHeight(activity)) {
                maxHeight = rect.bottom;
            }
        }
        int deviceRealityHeight = maxHeight;
        // Example: real height 2400 with a 120px bar on SDK 28 gives maxHeight 2280, and a visible
        // bottom of 1380 gives 2280 - 1380 + 120 = 1020.
        int keyboardHeight = deviceRealityHeight - rect.bottom + (hasNavigationBar(activity) ? getNavigationBarHeight(activity) : 0);
        StringBuilder sb = new StringBuilder();
        sb.append(rect.toShortString());
        sb.append("____");
        sb.append(ViewExtensionsKt.getDeviceRealityHeight(activity));
        sb.append("___");
        sb.append(deviceRealityHeight);
        sb.append("___");
        sb.append(keyboardHeight);
        sb.append("___");
        sb.append(getNavigationBarHeight(activity));
        sb.append("___");
        sb.append(hasNavigationBar(activity));
        // The keyboard counts as shown only when the height exceeds the navigation bar height:
        // with the keyboard closed the example gives 2280 - 2280 + 120 = 120, reported as not
        // shown.
        if (listener != null) {
            //适配有导航虚拟键盘的布局
            listener.onHeightChanged(keyboardHeight, keyboardHeight > (hasNavigationBar(activity) ? getNavigationBarHeight(activity) : 0));
        }
    }

    public HeightProvider show() {
        if (!isShowing()) {
            final View decorView = activity.getWindow().getDecorView();

            // Posted to the decor view, so the popup is shown when the view runs its queued work
            // rather than during this call.
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0);
                }
            });

        }
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removes the layout listener and drops the activity and listener, so later callbacks
        // return early; show() needs the activity, so a new instance is needed to show again.
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        listener = null;
        activity = null;
    }

    public HeightProvider setHeightListener(HeightListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onGlobalLayout() {
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        //延迟20ms计算
        getContentView().postDelayed(() -> {
            calculateHeight();
        }, 20);
    }

    public interface HeightListener {
        //虚拟键盘状态发生改变时回调(延迟20ms)
        void onHeightChanged(int height, boolean isShow);
    }
}
