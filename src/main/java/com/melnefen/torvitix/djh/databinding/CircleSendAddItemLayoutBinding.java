/*
 * Holds direct references to the views of the circle_send_add_item_layout row, so callers skip
 * repeated id lookups. Both inflate overloads inflate without attaching, add the root to the
 * parent by hand when asked, and then hand the root to bind. bind looks up each required child by
 * id, uses the root itself as the root-id view, and throws on the first child it cannot find.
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

public final class CircleSendAddItemLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundTextView circleSendDel;

    @NonNull
    public final ImageView circleSendIcon;

    @NonNull
    public final ConstraintLayout circleSendRootId;

    @NonNull
    public final RoundTextView circleSendTitle;

    private CircleSendAddItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundTextView circleSendDel, @NonNull ImageView circleSendIcon,
            @NonNull ConstraintLayout circleSendRootId, @NonNull RoundTextView circleSendTitle) {
        this.rootView = rootView;
        this.circleSendDel = circleSendDel;
        this.circleSendIcon = circleSendIcon;
        this.circleSendRootId = circleSendRootId;
        this.circleSendTitle = circleSendTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleSendAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes have no parent to build layout params
        // against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleSendAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and then adds the root itself; when attachToParent is true, parent
        // must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.circle_send_add_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleSendAddItemLayoutBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so on a failed lookup the labelled block exits and
        // the error message names that exact view.
        int id;
        missingId: {
            id = R.id.circle_send_del;
            RoundTextView circleSendDel = ViewBindings.findChildViewById(rootView, id);
            if (circleSendDel == null) {
                break missingId;
            }

            id = R.id.circle_send_icon;
            ImageView circleSendIcon = ViewBindings.findChildViewById(rootView, id);
            if (circleSendIcon == null) {
                break missingId;
            }

            // The root view itself is the circleSendRootId view, and the cast throws
            // ClassCastException if it is not a ConstraintLayout.
            ConstraintLayout circleSendRootId = (ConstraintLayout) rootView;

            id = R.id.circle_send_title;
            RoundTextView circleSendTitle = ViewBindings.findChildViewById(rootView, id);
            if (circleSendTitle == null) {
                break missingId;
            }

            return new CircleSendAddItemLayoutBinding((ConstraintLayout) rootView, circleSendDel,
                    circleSendIcon, circleSendRootId, circleSendTitle);
        }
        // Example: if circle_send_icon is absent, id still holds its id here, and the message ends
        // with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
