/*
 * Sets up the layout for MineMessageForumFragment and optionally configures a title bar inside it.
 * The first two constructors set the layout directly on the fragment. The third inflates it into
 * the view field instead. Both then look for a title view by parentId and pass it to
 * initTitleView, which configures it through reflection. Every constructor passes a null title and
 * empty image and text arguments, so in practice only setTitleView and setTitle(null) are reached.
 */
package com.pribevan.xsb_mine.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_mine.R;

public class MineMessageForumFragment_LayoutAnn {
    /**
     * Filled only by the three-argument constructor. It stays null otherwise, and getView()
     * returns it unchanged.
     */
    public View view;

    public MineMessageForumFragment_LayoutAnn(MineMessageForumFragment runtime_activity) {
        // A parentId of 0 means no title view is looked up.
        this(runtime_activity, 0);
    }

    public MineMessageForumFragment_LayoutAnn(MineMessageForumFragment runtime_activity, int parentId) {
        // The fragment's own layoutId() is used only when this resource id is 0.
        int implLayoutId = R.layout.xsb_mine_layout_recyclerview;
        runtime_activity.setContentView(implLayoutId == 0 ? runtime_activity.layoutId() : implLayoutId);
        View titleView = null;
        if (parentId != 0) {
            titleView = runtime_activity.findViewById(parentId);
        }
        initTitleView(runtime_activity, titleView, null, 0, 0, null, null);
    }

    public MineMessageForumFragment_LayoutAnn(MineMessageForumFragment runtime_activity, int parentId, ViewGroup viewGroup) {
        int implLayoutId = R.layout.xsb_mine_layout_recyclerview;
        // Inflated with attachToRoot false, so viewGroup only supplies layout parameters. The
        // caller must add the view itself.
        view = runtime_activity.getLayoutInflater().inflate(implLayoutId == 0 ? runtime_activity.layoutId() : implLayoutId, viewGroup, false);
        View titleView = null;
        if (parentId != 0) {
            // The title view is searched inside the freshly inflated view, not in the fragment.
            titleView = view.findViewById(parentId);
        }
        initTitleView(runtime_activity, titleView, null, 0, 0, null, null);
    }

    private void initTitleView(MineMessageForumFragment runtime_activity, View titleView, String title, int titleRes, int leftImgRes, int[] rightImgRes, int[] rightTextRes) {
        // Only a view whose class name ends in "TitleView" is accepted. Any other view is ignored
        // silently.
        if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
            runtime_activity.setTitleView(titleView);
            try {
                if (titleRes != 0) {
                    // getDeclaredMethod finds only methods declared on the view's exact class, so
                    // setters inherited from a superclass throw and end up in the catch below.
                    titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, titleRes);
                } else {
                    titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
                }

                if (leftImgRes != 0) {
                    if (leftImgRes > 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftImgRes);

                    } else if (leftImgRes < 0) {
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);

                    }
                }
                if (rightImgRes != null) {
                    // Only arrays of length 1 or 2 are applied; other lengths are ignored. The
                    // same holds for rightTextRes.
                    if (rightImgRes.length == 1) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImgRes[0]);
                    } else if (rightImgRes.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImgRes[0]);
                        titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightImgRes[1]);
                    }
                }

                if (rightTextRes != null) {
                    if (rightTextRes.length == 1) {
                        // A 0 entry is passed as a null text.
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTextRes[0] != 0 ? runtime_activity.getString(rightTextRes[0]) : null);
                    } else if (rightTextRes.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTextRes[0] != 0 ? runtime_activity.getString(rightTextRes[0]) : null);
                        titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, rightTextRes[1] != 0 ? runtime_activity.getString(rightTextRes[1]) : null);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public View getView() {
        return view;
    }

}
