/*
 * Binds the link-comment panel: a LinearLayout root holding a sliding handle image and an
 * XRecyclerView of comments. bind requires both children and throws NullPointerException naming
 * the first one missing. iv_sliding is checked before rlvComment.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.xrecyclerview.XRecyclerView;

public final class IncludeLinkCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSliding;

    @NonNull
    public final XRecyclerView rlvComment;

    private IncludeLinkCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSliding,
            @NonNull XRecyclerView rlvComment) {
        this.rootView = rootView;
        this.ivSliding = ivSliding;
        this.rlvComment = rlvComment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeLinkCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLinkCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating detached. Passing attachToParent as true with
        // a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.include_link_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeLinkCommentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_sliding;
            ImageView ivSliding = ViewBindings.findChildViewById(rootView, id);
            if (ivSliding == null) {
                break missingId;
            }

            id = R.id.rlvComment;
            XRecyclerView rlvComment = ViewBindings.findChildViewById(rootView, id);
            if (rlvComment == null) {
                break missingId;
            }

            // Both lookups succeeded. The root is cast to LinearLayout, which throws
            // ClassCastException for any other root type.
            return new IncludeLinkCommentBinding((LinearLayout) rootView, ivSliding, rlvComment);
        }
        // Example: if only rlvComment is absent, ivSliding is found and id is then set to
        // R.id.rlvComment, so that is the name resolved here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
