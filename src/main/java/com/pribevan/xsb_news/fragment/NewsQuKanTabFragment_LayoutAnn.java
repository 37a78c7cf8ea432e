/*
 * Builds the view for NewsQuKanTabFragment from one fixed layout, either by setting it as the
 * content of the given object or by inflating it as a detached view kept in `view`. After that it
 * may look up a title view by resource id and set it up through reflection. The reflective step
 * runs only when the found view's class name ends in "TitleView". Every constructor passes null or
 * 0 for the title, icon and label arguments, so only setTitle(String) is invoked, with null.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

public class NewsQuKanTabFragment_LayoutAnn {

    public View getView() {
        return view;
    }

    /**
     * Only the three-argument constructor assigns this, so getView returns null after the other
     * two.
     */
    public View view;

    public NewsQuKanTabFragment_LayoutAnn(NewsQuKanTabFragment activity) {
        // Passing 0 as the title id skips the lookup, and initTitleView then receives null and
        // does nothing.
        this(activity, 0);
    }

    public NewsQuKanTabFragment_LayoutAnn(NewsQuKanTabFragment activity, int titleResId) {
        int layout = R.layout.news_fragment_qukan_layout;
        // layoutId() is used only if the generated layout constant is 0.
        activity.setContentView(layout != 0 ? layout : activity.layoutId());
        View titleView = titleResId != 0 ? activity.findViewById(titleResId) : null;
        initTitleView(activity, titleView, null, 0, 0, null, null);
    }

    public NewsQuKanTabFragment_LayoutAnn(NewsQuKanTabFragment fragment, int titleResId, ViewGroup container) {
        // attachToRoot is false, so the container only supplies layout params and the caller must
        // add the view itself.
        view = fragment.getLayoutInflater().inflate(R.layout.news_fragment_qukan_layout, container, false);
        View titleView = titleResId != 0 ? view.findViewById(titleResId) : null;
        initTitleView(fragment, titleView, null, 0, 0, null, null);
    }

    private void initTitleView(NewsQuKanTabFragment fragment, View view, String title, int titleId, int leftOneImgId, int[] rightImgIds, int[] rightTextIds) {
        // The match is on the runtime class's full name, so a title view whose class name ends
        // differently is ignored.
        if (view != null && view.getClass().getName().endsWith("TitleView")) {
            fragment.setTitleView(view);
            // A missing setter, a wrong signature or an exception inside a setter lands in the
            // catch, and the setters after it are skipped.
            try {
                // A nonzero titleId selects the int overload; otherwise the String overload
                // receives title, which may be null.
                if (titleId != 0)
                    view.getClass().getDeclaredMethod("setTitle", int.class).invoke(view, titleId);
                else
                    view.getClass().getDeclaredMethod("setTitle", String.class).invoke(view, title);
                // Positive passes the id through, negative passes 0 (for example -1 becomes
                // setLeftOneImge(0)), and 0 leaves the icon untouched.
                if (leftOneImgId != 0) {
                    if (leftOneImgId > 0)
                        view.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(view, leftOneImgId);
                    else if (leftOneImgId < 0)
                        view.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(view, 0);
                }
                // Only arrays of length 1 or 2 are applied; other lengths are ignored.
                // getDeclaredMethod finds only methods declared on the exact runtime class, not
                // inherited ones.
                if (rightImgIds != null) {
                    if (rightImgIds.length == 1) {
                        view.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(view, rightImgIds[0]);
                    } else if (rightImgIds.length == 2) {
                        view.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(view, rightImgIds[0]);
                        view.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(view, rightImgIds[1]);
                    }

                }
                if (rightTextIds != null) {
                    if (rightTextIds.length == 1) {
                        // A 0 entry is sent as null instead of being resolved through getString.
                        view.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(view, rightTextIds[0] != 0 ? fragment.getString(rightTextIds[0]) : null);
                    } else if (rightTextIds.length == 2) {
                        view.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(view, rightTextIds[0] != 0 ? fragment.getString(rightTextIds[0]) : null);
                        view.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(view, rightTextIds[1] != 0 ? fragment.getString(rightTextIds[1]) : null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
