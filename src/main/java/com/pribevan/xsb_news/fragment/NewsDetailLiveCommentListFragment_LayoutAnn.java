/*
 * Builds the content view of NewsDetailLiveCommentListFragment from the live information layout.
 * It uses the fragment's swipe-back view when createSwipeBackView returns one. It can also set up
 * a title view found by id, using reflection. The first two constructors put the layout into the
 * fragment. The constructor that takes a ViewGroup only creates the view and keeps it for getView.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

public class NewsDetailLiveCommentListFragment_LayoutAnn {
    public View view;

    /**
     * Works only on a view whose class name ends in "TitleView". It registers that view with the
     * fragment and calls its setters by name through getDeclaredMethod, which finds only methods
     * declared on the runtime class itself. A failed lookup or call is printed, and the setters
     * after it are skipped. Every constructor here passes no title and no icons, so only setTitle
     * with a null String is reached.
     */
    private void initTitleView(NewsDetailLiveCommentListFragment fragment, View titleView, String title, int titleId, int leftIconId, int[] rightIconId, int[] rightTextId) {
        if (titleView == null) {
            //是否设置了某个TitleView自动绑定
            return;
        }
        //是否是TitleView的子类（名字结尾是"TitleView"）
        boolean isTitleView = titleView.getClass().getName().endsWith("TitleView");
        if (!isTitleView) {
            return;
        }
        fragment.setTitleView(titleView);
        try {
            //标题
            if (titleId != 0) {
                // A titleId that is not 0 uses the int overload; otherwise the String overload
                // gets title.
                titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, titleId);
            } else {
                titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
            }
            //左边图标1
            if (leftIconId != 0) {
                // A positive id sets the icon, a negative id passes 0 to hide it, and 0 leaves the
                // icon unchanged.
                if (leftIconId > 0) {
                    titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftIconId);
                } else if (leftIconId < 0) {
                    //为负数，就是隐藏它
                    titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                }
            }
            //右侧图片
            if (rightIconId != null) {
                // Only arrays of length 1 or 2 are applied; any other length changes none of the
                // right icons.
                if (rightIconId.length == 1) {
                    //右侧1个图标
                    titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightIconId[0]);
                } else if (rightIconId.length == 2) {
                    //右侧2个图标
                    titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightIconId[0]);
                    titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightIconId[1]);
                }
            }
            //右侧文字
            if (rightTextId != null) {
                // A text id of 0 becomes null for that slot, and any other id is read with
                // fragment.getString.
                if (rightTextId.length == 1) {
                    //右侧1个文字
                    titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTextId[0] == 0 ? null : fragment.getString(rightTextId[0]));
                } else if (rightTextId.length == 2) {
                    //右侧2个文字
                    titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTextId[0] == 0 ? null : fragment.getString(rightTextId[0]));
                    titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, rightTextId[1] == 0 ? null : fragment.getString(rightTextId[1]));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public NewsDetailLiveCommentListFragment_LayoutAnn(NewsDetailLiveCommentListFragment fragment) {
        this(fragment, 0);
    }

    public NewsDetailLiveCommentListFragment_LayoutAnn(NewsDetailLiveCommentListFragment fragment, int titleViewId) {
        // The fragment's own layoutId() is used only when this resource constant is 0.
        int layoutId = R.layout.news_fragment_news_detail_live_information == 0 ? fragment.layoutId() : R.layout.news_fragment_news_detail_live_information;
        // A swipe-back view is used when the fragment gives one; otherwise the layout id is set
        // directly.
        View view = fragment.createSwipeBackView(layoutId);
        if (view != null) {
            fragment.setContentView(view);
        } else {
            fragment.setContentView(layoutId);
        }
        // A titleViewId of 0 skips the lookup, so the one-argument constructor leaves the title
        // view alone.
        View titleView = titleViewId == 0 ? null : fragment.findViewById(titleViewId);
        //如果在布局中存在标题布局那么这里初始化
        initTitleView(fragment, titleView, null, 0, 0, null, null);
    }

    public NewsDetailLiveCommentListFragment_LayoutAnn(NewsDetailLiveCommentListFragment fragment, int titleViewId, ViewGroup null_view) {
        // The view is only created here, not put into the fragment. The title lookup searches
        // inside this new view.
        view = fragment.createSwipeBackView(R.layout.news_fragment_news_detail_live_information);
        View titleView = titleViewId == 0 ? null : view.findViewById(titleViewId);
        //如果在布局中存在标题布局那么这里初始化
        initTitleView(fragment, titleView, null, 0, 0, null, null);
    }

    /**
     * Returns the field, which only the three-argument constructor sets; the other constructors
     * use a local variable, so they leave it null.
     */
    public View getView() {
        return view;
    }
}
