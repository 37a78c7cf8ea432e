/*
 * Gives typed access to the xsb_mine_adapter_avatar_item layout: a LinearLayout root holding a
 * CircleImageView, an inner LinearLayout and a plain View. inflate builds the tree and passes it
 * to bind, which finds the three children by id in field order and builds the object only if all
 * exist.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.xsb_mine.R;

public final class XsbMineAdapterAvatarItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final LinearLayout llAvatar;

    /**
     * Typed only as View, so it offers just the base View methods.
     */
    @NonNull
    public final View vBorder;

    private XsbMineAdapterAvatarItemBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llAvatar,
            @NonNull View vBorder) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.llAvatar = llAvatar;
        this.vBorder = vBorder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XsbMineAdapterAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XsbMineAdapterAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent, if given, only supplies layout parameters for the root. Attaching happens
        // through addView, which needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.xsb_mine_adapter_avatar_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XsbMineAdapterAvatarItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id keeps the last id tried, so a break reports the first missing child. With ll_avatar
        // absent, v_border is never looked up.
        missingId: {
            id = R.id.iv_avatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ll_avatar;
            LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
            if (llAvatar == null) {
                break missingId;
            }

            id = R.id.v_border;
            View vBorder = ViewBindings.findChildViewById(rootView, id);
            if (vBorder == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a LinearLayout.
            return new XsbMineAdapterAvatarItemBinding((LinearLayout) rootView, ivAvatar, llAvatar,
                    vBorder);
        }
        // Resolves the id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
