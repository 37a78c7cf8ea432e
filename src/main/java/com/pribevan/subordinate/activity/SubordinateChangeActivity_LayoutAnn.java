/*
 * Sets up SubordinateChangeActivity's layout news_activity_subordinate_change_subordinate and
 * optionally wires a title view through reflection. The one- and two-argument constructors install
 * the layout as the activity's content, preferring the swipe-back wrapper when one is returned.
 * The three-argument constructor inflates the layout without attaching it and exposes the root via
 * getView. All constructors finish in initTitleView with a null title and zero resources. That
 * means only setTitle(String) with null is invoked, and the image and right-text branches stay
 * idle.
 */
package com.pribevan.subordinate.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pribevan.xsb_news.R;

public class SubordinateChangeActivity_LayoutAnn {
    /**
     * Only the container constructor fills this; it remains null otherwise.
     */
    public View view;
    public SubordinateChangeActivity_LayoutAnn(SubordinateChangeActivity activity) {
        // Passing 0 as the title view id skips the title lookup entirely.
        this(activity,0);
    }

    public SubordinateChangeActivity_LayoutAnn(SubordinateChangeActivity activity,@IdRes int titleView) {
        int layoutId = R.layout.news_activity_subordinate_change_subordinate;
        // activity.layoutId() is consulted only if the resource id is 0.
        layoutId = layoutId== 0 ? activity.layoutId() : layoutId;
        // A null result from createSwipeBackView falls back to setting the layout id directly.
        View view = activity.createSwipeBackView(layoutId);
        if (view != null) {
            activity.setContentView(view);
        } else {
            activity.setContentView(layoutId);
        }

        // Searched in the activity after its content is set; doing this earlier would not find the
        // title view.
        View tv = titleView == 0 ? null : activity.findViewById(titleView);
        initTitleView(activity,tv,null,0,0,null,null);
    }

    public SubordinateChangeActivity_LayoutAnn(SubordinateChangeActivity activity,@IdRes int titleView,ViewGroup container) {
        // The layout is not attached here: inflation uses attachToRoot false, and the caller must
        // add getView() itself.
        this.view = activity.createSwipeBackView(R.layout.news_activity_subordinate_change_subordinate);
        if (this.view == null) {
            this.view = activity.getLayoutInflater().inflate(R.layout.news_activity_subordinate_change_subordinate, container, false);
        }
        View tv = titleView == 0 ? null : this.view.findViewById(titleView);
        initTitleView(activity,tv,null,0,0,null,null);
    }

    private void initTitleView(SubordinateChangeActivity activity, View titleView, String title, @StringRes int titleRes, @DrawableRes int leftImageRes, @Nullable @DrawableRes int[] rightImageRes, @Nullable @StringRes int[] rightString) {
        // Accepts only views whose fully qualified class name ends with "TitleView"; others are
        // skipped and never handed to setTitleView.
        if (titleView == null || !titleView.getClass().getName().endsWith("TitleView")) return;
        activity.setTitleView(titleView);
        // Methods are resolved with getDeclaredMethod on the runtime class only, so inherited
        // methods are not found. The first failure stops every later step.
        try {
            if (titleRes != 0) {
                titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView,titleRes);
            } else {
                titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView,title);
            }

            if (leftImageRes != 0) {
                if (leftImageRes > 0) {// > 0 为图片资源id, < 0 时传 0
                    titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftImageRes);
                } else if (leftImageRes < 0) {
                    titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                }
            }

            // Image arrays are applied only at length 1 or 2; other lengths do nothing.
            if (rightImageRes != null) {
                if (rightImageRes.length == 1) {
                    titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImageRes[0]);
                } else if (rightImageRes.length == 2) {
                    titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImageRes[0]);
                    titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightImageRes[1]);
                }
            }

            if (rightString != null) {
                if (rightString.length == 1) {
                    // A 0 entry becomes null text rather than a string resource lookup.
                    titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightString[0] != 0 ? activity.getString(rightString[0]) : null);
                } else if (rightString.length == 2) {
                    titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightString[0] != 0 ? activity.getString(rightString[0]) : null);
                    titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, rightString[1] != 0 ? activity.getString(rightString[1]) : null);
                }
            }

        } catch (Exception e) {
            // Exceptions are only printed, so a failure midway leaves earlier settings in place.
            e.printStackTrace();
        }
    }

    public View getView() {
        return view;
    }
}
