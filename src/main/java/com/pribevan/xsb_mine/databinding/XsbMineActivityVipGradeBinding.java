/*
 * Gives typed access to the xsb_mine_activity_vip_grade layout: a ConstraintLayout root with two
 * LoadingViews, an XRecyclerView, a RoundTextView, a ViewPager2 and an included title layout.
 * Inflation feeds bind, which checks each child id in field order and stops at the first absent
 * one. The included layout is found as a plain View and then handed to
 * LayoutTitleViewBinding.bind, so the outer binding holds a nested binding rather than the title
 * view itself.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pribevan.mvp.databinding.LayoutTitleViewBinding;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_mine.R;

public final class XsbMineActivityVipGradeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final LoadingView parentLoadingView;

    @NonNull
    public final XRecyclerView rlContent;

    @NonNull
    public final RoundTextView rtvPrivilegeTitle;

    @NonNull
    public final ViewPager2 vpGrade;

    /**
     * Nested binding of the layout included under id xsb_view_title. It is built only after all
     * other children of this root were found.
     */
    @NonNull
    public final LayoutTitleViewBinding xsbViewTitle;

    private XsbMineActivityVipGradeBinding(@NonNull ConstraintLayout rootView,
            @NonNull LoadingView loadingView, @NonNull LoadingView parentLoadingView,
            @NonNull XRecyclerView rlContent, @NonNull RoundTextView rtvPrivilegeTitle,
            @NonNull ViewPager2 vpGrade, @NonNull LayoutTitleViewBinding xsbViewTitle) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.parentLoadingView = parentLoadingView;
        this.rlContent = rlContent;
        this.rtvPrivilegeTitle = rtvPrivilegeTitle;
        this.vpGrade = vpGrade;
        this.xsbViewTitle = xsbViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XsbMineActivityVipGradeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout parameters are not applied against a container,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XsbMineActivityVipGradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, where attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.xsb_mine_activity_vip_grade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XsbMineActivityVipGradeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break leaves id at the lookup that failed. For example, a missing rlContent stops the
        // search before rtvPrivilegeTitle, vpGrade and the title are looked up.
        missingId: {
            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.parentLoadingView;
            LoadingView parentLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (parentLoadingView == null) {
                break missingId;
            }

            id = R.id.rlContent;
            XRecyclerView rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.rtvPrivilegeTitle;
            RoundTextView rtvPrivilegeTitle = ViewBindings.findChildViewById(rootView, id);
            if (rtvPrivilegeTitle == null) {
                break missingId;
            }

            id = R.id.vpGrade;
            ViewPager2 vpGrade = ViewBindings.findChildViewById(rootView, id);
            if (vpGrade == null) {
                break missingId;
            }

            id = R.id.xsb_view_title;
            // Typed as View and checked for null first, because LayoutTitleViewBinding.bind is
            // given the included root itself.
            View xsbViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (xsbViewTitle == null) {
                break missingId;
            }
            // Any exception from this nested bind comes only after all five views above were
            // found.
            LayoutTitleViewBinding binding_xsbViewTitle = LayoutTitleViewBinding.bind(xsbViewTitle);

            return new XsbMineActivityVipGradeBinding((ConstraintLayout) rootView, loadingView,
                    parentLoadingView, rlContent, rtvPrivilegeTitle, vpGrade, binding_xsbViewTitle);
        }
        // Turns the failing id into its package:id/name form for the message, such as one ending
        // in :id/vpGrade when the pager is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
