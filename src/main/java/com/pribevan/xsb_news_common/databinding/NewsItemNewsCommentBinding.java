/*
 * Gives typed access to the views of the news_item_news_comment layout so callers read fields
 * instead of searching the view tree. An instance comes either from inflate, which builds the
 * layout and then passes it to bind, or from bind on a view that already exists. bind resolves one
 * id after another in a fixed order and stops at the first one it cannot find, throwing an
 * exception that names that id. Two of the ids belong to included layouts, which are wrapped in
 * their own binding classes rather than stored as plain views. Every reference is set once in the
 * private constructor and never changes after that.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.databinding.XsbViewOverlayimageLayoutBinding;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.widget.AlignCornerTextView;

/**
 * Instances cannot be built directly, only through inflate or bind, so each field has already
 * passed its null check by the time a caller can read it.
 */
public final class NewsItemNewsCommentBinding implements ViewBinding {
    /**
     * This is the view that bind received, cast to LinearLayout, and getRoot hands it back
     * unchanged.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CircleImageView civHeader;
    /**
     * This field is a nested binding rather than a View; reach the included view through its
     * getRoot() and its children through its own fields.
     */
    @NonNull
    public final NewsIncludeCommentUserWithMedalsBinding flAuthor;
    @NonNull
    public final ImageView imgParentVoicePlay;
    @NonNull
    public final ImageView imgVoicePlay;
    @NonNull
    public final ImgTextLayout itlZan;
    @NonNull
    public final LinearLayout llParentComment;
    @NonNull
    public final LinearLayout llParentVoice;
    @NonNull
    public final LinearLayout llPlayVoice;
    /**
     * Like flAuthor, this field wraps an included layout in its own binding class, and bind fills
     * it only after the included view has been found by id.
     */
    @NonNull
    public final XsbViewOverlayimageLayoutBinding llVAuthenticationImg;
    @NonNull
    public final LinearLayout llVoice;
    @NonNull
    public final RecyclerView rcvImageComment;
    @NonNull
    public final RecyclerView rcvParentImageComment;
    @NonNull
    public final LinearLayout rlvContent;
    @NonNull
    public final RoundTextView rtvCommentReply;
    @NonNull
    public final AlignCornerTextView rtvContent;
    @NonNull
    public final RoundTextView rtvMore;
    @NonNull
    public final RoundTextView rtvParentContent;
    @NonNull
    public final RoundTextView rtvParentName;
    @NonNull
    public final RoundTextView rtvTime;
    @NonNull
    public final RoundTextView tvParentVoiceTime;
    @NonNull
    public final RoundTextView tvVoiceStatus;
    @NonNull
    public final RoundTextView tvVoiceTime;
    @NonNull
    public final View viewLine;

