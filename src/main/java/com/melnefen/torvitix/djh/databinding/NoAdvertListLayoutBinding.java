/*
 * Binds no_advert_list_layout, whose whole content is a single RoundTextView serving as the root.
 * The binding therefore holds no child references, and bind performs no id lookups.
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

/**
 * 无广告
 *
 */
public final class NoAdvertListLayoutBinding implements ViewBinding {
    @NonNull
    private final RoundTextView rootView;

    private NoAdvertListLayoutBinding(@NonNull RoundTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RoundTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static NoAdvertListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoAdvertListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.no_advert_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoAdvertListLayoutBinding bind(@NonNull View rootView) {
        // With no lookups to touch rootView, a null would pass the cast below and produce a
        // binding with a null root. The explicit check turns that into an immediate
        // NullPointerException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a RoundTextView throws ClassCastException here.
        return new NoAdvertListLayoutBinding((RoundTextView) rootView);
    }
}
