/*
 * Changes a view's visibility only when it differs from the current value, so repeating the same
 * value does nothing.
 */
package pribevan.com.xsb_vip.activity;

import android.view.View;

/**
 * 会员中心的视图工具：设置可见性（视图不存在时不做处理）
 */
public class ViewUtils {

    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}
