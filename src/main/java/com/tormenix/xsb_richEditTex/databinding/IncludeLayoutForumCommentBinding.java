/*
 * Exposes the forum-comment layout's root container and its recycler view as typed fields, so
 * callers need not look them up again. Both inflate overloads inflate the layout and pass the root
 * to bind. bind checks that the one required child is present and throws NullPointerException
 * naming its ID if it is not.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.xrecyclerview.XRecyclerView;

public final class IncludeLayoutForumCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llComment;

    @NonNull
    public final XRecyclerView rvComment;

    private IncludeLayoutForumCommentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llComment, @NonNull XRecyclerView rvComment) {
        this.rootView = rootView;
        this.llComment = llComment;
        this.rvComment = rvComment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeLayoutForumCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLayoutForumCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from the
        // parent without adding the view. Attaching happens separately below, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.include_layout_forum_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeLayoutForumCommentBinding bind(@NonNull View rootView) {
        // The root is itself the llComment view, so rootView and llComment always hold the same
        // object. A root that is not a LinearLayout fails here with ClassCastException.
        LinearLayout llComment = (LinearLayout) rootView;

        int id;
        missingId: {
            id = R.id.rv_comment;
            XRecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
            if (rvComment == null) {
                break missingId;
            }

            return new IncludeLayoutForumCommentBinding((LinearLayout) rootView, llComment,
                    rvComment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
