/*
 * Installs the OA login layout for the activity and can configure its title bar. The first two
 * constructors set the layout as the content view, wrapped in the activity's swipe-back view when
 * createSwipeBackView returns one. The three-argument constructor only builds that view into the
 * view field. The title bar is looked up by id and configured through reflection, with a close
 * icon on the left.
 */
package oa.activities;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb.loginregister.R;

import java.lang.reflect.Method;

public class OALoginActivity_LayoutAnn {
    /**
     * Only the three-argument constructor assigns it, so getView returns null after either of the
     * other two.
     */
    public View view;

    public OALoginActivity_LayoutAnn(OALoginActivity activity) {
        this(activity, 0);
    }

    public OALoginActivity_LayoutAnn(OALoginActivity activity, int viewId) {
        int layoutId = R.layout.loginregister_activity_oa_login;
        // A layout id of 0 falls back to the layout the activity itself reports.
        if (layoutId == 0) layoutId = activity.layoutId();
        View createView = activity.createSwipeBackView(layoutId);
        if (createView != null) {
            activity.setContentView(createView);
        } else {
            activity.setContentView(layoutId);
        }
        // With viewId 0, initTitleView receives null and returns at once, leaving the title bar
        // unconfigured.
        if (viewId == 0) {
            initTitleView(activity, null, null, 0, R.mipmap.app_navigation_icon_close_dark, null, null);
        } else {
            initTitleView(activity, activity.findViewById(viewId), null, 0, R.mipmap.app_navigation_icon_close_dark, null, null);
        }
    }

    private void initTitleView(OALoginActivity activity, View titleView, String title, int title_resId,
                               int leftIcon, int[] rightIcon, int[] rightText) {
        if (titleView == null) return;
        // A view qualifies only if its class name ends in TitleView; any other view is ignored
        // without error.
        if (titleView.getClass().getName().endsWith("TitleView")) {
            activity.setTitleView(titleView);
            try {
                // A non-zero resource id takes precedence over the text. Every call here passes 0
                // and null, so setTitle(String) receives null.
                if (title_resId != 0) {
                    Method setTitle = titleView.getClass().getDeclaredMethod("setTitle", int.class);
                    setTitle.invoke(titleView, title_resId);
                } else {
                    Method setTitle = titleView.getClass().getDeclaredMethod("setTitle", String.class);
                    setTitle.invoke(titleView, title);
                }
                // A leftIcon of 0 leaves the icon as it is, a negative value passes 0, and a
                // positive value passes the resource itself; every call here passes the dark close
                // icon.
                if (leftIcon != 0) {
                    if (leftIcon > 0) {
                        Method setLeftOneImge = titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                        setLeftOneImge.invoke(titleView, leftIcon);
                    } else if (leftIcon < 0) {
                        Method setLeftOneImge = titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class);
                        setLeftOneImge.invoke(titleView, 0);
                    }
                }
                // An array of one or two entries sets that many right icons; any other length sets
                // none.
                if (rightIcon != null) {
                    if (rightIcon.length == 1) {
                        Method setRightOneImge = titleView.getClass().getDeclaredMethod("setRightOneImge", int.class);
                        setRightOneImge.invoke(titleView, rightIcon[0]);
                    } else if (rightIcon.length == 2) {
                        Method setRightOneImge = titleView.getClass().getDeclaredMethod("setRightOneImge", int.class);
                        setRightOneImge.invoke(titleView, rightIcon[0]);
                        Method setRightTwoImge = titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class);
                        setRightTwoImge.invoke(titleView, rightIcon[1]);
                    }
                }
                // Entries are string resource ids resolved through the activity, and an entry of 0
                // passes null text.
                if (rightText != null) {
                    if (rightText.length == 1) {
                        Method setRightOneText = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                        setRightOneText.invoke(titleView, rightText[0] != 0 ? activity.getString(rightText[0]) : null);
                    } else if (rightText.length == 2) {
                        Method setRightOneText = titleView.getClass().getDeclaredMethod("setRightOneText", String.class);
                        setRightOneText.invoke(titleView, rightText[0] != 0 ? activity.getString(rightText[0]) : null);
                        Method setRightTwoText = titleView.getClass().getDeclaredMethod("setRightTwoText", String.class);
                        setRightTwoText.invoke(titleView, rightText[1] != 0 ? activity.getString(rightText[1]) : null);
                    }
                }
            } catch (Exception e) {
                // A failed lookup or invocation skips all remaining steps. getDeclaredMethod finds
                // only methods declared on the view's own class, not inherited ones.
                e.printStackTrace();
            }
        }
    }

    public View getView() {
        return view;
    }

    public OALoginActivity_LayoutAnn(OALoginActivity activity, int viewId, ViewGroup root) {
        // Unlike the other constructors, this one does not install the view with setContentView.
        view = activity.createSwipeBackView(R.layout.loginregister_activity_oa_login);
        if (viewId == 0) {
            initTitleView(activity, null, null, 0, R.mipmap.app_navigation_icon_close_dark, null, null);
        } else {
            initTitleView(activity, view.findViewById(viewId), null, 0, R.mipmap.app_navigation_icon_close_dark, null, null);
        }
    }
}
