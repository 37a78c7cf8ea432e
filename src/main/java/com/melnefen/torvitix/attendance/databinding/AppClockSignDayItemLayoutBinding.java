/*
 * Holds the five views of the app_clock_sign_day_item_layout layout, four RoundTextViews and one
 * ImageView, under a ConstraintLayout root. inflate creates the layout detached from any parent,
 * adds it when asked, and passes the root to bind. bind finds each child by id in field order and
 * throws on the first one missing, so every field is non-null once the constructor runs. There is
 * no included layout here, so each field is the widget itself.
 */
package com.melnefen.torvitix.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.R;
import com.pribevan.view.RoundTextView;

public final class AppClockSignDayItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundTextView dktime;

    @NonNull
    public final RoundTextView dktype;

    @NonNull
    public final RoundTextView title;

    @NonNull
    public final ImageView typeicon;

    @NonNull
    public final RoundTextView typeicontxt;

    private AppClockSignDayItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundTextView dktime, @NonNull RoundTextView dktype,
            @NonNull RoundTextView title, @NonNull ImageView typeicon,
            @NonNull RoundTextView typeicontxt) {
        this.rootView = rootView;
        this.dktime = dktime;
        this.dktype = dktype;
        this.title = title;
        this.typeicon = typeicon;
        this.typeicontxt = typeicontxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppClockSignDayItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppClockSignDayItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach false still gives the root the parent's layout
        // params; a true flag adds it right away, and a null parent with true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.app_clock_sign_day_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppClockSignDayItemLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in a fixed order, dktime through typeicontxt, and id keeps the last one
        // tried, so the error names exactly the first absent view.
        missingId: {
            id = R.id.dktime;
            RoundTextView dktime = ViewBindings.findChildViewById(rootView, id);
            if (dktime == null) {
                break missingId;
            }

            id = R.id.dktype;
            RoundTextView dktype = ViewBindings.findChildViewById(rootView, id);
            if (dktype == null) {
                break missingId;
            }

            id = R.id.title;
            RoundTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.typeicon;
            // The only non-text child; a different widget type under this id in the layout would
            // fail with ClassCastException at this assignment.
            ImageView typeicon = ViewBindings.findChildViewById(rootView, id);
            if (typeicon == null) {
                break missingId;
            }

            id = R.id.typeicontxt;
            RoundTextView typeicontxt = ViewBindings.findChildViewById(rootView, id);
            if (typeicontxt == null) {
                break missingId;
            }

            // Returns only after all five lookups succeed; the cast requires a ConstraintLayout
            // root.
            return new AppClockSignDayItemLayoutBinding((ConstraintLayout) rootView, dktime, dktype,
                    title, typeicon, typeicontxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
