/*
 * Binds a header layout with topic and subject labels, reward and topic icons, a
 * ForumCommentNewHotTitle widget, and comment, location and time labels, plus two included
 * layouts. inflate creates the tree, and bind resolves each required child in a fixed order,
 * stopping at the first absent ID and throwing NullPointerException with its resource name. The
 * includeUser child is passed to IncludeLayoutForumTitleBinding.bind, so this header also needs
 * every view that binding requires. includeLike is bound through IncludeForumLikesBinding in the
 * same way.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.widget.ForumCommentNewHotTitle;
import com.pribevan.view.RoundTextView;

public final class IncludeLinkCommentHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ForumCommentNewHotTitle forumNewHotTitle;

    @NonNull
    public final ImageView imgRewardReporter;

    @NonNull
    public final ImageView imgTopicIcon;

    /**
     * Nested binding for the likes layout; its root and child views are reached through this
     * object rather than through a view field here.
     */
    @NonNull
    public final IncludeForumLikesBinding includeLike;

    /**
     * Nested binding of the forum title layout. Its own fields, such as ivHeader or tvState, reach
     * the user row views.
     */
    @NonNull
    public final IncludeLayoutForumTitleBinding includeUser;

    @NonNull
    public final LinearLayout llComment;

    @NonNull
    public final LinearLayout llSubjectName;

    @NonNull
    public final RoundTextView rtvSubjectName;

    @NonNull
    public final RoundTextView rtvTopicText;

    @NonNull
    public final FrameLayout topicAndSubjectLayout;

    @NonNull
    public final RoundTextView tvComment;

    @NonNull
    public final RoundTextView tvCommentCount;

    @NonNull
    public final RoundTextView tvLocation;

    @NonNull
    public final RoundTextView tvTimeSeed;

    /**
     * Private; only bind calls it, and only after every lookup has returned a non-null view.
     */
    private IncludeLinkCommentHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull ForumCommentNewHotTitle forumNewHotTitle, @NonNull ImageView imgRewardReporter,
            @NonNull ImageView imgTopicIcon, @NonNull IncludeForumLikesBinding includeLike,
            @NonNull IncludeLayoutForumTitleBinding includeUser, @NonNull LinearLayout llComment,
            @NonNull LinearLayout llSubjectName, @NonNull RoundTextView rtvSubjectName,
            @NonNull RoundTextView rtvTopicText, @NonNull FrameLayout topicAndSubjectLayout,
            @NonNull RoundTextView tvComment, @NonNull RoundTextView tvCommentCount,
            @NonNull RoundTextView tvLocation, @NonNull RoundTextView tvTimeSeed) {
        this.rootView = rootView;
        this.forumNewHotTitle = forumNewHotTitle;
        this.imgRewardReporter = imgRewardReporter;
        this.imgTopicIcon = imgTopicIcon;
        this.includeLike = includeLike;
        this.includeUser = includeUser;
        this.llComment = llComment;
        this.llSubjectName = llSubjectName;
        this.rtvSubjectName = rtvSubjectName;
        this.rtvTopicText = rtvTopicText;
        this.topicAndSubjectLayout = topicAndSubjectLayout;
        this.tvComment = tvComment;
        this.tvCommentCount = tvCommentCount;
        this.tvLocation = tvLocation;
        this.tvTimeSeed = tvTimeSeed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeLinkCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLinkCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind can resolve children before the view joins a hierarchy.
        // The manual addView requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.include_link_comment_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeLinkCommentHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching. A break leaves the block with that
        // value, so the code after the block can report exactly which view was missing.
        missingId: {
            id = R.id.forumNewHotTitle;
            ForumCommentNewHotTitle forumNewHotTitle = ViewBindings.findChildViewById(rootView, id);
            if (forumNewHotTitle == null) {
                break missingId;
            }

            id = R.id.imgRewardReporter;
            ImageView imgRewardReporter = ViewBindings.findChildViewById(rootView, id);
            if (imgRewardReporter == null) {
                break missingId;
            }

            id = R.id.imgTopicIcon;
            ImageView imgTopicIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgTopicIcon == null) {
                break missingId;
            }

            id = R.id.include_like;
            // Found as a plain View because it only serves as the root passed to
            // IncludeForumLikesBinding.bind, not as a widget used directly.
            View includeLike = ViewBindings.findChildViewById(rootView, id);
            if (includeLike == null) {
                break missingId;
            }
            IncludeForumLikesBinding binding_includeLike = IncludeForumLikesBinding.bind(includeLike);

            id = R.id.includeUser;
            View includeUser = ViewBindings.findChildViewById(rootView, id);
            if (includeUser == null) {
                break missingId;
            }
            // Binding the title layout here runs all eleven of its lookups against this child. If
            // any of them is absent, that method's NullPointerException, naming the title layout's
            // ID, propagates instead of the message below.
            IncludeLayoutForumTitleBinding binding_includeUser = IncludeLayoutForumTitleBinding.bind(includeUser);

            id = R.id.ll_comment;
            LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
            if (llComment == null) {
                break missingId;
            }

            id = R.id.llSubjectName;
            LinearLayout llSubjectName = ViewBindings.findChildViewById(rootView, id);
            if (llSubjectName == null) {
                break missingId;
            }

            id = R.id.rtvSubjectName;
            RoundTextView rtvSubjectName = ViewBindings.findChildViewById(rootView, id);
            if (rtvSubjectName == null) {
                break missingId;
            }

            id = R.id.rtvTopicText;
            RoundTextView rtvTopicText = ViewBindings.findChildViewById(rootView, id);
            if (rtvTopicText == null) {
                break missingId;
            }

            id = R.id.topicAndSubjectLayout;
            FrameLayout topicAndSubjectLayout = ViewBindings.findChildViewById(rootView, id);
            if (topicAndSubjectLayout == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            RoundTextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_comment_count;
            RoundTextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentCount == null) {
                break missingId;
            }

            id = R.id.tv_location;
            RoundTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_time_seed;
            RoundTextView tvTimeSeed = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeSeed == null) {
                break missingId;
            }

            // All fourteen lookups succeeded. The root is cast to LinearLayout, which throws
            // ClassCastException if the layout root is of another type.
            return new IncludeLinkCommentHeaderBinding((LinearLayout) rootView, forumNewHotTitle,
                    imgRewardReporter, imgTopicIcon, binding_includeLike, binding_includeUser,
                    llComment, llSubjectName, rtvSubjectName, rtvTopicText, topicAndSubjectLayout,
                    tvComment, tvCommentCount, tvLocation, tvTimeSeed);
        }
        // Example: if tv_location is absent while the earlier IDs are present, id was last set to
        // R.id.tv_location before the break. The message names id/tv_location even though
        // tv_time_seed after it was never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
