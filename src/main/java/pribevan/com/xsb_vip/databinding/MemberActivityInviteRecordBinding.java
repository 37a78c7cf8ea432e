/*
 * Binds member_activity_invite_record, whose root is a LinearLayout, to a title view, two
 * RoundTextView tabs, an anchor LinearLayout and a NoScrollViewPager. Unlike the first three
 * bindings here, main is not looked up by id. bind takes main to be the root itself, so main and
 * getRoot() return the same object. The other five children are looked up in order, and any
 * missing one stops binding with its id named in the exception.
 */
package pribevan.com.xsb_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.widget.NoScrollViewPager;
import com.pribevan.mvp.widget.TitleView;
import com.pribevan.view.RoundTextView;

import pribevan.com.xsb_vip.R;

public final class MemberActivityInviteRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same instance as rootView; set from the root cast in bind, not from a child lookup.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final RoundTextView tvNewFriend;

    @NonNull
    public final RoundTextView tvOldFriend;

    @NonNull
    public final LinearLayout viewAnchor;

    @NonNull
    public final NoScrollViewPager vpContent;

    @NonNull
    public final TitleView xsbViewTitle;

    private MemberActivityInviteRecordBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout main, @NonNull RoundTextView tvNewFriend,
        @NonNull RoundTextView tvOldFriend, @NonNull LinearLayout viewAnchor,
        @NonNull NoScrollViewPager vpContent, @NonNull TitleView xsbViewTitle) {
        this.rootView = rootView;
        this.main = main;
        this.tvNewFriend = tvNewFriend;
        this.tvOldFriend = tvOldFriend;
        this.viewAnchor = viewAnchor;
        this.vpContent = vpContent;
        this.xsbViewTitle = xsbViewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberActivityInviteRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberActivityInviteRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives this layout's root. A non-null parent only
        // contributes layout params, unless attachToParent then adds the root to it.
        View root = inflater.inflate(R.layout.member_activity_invite_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberActivityInviteRecordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException at once. main can never reach the missing-id path.
            LinearLayout main = (LinearLayout) rootView;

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

            id = R.id.view_anchor;
            LinearLayout viewAnchor = ViewBindings.findChildViewById(rootView, id);
            if (viewAnchor == null) {
                break missingId;
            }

            id = R.id.vp_content;
            NoScrollViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
            if (vpContent == null) {
                break missingId;
            }

            id = R.id.xsb_view_title;
            TitleView xsbViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (xsbViewTitle == null) {
                break missingId;
            }

            // rootView and main receive the same object through two separate casts.
            return new MemberActivityInviteRecordBinding((LinearLayout) rootView, main,
                tvNewFriend, tvOldFriend, viewAnchor, vpContent, xsbViewTitle);
        }
        // Only one of the five looked-up ids can be named here, never main, because main has no
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
