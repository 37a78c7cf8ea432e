/*
 * Holds typed references to the views of the act_certification layout: a card, a rounded text view
 * and an included title bar wrapped in its own LayoutTitleViewBinding. Both inflate overloads
 * inflate the layout and hand its root to bind, which looks up each required child by id in a
 * fixed order and fails fast on the first one absent. Callers use getRoot as the content view and
 * read the public fields afterwards.
 */
package com.melnefen.torvitix.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.R;
import com.pribevan.mvp.databinding.LayoutTitleViewBinding;
import com.pribevan.view.RoundTextView;

public final class ActCertificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView acGoToCertificationCv;

    @NonNull
    public final RoundTextView acGoToCertificationRtv;

    @NonNull
    public final LayoutTitleViewBinding acTitleInclude;

    private ActCertificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView acGoToCertificationCv, @NonNull RoundTextView acGoToCertificationRtv,
            @NonNull LayoutTitleViewBinding acTitleInclude) {
        this.rootView = rootView;
        this.acGoToCertificationCv = acGoToCertificationCv;
        this.acGoToCertificationRtv = acGoToCertificationRtv;
        this.acTitleInclude = acTitleInclude;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActCertificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActCertificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false so the returned View is the layout root, not the
        // parent; the optional attach is done by hand next, and a true flag with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.act_certification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActCertificationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always holds the last id tried, so breaking out of this block leaves the missing
        // view's id for the error message below.
        missingId: {
            id = R.id.ac_go_to_certification_cv;
            CardView acGoToCertificationCv = ViewBindings.findChildViewById(rootView, id);
            if (acGoToCertificationCv == null) {
                break missingId;
            }

            id = R.id.ac_go_to_certification_rtv;
            RoundTextView acGoToCertificationRtv = ViewBindings.findChildViewById(rootView, id);
            if (acGoToCertificationRtv == null) {
                break missingId;
            }

            id = R.id.ac_title_include;
            View acTitleInclude = ViewBindings.findChildViewById(rootView, id);
            if (acTitleInclude == null) {
                break missingId;
            }
            LayoutTitleViewBinding binding_acTitleInclude = LayoutTitleViewBinding.bind(acTitleInclude);

            // The cast assumes the layout root is a ConstraintLayout; binding any other root
            // throws ClassCastException.
            return new ActCertificationBinding((ConstraintLayout) rootView, acGoToCertificationCv,
                    acGoToCertificationRtv, binding_acTitleInclude);
        }
        // getResourceName turns the id into its full package:type/name form, so the exception
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
