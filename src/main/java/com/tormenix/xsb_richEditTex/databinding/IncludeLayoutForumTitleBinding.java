/*
 * Binds the forum title layout: a ConstraintLayout root holding avatar, reward, state, intro and
 * notice views, plus two included layouts. inflate builds the view tree and passes it to bind.
 * bind looks up each required child in a fixed order and stops at the first one that is absent.
 * The flAuthor and llVAuthenticationImg children are found as plain views and then bound by their
 * own binding classes, so those two fields expose binding objects rather than views.
 * IncludeLinkCommentHeaderBinding reuses this bind on its includeUser child.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;
import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.databinding.XsbViewOverlayimageLayoutBinding;

public final class IncludeLayoutForumTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout defalutLayout;

    @NonNull
    public final ForumIncludeUserWithMedalsBinding flAuthor;

    @NonNull
    public final FrameLayout flHeader;

    @NonNull
    public final RoundCornerImageView formUserImgBg;

    @NonNull
    public final ImageView imgReward;

    @NonNull
    public final CircleImageView ivHeader;

    @NonNull
    public final LinearLayout llUserInfo;

    /**
     * Also a nested binding rather than a view: the view found under this ID is what was passed to
     * XsbViewOverlayimageLayoutBinding.bind.
     */
    @NonNull
    public final XsbViewOverlayimageLayoutBinding llVAuthenticationImg;

    @NonNull
    public final RoundTextView tvAddNotice;

    @NonNull
    public final RoundTextView tvState;

    @NonNull
    public final RoundTextView tvUserIntro;

    /**
     * Private, so instances come only from bind, which passes a value only after its lookup has
     * returned non-null.
     */
    private IncludeLayoutForumTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout defalutLayout, @NonNull ForumIncludeUserWithMedalsBinding flAuthor,
            @NonNull FrameLayout flHeader, @NonNull RoundCornerImageView formUserImgBg,
            @NonNull ImageView imgReward, @NonNull CircleImageView ivHeader,
            @NonNull LinearLayout llUserInfo,
            @NonNull XsbViewOverlayimageLayoutBinding llVAuthenticationImg,
            @NonNull RoundTextView tvAddNotice, @NonNull RoundTextView tvState,
            @NonNull RoundTextView tvUserIntro) {
        this.rootView = rootView;
        this.defalutLayout = defalutLayout;
        this.flAuthor = flAuthor;
        this.flHeader = flHeader;
        this.formUserImgBg = formUserImgBg;
        this.imgReward = imgReward;
        this.ivHeader = ivHeader;
        this.llUserInfo = llUserInfo;
        this.llVAuthenticationImg = llVAuthenticationImg;
        this.tvAddNotice = tvAddNotice;
        this.tvState = tvState;
        this.tvUserIntro = tvUserIntro;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeLayoutForumTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLayoutForumTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind runs on the tree first. The explicit addView
        // then attaches it, and it throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.include_layout_forum_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeLayoutForumTitleBinding bind(@NonNull View rootView) {
        // id is assigned before every lookup. When a lookup returns null and control breaks out of
        // the labelled block, id still holds the ID of the first missing view for the error
        // message.
        int id;
        missingId: {
            id = R.id.defalut_layout;
            LinearLayout defalutLayout = ViewBindings.findChildViewById(rootView, id);
            if (defalutLayout == null) {
                break missingId;
            }

            id = R.id.flAuthor;
            View flAuthor = ViewBindings.findChildViewById(rootView, id);
            if (flAuthor == null) {
                break missingId;
            }
            // The nested bind runs only after its root view has been found. Any exception it
            // throws propagates out of this method unchanged, so the missing-ID message below is
            // not produced for views inside the included layout.
            ForumIncludeUserWithMedalsBinding binding_flAuthor = ForumIncludeUserWithMedalsBinding.bind(flAuthor);

            id = R.id.flHeader;
            FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
            if (flHeader == null) {
                break missingId;
            }

            id = R.id.form_user_img_bg;
            RoundCornerImageView formUserImgBg = ViewBindings.findChildViewById(rootView, id);
            if (formUserImgBg == null) {
                break missingId;
            }

            id = R.id.imgReward;
            ImageView imgReward = ViewBindings.findChildViewById(rootView, id);
            if (imgReward == null) {
                break missingId;
            }

            id = R.id.iv_header;
            CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.ll_user_info;
            LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (llUserInfo == null) {
                break missingId;
            }

            id = R.id.llVAuthenticationImg;
            View llVAuthenticationImg = ViewBindings.findChildViewById(rootView, id);
            if (llVAuthenticationImg == null) {
                break missingId;
            }
            XsbViewOverlayimageLayoutBinding binding_llVAuthenticationImg = XsbViewOverlayimageLayoutBinding.bind(llVAuthenticationImg);

            id = R.id.tv_add_notice;
            RoundTextView tvAddNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvAddNotice == null) {
                break missingId;
            }

            id = R.id.tv_state;
            RoundTextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tvUserIntro;
            RoundTextView tvUserIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvUserIntro == null) {
                break missingId;
            }

            // Reaching this line means all eleven lookups succeeded. The root is cast to
            // ConstraintLayout, which fails with ClassCastException if the layout root has another
            // type.
            return new IncludeLayoutForumTitleBinding((ConstraintLayout) rootView, defalutLayout,
                    binding_flAuthor, flHeader, formUserImgBg, imgReward, ivHeader, llUserInfo,
                    binding_llVAuthenticationImg, tvAddNotice, tvState, tvUserIntro);
        }
        // Example: if tv_state is missing, id still equals R.id.tv_state. getResourceName then
        // returns a name of the form package:id/tv_state, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
