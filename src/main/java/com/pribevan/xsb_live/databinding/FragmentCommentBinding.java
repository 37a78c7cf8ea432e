/*
 * Binds the fragment_comment layout, a ConstraintLayout root that holds a nested binding for an
 * included view, a Guideline and a FadingEdgeTopRecyclerView. The inflate overloads pass the root
 * to bind. bind resolves each child in order, wraps the included view in its own binding, and
 * exposes the root under a second field. A missing child ends in a NullPointerException naming its
 * id.
 */
package com.pribevan.xsb_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_live.R;
import com.pribevan.xsb_live.widget.FadingEdgeTopRecyclerView;

public final class FragmentCommentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field holds a nested binding, not a view. The included layout's own children are
     * reached through it.
     */
    @NonNull
    public final IncludeAttachTopViewBinding attachTopView;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final FadingEdgeTopRecyclerView recyclerView;

    /**
     * This is the same object as rootView, cast from the root in bind rather than found by id,
     * because the child search skips the root.
     */
    @NonNull
    public final ConstraintLayout root;

    private FragmentCommentBinding(@NonNull ConstraintLayout rootView,
            @NonNull IncludeAttachTopViewBinding attachTopView, @NonNull Guideline guideline2,
            @NonNull FadingEdgeTopRecyclerView recyclerView, @NonNull ConstraintLayout root) {
        this.rootView = rootView;
        this.attachTopView = attachTopView;
        this.guideline2 = guideline2;
        this.recyclerView = recyclerView;
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent with a null parent throws at addView; the inflater is always told
        // not to attach.
        View root = inflater.inflate(R.layout.fragment_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommentBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.attachTopView;
            // The included layout is found as a plain View under the include's id and is typed
            // only once it is wrapped.
            View attachTopView = ViewBindings.findChildViewById(rootView, id);
            if (attachTopView == null) {
                break missingId;
            }
            // The nested binding is built right away, before guideline2 and recyclerView are
            // checked. Whatever that bind does with the included view happens even if a later
            // lookup breaks out.
            IncludeAttachTopViewBinding binding_attachTopView = IncludeAttachTopViewBinding.bind(attachTopView);

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            FadingEdgeTopRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with a ClassCastException, after
            // all three children have been found.
            ConstraintLayout root = (ConstraintLayout) rootView;

            return new FragmentCommentBinding((ConstraintLayout) rootView, binding_attachTopView,
                    guideline2, recyclerView, root);
        }
        // The reported id can be attachTopView, guideline2 or recyclerView; problems inside the
        // included layout are handled by the nested binding's bind, not by this path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
