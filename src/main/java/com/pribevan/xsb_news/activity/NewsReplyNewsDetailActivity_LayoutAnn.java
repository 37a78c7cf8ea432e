/*
 * Sets up the comment screen's layout and configures its title view by reflection. The
 * two-argument constructor sets the activity's content view and looks up the title view in the
 * activity. The three-argument form inflates the layout without attaching it and looks up the
 * title view inside it. A layoutId of 0 means no title view is configured. initTitleView registers
 * a matching view with the activity and then calls its setters by method name.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

public class NewsReplyNewsDetailActivity_LayoutAnn {
    /**
     * Set only by the three-argument constructor; null otherwise.
     */
    public View view;

    public NewsReplyNewsDetailActivity_LayoutAnn(NewsReplyNewsDetailActivity context) {
        // A layoutId of 0 means no title view is looked up or configured.
        this(context, 0);
    }

    public NewsReplyNewsDetailActivity_LayoutAnn(NewsReplyNewsDetailActivity context, int layoutId) {

        // The content view must be set first so findViewById can find the title view.
        context.setContentView(R.layout.news_activity_replay_comment);
        // titleId is 0, so the String setTitle is used. The left icon is the close image, and no
        // right-side items are passed.
        initTitleView(context, layoutId == 0 ? null : context.findViewById(layoutId), "写评论", 0, R.mipmap.app_navigation_icon_close_dark, null, null);
    }

    public NewsReplyNewsDetailActivity_LayoutAnn(NewsReplyNewsDetailActivity context, int layoutId, ViewGroup contentView) {
        // Passes false so the inflated view is not attached to contentView; the caller gets it
        // through getView.
        view = context.getLayoutInflater().inflate(R.layout.news_activity_replay_comment, contentView, false);
        initTitleView(context, layoutId == 0 ? null : view.findViewById(layoutId), "写评论", 0, R.mipmap.app_navigation_icon_close_dark, null, null);
    }

    public View getView() {
        return view;
    }

    /**
     * 设置titleView的标题、图标和文字
     */
    private void initTitleView(NewsReplyNewsDetailActivity mContext, View titleView, String title, int titleId, int leftOneImgId, int[] rightImgId, int[] rightTextId) {
        // Only views whose class name ends in "TitleView" are used. The activity receives the view
        // before any reflective call, so it keeps the reference even if a setter fails.
        if (titleView != null && titleView.getClass().getName().endsWith("TitleView")) {
            mContext.setTitleView(titleView);
            try {
                if (titleId != 0) {
                    titleView.getClass().getDeclaredMethod("setTitle", int.class).invoke(titleView, titleId);
                } else {
                    titleView.getClass().getDeclaredMethod("setTitle", String.class).invoke(titleView, title);
                }
                // A positive id sets the icon, a negative id passes 0, and 0 leaves the icon
                // untouched.
                if (leftOneImgId != 0) {
                    if (leftOneImgId > 0)
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, leftOneImgId);
                    else if (leftOneImgId < 0)
                        titleView.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(titleView, 0);
                }
                // Only arrays of length 1 or 2 are applied; other lengths are ignored.
                if (rightImgId != null) {
                    if (rightImgId.length == 1)
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImgId[0]);
                    else if (rightImgId.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(titleView, rightImgId[0]);
                        titleView.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(titleView, rightImgId[1]);
                    }
                }
                if (rightTextId != null) {
                    if (rightTextId.length == 1) {
                        // A text id of 0 passes null instead of a resource string.
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTextId[0] == 0 ? null : mContext.getString(rightTextId[0]));
                    } else if (rightTextId.length == 2) {
                        titleView.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(titleView, rightTextId[0] == 0 ? null : mContext.getString(rightTextId[0]));
                        titleView.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(titleView, rightTextId[1] == 0 ? null : mContext.getString(rightTextId[1]));
                    }
                }

            } catch (Exception e) {
                // getDeclaredMethod finds only methods declared on the view's own class. A setter
                // that is only inherited throws here, and every setter after it is skipped.
                e.printStackTrace();
            }
        }
    }
}
