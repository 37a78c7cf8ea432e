/*
 * Gives typed access to the xsb_mine_adapter_comment_item_3_3_0 layout: a LinearLayout root with
 * sixteen required children. Either inflate overload builds the tree and passes it to bind, and
 * bind can also take a root inflated elsewhere. bind looks up the sixteen ids one at a time in
 * field order and calls the constructor only when all are found, so any returned binding has every
 * child field set.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_news_common.widget.AlignCornerTextView;

public final class XsbMineAdapterCommentItem330Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView civHeader;

    @NonNull
    public final ImgTextLayout itlZan;

    @NonNull
    public final CircleImageView ivArticle;

    @NonNull
    public final LinearLayout llArticle;

    @NonNull
    public final LinearLayout llParentComment;

    @NonNull
    public final LinearLayout llUser;

    /**
     * Declared and looked up as a LinearLayout, like llArticle, llParentComment and llUser.
     */
    @NonNull
    public final LinearLayout rlvContent;

    /**
     * rtvContent and rtvParentContent are AlignCornerTextView while the other rtv fields are
     * RoundTextView, so code shared across them can use only what both types offer.
     */
    @NonNull
    public final AlignCornerTextView rtvContent;

    @NonNull
    public final RoundTextView rtvMore;

    @NonNull
    public final AlignCornerTextView rtvParentContent;

    @NonNull
    public final RoundTextView rtvParentName;

    @NonNull
    public final RoundTextView rtvTime;

    @NonNull
    public final RoundTextView rtvUserName;

    @NonNull
    public final RoundTextView tvArticle;

    @NonNull
    public final RoundTextView tvReplyToYou;

    /**
     * Typed only as View, so just base View methods are available on it.
     */
    @NonNull
    public final View vDivider;

    /**
     * Private, so instances come only from bind after all sixteen lookups succeed. Parameters
     * follow field order and must stay aligned with the call at the end of bind.
     */
    private XsbMineAdapterCommentItem330Binding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView civHeader, @NonNull ImgTextLayout itlZan,
            @NonNull CircleImageView ivArticle, @NonNull LinearLayout llArticle,
            @NonNull LinearLayout llParentComment, @NonNull LinearLayout llUser,
            @NonNull LinearLayout rlvContent, @NonNull AlignCornerTextView rtvContent,
            @NonNull RoundTextView rtvMore, @NonNull AlignCornerTextView rtvParentContent,
            @NonNull RoundTextView rtvParentName, @NonNull RoundTextView rtvTime,
            @NonNull RoundTextView rtvUserName, @NonNull RoundTextView tvArticle,
            @NonNull RoundTextView tvReplyToYou, @NonNull View vDivider) {
        this.rootView = rootView;
        this.civHeader = civHeader;
        this.itlZan = itlZan;
        this.ivArticle = ivArticle;
        this.llArticle = llArticle;
        this.llParentComment = llParentComment;
        this.llUser = llUser;
        this.rlvContent = rlvContent;
        this.rtvContent = rtvContent;
        this.rtvMore = rtvMore;
        this.rtvParentContent = rtvParentContent;
        this.rtvParentName = rtvParentName;
        this.rtvTime = rtvTime;
        this.rtvUserName = rtvUserName;
        this.tvArticle = tvArticle;
        this.tvReplyToYou = tvReplyToYou;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XsbMineAdapterCommentItem330Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout parameters are not resolved against
        // a container and the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XsbMineAdapterCommentItem330Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. A non-null parent only supplies layout parameters, and
        // addView below attaches instead, throwing NullPointerException if attachToParent is true
        // and parent is null.
        View root = inflater.inflate(R.layout.xsb_mine_adapter_comment_item_3_3_0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XsbMineAdapterCommentItem330Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in field order, and each failure breaks out with id still holding the id
        // just tried. If rtv_more and v_divider are both missing, the message names rtv_more and
        // the last seven lookups never run.
        missingId: {
            id = R.id.civ_header;
            // The generic result is cast to the local's declared type on assignment, so a view of
            // another class under this id throws ClassCastException instead of breaking out.
            CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
            if (civHeader == null) {
                break missingId;
            }

            id = R.id.itl_zan;
            ImgTextLayout itlZan = ViewBindings.findChildViewById(rootView, id);
            if (itlZan == null) {
                break missingId;
            }

            id = R.id.iv_article;
            CircleImageView ivArticle = ViewBindings.findChildViewById(rootView, id);
            if (ivArticle == null) {
                break missingId;
            }

            id = R.id.ll_article;
            LinearLayout llArticle = ViewBindings.findChildViewById(rootView, id);
            if (llArticle == null) {
                break missingId;
            }

            id = R.id.ll_parentComment;
            LinearLayout llParentComment = ViewBindings.findChildViewById(rootView, id);
            if (llParentComment == null) {
                break missingId;
            }

            id = R.id.ll_user;
            LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
            if (llUser == null) {
                break missingId;
            }

            id = R.id.rlv_content;
            LinearLayout rlvContent = ViewBindings.findChildViewById(rootView, id);
            if (rlvContent == null) {
                break missingId;
            }

            id = R.id.rtv_content;
            AlignCornerTextView rtvContent = ViewBindings.findChildViewById(rootView, id);
            if (rtvContent == null) {
                break missingId;
            }

            id = R.id.rtv_more;
            RoundTextView rtvMore = ViewBindings.findChildViewById(rootView, id);
            if (rtvMore == null) {
                break missingId;
            }

            id = R.id.rtv_parentContent;
            AlignCornerTextView rtvParentContent = ViewBindings.findChildViewById(rootView, id);
            if (rtvParentContent == null) {
                break missingId;
            }

            id = R.id.rtv_parentName;
            RoundTextView rtvParentName = ViewBindings.findChildViewById(rootView, id);
            if (rtvParentName == null) {
                break missingId;
            }

            id = R.id.rtv_time;
            RoundTextView rtvTime = ViewBindings.findChildViewById(rootView, id);
            if (rtvTime == null) {
                break missingId;
            }

            id = R.id.rtv_userName;
            RoundTextView rtvUserName = ViewBindings.findChildViewById(rootView, id);
            if (rtvUserName == null) {
                break missingId;
            }

            id = R.id.tv_article;
            RoundTextView tvArticle = ViewBindings.findChildViewById(rootView, id);
            if (tvArticle == null) {
                break missingId;
            }

            id = R.id.tv_reply_to_you;
            RoundTextView tvReplyToYou = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyToYou == null) {
                break missingId;
            }

            id = R.id.v_divider;
            // Reaching this last lookup means the fifteen views above were all found.
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout or this cast throws ClassCastException. Every
            // argument here is non-null because each was checked above.
            return new XsbMineAdapterCommentItem330Binding((LinearLayout) rootView, civHeader,
                    itlZan, ivArticle, llArticle, llParentComment, llUser, rlvContent, rtvContent,
                    rtvMore, rtvParentContent, rtvParentName, rtvTime, rtvUserName, tvArticle,
                    tvReplyToYou, vDivider);
        }
        // Resolves the id to its package:id/name form, so a missing divider yields a message
        // ending in :id/v_divider.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
