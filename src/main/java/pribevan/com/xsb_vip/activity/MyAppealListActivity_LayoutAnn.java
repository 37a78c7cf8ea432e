/*
 * Installs the appeal-list layout for MyAppealListActivity and prepares its title bar by
 * reflection, with a fixed title string and a back icon on the left. The two-argument constructor
 * sets the activity's content. It prefers the view returned by createSwipeBackView and otherwise
 * passes the layout id. The three-argument constructor inflates a detached view and stores it in
 * view for getView. Both then give the title view they found, or null when the id is 0, to
 * initTitleView. That method registers the view on the activity and calls its setters by name.
 */
package pribevan.com.xsb_vip.activity;

import android.view.View;
import android.view.ViewGroup;

import pribevan.com.xsb_vip.R;

/**
 * 我的申诉列表
 */
public class MyAppealListActivity_LayoutAnn {

    /**
     * Assigned only by the three-argument constructor, so it is null after the other constructors.
     */
    public View view;

    public View getView() {
        return view;
    }

    public MyAppealListActivity_LayoutAnn(MyAppealListActivity activity) {
        // Passing 0 means no title view is found, and the title setup is skipped.
        this(activity, 0);
    }

    public MyAppealListActivity_LayoutAnn(MyAppealListActivity activity, int titleId) {
        int layoutId = R.layout.member_activity_appeal_list;
        // The activity's own layoutId() is used only if the generated constant is 0.
        if (layoutId == 0) {
            layoutId = activity.layoutId();
        }

        // When no swipe-back view is returned, the layout id is set as content directly.
        View setContentView = activity.createSwipeBackView(layoutId);
        if (setContentView != null) {
            activity.setContentView(setContentView);
        } else {
            activity.setContentView(layoutId);
        }

        // The lookup follows setContentView so the id resolves in the new layout.
        View titleView = titleId == 0 ? null : activity.findViewById(titleId);
        // The back icon id is a positive resource value, so initTitleView takes the setLeftOneImge
        // branch with it.
        initTitleView(activity, titleView, "我的申诉", 0, R.mipmap.membercenterpage_navigation_icon_back, null, null);
    }

    public MyAppealListActivity_LayoutAnn(MyAppealListActivity activity, int titleId, ViewGroup parent) {
        // Inflates without attaching to the activity; the title id is resolved inside this view.
        view = activity.createSwipeBackView(R.layout.member_activity_appeal_list);
        View titleView = titleId == 0 ? null : view.findViewById(titleId);
        initTitleView(activity, titleView, "我的申诉", 0, R.mipmap.membercenterpage_navigation_icon_back, null, null);
    }

    private void initTitleView(MyAppealListActivity activity, View view, String _title, int titleId, int leftId, int[] rightImgId, int[] rightTextId) {
        // Nothing happens unless the view is non-null and its class name ends in "TitleView".
        if (view != null && view.getClass().getName().endsWith("TitleView")) {
            activity.setTitleView(view);
            try {
                // A non-zero titleId would override _title; callers pass 0 here.
                if (titleId != 0) {
                    view.getClass().getDeclaredMethod("setTitle", int.class).invoke(view, titleId);
                } else {
                    view.getClass().getDeclaredMethod("setTitle", String.class).invoke(view, _title);
                }

                if (leftId != 0) {
                    // A negative leftId clears the left image by sending 0, and zero skips it.
                    if (leftId > 0) {
                        view.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(view, leftId);
                    } else if (leftId < 0) {
                        view.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(view, 0);
                    }
                }
                if (rightImgId != null) {
                    // Only arrays of length 1 or 2 are applied.
                    if (rightImgId.length == 1) {
                        view.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(view, rightImgId[0]);
                    } else if (rightImgId.length == 2) {
                        view.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(view, rightImgId[0]);
                        view.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(view, rightImgId[1]);
                    }
                }
                if (rightTextId != null) {
                    if (rightTextId.length == 1) {
                        // A zero text id sends null, with no getString call.
                        view.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(view, rightTextId[0] != 0 ? activity.getString(rightTextId[0]) : null);
                    } else if (rightTextId.length == 2) {
                        view.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(view, rightTextId[0] != 0 ? activity.getString(rightTextId[0]) : null);
                        view.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(view, rightTextId[1] != 0 ? activity.getString(rightTextId[1]) : null);
                    }
                }
            } catch (Exception e) {
                // getDeclaredMethod ignores inherited methods, and any failure stops the remaining
                // setters after setTitleView has run.
                e.printStackTrace();
            }
        }
    }
}
