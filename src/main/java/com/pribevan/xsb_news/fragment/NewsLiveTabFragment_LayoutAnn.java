/*
 * Sets up NewsLiveTabFragment's layout and optional title view. The one- and two-argument
 * constructors give the fragment the news_fragment_newstab_live layout through setContentView. The
 * three-argument constructor inflates the same layout into the view field without attaching it to
 * the container. Each constructor looks up the title view by id only when the id is non-zero and
 * hands it to initTitleView, which accepts it only if its class name ends in "TitleView" and then
 * calls its setters by reflection.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import com.pribevan.xsb_news.R;

import java.lang.reflect.Method;

/**
 * description ：布局注解辅助类
 */
public class NewsLiveTabFragment_LayoutAnn {
    /**
     * Set only by the container constructor; it stays null after the other two.
     */
    public View view;

    public View getView() {
        return view;
    }

    public NewsLiveTabFragment_LayoutAnn(NewsLiveTabFragment fragment) {
        // A title id of 0 skips the title lookup.
        this(fragment, 0);
    }

    public NewsLiveTabFragment_LayoutAnn(NewsLiveTabFragment fragment, @IdRes int titleViewId) {
        //setContentView
        int i = R.layout.news_fragment_newstab_live;
        // The layout resource is a non-zero constant, so layoutId() is used only if it were 0.
        fragment.setContentView((i == 0) ? fragment.layoutId() : i);

        //初始化标题
        View titleView = null;
        if (titleViewId != 0) {
            titleView = fragment.findViewById(titleViewId);
        }
        // Both constructors pass a null title and no resources, so initTitleView only registers
        // the view and calls setTitle(String) with null.
        initTitleView(fragment, titleView, null, 0, 0, null, null);
    }

    public NewsLiveTabFragment_LayoutAnn(NewsLiveTabFragment fragment, @IdRes int titleViewId, ViewGroup container) {
        //setContentView
        view = fragment.getLayoutInflater().inflate(R.layout.news_fragment_newstab_live, container, false);

        //初始化标题
        View titleView = null;
        if (titleViewId != 0) {
            titleView = view.findViewById(titleViewId);
        }
        initTitleView(fragment, titleView, null, 0, 0, null, null);
    }

    private void initTitleView(NewsLiveTabFragment fragment, View titleView, String title, @StringRes int titleStringRes,
                               @DrawableRes int leftImageDrawableRes, @DrawableRes int[] rightImageDrawableRes, @StringRes int[] rightTextStringRes) {
        // A null view or one whose class name does not end in "TitleView" is ignored without
        // registering it.
        if (titleView == null || !titleView.getClass().getName().endsWith("TitleView")) {
            return;
        }

        // Registration comes before reflection, so it holds even if a later setter is missing.
        fragment.setTitleView(titleView);
        try {
            //设置标题
            if (titleStringRes != 0) {
                // getDeclaredMethod finds only methods declared on the view's own class, not
                // inherited ones.
                Method method = titleView.getClass().getDeclaredMethod("setTitle", int.class);
                method.invoke(titleView, titleStringRes);
            } else {
                Method method = titleView.getClass().getDeclaredMethod("setTitle", String.class);
                method.invoke(titleView, title);
            }

            //设置左边图片
            if (leftImageDrawableRes != 0) {
                // A negative drawable value passes 0 to setLeftOneImge; a positive one passes the
                // resource itself.
                if (leftImageDrawableRes > 0) {
                    Method method = titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                    method.invoke(titleView, leftImageDrawableRes);
                } else if (leftImageDrawableRes < 0) {
                    Method method = titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                    method.invoke(titleView, 0);
                }
            }

            //设置右边图片
            if (rightImageDrawableRes != null) {
                // Only arrays of length 1 or 2 are handled; other lengths are ignored.
                if (rightImageDrawableRes.length == 1) {
                    Method method = titleView.getClass().getDeclaredMethod("setRightOneImge", int.class);
                    method.invoke(titleView, rightImageDrawableRes[0]);
                } else if (rightImageDrawableRes.length == 2) {
                    Class<?> cls = int.class;
                    Method method = titleView.getClass().getDeclaredMethod("setRightOneImge", cls);
                    method.invoke(titleView, rightImageDrawableRes[0]);
                    method = titleView.getClass().getDeclaredMethod("setRightTwoImge", cls);
                    method.invoke(titleView, rightImageDrawableRes[1]);
                }
            }

            //设置右边文字
            if (rightTextStringRes != null) {
                if (rightTextStringRes.length == 1) {
                    Method method = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                    // A 0 entry passes null instead of resolving a string resource.
                    method.invoke(titleView, rightTextStringRes[0] == 0 ? null : fragment.getString(rightTextStringRes[0]));
                } else if (rightTextStringRes.length == 2) {
                    Method method = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                    method.invoke(titleView, rightTextStringRes[0] == 0 ? null : fragment.getString(rightTextStringRes[0]));
                    method = titleView.getClass().getDeclaredMethod("setRightTwoText", String.class);
                    method.invoke(titleView, rightTextStringRes[1] == 0 ? null : fragment.getString(rightTextStringRes[1]));
                }
            }
        } catch (Exception e) {
            // Any reflection failure is only printed, and the setters after it are not called.
            e.printStackTrace();
        }
    }
}
