/*
 * Binds the dialog_fragment_center_layout layout, a ConstraintLayout root with two required image
 * children. Both inflate overloads delegate to bind. bind looks up imageView3 and then imageView4,
 * and throws a NullPointerException naming the first one that is absent.
 */
package com.pribevan.xsb_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_live.R;

public final class DialogFragmentCenterLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field is typed as the ConstraintLayout library's ImageFilterView, while imageView4 is a
     * plain ImageView. The layout must declare matching classes, or the implicit cast in bind
     * fails.
     */
    @NonNull
    public final ImageFilterView imageView3;

    @NonNull
    public final ImageView imageView4;

    private DialogFragmentCenterLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageFilterView imageView3, @NonNull ImageView imageView4) {
        this.rootView = rootView;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, parent must be non-null; the inflater itself never attaches
        // the view.
        View root = inflater.inflate(R.layout.dialog_fragment_center_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentCenterLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The lookup order decides which id is reported: if both views are missing, the
            // message names imageView3.
            id = R.id.imageView3;
            ImageFilterView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            // The root is cast only after both children are found. A non-ConstraintLayout root
            // that has both children therefore throws a ClassCastException here instead of a
            // missing-view error.
            return new DialogFragmentCenterLayoutBinding((ConstraintLayout) rootView, imageView3,
                    imageView4);
        }
        // id is the last id that was assigned, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
