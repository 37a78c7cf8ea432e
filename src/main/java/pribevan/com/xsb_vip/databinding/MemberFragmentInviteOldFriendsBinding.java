/*
 * Holds typed references to the eleven child views of the member_fragment_invite_old_friends
 * layout and its ConstraintLayout root. It follows the same flow as the invite friends binding,
 * without a QR invite view. Either inflate overload builds the tree and passes its root to bind.
 * bind looks up each child in a fixed order, and builds the binding through the private
 * constructor only when all are present. At the first missing id it throws a NullPointerException
 * naming that id.
 */
package pribevan.com.xsb_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.view.xrecyclerview.XRecycleViewFlashView;

import pribevan.com.xsb_vip.R;

/**
 * 邀请老朋友
 */
public final class MemberFragmentInviteOldFriendsBinding implements ViewBinding {

    /**
     * Root of the inflated tree, exposed through getRoot for callers to place into a container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundTextView inviteByShare;

    @NonNull
    public final RoundTextView inviteCode;

    @NonNull
    public final RoundTextView ivInviteCode;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final LinearLayout llDes;

    @NonNull
    public final LinearLayout llInviteCode;

    @NonNull
    public final LinearLayout llTip;

    @NonNull
    public final ScrollView main;

    @NonNull
    public final RoundTextView tip;

    @NonNull
    public final RoundTextView tvDes;

    @NonNull
    public final XRecycleViewFlashView xflLoad;

    /**
     * Private, so every instance comes from bind with all eleven children already found and
     * non-null; the fields are final and keep those references for the binding's lifetime.
     */
    private MemberFragmentInviteOldFriendsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundTextView inviteByShare, @NonNull RoundTextView inviteCode,
            @NonNull RoundTextView ivInviteCode, @NonNull ImageView ivShare, @NonNull LinearLayout llDes,
            @NonNull LinearLayout llInviteCode, @NonNull LinearLayout llTip, @NonNull ScrollView main,
            @NonNull RoundTextView tip, @NonNull RoundTextView tvDes, @NonNull XRecycleViewFlashView xflLoad) {
        this.rootView = rootView;
        this.inviteByShare = inviteByShare;
        this.inviteCode = inviteCode;
        this.ivInviteCode = ivInviteCode;
        this.ivShare = ivShare;
        this.llDes = llDes;
        this.llInviteCode = llInviteCode;
        this.llTip = llTip;
        this.main = main;
        this.tip = tip;
        this.tvDes = tvDes;
        this.xflLoad = xflLoad;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberFragmentInviteOldFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's layout_ attributes are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberFragmentInviteOldFriendsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root; false stops the inflater from
        // attaching, so the explicit check below is the only place the root is added.
        View root = inflater.inflate(R.layout.member_fragment_invite_old_friends, parent, false);
        // Requires a non-null parent when the flag is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberFragmentInviteOldFriendsBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block to the error path; only the return inside it
        // avoids the exception.
        missingId: {
            // id is updated before each lookup, so a break leaves it naming the missing view: if
            // invite_by_share and inviteCode are found but iv_invite_code is not, the message
            // names iv_invite_code and the remaining eight ids are never looked up.
            id = R.id.invite_by_share;
            RoundTextView inviteByShare = ViewBindings.findChildViewById(rootView, id);
            if (inviteByShare == null) {
                break missingId;
            }

            id = R.id.inviteCode;
            RoundTextView inviteCode = ViewBindings.findChildViewById(rootView, id);
            if (inviteCode == null) {
                break missingId;
            }

            id = R.id.iv_invite_code;
            RoundTextView ivInviteCode = ViewBindings.findChildViewById(rootView, id);
            if (ivInviteCode == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.ll_des;
            LinearLayout llDes = ViewBindings.findChildViewById(rootView, id);
            if (llDes == null) {
                break missingId;
            }

            id = R.id.ll_invite_code;
            LinearLayout llInviteCode = ViewBindings.findChildViewById(rootView, id);
            if (llInviteCode == null) {
                break missingId;
            }

            id = R.id.ll_tip;
            LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
            if (llTip == null) {
                break missingId;
            }

            // main is a ScrollView found under the root here, not the root itself as in the invite
            // record binding.
            id = R.id.main;
            ScrollView main = ViewBindings.findChildViewById(rootView, id);
            if (main == null) {
                break missingId;
            }

            id = R.id.tip;
            RoundTextView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.tv_des;
            RoundTextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            // Last lookup; only once it succeeds is the binding built.
            id = R.id.xfl_load;
            XRecycleViewFlashView xflLoad = ViewBindings.findChildViewById(rootView, id);
            if (xflLoad == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; a root of any other type throws
            // ClassCastException here.
            return new MemberFragmentInviteOldFriendsBinding((ConstraintLayout) rootView, inviteByShare,
                    inviteCode, ivInviteCode, ivShare, llDes, llInviteCode, llTip, main, tip, tvDes, xflLoad);
        }
        // getResourceName gives the full package:id/entry name for the id that failed, so the
        // message identifies it without looking up the integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
