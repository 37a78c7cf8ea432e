/*
 * Binds the xsb_mine_item_category layout, a LinearLayout wrapping a single RoundTextView with id
 * text, to a typed field. inflate produces the root, and bind resolves that child or throws naming
 * it.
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

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

public final class XsbMineItemCategoryBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final RoundTextView text;

    private XsbMineItemCategoryBinding(@NonNull LinearLayout rootView,
            @NonNull RoundTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XsbMineItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XsbMineItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.xsb_mine_item_category, parent, false);
        // Attaching happens only here, after inflating with attachToRoot false; attachToParent
        // true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XsbMineItemCategoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With one lookup, id can only be R.id.text when the block breaks, so the exception always
        // names that view.
        missingId: {
            id = R.id.text;
            RoundTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if bind is given a view
            // of another type.
            return new XsbMineItemCategoryBinding((LinearLayout) rootView, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
