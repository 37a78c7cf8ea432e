/*
 * Holds direct references to the views of the circle_square_list_item_layout row, so callers skip
 * repeated id lookups. Inflation goes through bind, which finds four required children of the root
 * by id in a fixed order and throws on the first one that is missing. The root must be a
 * ConstraintLayout for the final cast to succeed.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class CircleSquareListItemLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundTextView addBtId;

    @NonNull
    public final ImageView faceId;

    @NonNull
    public final RoundTextView remarkId;

    @NonNull
    public final RoundTextView titleId;

    private CircleSquareListItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundTextView addBtId, @NonNull ImageView faceId,
            @NonNull RoundTextView remarkId, @NonNull RoundTextView titleId) {
        this.rootView = rootView;
        this.addBtId = addBtId;
        this.faceId = faceId;
        this.remarkId = remarkId;
        this.titleId = titleId;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleSquareListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the row's layout attributes are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleSquareListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Adding by hand after an unattached inflate means parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.circle_square_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleSquareListItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order add, face, remark, title; the first null exits the labelled block
        // with id still naming that view.
        missingId: {
            id = R.id.add_bt_id;
            RoundTextView addBtId = ViewBindings.findChildViewById(rootView, id);
            if (addBtId == null) {
                break missingId;
            }

            id = R.id.face_id;
            ImageView faceId = ViewBindings.findChildViewById(rootView, id);
            if (faceId == null) {
                break missingId;
            }

            id = R.id.remark_id;
            RoundTextView remarkId = ViewBindings.findChildViewById(rootView, id);
            if (remarkId == null) {
                break missingId;
            }

            id = R.id.title_id;
            RoundTextView titleId = ViewBindings.findChildViewById(rootView, id);
            if (titleId == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new CircleSquareListItemLayoutBinding((ConstraintLayout) rootView, addBtId,
                    faceId, remarkId, titleId);
        }
        // Turns the numeric id into its resource name, so the NullPointerException message names
        // the missing view, for example the face view when only that one is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
