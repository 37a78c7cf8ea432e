/*
 * Binds the act_follows layout: a ByRecyclerView and an included title bar. inflate creates the
 * layout detached, attaches it only when asked, then calls bind, which requires both children and
 * throws naming the first one missing; only the list id differs from the fans binding.
 */
package com.melnefen.torvitix.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.R;
import com.pribevan.mvp.databinding.LayoutTitleViewBinding;

import me.jingbin.library.ByRecyclerView;

public final class ActFollowsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ByRecyclerView afFollowsRv;

    @NonNull
    public final LayoutTitleViewBinding afTitleInclude;

    private ActFollowsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ByRecyclerView afFollowsRv, @NonNull LayoutTitleViewBinding afTitleInclude) {
        this.rootView = rootView;
        this.afFollowsRv = afFollowsRv;
        this.afTitleInclude = afTitleInclude;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActFollowsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActFollowsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given the root still takes that parent's layout params, even though
        // attachment happens only through the explicit addView below.
        View root = inflater.inflate(R.layout.act_follows, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActFollowsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.af_follows_rv;
            ByRecyclerView afFollowsRv = ViewBindings.findChildViewById(rootView, id);
            if (afFollowsRv == null) {
                break missingId;
            }

            id = R.id.af_title_include;
            View afTitleInclude = ViewBindings.findChildViewById(rootView, id);
            if (afTitleInclude == null) {
                break missingId;
            }
            // The include is found as a plain View and then wrapped, so afTitleInclude exposes the
            // title layout's own views rather than a single widget.
            LayoutTitleViewBinding binding_afTitleInclude = LayoutTitleViewBinding.bind(afTitleInclude);

            // Reached only when both lookups succeed; a root that is not a ConstraintLayout fails
            // this cast.
            return new ActFollowsBinding((ConstraintLayout) rootView, afFollowsRv,
                    binding_afTitleInclude);
        }
        // Formats the failed id as package:type/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
