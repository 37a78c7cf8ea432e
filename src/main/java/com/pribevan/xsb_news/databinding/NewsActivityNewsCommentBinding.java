/*
 * Binds the news_activity_news_comment layout to typed view references. inflate builds the view
 * tree and hands its root to bind. bind finds the two required children, ll_bottom and
 * rtv_comment, by id and wraps them with the LinearLayout root in an immutable instance. If either
 * child is absent, binding stops with a NullPointerException that names the missing id.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsActivityNewsCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout llBottom;

    @NonNull
    public final RoundTextView rtvComment;

    private NewsActivityNewsCommentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout llBottom,
            @NonNull RoundTextView rtvComment) {
        this.rootView = rootView;
        this.llBottom = llBottom;
        this.rtvComment = rtvComment;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsActivityNewsCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsActivityNewsCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so parent only supplies layout params;
        // attaching is done separately below and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.news_activity_news_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsActivityNewsCommentBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        // Each failed lookup breaks out of this block, skipping the return and landing on the
        // throw with id still holding the failing view; e.g. if ll_bottom is found but rtv_comment
        // is not, the message names rtv_comment.
        missingId: {
            id = R.id.ll_bottom;
            FrameLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.rtv_comment;
            RoundTextView rtvComment = ViewBindings.findChildViewById(rootView, id);
            if (rtvComment == null) {
                break missingId;
            }

            // The cast runs only after both children are found, so a root that is not a
            // LinearLayout fails with ClassCastException rather than the missing-view error.
            return new NewsActivityNewsCommentBinding((LinearLayout) rootView, llBottom,
                    rtvComment);
        }
        // getResourceName gives the package:id/name form that ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
