/*
 * Builds the invite-record screen for InviteRecord_OldActivity and, when given a title view id,
 * sets up that title bar by reflection. The one- and two-argument constructors install the layout
 * as the activity's content view. They use the view from createSwipeBackView if it returns one,
 * and the layout id otherwise. The three-argument constructor only builds the view and keeps it in
 * the public view field for getView. Every path then passes the title view it found, or null, to
 * initTitleView, which registers it on the activity and calls setters by name with a fixed title
 * string.
 */
package pribevan.com.xsb_vip.activity;

import android.view.View;
import android.view.ViewGroup;

import pribevan.com.xsb_vip.R;

public class InviteRecord_OldActivity_LayoutAnn {

    /**
     * Set only by the three-argument constructor; the constructors that install content leave it
     * null, so getView returns null after them.
     */
    public View view;

    public View getView() {
        return view;
    }

    public InviteRecord_OldActivity_LayoutAnn(InviteRecord_OldActivity activity) {
        // A titleId of 0 means no title view is looked up, so initTitleView receives null and does
        // nothing.
        this(activity, 0);
    }

    public InviteRecord_OldActivity_LayoutAnn(InviteRecord_OldActivity activity, int titleId) {
        int layoutId = R.layout.member_activity_invite_record_old;
        // The fallback to activity.layoutId() runs only when the generated resource id is 0.
        if (layoutId == 0) {
            layoutId = activity.layoutId();
        }

        // createSwipeBackView may return null, in which case the raw layout id goes to
        // setContentView instead.
        View setContentView = activity.createSwipeBackView(layoutId);
        if (setContentView != null) {
            activity.setContentView(setContentView);
        } else {
            activity.setContentView(layoutId);
        }

        // The lookup comes after setContentView because the id must resolve inside the newly
        // installed layout.
        View titleView = titleId == 0 ? null : activity.findViewById(titleId);
        initTitleView(activity, titleView, "邀请记录", 0, 0, null, null);
    }

    public InviteRecord_OldActivity_LayoutAnn(InviteRecord_OldActivity activity, int titleId, ViewGroup parent) {
        // The view is built without being attached to the activity, and the title id is searched
        // inside it.
        view = activity.createSwipeBackView(R.layout.member_activity_invite_record_old);
        View titleView = titleId == 0 ? null : view.findViewById(titleId);
        initTitleView(activity, titleView, "邀请记录", 0, 0, null, null);
    }

    /**
     * Acts only when the view's runtime class name ends with "TitleView"; for any other view, or
     * null, nothing happens. getDeclaredMethod searches only the view's own class, so a setter
     * declared on a superclass raises NoSuchMethodException.
     */
    private void initTitleView(InviteRecord_OldActivity activity, View view, String _title, int titleId, int leftId, int[] rightImgId, int[] rightTextId) {
        if (view != null && view.getClass().getName().endsWith("TitleView")) {
            activity.setTitleView(view);
            try {
                // A non-zero titleId takes priority over _title; the callers here pass 0, so the
                // string title is used.
                if (titleId != 0) {
                    view.getClass().getDeclaredMethod("setTitle", int.class).invoke(view, titleId);
                } else {
                    view.getClass().getDeclaredMethod("setTitle", String.class).invoke(view, _title);
                }

                if (leftId != 0) {
                    // A positive leftId is an image resource, a negative one sends 0 to
                    // setLeftOneImge, and 0 skips the call.
                    if (leftId > 0) {
                        view.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(view, leftId);
                    } else if (leftId < 0) {
                        view.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(view, 0);
                    }
                }
                if (rightImgId != null) {
                    // Only arrays of length 1 or 2 are used; an empty or longer array is ignored.
                    if (rightImgId.length == 1) {
                        view.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(view, rightImgId[0]);
                    } else if (rightImgId.length == 2) {
                        view.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(view, rightImgId[0]);
                        view.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(view, rightImgId[1]);
                    }
                }
                if (rightTextId != null) {
                    if (rightTextId.length == 1) {
                        // A zero entry sends null text instead of resolving a string resource.
                        view.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(view, rightTextId[0] != 0 ? activity.getString(rightTextId[0]) : null);
                    } else if (rightTextId.length == 2) {
                        view.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(view, rightTextId[0] != 0 ? activity.getString(rightTextId[0]) : null);
                        view.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(view, rightTextId[1] != 0 ? activity.getString(rightTextId[1]) : null);
                    }
                }
            } catch (Exception e) {
                // The first reflection failure skips every remaining setter, but setTitleView has
                // already run.
                e.printStackTrace();
            }
        }
    }
}
