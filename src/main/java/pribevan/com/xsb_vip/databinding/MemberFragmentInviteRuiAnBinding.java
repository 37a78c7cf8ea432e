/*
 * Wraps the views of the member_fragment_invite_rui_an layout in one object, with a typed,
 * non-null field per view, so callers reach them without doing their own lookups. A caller gets an
 * instance either from inflate, which creates the view tree and then hands it to bind, or from
 * bind directly on a tree that already exists. bind looks up the required ids under the root in a
 * fixed order and turns the included head layout into its own binding. It builds the object only
 * once every lookup has succeeded; the first missing id ends the search with a
 * NullPointerException that names it. After construction the fields never change.
 */
package pribevan.com.xsb_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.view.xrecyclerview.XRecycleViewFlashView;

import pribevan.com.xsb_vip.R;

/**
 * Instances are immutable holders: all fields are final and are set once by the private
 * constructor, which bind alone calls.
 */
public final class MemberFragmentInviteRuiAnBinding implements ViewBinding {
    /**
     * The inflated layout's top view, kept private so it is reached only through getRoot, as the
     * ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding for the included head layout, built by MemberHeadLayoutBinding.bind from
     * the view found under R.id.head, rather than a plain view.
     */
    @NonNull
    public final MemberHeadLayoutBinding head;

    @NonNull
    public final RoundTextView inviteByShare;

    @NonNull
    public final RoundTextView inviteCode;

    @NonNull
    public final RoundTextView ivInviteCode;

    @NonNull
    public final ImageView ivNumBg;

    @NonNull
    public final ImageView ivQrcode;

    @NonNull
    public final ScrollView mainScroll;

    /**
     * A ConstraintLayout guideline is a real view in the hierarchy, so it must be present for bind
     * to succeed, like any other field.
     */
    @NonNull
    public final Guideline middleLine;

    @NonNull
    public final RoundTextView tvHdJf;

    @NonNull
    public final RoundTextView tvInviteJifen;

    @NonNull
    public final RoundTextView tvMyInviteCode;

    @NonNull
    public final RoundTextView tvMyInviteNum;

    /**
     * Typed as ImageView even though its prefix matches the text views; its lookup in bind uses
     * the same type, so callers must treat it as an image.
     */
    @NonNull
    public final ImageView tvRule;

    @NonNull
    public final RoundTextView tvStep1;

    @NonNull
    public final RoundTextView tvStep2;

    @NonNull
    public final RoundTextView tvStep3;

    @NonNull
    public final RoundTextView tvTips1;

    @NonNull
    public final RoundTextView tvTips2;

    @NonNull
    public final ImageView tvYq;

    @NonNull
    public final RoundTextView tvYq1;

    @NonNull
    public final RoundTextView tvYq2;

    @NonNull
    public final RoundTextView tvYqHaoyou;

    @NonNull
    public final RoundTextView tvYqRecode;

    @NonNull
    public final RoundTextView tvYqRecode2;

    /**
     * This field and the four after it are held as plain View, so only View methods are available
     * on them without a cast.
     */
    @NonNull
    public final View viewCodeBg;

    @NonNull
    public final View viewInviteRecode;

    @NonNull
    public final View viewInviteRule;

    @NonNull
    public final View viewMiddleBg;

    @NonNull
    public final View viewScanBg;

    /**
     * This is the last id that bind checks, so a layout missing only this view passes every
     * earlier lookup before failing.
     */
    @NonNull
    public final XRecycleViewFlashView xflLoad;

