/*
 * Wraps the bottom bar layout: a share item, a comment item, a zan item and a comment text view,
 * each exposed as a final field so callers skip repeated lookups. Both inflate overloads lead to
 * bind, which finds the four children by id and builds the instance only when all of them are
 * present. The root returned by getRoot must be a ConstraintLayout, because bind casts it to that
 * type.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.xsb_news.R;

public final class NewsLayoutVideoBottomCommentExtraBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImgTextLayout civVideoBottomShare;

    @NonNull
    public final ImgTextLayout itlVideoBottomComment;

    @NonNull
    public final ImgTextLayout itlVideoBottomZan;

    @NonNull
    public final RoundTextView rtvVideoComment;

    private NewsLayoutVideoBottomCommentExtraBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImgTextLayout civVideoBottomShare, @NonNull ImgTextLayout itlVideoBottomComment,
            @NonNull ImgTextLayout itlVideoBottomZan, @NonNull RoundTextView rtvVideoComment) {
        this.rootView = rootView;
        this.civVideoBottomShare = civVideoBottomShare;
        this.itlVideoBottomComment = itlVideoBottomComment;
        this.itlVideoBottomZan = itlVideoBottomZan;
        this.rtvVideoComment = rtvVideoComment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsLayoutVideoBottomCommentExtraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsLayoutVideoBottomCommentExtraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot still lets a non-null parent supply layout params for the
        // root. Attaching happens only through the explicit addView below, so the root is never
        // added twice.
        View root = inflater.inflate(R.layout.news_layout_video_bottom_comment_extra, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsLayoutVideoBottomCommentExtraBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // Lookups run in field order and the first null stops the rest. If both share and zan are
        // absent, the error names civVideoBottomShare.
        missingId: {
            id = R.id.civVideoBottomShare;
            ImgTextLayout civVideoBottomShare = ViewBindings.findChildViewById(rootView, id);
            if (civVideoBottomShare == null) {
                break missingId;
            }

            id = R.id.itlVideoBottomComment;
            ImgTextLayout itlVideoBottomComment = ViewBindings.findChildViewById(rootView, id);
            if (itlVideoBottomComment == null) {
                break missingId;
            }

            id = R.id.itlVideoBottomZan;
            ImgTextLayout itlVideoBottomZan = ViewBindings.findChildViewById(rootView, id);
            if (itlVideoBottomZan == null) {
                break missingId;
            }

            id = R.id.rtvVideoComment;
            RoundTextView rtvVideoComment = ViewBindings.findChildViewById(rootView, id);
            if (rtvVideoComment == null) {
                break missingId;
            }

            // Only reached when all four lookups succeed. A root that is not a ConstraintLayout
            // throws ClassCastException from this cast.
            return new NewsLayoutVideoBottomCommentExtraBinding((ConstraintLayout) rootView,
                    civVideoBottomShare, itlVideoBottomComment, itlVideoBottomZan, rtvVideoComment);
        }
        // id still holds the value from the failed lookup, turned into its package:type/entry
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
