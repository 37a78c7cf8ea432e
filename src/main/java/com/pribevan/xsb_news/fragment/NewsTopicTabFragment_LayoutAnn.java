/*
 * Binds the news_fragment_newstopic_tab layout to a NewsTopicTabFragment in one of two ways: set
 * as the fragment's content, or inflated into a detached view that getView returns. Both ways then
 * pass an optional title bar to initTitleView. The title bar is looked up by id in the fragment or
 * in the inflated view. initTitleView registers it on the fragment and configures it through
 * reflection. The one-argument constructor delegates with title id 0, so no title bar is looked
 * up.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

import java.lang.reflect.Method;

public class NewsTopicTabFragment_LayoutAnn {

    /**
     * Only the three-argument constructor assigns this; after the other two constructors it stays
     * null, and getView returns null.
     */
    public View view;

    /**
     * 输出一个无标题栏的layout到fragment上
     */
    public NewsTopicTabFragment_LayoutAnn(NewsTopicTabFragment i) {
        this(i, 0);
    }

    /**
     * 输出layout到fragment上
     * @param titleViewId 标题栏的id
     */
    public NewsTopicTabFragment_LayoutAnn(NewsTopicTabFragment i, int titleViewId) {
        int layoutId=R.layout.news_fragment_newstopic_tab;
        // The fragment's own layoutId() is used only when the resource id here is 0.
        i.setContentView(layoutId == 0 ? i.layoutId() : layoutId);
        // A title id of 0 means no title bar; the lookup goes through the fragment, so it depends
        // on the content having been set by the previous line.
        initTitleView(i, titleViewId==0? null : i.findViewById(titleViewId), null, 0, 0, null, null);
    }

    /**
     * 将layout填充为view,不添加到容器上
     * @param titleViewId 标题栏的id
     */
    public NewsTopicTabFragment_LayoutAnn(NewsTopicTabFragment i, int titleViewId, ViewGroup container) {
        // attachToRoot is false, so container only supplies layout parameters and the caller must
        // attach the returned view itself.
        view = i.getLayoutInflater().inflate(R.layout.news_fragment_newstopic_tab, container, false);
        initTitleView(i, titleViewId==0? null : view.findViewById(titleViewId), null, 0, 0, null, null);
    }

    /**
     * 获取view对象
     * @return 输出一个view对象
     */
    public View getView() {
        return view;
    }

    /**
     * Calls the title bar's setters by name through reflection; getDeclaredMethod finds only
     * methods declared on the view's runtime class, not inherited ones.
     */
    private void initTitleView(NewsTopicTabFragment i, View titleView, String title, int titleRes, int leftOneImage, int[] rightImages, int[] rightTexts) {
        // A view whose class name does not end in "TitleView" is ignored and is not registered on
        // the fragment.
        if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
            i.setTitleView(titleView);
            try {
                // A nonzero string resource wins over the title text; otherwise the String
                // overload is invoked, even when title is null.
                if (titleRes != 0) {
                    Method setTitleMethod = titleView.getClass().getDeclaredMethod("setTitle", new Class[]{int.class});
                    setTitleMethod.invoke(titleView, titleRes);
                } else {
                    Method setTitleMethod = titleView.getClass().getDeclaredMethod("setTitle", new Class[]{String.class});
                    setTitleMethod.invoke(titleView, title);
                }

                // Zero leaves the left image alone, a positive value is passed through as a
                // resource id, and any negative value is sent as 0, e.g. -1 becomes
                // setLeftOneImge(0).
                if (leftOneImage != 0) {
                    if (leftOneImage > 0) {
                        Method setLeftOneImageMethod = titleView.getClass().getDeclaredMethod("setLeftOneImge", new Class[]{int.class});
                        setLeftOneImageMethod.invoke(titleView, leftOneImage);
                    } else if (leftOneImage < 0) {
                        Method setLeftOneImageMethod = titleView.getClass().getDeclaredMethod("setLeftOneImge", new Class[]{int.class});
                        setLeftOneImageMethod.invoke(titleView, 0);
                    }
                }

                // Only arrays of length 1 or 2 are applied; an empty or longer array sets nothing.
                if (rightImages != null) {
                    if (rightImages.length == 1) {
                        Method setRightOneImageMethod = titleView.getClass().getDeclaredMethod("setRightOneImge", new Class[]{int.class});
                        setRightOneImageMethod.invoke(titleView, rightImages[0]);
                    } else if (rightImages.length == 2) {
                        Method setRightOneImageMethod = titleView.getClass().getDeclaredMethod("setRightOneImge", new Class[]{int.class});
                        setRightOneImageMethod.invoke(titleView, rightImages[0]);
                        Method setRightTwoImageMethod = titleView.getClass().getDeclaredMethod("setRightTwoImge", new Class[]{int.class});
                        setRightTwoImageMethod.invoke(titleView, rightImages[1]);
                    }
                }

                if (rightTexts != null) {
                    if (rightTexts.length == 1) {
                        Method setRightOneTextMethod = titleView.getClass().getDeclaredMethod("setRightOneText", new Class[]{String.class});
                        // Each entry is a string resource id resolved by the fragment; an entry of
                        // 0 sends null text.
                        setRightOneTextMethod.invoke(titleView, rightTexts[0] == 0 ? null : i.getString(rightTexts[0]));
                    } else if (rightTexts.length == 2) {
                        Method setRightOneTextMethod = titleView.getClass().getDeclaredMethod("setRightOneText", new Class[]{String.class});
                        setRightOneTextMethod.invoke(titleView, rightTexts[0] == 0 ? null : i.getString(rightTexts[0]));
                        Method setRightTwoTextMethod = titleView.getClass().getDeclaredMethod("setRightTwoText", new Class[]{String.class});
                        setRightTwoTextMethod.invoke(titleView, rightTexts[1] == 0 ? null : i.getString(rightTexts[1]));
                    }
                }
            } catch (Exception e) {
                // A failed lookup or call skips every setter after it, but the title view stays
                // registered on the fragment.
                e.printStackTrace();
            }
        }
    }
}
