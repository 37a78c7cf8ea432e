/*
 * Binds the seven required child views of member_activity_invite_friends_new, together with its
 * ConstraintLayout root, into final fields for direct access. Inflation runs through the
 * three-argument inflate, which hands the new root to bind. bind looks up the ids from img_back to
 * vp_content in order and only then calls the private constructor. A returned instance therefore
 * never has a null field, and a layout lacking any of these ids fails when bind runs rather than
 * at first use.
 */
package pribevan.com.xsb_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.widget.NoScrollViewPager;
import com.pribevan.view.RoundTextView;

import pribevan.com.xsb_vip.R;

public final class MemberActivityInviteFriendsNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final RoundTextView tvNewFriend;

    @NonNull
    public final RoundTextView tvOldFriend;

    @NonNull
    public final RoundTextView tvRight;

    @NonNull
    public final LinearLayout viewAnchor;

    /**
     * Typed as plain View, so any view class under view_status_bar passes the lookup without a
     * cast failure.
     */
    @NonNull
    public final View viewStatusBar;

    @NonNull
    public final NoScrollViewPager vpContent;

    private MemberActivityInviteFriendsNewBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView imgBack, @NonNull RoundTextView tvNewFriend,
        @NonNull RoundTextView tvOldFriend, @NonNull RoundTextView tvRight,
        @NonNull LinearLayout viewAnchor, @NonNull View viewStatusBar,
        @NonNull NoScrollViewPager vpContent) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.tvNewFriend = tvNewFriend;
        this.tvOldFriend = tvOldFriend;
        this.tvRight = tvRight;
        this.viewAnchor = viewAnchor;
        this.viewStatusBar = viewStatusBar;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberActivityInviteFriendsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberActivityInviteFriendsNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only provides layout params. Attaching is done separately so
        // that bind receives the inflated root itself, not the parent.
        View root = inflater.inflate(R.layout.member_activity_invite_friends_new, parent, false);
        // attachToParent true with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberActivityInviteFriendsNewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A break carries the id of the failed lookup out of this block to the error path. Falling
        // through to the return means every lookup found its view.
        missingId: {
            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.tv_newFriend;
            RoundTextView tvNewFriend = ViewBindings.findChildViewById(rootView, id);
            if (tvNewFriend == null) {
                break missingId;
            }

            id = R.id.tv_oldFriend;
            RoundTextView tvOldFriend = ViewBindings.findChildViewById(rootView, id);
            if (tvOldFriend == null) {
                break missingId;
            }

            id = R.id.tv_right;
            RoundTextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.view_anchor;
            LinearLayout viewAnchor = ViewBindings.findChildViewById(rootView, id);
            if (viewAnchor == null) {
                break missingId;
            }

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

            // The root is cast only after all seven lookups. A non-ConstraintLayout root therefore
            // shows up as ClassCastException only when no id is missing.
            return new MemberActivityInviteFriendsNewBinding((ConstraintLayout) rootView, imgBack,
                tvNewFriend, tvOldFriend, tvRight, viewAnchor, viewStatusBar, vpContent);
        }
        // The message carries the resource name of the first missing id; if tv_right is the first
        // lookup to come back null, it names tv_right even when later ids are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
