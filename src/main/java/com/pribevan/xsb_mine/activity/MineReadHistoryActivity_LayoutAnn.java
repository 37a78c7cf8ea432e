/*
 * Sets up the read-history screen layout for a MineReadHistoryActivity and configures its title
 * bar by reflection. The two-argument constructor sets the content view, wrapped in a swipe-back
 * view when the activity supplies one. It then passes the title view found by id to initTitleView
 * with the title "足迹" and the clear string as the only right text. The three-argument constructor
 * instead keeps the swipe-back view in view, which getView returns.
 */
package com.pribevan.xsb_mine.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_mine.R;

public class MineReadHistoryActivity_LayoutAnn {
    public View view;

    private void initTitleView(MineReadHistoryActivity context, View titleView, String title, int titleId, int leftImageId, int[] rightImageId, int[] rightTextId) {
        // Anything other than a non-null view whose class name ends with "TitleView" is ignored,
        // and setTitleView is not called.
        if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
            context.setTitleView(titleView);
            try {
                // A non-zero titleId takes priority over the title string.
                if (titleId != 0)
                    titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, titleId);
                else titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
                if (leftImageId != 0) {
                    // A positive id sets that image and a negative one sets 0. A zero id leaves
                    // the left image unchanged.
                    if (leftImageId > 0)
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftImageId);
                    else if (leftImageId < 0)
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                }
                if (rightImageId != null) {
                    // Arrays of length 1 or 2 fill one or two right slots, and any other length is
                    // ignored.
                    if (rightImageId.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImageId[0]);
                    } else if (rightImageId.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImageId[0]);
                        titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightImageId[1]);
                    }
                }
                if (rightTextId != null) {
                    // A zero string id passes null instead of calling getString.
                    if (rightTextId.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView,
                                rightTextId[0] != 0 ? context.getString(rightTextId[0]) : null);
                    } else if (rightTextId.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView,
                                rightTextId[0] == 0 ? null : context.getString(rightTextId[0]));
                        titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView,
                                rightTextId[1] != 0 ? context.getString(rightTextId[1]) : null);
                    }
                }
            } catch (Exception e) {
                // A missing method or a failed call stops the remaining setters, but the title
                // view has already been set on the context.
                e.printStackTrace();
            }
        }
    }

    public View getView() {
        return view;
    }

    public MineReadHistoryActivity_LayoutAnn(MineReadHistoryActivity context) {
        // With titleViewId 0 initTitleView receives null, so the title bar is left unconfigured.
        this(context, 0);
    }

    public MineReadHistoryActivity_LayoutAnn(MineReadHistoryActivity context, int titleViewId) {
        int layoutId =  R.layout.xsb_mine_activity_mine_browse_history;
        // Falls back to the activity's own layoutId when the resource id is 0.
        if (layoutId == 0)
            layoutId = context.layoutId();
        // createSwipeBackView may return null, in which case the plain layout id is set as
        // content.
        View swipeBack = context.createSwipeBackView(layoutId);
        if (swipeBack != null)
            context.setContentView(swipeBack);
        else context.setContentView(layoutId);
        initTitleView(context, titleViewId == 0 ? null : context.findViewById(titleViewId), "足迹", 0, 0, null, new int[]{R.string.mine_title_right_clear});
    }

    public MineReadHistoryActivity_LayoutAnn(MineReadHistoryActivity context, int titleViewId, ViewGroup parent) {
        // Here the title view is searched inside the inflated view rather than the activity, and
        // the content view is not set.
        view = context.createSwipeBackView(R.layout.xsb_mine_activity_mine_browse_history);
        initTitleView(context, titleViewId == 0 ? null : view.findViewById(titleViewId), "足迹", 0, 0, null, new int[]{R.string.mine_title_right_clear});
    }

}