    /**
     * Stores the references exactly as bind found them and does no lookup or checking of its own,
     * relying on bind to have rejected any missing view.
     */
    private MemberFragmentInviteRuiAnBinding(@NonNull ConstraintLayout rootView, @NonNull MemberHeadLayoutBinding head,
            @NonNull RoundTextView inviteByShare, @NonNull RoundTextView inviteCode,
            @NonNull RoundTextView ivInviteCode, @NonNull ImageView ivNumBg, @NonNull ImageView ivQrcode,
            @NonNull ScrollView mainScroll, @NonNull Guideline middleLine, @NonNull RoundTextView tvHdJf,
            @NonNull RoundTextView tvInviteJifen, @NonNull RoundTextView tvMyInviteCode,
            @NonNull RoundTextView tvMyInviteNum, @NonNull ImageView tvRule, @NonNull RoundTextView tvStep1,
            @NonNull RoundTextView tvStep2, @NonNull RoundTextView tvStep3, @NonNull RoundTextView tvTips1,
            @NonNull RoundTextView tvTips2, @NonNull ImageView tvYq, @NonNull RoundTextView tvYq1,
            @NonNull RoundTextView tvYq2, @NonNull RoundTextView tvYqHaoyou, @NonNull RoundTextView tvYqRecode,
            @NonNull RoundTextView tvYqRecode2, @NonNull View viewCodeBg, @NonNull View viewInviteRecode,
            @NonNull View viewInviteRule, @NonNull View viewMiddleBg, @NonNull View viewScanBg,
            @NonNull XRecycleViewFlashView xflLoad) {
        this.rootView = rootView;
        this.head = head;
        this.inviteByShare = inviteByShare;
        this.inviteCode = inviteCode;
        this.ivInviteCode = ivInviteCode;
        this.ivNumBg = ivNumBg;
        this.ivQrcode = ivQrcode;
        this.mainScroll = mainScroll;
        this.middleLine = middleLine;
        this.tvHdJf = tvHdJf;
        this.tvInviteJifen = tvInviteJifen;
        this.tvMyInviteCode = tvMyInviteCode;
        this.tvMyInviteNum = tvMyInviteNum;
        this.tvRule = tvRule;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
        this.tvStep3 = tvStep3;
        this.tvTips1 = tvTips1;
        this.tvTips2 = tvTips2;
        this.tvYq = tvYq;
        this.tvYq1 = tvYq1;
        this.tvYq2 = tvYq2;
        this.tvYqHaoyou = tvYqHaoyou;
        this.tvYqRecode = tvYqRecode;
        this.tvYqRecode2 = tvYqRecode2;
        this.viewCodeBg = viewCodeBg;
        this.viewInviteRecode = viewInviteRecode;
        this.viewInviteRule = viewInviteRule;
        this.viewMiddleBg = viewMiddleBg;
        this.viewScanBg = viewScanBg;
        this.xflLoad = xflLoad;
    }

