/*
 * Wraps a layout whose root view is itself the only bound view, so getRoot and
 * detailCommentMorePlId return the same RoundTextView. Both inflate overloads end in bind, which
 * checks the root for null and then casts it.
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

public final class NewDetailAppNewLoadmoreCommentItemLayoutBinding implements ViewBinding {
    @NonNull
    private final RoundTextView rootView;

    @NonNull
    public final RoundTextView detailCommentMorePlId;

    private NewDetailAppNewLoadmoreCommentItemLayoutBinding(@NonNull RoundTextView rootView, @NonNull RoundTextView detailCommentMorePlId) {
        this.rootView = rootView;
        this.detailCommentMorePlId = detailCommentMorePlId;
    }

    @Override
    @NonNull
    public RoundTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static NewDetailAppNewLoadmoreCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewDetailAppNewLoadmoreCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params suited to
        // parent without attaching; attaching happens below only on request.
        View root = inflater.inflate(R.layout.new_detail_app_new_loadmore_comment_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewDetailAppNewLoadmoreCommentItemLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed, so a root of another type fails here with ClassCastException
        // rather than a missing-id error.
        RoundTextView detailCommentMorePlId = (RoundTextView) rootView;


        return new NewDetailAppNewLoadmoreCommentItemLayoutBinding((RoundTextView) rootView, detailCommentMorePlId);
    }
}
