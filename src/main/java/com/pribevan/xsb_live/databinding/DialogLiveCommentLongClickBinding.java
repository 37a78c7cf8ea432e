/*
 * Binds the dialog_live_comment_long_click layout: a LinearLayout root holding two RoundTextView
 * children, tvCopy and tvReply. The inflate overloads pass the inflated root to bind. bind finds
 * both children or fails with a NullPointerException naming the first missing id.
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

public final class DialogLiveCommentLongClickBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundTextView tvCopy;

    @NonNull
    public final RoundTextView tvReply;

    private DialogLiveCommentLongClickBinding(@NonNull LinearLayout rootView,
            @NonNull RoundTextView tvCopy, @NonNull RoundTextView tvReply) {
        this.rootView = rootView;
        this.tvCopy = tvCopy;
        this.tvReply = tvReply;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveCommentLongClickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveCommentLongClickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps the attach step explicit. A
        // true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_live_comment_long_click, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLiveCommentLongClickBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // tvCopy is checked first, so if both views are missing the error names tvCopy.
            id = R.id.tvCopy;
            RoundTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tvReply;
            RoundTextView tvReply = ViewBindings.findChildViewById(rootView, id);
            if (tvReply == null) {
                break missingId;
            }

            // The root cast comes last, so a wrong root type surfaces as a ClassCastException only
            // after both children have been found.
            return new DialogLiveCommentLongClickBinding((LinearLayout) rootView, tvCopy, tvReply);
        }
        // For example, if tvReply is absent the message ends with the package:id/tvReply form of
        // its name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
