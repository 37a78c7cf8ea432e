/*
 * Sets up the content of MemberActivity from the member main layout and optionally prepares a
 * title bar found by id. There are three ways in. The single-argument form delegates with title id
 * 0. The two-argument form installs the layout on the activity, through the swipe-back wrapper
 * when createSwipeBackView returns one. The three-argument form builds a detached view and stores
 * it for getView. All three pass the title view they find to initTitleView with a null title
 * string. That method registers the view on the activity and calls its setters through reflection.
 */
package pribevan.com.xsb_vip.activity;

import android.view.View;
import android.view.ViewGroup;

import pribevan.com.xsb_vip.R;

public class MemberActivity_LayoutAnn {

    /**
     * Filled only by the three-argument constructor; otherwise getView returns null.
     */
    public View view;

    public View getView() {
        return view;
    }

    public MemberActivity_LayoutAnn(MemberActivity activity) {
        // Title id 0 skips the title lookup entirely.
        this(activity, 0);
    }

    public MemberActivity_LayoutAnn(MemberActivity activity, int titleId) {
        int layoutId = R.layout.member_activity_main;
        // activity.layoutId() is consulted only if the generated layout constant is 0.
        if (layoutId == 0) {
            layoutId = activity.layoutId();
        }

        // A null result from createSwipeBackView makes the code fall back to setContentView with
        // the layout id.
        View setContentView = activity.createSwipeBackView(layoutId);
        if (setContentView != null) {
            activity.setContentView(setContentView);
        } else {
            activity.setContentView(layoutId);
        }

        // findViewById runs after the content is set, so it searches the installed layout.
        View titleView = titleId == 0 ? null : activity.findViewById(titleId);
        // With titleId 0 and a null _title, a matching title view gets setTitle(String) invoked
        // with null.
        initTitleView(activity, titleView, null, 0, 0, null, null);
    }

    public MemberActivity_LayoutAnn(MemberActivity activity, int titleId, ViewGroup parent) {
        // The layout is inflated without becoming the activity's content, and the title is looked
        // up within this view.
        view = activity.createSwipeBackView(R.layout.member_activity_main);
        View titleView = titleId == 0 ? null : view.findViewById(titleId);
        initTitleView(activity, titleView, null, 0, 0, null, null);
    }

    private void initTitleView(MemberActivity activity, View view, String _title, int titleId, int leftId, int[] rightImgId, int[] rightTextId) {
        // The class-name suffix check is the only gate; views whose class name lacks "TitleView"
        // are left untouched and not registered.
        if (view != null && view.getClass().getName().endsWith("TitleView")) {
            activity.setTitleView(view);
            try {
                if (titleId != 0) {
                    // Only methods declared directly on the view's class are found, and a missing
                    // one throws into the catch below.
                    view.getClass().getDeclaredMethod("setTitle", int.class).invoke(view, titleId);
                } else {
                    view.getClass().getDeclaredMethod("setTitle", String.class).invoke(view, _title);
                }

                if (leftId != 0) {
                    // The sign of leftId chooses the behaviour: positive sets that image, negative
                    // sets 0, and zero leaves the left image alone.
                    if (leftId > 0) {
                        view.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(view, leftId);
                    } else if (leftId < 0) {
                        view.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(view, 0);
                    }
                }
                if (rightImgId != null) {
                    // Lengths other than 1 or 2 are silently skipped.
                    if (rightImgId.length == 1) {
                        view.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(view, rightImgId[0]);
                    } else if (rightImgId.length == 2) {
                        view.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(view, rightImgId[0]);
                        view.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(view, rightImgId[1]);
                    }
                }
                if (rightTextId != null) {
                    if (rightTextId.length == 1) {
                        // A zero text id becomes null rather than a string lookup.
                        view.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(view, rightTextId[0] != 0 ? activity.getString(rightTextId[0]) : null);
                    } else if (rightTextId.length == 2) {
                        view.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(view, rightTextId[0] != 0 ? activity.getString(rightTextId[0]) : null);
                        view.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(view, rightTextId[1] != 0 ? activity.getString(rightTextId[1]) : null);
                    }
                }
            } catch (Exception e) {
                // An exception ends the setup partway, after the view has already been handed to
                // setTitleView.
                e.printStackTrace();
            }
        }
    }
}
