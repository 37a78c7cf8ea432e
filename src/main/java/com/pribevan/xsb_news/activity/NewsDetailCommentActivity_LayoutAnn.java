/*
 * Sets up the comment activity's content and title bar. The constructors take the
 * news_activity_news_comment layout, wrap it through the activity's createSwipeBackView, and then
 * configure a title view. initTitleView drives the title view only through reflection, so it works
 * with any view whose class name ends in TitleView without referring to that class as a type.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.xsb_news.R;

public class NewsDetailCommentActivity_LayoutAnn {

    public View getView() {
        // Stays null unless the three-argument constructor ran, since only that path assigns the
        // field.
        return view;
    }

    public View view;

    /**
     * 普通调用
     */
    public NewsDetailCommentActivity_LayoutAnn(NewsDetailCommentActivity context) {
        // A lay_title of 0 means no title view is looked up, so initTitleView returns at once.
        this(context, 0);
    }

    /**
     * 针对包含swipeBack框架的调用
     * 当前类必须重写了createSwipeBackView方法
     */
    @SuppressWarnings("unused")
    public NewsDetailCommentActivity_LayoutAnn(NewsDetailCommentActivity context, int lay_title, ViewGroup view) {
        // This path only creates the wrapped view and keeps it; it does not call setContentView,
        // and the title is looked up inside that view.
        this.view = context.createSwipeBackView(R.layout.news_activity_news_comment);
        initTitleView(context, lay_title == 0 ? null : this.view.findViewById(lay_title), null, R.string.news_comment_activity_title, 0, null, null);
    }

    /**
     * 针对包含swipeBack框架的调用
     * 当前类必须重写了createSwipeBackView方法
     */
    public NewsDetailCommentActivity_LayoutAnn(NewsDetailCommentActivity context, int lay_title) {
        int newsActivityNewsComment = R.layout.news_activity_news_comment;
        // A zero layout id falls back to the activity's layoutId().
        if (newsActivityNewsComment == 0) {
            newsActivityNewsComment = context.layoutId();
        }
        View createSwipeBackView = context.createSwipeBackView(newsActivityNewsComment);
        // If createSwipeBackView returns null, the plain layout is set as the content instead.
        if (createSwipeBackView != null) {
            context.setContentView(createSwipeBackView);
        } else {
            context.setContentView(newsActivityNewsComment);
        }
        initTitleView(context, lay_title == 0 ? null : context.findViewById(lay_title), null, R.string.news_comment_activity_title, 0, null, null);
    }

    /**
     * Each setter is found with getDeclaredMethod, so it must be declared on the title view's own
     * class rather than inherited. The first lookup or call that fails ends the block; setters
     * already run keep their effect, and the exception is only printed.
     */
    private void initTitleView(NewsDetailCommentActivity context, View v, String title, int title_res, int left, int[] right_images, int[] right_text) {
        if (v == null) return;
        if (!v.getClass().getName().endsWith("TitleView")) return;
        // The view is registered before any reflection, so it stays set even if every setter
        // fails.
        context.setTitleView(v);
        try {
            // A non-zero title_res takes precedence over the title string. The shown constructors
            // pass only a resource id.
            if (title_res != 0) {
                v.getClass().getDeclaredMethod("setTitle", int.class).invoke(v, title_res);
            } else {
                v.getClass().getDeclaredMethod("setTitle", String.class).invoke(v, title);
            }
            if (left != 0) {
                // A positive left sets that image, and a negative one passes 0 to the same setter.
                if (left > 0) {
                    v.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(v, left);
                } else if (left < 0) {
                    v.getClass().getDeclaredMethod("setLeftOneImge", int.class).invoke(v, 0);
                }
            }
            if (right_images != null) {
                // Only arrays of length 1 or 2 are applied; any other length is ignored.
                if (right_images.length == 1) {
                    v.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(v, right_images[0]);
                } else if (right_images.length == 2) {
                    v.getClass().getDeclaredMethod("setRightOneImge", int.class).invoke(v, right_images[0]);
                    v.getClass().getDeclaredMethod("setRightTwoImge", int.class).invoke(v, right_images[1]);
                }
            }
            if (right_text != null) {
                if (right_text.length == 1) {
                    // A 0 entry becomes null text; any other entry is resolved as a string
                    // resource.
                    v.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(v, right_text[0] == 0 ? null : context.getString(right_text[0]));
                } else if (right_text.length == 2) {
                    v.getClass().getDeclaredMethod("setRightOneText", String.class).invoke(v, right_text[0] == 0 ? null : context.getString(right_text[0]));
                    v.getClass().getDeclaredMethod("setRightTwoText", String.class).invoke(v, right_text[1] == 0 ? null : context.getString(right_text[1]));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