    /**
     * Returns the same ConstraintLayout that was passed to the constructor; this is the view
     * callers attach to the screen.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's XML layout parameters are not resolved against any
     * container and nothing is attached.
     */
    @NonNull
    public static MemberFragmentInviteRuiAnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because the root is then added with
     * parent.addView after inflation.
     */
    @NonNull
    public static MemberFragmentInviteRuiAnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view afterwards still lets the inflater use parent to build
        // layout parameters for the root, while this method decides whether to attach; the call
        // returns the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.member_fragment_invite_rui_an, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment and receives the freshly inflated root, so its lookups
        // search only this layout's tree.
        return bind(root);
    }

    /**
     * rootView must be the layout's ConstraintLayout root, because it is cast to that type when
     * the binding is built.
     */
    @NonNull
    public static MemberFragmentInviteRuiAnBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so that a missing view can be named in the exception.
        int id;
        // The labeled block lets any failed lookup jump past the constructor call to the error
        // path with a single break, instead of nesting thirty checks.
        missingId: {
            id = R.id.head;
            // findChildViewById searches the root's descendants for the id; a null result means
            // the tree has no view with that id, and the code breaks out to the error path.
            View head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }
            // The head view is turned into its own binding at once, so the returned object holds a
            // MemberHeadLayoutBinding rather than the raw view.
            MemberHeadLayoutBinding binding_head = MemberHeadLayoutBinding.bind(head);

            id = R.id.invite_by_share;
            // The generic lookup returns the variable's declared type, so a view of a different
            // class under this id would fail with a ClassCastException rather than the
            // missing-view error.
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

            id = R.id.iv_num_bg;
            ImageView ivNumBg = ViewBindings.findChildViewById(rootView, id);
            if (ivNumBg == null) {
                break missingId;
            }

            id = R.id.iv_qrcode;
            ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrcode == null) {
                break missingId;
            }

            id = R.id.main_scroll;
            ScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
            if (mainScroll == null) {
                break missingId;
            }

            id = R.id.middle_line;
            Guideline middleLine = ViewBindings.findChildViewById(rootView, id);
            if (middleLine == null) {
                break missingId;
            }

            id = R.id.tv_hd_jf;
            RoundTextView tvHdJf = ViewBindings.findChildViewById(rootView, id);
            if (tvHdJf == null) {
                break missingId;
            }

            id = R.id.tv_invite_jifen;
            RoundTextView tvInviteJifen = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteJifen == null) {
                break missingId;
            }

            id = R.id.tv_my_invite_code;
            RoundTextView tvMyInviteCode = ViewBindings.findChildViewById(rootView, id);
            if (tvMyInviteCode == null) {
                break missingId;
            }

            id = R.id.tv_my_invite_num;
            RoundTextView tvMyInviteNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMyInviteNum == null) {
                break missingId;
            }

            id = R.id.tv_rule;
            ImageView tvRule = ViewBindings.findChildViewById(rootView, id);
            if (tvRule == null) {
                break missingId;
            }

            id = R.id.tv_step1;
            RoundTextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep1 == null) {
                break missingId;
            }

            id = R.id.tv_step2;
            RoundTextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep2 == null) {
                break missingId;
            }

            id = R.id.tv_step3;
            RoundTextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep3 == null) {
                break missingId;
            }

            id = R.id.tv_tips1;
            RoundTextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTips1 == null) {
                break missingId;
            }

            id = R.id.tv_tips2;
            RoundTextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTips2 == null) {
                break missingId;
            }

            id = R.id.tv_yq;
            ImageView tvYq = ViewBindings.findChildViewById(rootView, id);
            if (tvYq == null) {
                break missingId;
            }

            id = R.id.tv_yq1;
            RoundTextView tvYq1 = ViewBindings.findChildViewById(rootView, id);
            if (tvYq1 == null) {
                break missingId;
            }

            id = R.id.tv_yq2;
            RoundTextView tvYq2 = ViewBindings.findChildViewById(rootView, id);
            if (tvYq2 == null) {
                break missingId;
            }

            id = R.id.tv_yq_haoyou;
            RoundTextView tvYqHaoyou = ViewBindings.findChildViewById(rootView, id);
            if (tvYqHaoyou == null) {
                break missingId;
            }

            id = R.id.tv_yq_recode;
            RoundTextView tvYqRecode = ViewBindings.findChildViewById(rootView, id);
            if (tvYqRecode == null) {
                break missingId;
            }

            id = R.id.tv_yq_recode2;
            RoundTextView tvYqRecode2 = ViewBindings.findChildViewById(rootView, id);
            if (tvYqRecode2 == null) {
                break missingId;
            }

            id = R.id.view_code_bg;
            View viewCodeBg = ViewBindings.findChildViewById(rootView, id);
            if (viewCodeBg == null) {
                break missingId;
            }

            id = R.id.view_invite_recode;
            View viewInviteRecode = ViewBindings.findChildViewById(rootView, id);
            if (viewInviteRecode == null) {
                break missingId;
            }

            id = R.id.view_invite_rule;
            View viewInviteRule = ViewBindings.findChildViewById(rootView, id);
            if (viewInviteRule == null) {
                break missingId;
            }

            id = R.id.view_middle_bg;
            View viewMiddleBg = ViewBindings.findChildViewById(rootView, id);
            if (viewMiddleBg == null) {
                break missingId;
            }

            id = R.id.view_scan_bg;
            View viewScanBg = ViewBindings.findChildViewById(rootView, id);
            if (viewScanBg == null) {
                break missingId;
            }

            id = R.id.xfl_load;
            // This is the final required lookup; getting past its check means all thirty views
            // were found.
            XRecycleViewFlashView xflLoad = ViewBindings.findChildViewById(rootView, id);
            if (xflLoad == null) {
                break missingId;
            }

            // Reached only when every local is non-null; the cast assumes the layout's root is a
            // ConstraintLayout, matching the type that getRoot returns.
            return new MemberFragmentInviteRuiAnBinding((ConstraintLayout) rootView, binding_head, inviteByShare,
                    inviteCode, ivInviteCode, ivNumBg, ivQrcode, mainScroll, middleLine, tvHdJf, tvInviteJifen,
                    tvMyInviteCode, tvMyInviteNum, tvRule, tvStep1, tvStep2, tvStep3, tvTips1, tvTips2, tvYq, tvYq1,
                    tvYq2, tvYqHaoyou, tvYqRecode, tvYqRecode2, viewCodeBg, viewInviteRecode, viewInviteRule,
                    viewMiddleBg, viewScanBg, xflLoad);
        }
        // getResourceName turns the failing numeric id into its full resource name; for example,
        // if tv_step2 is absent, the message ends with a name containing id/tv_step2.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
