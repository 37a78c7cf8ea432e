/*
 * Gives typed access to the xsb_mine_activity_verify_result layout: a LinearLayout root with one
 * ImageView and two TextViews. Both inflate overloads build the tree and hand it to bind, which
 * finds each child by id and only then constructs the object, so a returned binding always has
 * every child field set.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_mine.R;

public final class XsbMineActivityVerifyResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivNameClear;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvName;

    private XsbMineActivityVerifyResultBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivNameClear, @NonNull TextView tvId, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivNameClear = ivNameClear;
        this.tvId = tvId;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XsbMineActivityVerifyResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XsbMineActivityVerifyResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. A non-null parent only supplies layout
        // parameters for the root, and attaching happens through addView, so attachToParent true
        // with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.xsb_mine_activity_verify_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XsbMineActivityVerifyResultBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out with id still set to the id just tried. Lookups run in
        // field order, so if tv_id and tv_name are both absent the message names tv_id.
        missingId: {
            id = R.id.iv_name_clear;
            ImageView ivNameClear = ViewBindings.findChildViewById(rootView, id);
            if (ivNameClear == null) {
                break missingId;
            }

            id = R.id.tv_id;
            TextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new XsbMineActivityVerifyResultBinding((LinearLayout) rootView, ivNameClear,
                    tvId, tvName);
        }
        // The id becomes its package:id/name resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
