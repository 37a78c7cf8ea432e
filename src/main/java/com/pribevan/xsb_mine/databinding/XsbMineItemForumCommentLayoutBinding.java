/*
 * Binds the xsb_mine_item_forum_comment_layout to typed final fields. The layout's LinearLayout
 * root holds fifteen required children: ten text views, two nested image lists, a circular image,
 * a player icon and two container layouts. inflate creates the tree and always passes its root to
 * bind. bind resolves every child in a fixed order and either returns a complete binding or
 * throws, naming the first id it could not find. The object holds only these view references, set
 * once in the private constructor.
 */
package com.pribevan.xsb_mine.databinding;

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

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_news_common.widget.AlignCornerTextView;
import com.pribevan.xsb_news_common.widget.NestedRecyclerView;

public final class XsbMineItemForumCommentLayoutBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final CircleImageView imgForumImg;

    @NonNull public final ImageView ivPlayer;

    @NonNull public final LinearLayout llComment;

    /**
     * Typed as ConstraintLayout although its name carries the same ll prefix as the LinearLayout
     * llComment. bind assigns the lookup to this declared type, so the layout must keep a
     * ConstraintLayout under ll_forum or bind throws ClassCastException.
     */
    @NonNull public final ConstraintLayout llForum;

    /**
     * rcvImageComment and rcvParentImageComment come from separate ids, rcv_image_comment and
     * rcv_parent_image_comment, so each is a distinct NestedRecyclerView that callers fill
     * independently.
     */
    @NonNull public final NestedRecyclerView rcvImageComment;

    @NonNull public final NestedRecyclerView rcvParentImageComment;

    /**
     * The only AlignCornerTextView among the text fields; every other text field is a
     * RoundTextView, so code that treats the text views uniformly must allow for this type.
     */
    @NonNull public final AlignCornerTextView rtvContent;

    @NonNull public final RoundTextView rtvDel;

    @NonNull public final RoundTextView rtvForumTitle;

    @NonNull public final RoundTextView rtvName;

    @NonNull public final RoundTextView rtvReplyContent;

    @NonNull public final RoundTextView rtvReplyUserName;

    @NonNull public final RoundTextView rtvStatus;

    @NonNull public final RoundTextView rtvTime;

    @NonNull public final RoundTextView rtvType;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private XsbMineItemForumCommentLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView imgForumImg,
            @NonNull ImageView ivPlayer,
            @NonNull LinearLayout llComment,
            @NonNull ConstraintLayout llForum,
            @NonNull NestedRecyclerView rcvImageComment,
            @NonNull NestedRecyclerView rcvParentImageComment,
            @NonNull AlignCornerTextView rtvContent,
            @NonNull RoundTextView rtvDel,
            @NonNull RoundTextView rtvForumTitle,
            @NonNull RoundTextView rtvName,
            @NonNull RoundTextView rtvReplyContent,
            @NonNull RoundTextView rtvReplyUserName,
            @NonNull RoundTextView rtvStatus,
            @NonNull RoundTextView rtvTime,
            @NonNull RoundTextView rtvType) {
        this.rootView = rootView;
        this.imgForumImg = imgForumImg;
        this.ivPlayer = ivPlayer;
        this.llComment = llComment;
        this.llForum = llForum;
        this.rcvImageComment = rcvImageComment;
        this.rcvParentImageComment = rcvParentImageComment;
        this.rtvContent = rtvContent;
        this.rtvDel = rtvDel;
        this.rtvForumTitle = rtvForumTitle;
        this.rtvName = rtvName;
        this.rtvReplyContent = rtvReplyContent;
        this.rtvReplyUserName = rtvReplyUserName;
        this.rtvStatus = rtvStatus;
        this.rtvTime = rtvTime;
        this.rtvType = rtvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XsbMineItemForumCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XsbMineItemForumCommentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching, so the root measures as it would
        // inside that container; the manual addView below runs only when attachToParent is true.
        View root = inflater.inflate(R.layout.xsb_mine_item_forum_comment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XsbMineItemForumCommentLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id before searching, so a break leaves id holding the first missing
        // view. If the first twelve lookups succeed and rtv_status is absent, the message names
        // rtv_status even when rtv_time and rtv_type are absent too, because the block stops at
        // the first failure. Reordering these steps changes which id is reported but not whether
        // bind succeeds.
        missingId: {
            id = R.id.img_forumImg;
            CircleImageView imgForumImg = ViewBindings.findChildViewById(rootView, id);
            if (imgForumImg == null) {
                break missingId;
            }

            id = R.id.ivPlayer;
            ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayer == null) {
                break missingId;
            }

            id = R.id.ll_comment;
            LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
            if (llComment == null) {
                break missingId;
            }

            id = R.id.ll_forum;
            ConstraintLayout llForum = ViewBindings.findChildViewById(rootView, id);
            if (llForum == null) {
                break missingId;
            }

            id = R.id.rcv_image_comment;
            NestedRecyclerView rcvImageComment = ViewBindings.findChildViewById(rootView, id);
            if (rcvImageComment == null) {
                break missingId;
            }

            id = R.id.rcv_parent_image_comment;
            NestedRecyclerView rcvParentImageComment = ViewBindings.findChildViewById(rootView, id);
            if (rcvParentImageComment == null) {
                break missingId;
            }

            id = R.id.rtv_content;
            AlignCornerTextView rtvContent = ViewBindings.findChildViewById(rootView, id);
            if (rtvContent == null) {
                break missingId;
            }

            id = R.id.rtv_del;
            RoundTextView rtvDel = ViewBindings.findChildViewById(rootView, id);
            if (rtvDel == null) {
                break missingId;
            }

            id = R.id.rtv_forumTitle;
            RoundTextView rtvForumTitle = ViewBindings.findChildViewById(rootView, id);
            if (rtvForumTitle == null) {
                break missingId;
            }

            id = R.id.rtv_name;
            RoundTextView rtvName = ViewBindings.findChildViewById(rootView, id);
            if (rtvName == null) {
                break missingId;
            }

            id = R.id.rtv_replyContent;
            RoundTextView rtvReplyContent = ViewBindings.findChildViewById(rootView, id);
            if (rtvReplyContent == null) {
                break missingId;
            }

            id = R.id.rtv_replyUserName;
            RoundTextView rtvReplyUserName = ViewBindings.findChildViewById(rootView, id);
            if (rtvReplyUserName == null) {
                break missingId;
            }

            id = R.id.rtv_status;
            RoundTextView rtvStatus = ViewBindings.findChildViewById(rootView, id);
            if (rtvStatus == null) {
                break missingId;
            }

            id = R.id.rtv_time;
            RoundTextView rtvTime = ViewBindings.findChildViewById(rootView, id);
            if (rtvTime == null) {
                break missingId;
            }

            id = R.id.rtv_type;
            RoundTextView rtvType = ViewBindings.findChildViewById(rootView, id);
            if (rtvType == null) {
                break missingId;
            }

            // All fifteen lookups succeeded by this point; the cast additionally requires that the
            // root passed to bind is a LinearLayout.
            return new XsbMineItemForumCommentLayoutBinding((LinearLayout) rootView, imgForumImg,
                    ivPlayer, llComment, llForum, rcvImageComment, rcvParentImageComment,
                    rtvContent, rtvDel, rtvForumTitle, rtvName, rtvReplyContent, rtvReplyUserName,
                    rtvStatus, rtvTime, rtvType);
        }
        // getResourceName maps the numeric id back to its package:type/name form, so the message
        // names the missing layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
