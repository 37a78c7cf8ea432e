/*
 * Binds the custom_toast layout, whose LinearLayout root also serves as customToastContainer, and
 * which has one required child, score. The inflate overloads hand the inflated root to bind. bind
 * either returns the holder or throws a NullPointerException that names score's id.
 */
package com.pribevan.xsb_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_live.R;

public final class CustomToastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the root view itself, cast in bind, so it is the same object that getRoot returns.
     */
    @NonNull
    public final LinearLayout customToastContainer;

    @NonNull
    public final RoundTextView score;

    private CustomToastBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout customToastContainer, @NonNull RoundTextView score) {
        this.rootView = rootView;
        this.customToastContainer = customToastContainer;
        this.score = score;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the view is added to it on the next lines only
        // when attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.custom_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomToastBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // A root that is not a LinearLayout fails here with a ClassCastException, before score
            // is searched for.
            LinearLayout customToastContainer = (LinearLayout) rootView;

            id = R.id.score;
            RoundTextView score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }

            return new CustomToastBinding((LinearLayout) rootView, customToastContainer, score);
        }
        // Only score can reach this point, so the message always names score's resource id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
