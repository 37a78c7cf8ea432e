/*
 * Binds the news_activity_news_detail layout, whose root is a ConstraintLayout, to five typed
 * child references: a FrameLayout, a LoadingView, a RoundTextView, an XRecyclerView and a
 * TitleView. inflate produces the tree and delegates to bind. bind resolves the children in a
 * fixed order and either returns an immutable binding or throws a NullPointerException naming the
 * first id it could not find. Callers reach the root through getRoot and the children through the
 * public final fields.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.widget.TitleView;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;

public final class NewsActivityNewsDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final LoadingView lvLoading;

    @NonNull
    public final RoundTextView rtvVideoTitle;

    @NonNull
    public final XRecyclerView xrvData;

    @NonNull
    public final TitleView xsbViewTitle;

    private NewsActivityNewsDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flContent, @NonNull LoadingView lvLoading,
            @NonNull RoundTextView rtvVideoTitle, @NonNull XRecyclerView xrvData,
            @NonNull TitleView xsbViewTitle) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.lvLoading = lvLoading;
        this.rtvVideoTitle = rtvVideoTitle;
        this.xrvData = xrvData;
        this.xsbViewTitle = xsbViewTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload for callers that place the root themselves; nothing is attached and
        // no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is applied by hand after inflating, so parent only shapes the root's layout
        // params; a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.news_activity_news_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsActivityNewsDetailBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        // Lookups run in the order fl_content, lv_loading, rtv_video_title, xrv_data,
        // xsb_view_title. A break at any step leaves id naming that step. So if xrv_data is
        // absent, the exception names xrv_data and xsb_view_title is never checked.
        missingId: {
            id = R.id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.lv_loading;
            LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
            if (lvLoading == null) {
                break missingId;
            }

            id = R.id.rtv_video_title;
            RoundTextView rtvVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (rtvVideoTitle == null) {
                break missingId;
            }

            id = R.id.xrv_data;
            XRecyclerView xrvData = ViewBindings.findChildViewById(rootView, id);
            if (xrvData == null) {
                break missingId;
            }

            id = R.id.xsb_view_title;
            TitleView xsbViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (xsbViewTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null, which is what lets the fields
            // carry @NonNull; the root must be a ConstraintLayout or the cast throws.
            return new NewsActivityNewsDetailBinding((ConstraintLayout) rootView, flContent,
                    lvLoading, rtvVideoTitle, xrvData, xsbViewTitle);
        }
        // Turns the failing id back into its resource name so the message identifies the view by
        // its layout id rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