    /**
     * The constructor does no checking of its own, because bind has already rejected every null
     * before calling it.
     */
    private NewsItemNewsCommentBinding(@NonNull LinearLayout rootView,
                                       @NonNull CircleImageView civHeader, @NonNull NewsIncludeCommentUserWithMedalsBinding flAuthor,
                                       @NonNull ImageView imgParentVoicePlay, @NonNull ImageView imgVoicePlay,
                                       @NonNull ImgTextLayout itlZan, @NonNull LinearLayout llParentComment, @NonNull LinearLayout llParentVoice,
                                       @NonNull LinearLayout llPlayVoice, @NonNull XsbViewOverlayimageLayoutBinding llVAuthenticationImg,
                                       @NonNull LinearLayout llVoice, @NonNull RecyclerView rcvImageComment,
                                       @NonNull RecyclerView rcvParentImageComment, @NonNull LinearLayout rlvContent,
                                       @NonNull RoundTextView rtvCommentReply, @NonNull AlignCornerTextView rtvContent,
                                       @NonNull RoundTextView rtvMore, @NonNull RoundTextView rtvParentContent,
                                       @NonNull RoundTextView rtvParentName, @NonNull RoundTextView rtvTime,
                                       @NonNull RoundTextView tvParentVoiceTime, @NonNull RoundTextView tvVoiceStatus,
                                       @NonNull RoundTextView tvVoiceTime, @NonNull View viewLine) {
        this.rootView = rootView;
        this.civHeader = civHeader;
        this.flAuthor = flAuthor;
        this.imgParentVoicePlay = imgParentVoicePlay;
        this.imgVoicePlay = imgVoicePlay;
        this.itlZan = itlZan;
        this.llParentComment = llParentComment;
        this.llParentVoice = llParentVoice;
        this.llPlayVoice = llPlayVoice;
        this.llVAuthenticationImg = llVAuthenticationImg;
        this.llVoice = llVoice;
        this.rcvImageComment = rcvImageComment;
        this.rcvParentImageComment = rcvParentImageComment;
        this.rlvContent = rlvContent;
        this.rtvCommentReply = rtvCommentReply;
        this.rtvContent = rtvContent;
        this.rtvMore = rtvMore;
        this.rtvParentContent = rtvParentContent;
        this.rtvParentName = rtvParentName;
        this.rtvTime = rtvTime;
        this.tvParentVoiceTime = tvParentVoiceTime;
        this.tvVoiceStatus = tvVoiceStatus;
        this.tvVoiceTime = tvVoiceTime;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to build layout params from, so the layout_*
     * attributes on the layout's root element are not applied.
     */
    @NonNull
    public static NewsItemNewsCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater so the root gets layout params suited to it, but the
     * inflater always receives false so that attaching is done by hand below.
     */
    @NonNull
    public static NewsItemNewsCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.news_item_news_comment, parent, false);
        // When attachToParent is true, the parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any required id that is missing from the inflated layout surfaces here as the
        // NullPointerException thrown by bind.
        return bind(root);
    }

    /**
     * The root must be a LinearLayout and must hold a child view for every looked-up id; a missing
     * id throws NullPointerException and a wrong root type throws ClassCastException.
     */
    @NonNull
    public static NewsItemNewsCommentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Any break leaves this block before the return and falls through to the throw below, with
        // id still holding the id whose lookup failed.
        missingId:
        {
            // Each id is stored before its lookup, so if rcv_image_comment were absent, id would
            // hold R.id.rcv_image_comment when the block exits and the message would name that
            // view.
            id = R.id.civ_header;
            // The lookup's result type comes from the assignment target, so a view that has the
            // right id but a different class fails with ClassCastException rather than a null.
            CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
            if (civHeader == null) {
                break missingId;
            }

            id = R.id.flAuthor;
            // An included layout is first found as a plain View, because its binding class needs
            // the view itself before it can bind.
            View flAuthor = ViewBindings.findChildViewById(rootView, id);
            if (flAuthor == null) {
                break missingId;
            }
            // The nested bind checks the included layout's own children and throws its own
            // exception directly if one is missing, without reaching the throw at the end of this
            // method.
            NewsIncludeCommentUserWithMedalsBinding binding_flAuthor = NewsIncludeCommentUserWithMedalsBinding.bind(flAuthor);

            id = R.id.imgParentVoicePlay;
            ImageView imgParentVoicePlay = ViewBindings.findChildViewById(rootView, id);
            if (imgParentVoicePlay == null) {
                break missingId;
            }

            id = R.id.imgVoicePlay;
            ImageView imgVoicePlay = ViewBindings.findChildViewById(rootView, id);
            if (imgVoicePlay == null) {
                break missingId;
            }

            id = R.id.itl_zan;
            ImgTextLayout itlZan = ViewBindings.findChildViewById(rootView, id);
            if (itlZan == null) {
                break missingId;
            }

            id = R.id.ll_parentComment;
            LinearLayout llParentComment = ViewBindings.findChildViewById(rootView, id);
            if (llParentComment == null) {
                break missingId;
            }

            id = R.id.ll_ParentVoice;
            LinearLayout llParentVoice = ViewBindings.findChildViewById(rootView, id);
            if (llParentVoice == null) {
                break missingId;
            }

            id = R.id.llPlayVoice;
            LinearLayout llPlayVoice = ViewBindings.findChildViewById(rootView, id);
            if (llPlayVoice == null) {
                break missingId;
            }

            id = R.id.llVAuthenticationImg;
            View llVAuthenticationImg = ViewBindings.findChildViewById(rootView, id);
            if (llVAuthenticationImg == null) {
                break missingId;
            }
            XsbViewOverlayimageLayoutBinding binding_llVAuthenticationImg = XsbViewOverlayimageLayoutBinding.bind(llVAuthenticationImg);

            id = R.id.ll_Voice;
            LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
            if (llVoice == null) {
                break missingId;
            }

            id = R.id.rcv_image_comment;
            RecyclerView rcvImageComment = ViewBindings.findChildViewById(rootView, id);
            if (rcvImageComment == null) {
                break missingId;
            }

            id = R.id.rcv_parent_image_comment;
            RecyclerView rcvParentImageComment = ViewBindings.findChildViewById(rootView, id);
            if (rcvParentImageComment == null) {
                break missingId;
            }

            id = R.id.rlv_content;
            LinearLayout rlvContent = ViewBindings.findChildViewById(rootView, id);
            if (rlvContent == null) {
                break missingId;
            }

            id = R.id.rtv_comment_reply;
            RoundTextView rtvCommentReply = ViewBindings.findChildViewById(rootView, id);
            if (rtvCommentReply == null) {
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
            RoundTextView rtvParentContent = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.tvParentVoiceTime;
            RoundTextView tvParentVoiceTime = ViewBindings.findChildViewById(rootView, id);
            if (tvParentVoiceTime == null) {
                break missingId;
            }

            id = R.id.tvVoiceStatus;
            RoundTextView tvVoiceStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceStatus == null) {
                break missingId;
            }

            id = R.id.tvVoiceTime;
            RoundTextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceTime == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The root is cast only after every lookup has succeeded, so a missing id is reported
            // before a wrong root type would be.
            return new NewsItemNewsCommentBinding((LinearLayout) rootView, civHeader, binding_flAuthor,
                    imgParentVoicePlay, imgVoicePlay, itlZan, llParentComment, llParentVoice,
                    llPlayVoice, binding_llVAuthenticationImg, llVoice, rcvImageComment,
                    rcvParentImageComment, rlvContent, rtvCommentReply, rtvContent, rtvMore,
                    rtvParentContent, rtvParentName, rtvTime, tvParentVoiceTime, tvVoiceStatus,
                    tvVoiceTime, viewLine);
        }
        // getResourceName turns the numeric id into its full package, type and entry name, which
        // makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, so code that catches other
        // exception types will not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
