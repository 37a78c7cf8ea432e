/*
 * Wraps comment_list_item_two_layout, whose root is a single RoundTextView serving both as the
 * root and as itmeCommentId, so binding needs no child lookup.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class CommentListItemTwoLayoutBinding implements ViewBinding {
    @NonNull
    private final RoundTextView rootView;

    @NonNull
    public final RoundTextView itmeCommentId;

    private CommentListItemTwoLayoutBinding(@NonNull RoundTextView rootView,
            @NonNull RoundTextView itmeCommentId) {
        this.rootView = rootView;
        this.itmeCommentId = itmeCommentId;
    }

    @Override
    @NonNull
    public RoundTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentListItemTwoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentListItemTwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added to the parent afterwards when asked; a true flag with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.comment_list_item_two_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentListItemTwoLayoutBinding bind(@NonNull View rootView) {
        // Checked explicitly despite the NonNull annotation, so a null view fails with the message
        // "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The view passed in must itself be a RoundTextView; any other type throws
        // ClassCastException.
        RoundTextView itmeCommentId = (RoundTextView) rootView;

        return new CommentListItemTwoLayoutBinding((RoundTextView) rootView, itmeCommentId);
    }
}
