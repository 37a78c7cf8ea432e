/*
 * Gives typed access to the two required children of member_activity_invite_friends_new_rui_an, a
 * status-bar view and a NoScrollViewPager, plus the ConstraintLayout root. The inflate overloads
 * produce the root view and pass it to bind. bind checks both ids before building the instance, so
 * neither field is ever null.
 */
package pribevan.com.xsb_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.widget.NoScrollViewPager;

import pribevan.com.xsb_vip.R;

public final class MemberActivityInviteFriendsNewRuiAnBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View viewStatusBar;

    @NonNull
    public final NoScrollViewPager vpContent;

    private MemberActivityInviteFriendsNewRuiAnBinding(@NonNull ConstraintLayout rootView,
        @NonNull View viewStatusBar, @NonNull NoScrollViewPager vpContent) {
        this.rootView = rootView;
        this.viewStatusBar = viewStatusBar;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberActivityInviteFriendsNewRuiAnBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Without a parent the root is inflated detached and gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberActivityInviteFriendsNewRuiAnBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached so the returned view is this layout's root. Attaching happens
        // afterwards and requires parent to be non-null.
        View root = inflater.inflate(R.layout.member_activity_invite_friends_new_rui_an, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberActivityInviteFriendsNewRuiAnBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Only two lookups guard the constructor. If view_status_bar is missing, vp_content is
        // never searched and the error names view_status_bar.
        missingId: {
            id = R.id.view_status_bar;
            View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusBar == null) {
                break missingId;
            }

            id = R.id.vp_content;
            NoScrollViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
            if (vpContent == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens after both lookups succeed and throws
            // ClassCastException for any other root type.
            return new MemberActivityInviteFriendsNewRuiAnBinding((ConstraintLayout) rootView,
                viewStatusBar, vpContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
