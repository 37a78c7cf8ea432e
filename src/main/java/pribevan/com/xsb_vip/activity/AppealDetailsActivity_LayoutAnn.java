/*
 * Sets the content view for AppealDetailsActivity and sets up an optional title view by
 * reflection. The first two constructors install the layout on the activity. The third only
 * inflates it into the view field, which getView returns. All three hand a title view, looked up
 * by id, to initTitleView with a fixed title and back icon.
 */
package pribevan.com.xsb_vip.activity;

import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

import pribevan.com.xsb_vip.R;

public class AppealDetailsActivity_LayoutAnn {
    public View view;

    public View getView() {
        return view;
    }

    public AppealDetailsActivity_LayoutAnn(AppealDetailsActivity activity) {
        // Passes titleViewId 0, so titleView stays null and initTitleView returns at once without
        // touching any title.
        this(activity,0);
    }

    public AppealDetailsActivity_LayoutAnn(AppealDetailsActivity activity, int titleViewId) {
        // Uses the generated layout id unless it is 0, and in that case falls back to the id the
        // activity reports.
        int layoutId = R.layout.member_activity_details_appeal != 0? R.layout.member_activity_details_appeal: activity.layoutId();
        View view = activity.createSwipeBackView(layoutId);
        // A swipe-back wrapper is used when the activity supplies one; otherwise the layout id is
        // set directly.
        if (view != null) {
            activity.setContentView(view);
        }else {
            activity.setContentView(layoutId);
        }
        View titleView=null;
        if (titleViewId != 0){
             titleView=activity.findViewById(titleViewId);
        }
        initTitleView(activity,titleView, "申诉详情",0, R.mipmap.membercenterpage_navigation_icon_back,null,null);
    }

    private void initTitleView(AppealDetailsActivity activity, View titleView,String title, int title_res, int leftIcon, int[] iRightIcons, int[] iRightTexts) {
        // Runs only for views whose runtime class name ends in TitleView. getDeclaredMethod finds
        // only methods declared on that exact class, not inherited ones.
        if (titleView == null || !titleView.getClass().getName().endsWith("TitleView")) {
            return;
        }
        activity.setTitleView(titleView);
        try {
            // A nonzero title resource wins over the title string.
            if (title_res != 0) {
                Method m = titleView.getClass().getDeclaredMethod("setTitle", int.class);
                m.invoke(titleView, title_res);
            } else {
                Method m = titleView.getClass().getDeclaredMethod("setTitle", String.class);
                m.invoke(titleView, title);
            }
            // A leftIcon of 0 leaves the left image alone, a positive id sets it, and a negative
            // value passes 0 to clear it.
            if (leftIcon != 0) {
                //如果图片资源无效，就不显示
                if (leftIcon>0 ){
                    Method m = titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                    m.invoke(titleView, leftIcon);
                }else if (leftIcon<0){
                    Method m = titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                    m.invoke(titleView, 0);
                }
            }

            // Only arrays of length 1 or 2 are applied; other lengths are ignored.
            if (iRightIcons != null) {
                if (iRightIcons.length == 1) {
                    Method m = titleView.getClass().getDeclaredMethod("setRightOneImge", int.class);
                    m.invoke(titleView, iRightIcons[0]);
                } else if (iRightIcons.length == 2) {
                    Method m = titleView.getClass().getDeclaredMethod("setRightOneImge", int.class);
                    m.invoke(titleView, iRightIcons[0]);
                    m= titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class);
                    m.invoke(titleView, iRightIcons[1]);
                }
            }

            if (iRightTexts != null) {
                if (iRightTexts.length == 1) {
                    Method m = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                    // Text ids are resolved with getString, and an id of 0 becomes a null text.
                    m.invoke(titleView, iRightTexts[0] != 0 ? activity.getString(iRightTexts[0]):null);
                } else if (iRightTexts.length == 2) {
                    Method m = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                    m.invoke(titleView, iRightTexts[0] != 0 ? activity.getString(iRightTexts[0]):null);
                    m= titleView.getClass().getDeclaredMethod("setRightTwoText", String.class);
                    m.invoke(titleView, iRightTexts[1] != 0 ? activity.getString(iRightTexts[1]):null);
                }
            }
        } catch (Exception e) {
            // A failed lookup or invoke stops the remaining steps, but the steps already applied
            // stay in effect.
            e.printStackTrace();
        }
    }

    public AppealDetailsActivity_LayoutAnn(AppealDetailsActivity activity, int titleViewId, ViewGroup parent) {
        // The layout is inflated here but not set as the content view, and the title view is
        // searched inside this inflated view.
        view = activity.createSwipeBackView(R.layout.member_activity_details_appeal);
        View titleView=null;
        if (titleViewId != 0){
            titleView = view.findViewById(titleViewId);
        }
        initTitleView(activity,titleView, "申诉详情",0, R.mipmap.membercenterpage_navigation_icon_back,null,null);
    }
}
