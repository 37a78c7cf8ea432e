/*
 * Holds typed references to the views of the item_message_new layout: a ConstraintLayout root with
 * a RoundTextView, an ImageView, a plain View and an RRTextView. Either inflate overload builds
 * the view tree and passes it to bind, which resolves each child by id and stops at the first one
 * that is absent. bind can also be called on a tree inflated elsewhere. Every field is final and
 * set once in the private constructor.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvivan.view.RRTextView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

public final class ItemMessageNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundTextView contentTv;

    @NonNull
    public final ImageView iconIv;

    @NonNull
    public final View redPoint;

    @NonNull
    public final RRTextView redPointWithNum;

    private ItemMessageNewBinding(@NonNull ConstraintLayout rootView, @NonNull RoundTextView contentTv,
            @NonNull ImageView iconIv, @NonNull View redPoint, @NonNull RRTextView redPointWithNum) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.iconIv = iconIv;
        this.redPoint = redPoint;
        this.redPointWithNum = redPointWithNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToParent false lets the parent supply layout params for
        // the root's size attributes while still returning the inflated root itself, which bind
        // needs. Attaching is then done separately by addView. When attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.item_message_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageNewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id holds the id of the most recent lookup, so when a check breaks out of the block, the
        // code after it names exactly the view that was not found. Lookups run in a fixed order,
        // and the first absent id is the one reported.
        missingId: {
            id = R.id.content_tv;
            RoundTextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.icon_iv;
            ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }

            id = R.id.red_point;
            View redPoint = ViewBindings.findChildViewById(rootView, id);
            if (redPoint == null) {
                break missingId;
            }

            id = R.id.red_point_with_num;
            RRTextView redPointWithNum = ViewBindings.findChildViewById(rootView, id);
            if (redPointWithNum == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, for
            // example when bind is given the root of a different layout.
            return new ItemMessageNewBinding((ConstraintLayout) rootView, contentTv, iconIv, redPoint,
                    redPointWithNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
