/*
 * Binds the forum_audit_item_tag layout, a LinearLayout root holding one RoundTextView with ID
 * tv_tag. The inflate overloads load the layout, optionally add it to a parent and pass the root
 * to bind. bind finds tv_tag among the root's descendants and builds the binding, or throws a
 * NullPointerException naming the ID when it is absent.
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
import com.pribevan.view.RoundTextView;

public final class ForumAuditItemTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundTextView tvTag;

    private ForumAuditItemTagBinding(@NonNull LinearLayout rootView, @NonNull RoundTextView tvTag) {
        this.rootView = rootView;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForumAuditItemTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForumAuditItemTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating so the returned view is this layout's root,
        // not the parent; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.forum_audit_item_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForumAuditItemTagBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        missingId: {
            id = R.id.tv_tag;
            RoundTextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            // Casting to LinearLayout assumes the layout root type; a root of any other type
            // throws ClassCastException here.
            return new ForumAuditItemTagBinding((LinearLayout) rootView, tvTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
