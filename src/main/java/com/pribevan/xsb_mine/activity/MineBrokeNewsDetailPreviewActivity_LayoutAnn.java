/*
 * Inflates the attachment preview layout for MineBrokeNewsDetailPreviewActivity and, when given a
 * title view id, configures that view through reflection. The two-argument constructor sets the
 * layout as the activity's content, using the createSwipeBackView wrapper when it is non-null and
 * the raw layout id otherwise. The three-argument constructor only creates the wrapper and keeps
 * it in the view field. Both hand initTitleView a null title and no images or texts, so a matching
 * title view only receives setTitle(String) with null.
 */
package com.pribevan.xsb_mine.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_mine.R;

import java.lang.reflect.Method;

public class MineBrokeNewsDetailPreviewActivity_LayoutAnn {
    /**
     * Assigned only in the three-argument constructor; null after the two-argument constructor
     * installs the content itself.
     */
    public View view;

    public View getView() {
        return this.view;
    }

    public MineBrokeNewsDetailPreviewActivity_LayoutAnn(MineBrokeNewsDetailPreviewActivity activity) {
        this(activity, 0);
    }

    public MineBrokeNewsDetailPreviewActivity_LayoutAnn(MineBrokeNewsDetailPreviewActivity activity, int titleRid) {
        int layoutId = R.layout.xsb_mine_activity_broke_new_preview;
        // Only a layout constant of 0 makes it use the activity's layoutId().
        if (layoutId == 0) {
            layoutId = activity.layoutId();
        }
        // A null wrapper from createSwipeBackView falls back to setting the layout id directly, so
        // the content view is set in both cases.
        View innerView = activity.createSwipeBackView(layoutId);
        if (innerView != null) {
            activity.setContentView(innerView);
        } else {
            activity.setContentView(layoutId);
        }
        // titleRid 0, as passed by the one-argument constructor, means no lookup and no title
        // setup.
        View view = titleRid == 0 ? null : activity.findViewById(titleRid);
        initTitleView(activity, view, null, 0, 0, null, null);
    }

    /**
     * This path never sets the activity's content view; the title view is found inside the stored
     * wrapper.
     */
    public MineBrokeNewsDetailPreviewActivity_LayoutAnn(MineBrokeNewsDetailPreviewActivity activity, int titleRid, ViewGroup parent) {
        this.view = activity.createSwipeBackView(R.layout.xsb_mine_activity_broke_new_preview);
        View view = titleRid == 0 ? null : this.view.findViewById(titleRid);
        initTitleView(activity, view, null, 0, 0, null, null);
    }

    private void initTitleView(MineBrokeNewsDetailPreviewActivity activity, View view, String title, int titleRes, int leftImgRes, int[] rightImgRes, int[] rightText) {
        // Configuration needs a non-null view whose runtime class name ends in "TitleView";
        // anything else is skipped without registering it on the activity.
        if (view != null && view.getClass().getName().endsWith("TitleView")) {
            activity.setTitleView(view);
            // Setters are looked up with getDeclaredMethod, which ignores inherited methods; the
            // first exception is printed and skips the rest.
            try {
                if (titleRes != 0) {
                    view.getClass().getDeclaredMethod("setTitle", new Class[]{Integer.TYPE}).invoke(view, new Object[]{Integer.valueOf(titleRes)});
                } else {
                    view.getClass().getDeclaredMethod("setTitle", new Class[]{String.class}).invoke(view, new Object[]{title});
                }
                if (leftImgRes != 0) {
                    // leftImgRes above 0 is passed as the image, below 0 sends 0, and exactly 0
                    // leaves the left image unchanged.
                    if (leftImgRes > 0) {
                        view.getClass().getDeclaredMethod("setLeftOneImge", new Class[]{Integer.TYPE}).invoke(view, new Object[]{Integer.valueOf(leftImgRes)});
                    } else if (leftImgRes < 0) {
                        view.getClass().getDeclaredMethod("setLeftOneImge", new Class[]{Integer.TYPE}).invoke(view, new Object[]{Integer.valueOf(0)});
                    }
                }
                if (rightImgRes != null) {
                    // Right images are set only for arrays of length 1 or 2; other lengths do
                    // nothing.
                    if (rightImgRes.length == 1) {
                        view.getClass().getDeclaredMethod("setRightOneImge", new Class[]{Integer.TYPE}).invoke(view, new Object[]{Integer.valueOf(rightImgRes[0])});
                    } else if (rightImgRes.length == 2) {
                        view.getClass().getDeclaredMethod("setRightOneImge", new Class[]{Integer.TYPE}).invoke(view, new Object[]{Integer.valueOf(rightImgRes[0])});
                        view.getClass().getDeclaredMethod("setRightTwoImge", new Class[]{Integer.TYPE}).invoke(view, new Object[]{Integer.valueOf(rightImgRes[1])});
                    }
                }
                if (rightText == null) {
                    return;
                }
                String str;
                // Each 0 entry is sent as null rather than resolved through getString; e.g. {0,
                // someStringId} passes null to setRightOneText and the resolved string to
                // setRightTwoText.
                if (rightText.length == 1) {
                    Method setRightOneText = view.getClass().getDeclaredMethod("setRightOneText", new Class[]{String.class});
                    Object[] objArr = new Object[1];
                    if (rightText[0] != 0) {
                        str = activity.getString(rightText[0]);
                    } else {
                        str = null;
                    }
                    objArr[0] = str;
                    setRightOneText.invoke(view, objArr);
                } else if (rightText.length == 2) {
                    Method setRightOneText2 = view.getClass().getDeclaredMethod("setRightOneText", new Class[]{String.class});
                    Object[] objArr2 = new Object[1];
                    if (rightText[0] != 0) {
                        str = activity.getString(rightText[0]);
                    } else {
                        str = null;
                    }
                    objArr2[0] = str;
                    setRightOneText2.invoke(view, objArr2);
                    Method setRightTwoText = view.getClass().getDeclaredMethod("setRightTwoText", new Class[]{String.class});
                    Object[] objArr3 = new Object[1];
                    if (rightText[1] != 0) {
                        str = activity.getString(rightText[1]);
                    } else {
                        str = null;
                    }
                    objArr3[0] = str;
                    setRightTwoText.invoke(view, objArr3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
