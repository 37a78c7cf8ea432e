/*
 * Installs the ocr_camera_preview layout for CameraPreviewActivity and can set up a title view
 * through reflection. The first two constructors set the layout as the activity's content. They
 * prefer the view returned by createSwipeBackView and fall back to the plain layout id when it
 * returns null. The third inflates the layout into a detached view that getView returns. Each
 * constructor then passes the view found by titleId to initTitleView, with no title text, icons or
 * right-hand items.
 */
package com.pribevan.xsb.ocr;

import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

public class CameraPreviewActivity_LayoutAnn {
    public View view;

    //CameraPreviewActivity_LayoutAnn构造函数
    public CameraPreviewActivity_LayoutAnn(CameraPreviewActivity activity) {
        // A titleId of 0 means no title view is looked up.
        this(activity, 0);
    }

    //CameraPreviewActivity_LayoutAnn构造函数
    public CameraPreviewActivity_LayoutAnn(CameraPreviewActivity activity, int titleId) {
        int layoutRes = R.layout.ocr_camera_preview;
        // The fallback to activity.layoutId() runs only when the layout constant is 0.
        if (layoutRes != 0) {
            // A non-null result becomes the content view in place of the raw layout id.
            View temp_view = activity.createSwipeBackView(layoutRes);
            if (temp_view != null) {
                activity.setContentView(temp_view);
            } else {
                activity.setContentView(layoutRes);
            }
        } else {
            int layoutId = activity.layoutId();
            View view = activity.createSwipeBackView(layoutId);
            if (view != null) {
                activity.setContentView(view);
            } else {
                activity.setContentView(layoutId);
            }
        }
        View findViewById = titleId == 0 ? null : activity.findViewById(titleId);
        initTitleView(activity, findViewById, null, 0, 0, null, null);
    }

    //CameraPreviewActivity_LayoutAnn构造函数
    public CameraPreviewActivity_LayoutAnn(CameraPreviewActivity activity, int titleId, ViewGroup root) {
        int layoutId = R.layout.ocr_camera_preview;
        View view = activity.createSwipeBackView(layoutId);
        if (view == null) {
            // With attachToRoot false, root only supplies layout parameters and the view is not
            // added to it.
            view = activity.getLayoutInflater().inflate(layoutId, root, false);
        }
        this.view = view;
        // The title is searched inside the inflated view rather than the activity, because that
        // view is not attached.
        View findViewById = titleId == 0 ? null : this.view.findViewById(titleId);
        initTitleView(activity, findViewById, null, 0, 0, null, null);
    }

    public View getView() {
        return this.view;
    }

    /**
     * Description:初始化标题
     *
     * @param activity      目标 Activity
     * @param titleView     标题View
     * @param title         标题
     * @param titleId       标题String id
     * @param leftId        标题左id
     * @param rightDrawable 标题右Drawable ids
     * @param rightTexts    标题右text ids
     */
    private void initTitleView(CameraPreviewActivity activity, View titleView, String title, int titleId, int leftId, int[] rightDrawable, int[] rightTexts) {
        // Only views whose class name ends in "TitleView" are handled. The activity is given the
        // title view before the reflective calls, so it keeps the view even if a call fails.
        if (titleView != null) {
            Class clazz = titleView.getClass();
            if (clazz.getName().endsWith("TitleView")) {
                activity.setTitleView(titleView);
                try {
                    if (titleId != 0) {
                        //可使用 R.string.id 方式代入String.id
                        clazz.getDeclaredMethod("setTitle", int.class).invoke(titleView, titleId);
                    } else {
                        // Each constructor passes titleId 0 and a null title, so this branch runs
                        // and setTitle(String) receives null.
                        clazz.getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
                    }
                    //设置左侧1，为0不设置，为正值设置图片，为负值设置不显示图片
                    if (leftId != 0) {
                        // A positive id sets the left image and a negative one passes 0 to hide
                        // it.
                        if (leftId > 0) {
                            clazz.getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftId);
                        } else if (leftId < 0) {
                            clazz.getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                        }
                    }
                    if (rightDrawable != null) {
                        // Arrays with a length other than 1 or 2 are ignored.
                        if (rightDrawable.length == 1) {
                            clazz.getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightDrawable[0]);
                        } else if (rightDrawable.length == 2) {
                            clazz.getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightDrawable[0]);
                            clazz.getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightDrawable[1]);
                        }
                    }
                    if (rightTexts != null) {
                        // An entry of 0 passes null instead of looking up a string resource.
                        if (rightTexts.length == 1) {
                            //若有右1文本,调用右1文本的设置方法
                            clazz.getDeclaredMethod("setRightOneText", String.class).invoke(titleView,
                                    rightTexts[0] == 0 ? null : activity.getString(rightTexts[0]));
                        } else if (rightTexts.length == 2) {
                            //若有右1、右2文本,依次调用其设置方法
                            clazz.getDeclaredMethod("setRightOneText", String.class).invoke(titleView,
                                    rightTexts[0] == 0 ? null : activity.getString(rightTexts[0]));
                            clazz.getDeclaredMethod("setRightTwoText", String.class).invoke(titleView,
                                    rightTexts[1] == 0 ? null : activity.getString(rightTexts[1]));
                        }
                    }
                } catch (Exception e) {
                    // The first failing reflective call skips all remaining setters, and the error
                    // is only printed.
                    e.printStackTrace();
                }
            }
        }
    }
}
