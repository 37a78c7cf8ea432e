/*
 * Binds the user_comment_item_layout tree: a LinearLayout root holding a LinearLayout and a
 * TextView. The inflate overloads create the tree and delegate to bind. bind resolves the two ids
 * in order and either builds the binding or throws NullPointerException with the resource name of
 * the first id not found.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_mine.R;

public final class UserCommentItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout userCommentItemImgRootId;

    @NonNull
    public final TextView userCommentItemTitleId;

    private UserCommentItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout userCommentItemImgRootId, @NonNull TextView userCommentItemTitleId) {
        this.rootView = rootView;
        this.userCommentItemImgRootId = userCommentItemImgRootId;
        this.userCommentItemTitleId = userCommentItemTitleId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching returns the root layout for bind. A null parent with
        // attachToParent true fails in addView.
        View root = inflater.inflate(R.layout.user_comment_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserCommentItemLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The id of every lookup is kept in id, so a break leaves it naming the failing view. For
        // example, if user_comment_item_img_root_id is found but user_comment_item_title_id is
        // not, the message names the latter.
        missingId: {
            id = R.id.user_comment_item_img_root_id;
            LinearLayout userCommentItemImgRootId = ViewBindings.findChildViewById(rootView, id);
            if (userCommentItemImgRootId == null) {
                break missingId;
            }

            id = R.id.user_comment_item_title_id;
            TextView userCommentItemTitleId = ViewBindings.findChildViewById(rootView, id);
            if (userCommentItemTitleId == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new UserCommentItemLayoutBinding((LinearLayout) rootView, userCommentItemImgRootId,
                    userCommentItemTitleId);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
