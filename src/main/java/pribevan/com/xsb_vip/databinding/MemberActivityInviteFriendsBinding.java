/*
 * Holds direct references to the thirteen required child views of the
 * member_activity_invite_friends layout, plus its ConstraintLayout root, so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind. bind is the single place that
 * looks up each view by id and builds the instance through the private constructor. Because bind
 * never returns while any lookup is null, every public field of a returned object is non-null.
 * Besides inflating, a caller can call bind directly on a view that is already inflated.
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

import com.pribevan.mvp.widget.TitleView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.xrecyclerview.XRecycleViewFlashView;

import pribevan.com.xsb_vip.R;

public final class MemberActivityInviteFriendsBinding implements ViewBinding {
    /**
     * Private; reachable only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundTextView inviteByQr;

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

    /**
     * Found as a child by id like the other fields, so it is a separate view from the root, unlike
     * main in the two invite-record bindings.
     */
    @NonNull
    public final ScrollView main;

    @NonNull
    public final RoundTextView tip;

    @NonNull
    public final RoundTextView tvDes;

    @NonNull
    public final XRecycleViewFlashView xflLoad;

    @NonNull
    public final TitleView xsbViewTitle;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; it only stores the references.
     */
    private MemberActivityInviteFriendsBinding(@NonNull ConstraintLayout rootView,
        @NonNull RoundTextView inviteByQr, @NonNull RoundTextView inviteByShare,
        @NonNull RoundTextView inviteCode, @NonNull RoundTextView ivInviteCode,
        @NonNull ImageView ivShare, @NonNull LinearLayout llDes,
        @NonNull LinearLayout llInviteCode, @NonNull LinearLayout llTip,
        @NonNull ScrollView main, @NonNull RoundTextView tip, @NonNull RoundTextView tvDes,
        @NonNull XRecycleViewFlashView xflLoad, @NonNull TitleView xsbViewTitle) {
        this.rootView = rootView;
        this.inviteByQr = inviteByQr;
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
        this.xsbViewTitle = xsbViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent supplies layout params for the new root and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because inflating with true would return the parent,
        // and bind must receive this layout's own root. A non-null parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.member_activity_invite_friends, parent, false);
        // Passing true with a null parent throws NullPointerException at addView, so
        // attachToParent requires a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each required id is looked up in a fixed order, and the first null stops the chain. If a
     * layout lacks both invite_by_qr and tip, only invite_by_qr is reported.
     */
    @NonNull
    public static MemberActivityInviteFriendsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always holds the id of the latest lookup, and the code after this block reads it when
        // a break leaves the block.
        missingId: {
            id = R.id.invite_by_qr;
            // The lookup result is assigned to the declared type. A view with the right id but a
            // different class therefore fails with ClassCastException instead of the missing-id
            // error.
            RoundTextView inviteByQr = ViewBindings.findChildViewById(rootView, id);
            if (inviteByQr == null) {
                break missingId;
            }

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

            id = R.id.xfl_load;
            XRecycleViewFlashView xflLoad = ViewBindings.findChildViewById(rootView, id);
            if (xflLoad == null) {
                break missingId;
            }

            id = R.id.xsb_view_title;
            TitleView xsbViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (xsbViewTitle == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. The root cast throws
            // ClassCastException if the layout's top-level view is not a ConstraintLayout.
            return new MemberActivityInviteFriendsBinding((ConstraintLayout) rootView, inviteByQr,
                inviteByShare, inviteCode, ivInviteCode, ivShare, llDes, llInviteCode, llTip, main,
                tip, tvDes, xflLoad, xsbViewTitle);
        }
        // getResourceName turns the numeric id of the failed lookup into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
