/*
 * Binds member_activity_invite_record_old, rooted at a ConstraintLayout, to an image view, a
 * LoadingView, an XRecyclerView and a title view. bind looks up those four ids in order and sets
 * main to the root itself, so main and getRoot() refer to the same view. Each inflate path ends in
 * bind, so any returned instance has every field non-null.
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

import com.pribevan.mvp.widget.TitleView;
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;

import pribevan.com.xsb_vip.R;

public final class MemberActivityInviteRecordOldBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivInviteFirend;

    @NonNull
    public final LoadingView loadingView;

    /**
     * Not a child lookup: holds the root, the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final XRecyclerView recyclerView;

    @NonNull
    public final TitleView xsbViewTitle;

    private MemberActivityInviteRecordOldBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView ivInviteFirend, @NonNull LoadingView loadingView,
        @NonNull ConstraintLayout main, @NonNull XRecyclerView recyclerView,
        @NonNull TitleView xsbViewTitle) {
        this.rootView = rootView;
        this.ivInviteFirend = ivInviteFirend;
        this.loadingView = loadingView;
        this.main = main;
        this.recyclerView = recyclerView;
        this.xsbViewTitle = xsbViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberActivityInviteRecordOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberActivityInviteRecordOldBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation. Attaching comes next, only
        // when asked, and needs a non-null parent.
        View root = inflater.inflate(R.layout.member_activity_invite_record_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberActivityInviteRecordOldBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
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

            // This cast sits between the loadingView and recyclerView lookups. With a
            // non-ConstraintLayout root, a missing iv_invite_firend or loadingView is still
            // reported by id, while any other case fails here with ClassCastException.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.recyclerView;
            XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.xsb_view_title;
            TitleView xsbViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (xsbViewTitle == null) {
                break missingId;
            }

            return new MemberActivityInviteRecordOldBinding((ConstraintLayout) rootView,
                ivInviteFirend, loadingView, main, recyclerView, xsbViewTitle);
        }
        // id still holds the failed lookup's value because each lookup assigns it before
        // searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
