/*
 * Holds typed references to the member_fragment_invite_record layout: an ImageView, a LoadingView,
 * two XRecyclerViews and the ConstraintLayout root. Both inflate overloads build the tree and pass
 * its root to bind. bind looks up four children in order and builds the binding through the
 * private constructor. Unlike the other bindings in the document, main is not looked up: it is the
 * root itself. The first missing child ends binding with a NullPointerException that names its id.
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

import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;

import pribevan.com.xsb_vip.R;

/**
 * 邀请记录
 */
public final class MemberFragmentInviteRecordBinding implements ViewBinding {

    /**
     * Same object as main; both come from the single cast of the root in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivInviteFirend;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final XRecyclerView recyclerView;

    @NonNull
    public final XRecyclerView recyclerViewRouse;

    /**
     * Private, so every instance comes from bind; rootView and main are always passed the same
     * view.
     */
    private MemberFragmentInviteRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivInviteFirend, @NonNull LoadingView loadingView,
            @NonNull ConstraintLayout main, @NonNull XRecyclerView recyclerView,
            @NonNull XRecyclerView recyclerViewRouse) {
        this.rootView = rootView;
        this.ivInviteFirend = ivInviteFirend;
        this.loadingView = loadingView;
        this.main = main;
        this.recyclerView = recyclerView;
        this.recyclerViewRouse = recyclerViewRouse;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberFragmentInviteRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberFragmentInviteRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; false leaves attaching to the check below, so
        // the root is added at most once.
        View root = inflater.inflate(R.layout.member_fragment_invite_record, parent, false);
        // A true flag needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberFragmentInviteRecordBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks to the error path after this block, and the return inside is the
        // only way past it; since id is set before each lookup, the message names the view that
        // was missing.
        missingId: {
            id = R.id.iv_invite_firend;
            ImageView ivInviteFirend = ViewBindings.findChildViewById(rootView, id);
            if (ivInviteFirend == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // main needs no lookup because it is the root itself. The cast happens before the last
            // two lookups, so a root of another type throws ClassCastException even when the
            // recycler views are missing. id is left unchanged here, so a later failure still
            // reports its own id.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.recyclerView;
            XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recyclerView_rouse;
            XRecyclerView recyclerViewRouse = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewRouse == null) {
                break missingId;
            }

            // The second cast is of the same root that was already cast to main, so it cannot fail
            // at this point.
            return new MemberFragmentInviteRecordBinding((ConstraintLayout) rootView, ivInviteFirend,
                    loadingView, main, recyclerView, recyclerViewRouse);
        }
        // getResourceName turns the integer id that failed into its full package:id/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
