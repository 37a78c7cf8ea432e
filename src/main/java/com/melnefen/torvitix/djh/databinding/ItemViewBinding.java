/*
 * Typed view holder for the item_view layout: a LinearLayout root holding an ImageView and a
 * RoundTextView. inflate creates the tree and passes it to bind, which finds both children by id
 * in order. If a child is missing, bind throws a NullPointerException naming the first id it could
 * not find.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class ItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imItemIcon;

    @NonNull
    public final RoundTextView tvItemName;

    private ItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imItemIcon,
                            @NonNull RoundTextView tvItemName) {
        this.rootView = rootView;
        this.imItemIcon = imItemIcon;
        this.tvItemName = tvItemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attachment is done below, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to the view that was missing.
        missingId:
        {
            id = R.id.im_item_icon;
            ImageView imItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (imItemIcon == null) {
                break missingId;
            }

            id = R.id.tv_item_name;
            RoundTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout, otherwise the cast throws a
            // ClassCastException.
            return new ItemViewBinding((LinearLayout) rootView, imItemIcon, tvItemName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
