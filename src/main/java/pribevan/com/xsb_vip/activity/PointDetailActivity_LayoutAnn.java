/*
 * Sets up the point-detail screen's content view and, when a matching title bar is found,
 * configures that bar by reflection. The first two constructors install the layout on the activity
 * itself, preferring the swipe-back wrapper from createSwipeBackView and falling back to the bare
 * layout id when that returns null. The third constructor only builds the wrapped view and keeps
 * it in the view field for the caller to place. Every constructor ends in initTitleView, which
 * sets a fixed title, a back icon and one right-side image and text on the title view.
 */
package pribevan.com.xsb_vip.activity;

import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

import pribevan.com.xsb_vip.R;

public class PointDetailActivity_LayoutAnn {
    /**
     * Assigned only by the three-argument constructor; after either other constructor it stays
     * null, so getView returns null.
     */
    public View view;

    public PointDetailActivity_LayoutAnn(PointDetailActivity target) {
        // A titleViewId of 0 makes titleView null, so initTitleView returns before touching any
        // title bar.
        this(target, 0);
    }

    public PointDetailActivity_LayoutAnn(PointDetailActivity target, int titleViewId) {
        int layoutId = R.layout.member_activity_pointdetail;
        // Fallback for a zero resource id: the activity's own layoutId() supplies the layout
        // instead.
        if (layoutId == 0) layoutId = target.layoutId();
        View candidate_view = target.createSwipeBackView(layoutId);
        if (candidate_view != null) {
            target.setContentView(candidate_view);
        } else {
            target.setContentView(layoutId);
        }
        // Looked up on the activity after setContentView, so the id must belong to the layout just
        // installed.
        View titleView = titleViewId == 0 ? null : target.findViewById(titleViewId);
        initTitleView(target, titleView, "积分明细", 0, R.mipmap.membercenterpage_navigation_icon_back, new int[]{R.mipmap.appeal}, new int[]{R.string.appeal});
    }

    public PointDetailActivity_LayoutAnn(PointDetailActivity target, int titleViewId, ViewGroup parent) {
        this.view = target.createSwipeBackView(R.layout.member_activity_pointdetail);
        // Searched inside the wrapped view rather than the activity, since that view has not been
        // set as content here.
        View titleView = titleViewId == 0 ? null : this.view.findViewById(titleViewId);
        initTitleView(target, titleView, "积分明细", 0, R.mipmap.membercenterpage_navigation_icon_back, new int[]{R.mipmap.appeal}, new int[]{R.string.appeal});
    }

    private void initTitleView(PointDetailActivity target, View titleView, String title, int titleRes, int leftOneImage, int[] rightImges, int[] rightTexts) {
        // Matches on the runtime class name suffix, so any class whose name ends in TitleView
        // qualifies, and no other view is registered with setTitleView.
        boolean isTitlView = false;
        if (titleView != null) {
            isTitlView = (titleView.getClass().getName().endsWith("TitleView"));
        }
        if (isTitlView) {
            target.setTitleView(titleView);
        }
        else{
            return;
        }
        try {
            // Both callers pass titleRes 0, so the String overload of setTitle receives the fixed
            // title text.
            if (titleRes != 0) {
                // getDeclaredMethod only finds methods declared on the title view's own class, not
                // inherited ones; a missing one throws into the catch, leaving the steps already
                // applied in place.
                Method setTitle = titleView.getClass().getDeclaredMethod("setTitle", int.class);
                setTitle.invoke(titleView, titleRes);
            }
            else {
                Method setTitle = titleView.getClass().getDeclaredMethod("setTitle", String.class);
                setTitle.invoke(titleView, title);
            }
            if (leftOneImage != 0) {
                // Resource ids are positive, so the callers' back icon takes this branch; a
                // negative value would clear the left image by passing 0.
                if (leftOneImage > 0) {
                    Method setLeftOneImge = titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                    setLeftOneImge.invoke(titleView, leftOneImage);
                }
                else if (leftOneImage < 0) {
                    Method setLeftOneImge = titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                    setLeftOneImge.invoke(titleView, 0);
                }
            }
            if (rightImges != null) {
                // Arrays of length 0 or above 2 set nothing; the callers pass one image, which
                // goes to the first right slot.
                if (rightImges.length == 1) {
                    Method setRightOneImge = titleView.getClass().getDeclaredMethod("setRightOneImge", int.class);
                    setRightOneImge.invoke(titleView, rightImges[0]);
                }
                else if (rightImges.length == 2) {
                    Method setRightOneImge = titleView.getClass().getDeclaredMethod("setRightOneImge", int.class);
                    setRightOneImge.invoke(titleView, rightImges[0]);
                    Method setRightTwoImage = titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class);
                    setRightTwoImage.invoke(titleView, rightImges[1]);
                }
            }
            if (rightTexts != null) {
                if (rightTexts.length == 1) {
                    Method setRightOneImge = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                    // A text id of 0 passes null instead of resolving a string.
                    setRightOneImge.invoke(titleView, rightTexts[0] == 0 ? null : target.getString(rightTexts[0]));
                }
                else if (rightTexts.length == 2) {
                    Method setRightOneText = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                    setRightOneText.invoke(titleView, rightTexts[0] == 0 ? null : target.getString(rightTexts[0]));
                    Method setRightTowText = titleView.getClass().getDeclaredMethod("setRightTwoText", String.class);
                    setRightTowText.invoke(titleView, rightTexts[1] == 0 ? null : target.getString(rightTexts[1]));

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public View getView() {
        return view;
    }
}
