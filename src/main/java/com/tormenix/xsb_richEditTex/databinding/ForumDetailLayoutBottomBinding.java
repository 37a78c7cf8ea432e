/*
 * Wraps the inflated bottom part of a post detail layout so callers reach its root, the likes
 * container and the divider through typed fields. Either inflate overload builds the tree from the
 * layout resource and hands it to bind. bind can also be called on a tree inflated elsewhere. It
 * resolves each required child in order and builds an immutable holder, and the first missing
 * child aborts it with a NullPointerException naming that id.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;

/**
 * 定义:帖子详情底层-点赞视图和分割线
 */
public final class ForumDetailLayoutBottomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clLikes;

    @NonNull
    public final IncludeForumLikesBinding includeLike;

    @NonNull
    public final View line;

    private ForumDetailLayoutBottomBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clLikes, @NonNull IncludeForumLikesBinding includeLike,
            @NonNull View line) {
        this.rootView = rootView;
        this.clLikes = clLikes;
        this.includeLike = includeLike;
        this.line = line;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForumDetailLayoutBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForumDetailLayoutBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params and the layout's own
        // root is what gets bound. When attachToParent is true, parent must be non-null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.forum_detail_layout_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForumDetailLayoutBottomBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findChildViewById searches only below the root, so the root-level container is taken
            // by casting the root itself. A root that is not a ConstraintLayout throws
            // ClassCastException here.
            ConstraintLayout clLikes = (ConstraintLayout) rootView;

            id = R.id.include_like;
            View includeLike = ViewBindings.findChildViewById(rootView, id);
            if (includeLike == null) {
                break missingId;
            }
            // The included layout gets its own nested binding, built from the include's root
            // before the divider is checked.
            IncludeForumLikesBinding binding_includeLike = IncludeForumLikesBinding.bind(includeLike);

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            return new ForumDetailLayoutBottomBinding((ConstraintLayout) rootView, clLikes,
                    binding_includeLike, line);
        }
        // id still holds the last id tried, so the message names the first absent child. For
        // example, if the include was found but the divider was not, id is R.id.line here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
