/*
 * Holds typed references to the views of the member_dialog_viewpager_item layout, so callers need
 * no lookups by id. Either inflate overload turns the layout into a view tree and passes its root
 * to bind. bind finds four RoundTextView and four ImageView children and hands them, with the
 * root, to the private constructor. Every reference is final and set once, so a binding always
 * describes the one tree it was bound to. A missing child stops binding with a
 * NullPointerException that names that id.
 */
package pribevan.com.xsb_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;

import pribevan.com.xsb_vip.R;

public final class MemberDialogViewpagerItemBinding implements ViewBinding {

    /**
     * Root of the bound tree, reachable only through getRoot; bind casts the inflated root to
     * ConstraintLayout before storing it here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundTextView tv1;

    @NonNull
    public final RoundTextView tv2;

    @NonNull
    public final RoundTextView tv3;

    @NonNull
    public final RoundTextView tv4;

    @NonNull
    public final ImageView v1;

    @NonNull
    public final ImageView v2;

    @NonNull
    public final ImageView v3;

    @NonNull
    public final ImageView v4;

    /**
     * Private, so every instance comes from bind, and only after all eight children have been
     * found; none of these arguments can be null.
     */
    private MemberDialogViewpagerItemBinding(@NonNull ConstraintLayout rootView, @NonNull RoundTextView tv1,
            @NonNull RoundTextView tv2, @NonNull RoundTextView tv3, @NonNull RoundTextView tv4,
            @NonNull ImageView v1, @NonNull ImageView v2, @NonNull ImageView v3, @NonNull ImageView v4) {
        this.rootView = rootView;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberDialogViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the root's layout_ attributes are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberDialogViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params from its layout_
        // attributes, while false stops inflate from adding it, so the root is attached at most
        // once, just below.
        View root = inflater.inflate(R.layout.member_dialog_viewpager_item, parent, false);
        // Calling this with attachToParent true requires a non-null parent, since parent.addView
        // would otherwise throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberDialogViewpagerItemBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path after it; only
        // the return inside the block skips that path.
        missingId: {
            // id is set before each lookup, so after a break it still holds the id that was not
            // found: if tv1 and tv2 are found but tv3 is not, the message names tv3 and the later
            // ids are never looked up.
            id = R.id.tv1;
            RoundTextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            RoundTextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            RoundTextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            RoundTextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.v1;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }

            id = R.id.v2;
            ImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }

            id = R.id.v3;
            ImageView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }

            id = R.id.v4;
            ImageView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; a root of any other type
            // throws ClassCastException here.
            return new MemberDialogViewpagerItemBinding((ConstraintLayout) rootView, tv1, tv2, tv3, tv4, v1, v2,
                    v3, v4);
        }
        // getResourceName returns the full name in the form package:id/entry, so the message names
        // the id from the layout instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
