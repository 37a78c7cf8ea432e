/*
 * Sets up the change-city screen's layout and title bar for its activity. The two-argument
 * constructor installs the layout as the activity's content, using a swipe-back wrapper when the
 * activity returns one. The three-argument form only builds that view and keeps it for the caller
 * to place. Both pass the screen's title string resource to initTitleView, which hands a matching
 * title bar to the activity and configures it through reflection.
 */
package com.pribevan.xsb_local.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

public class LocalChangeCityActivity_LayoutAnn {
    /**
     * Set only by the three-argument constructor, so getView returns null after the other two.
     */
    public View view;

    public LocalChangeCityActivity_LayoutAnn(final LocalChangeCityActivity activity) {
        // A title view id of 0 skips the lookup, so initTitleView returns at its first check and
        // no title is set.
        this(activity,0);
    }

    public LocalChangeCityActivity_LayoutAnn(final LocalChangeCityActivity activity, int titleViewId) {
        int layoutId = R.layout.news_activity_local_change_city;
        // The fallback to activity.layoutId() runs only when the layout constant is 0.
        if (layoutId == 0)
            layoutId = activity.layoutId();
        View layout = activity.createSwipeBackView(layoutId);
        // A null from createSwipeBackView means there is no wrapper, so the plain layout id is
        // installed instead.
        if (layout != null) {
            activity.setContentView(layout);
        } else {
            activity.setContentView(layoutId);
        }
        View titleView = null;
        String title = null;
        int titleResourceId = 0;
        int leftButtonImageResourceId = 0;
        int[] rightSingleOrDoubleImageResourceIds = null;
        int[] rightSingleOrDoubleTextResourceIds = null;

        // The lookup comes after setContentView because findViewById searches the content just
        // installed.
        if (titleViewId != 0) {
            titleView = activity.findViewById(titleViewId);
        }
        titleResourceId = R.string.news_activity_local_change_city_title;

        initTitleView(activity, titleView, title, titleResourceId, leftButtonImageResourceId, rightSingleOrDoubleImageResourceIds, rightSingleOrDoubleTextResourceIds);
    }

    public LocalChangeCityActivity_LayoutAnn(LocalChangeCityActivity activity, int titleViewId, ViewGroup parentLayout) {
        int layout = R.layout.news_activity_local_change_city;
        
        View titleView = null;
        String title = null;
        int titleResourceId = 0;
        int leftButtonImageResourceId = 0;
        int[] rightSingleOrDoubleImageResourceIds = null;
        int[] rightSingleOrDoubleTextResourceIds = null;
        // The view is built but not made the content, so the title bar is searched inside this
        // view rather than in the activity.
        this.view = activity.createSwipeBackView(layout);

        if (titleViewId != 0) {
            titleView = view.findViewById(titleViewId);
        }
        titleResourceId = R.string.news_activity_local_change_city_title;

        initTitleView(activity, titleView, title, titleResourceId, leftButtonImageResourceId, rightSingleOrDoubleImageResourceIds, rightSingleOrDoubleTextResourceIds);
    }

    public View getView() {
        return view;
    }

    private void initTitleView(LocalChangeCityActivity context, View titleView, String title, int titleResourceId, int leftButtonImageResourceId, int[] rightSingleOrDoubleImageResourceIds, int[] rightSingleOrDoubleTextResourceIds) {
        // Any class whose name ends in TitleView passes; null or any other class leaves the
        // activity's title view unset and skips all setup.
        if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
            context.setTitleView(titleView);
        } else {
            return;
        }
        // Each setter is found with getDeclaredMethod, so it must be declared on the title view's
        // own class, not inherited; the first missing method or failed call jumps to the catch and
        // skips every later step.
        try {
            //设置标题
            if (titleResourceId != 0) {
                titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, titleResourceId);
            } else {
                titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
            }
            
            // The sign picks the case: positive sets that image, negative passes 0, and 0 leaves
            // the left button untouched.
            if (leftButtonImageResourceId != 0) {
                if (leftButtonImageResourceId > 0) {
                    titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftButtonImageResourceId);
                } else if (leftButtonImageResourceId < 0) {
                    titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                }
            }
            
            // Arrays of length 1 or 2 fill one or two right image slots in order; any other length
            // is ignored.
            if (rightSingleOrDoubleImageResourceIds != null) {
                if (rightSingleOrDoubleImageResourceIds.length == 1) {
                    titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightSingleOrDoubleImageResourceIds[0]);
                } else if (rightSingleOrDoubleImageResourceIds.length == 2) {
                    titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightSingleOrDoubleImageResourceIds[0]);
                    titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightSingleOrDoubleImageResourceIds[1]);
                }
            }
            
            if (rightSingleOrDoubleTextResourceIds != null) {
                if (rightSingleOrDoubleTextResourceIds.length == 1) {
                    // A 0 text id is sent as null with no getString lookup, e.g. {0, id} passes
                    // null to slot one and the looked-up string to slot two.
                    titleView.getClass().getDeclaredMethod("setRightOneText", String.class)
                            .invoke(titleView, rightSingleOrDoubleTextResourceIds[0] == 0 ? null : context.getString(rightSingleOrDoubleTextResourceIds[0]));
                } else if (rightSingleOrDoubleTextResourceIds.length == 2) {
                    titleView.getClass().getDeclaredMethod("setRightOneText", String.class)
                            .invoke(titleView, rightSingleOrDoubleTextResourceIds[0] == 0 ? null : context.getString(rightSingleOrDoubleTextResourceIds[0]));
                    titleView.getClass().getDeclaredMethod("setRightTwoText", String.class)
                            .invoke(titleView, rightSingleOrDoubleTextResourceIds[1] == 0 ? null : context.getString(rightSingleOrDoubleTextResourceIds[1]));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
