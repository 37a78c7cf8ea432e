/*
 * Binds the message part of a video post detail layout: a ConstraintLayout root with paired
 * visible and hidden title and content texts, a topic list, two icons, an included user header,
 * location, close and more labels, a subject row, a height-limited scroll view and inner
 * containers. inflate builds the tree from the layout resource and passes it to bind. bind
 * resolves sixteen children in a fixed order, turns the user header include into its own nested
 * binding, and returns an immutable holder. A missing child stops binding at once and its resource
 * name is thrown in a NullPointerException.
 */
package com.tormenix.xsb_richEditTex.databinding;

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

import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.widget.ForumDetailTopicListLayout;
import com.tormenix.xsb_richEditText.widget.MaxHeightNestedScrollView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.widget.AlignCornerTextView;

public final class ForumDetailVideoMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound by its own id, independent of acTvTitleHide. The holder does not link the two, so any
     * coordination between them is left to callers.
     */
    @NonNull
    public final AlignCornerTextView acTvTitle;

    @NonNull
    public final AlignCornerTextView acTvTitleHide;

    @NonNull
    public final ConstraintLayout clContent;

    /**
     * Found directly by id as a custom widget, not wrapped in a nested binding like includeUser.
     */
    @NonNull
    public final ForumDetailTopicListLayout detailTopicList;

    @NonNull
    public final ImageView imgRewardReporter;

    @NonNull
    public final ImageView imgTopicIcon;

    /**
     * Holds a nested binding built from the include's root view rather than the view itself.
     */
    @NonNull
    public final IncludeLayoutForumTitleBinding includeUser;

    @NonNull
    public final LinearLayout llSubjectName;

    @NonNull
    public final RoundTextView rtvClose;

    @NonNull
    public final RoundTextView rtvLocation;

    @NonNull
    public final RoundTextView rtvMore;

    @NonNull
    public final RoundTextView rtvSubjectName;

    /**
     * Typed as the custom scroll view, so callers get its own methods without casting.
     */
    @NonNull
    public final MaxHeightNestedScrollView scrollView;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final RoundTextView tvContent;

    @NonNull
    public final RoundTextView tvContentHide;

    /**
     * Private, so every instance comes from bind and each field has already passed its null check.
     */
    private ForumDetailVideoMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull AlignCornerTextView acTvTitle, @NonNull AlignCornerTextView acTvTitleHide,
            @NonNull ConstraintLayout clContent, @NonNull ForumDetailTopicListLayout detailTopicList,
            @NonNull ImageView imgRewardReporter, @NonNull ImageView imgTopicIcon,
            @NonNull IncludeLayoutForumTitleBinding includeUser,
            @NonNull LinearLayout llSubjectName, @NonNull RoundTextView rtvClose,
            @NonNull RoundTextView rtvLocation, @NonNull RoundTextView rtvMore,
            @NonNull RoundTextView rtvSubjectName, @NonNull MaxHeightNestedScrollView scrollView,
            @NonNull ConstraintLayout topLayout, @NonNull RoundTextView tvContent,
            @NonNull RoundTextView tvContentHide) {
        this.rootView = rootView;
        this.acTvTitle = acTvTitle;
        this.acTvTitleHide = acTvTitleHide;
        this.clContent = clContent;
        this.detailTopicList = detailTopicList;
        this.imgRewardReporter = imgRewardReporter;
        this.imgTopicIcon = imgTopicIcon;
        this.includeUser = includeUser;
        this.llSubjectName = llSubjectName;
        this.rtvClose = rtvClose;
        this.rtvLocation = rtvLocation;
        this.rtvMore = rtvMore;
        this.rtvSubjectName = rtvSubjectName;
        this.scrollView = scrollView;
        this.topLayout = topLayout;
        this.tvContent = tvContent;
        this.tvContentHide = tvContentHide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForumDetailVideoMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForumDetailVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the bound root is this layout's own root. The parent
        // contributes layout params only, and when attachToParent is true it must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.forum_detail_video_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForumDetailVideoMessageBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, after a break, it names exactly the view that was
        // not found.
        int id;
        missingId: {
            // Lookups run in this fixed order, so when several children are absent only the first
            // in this sequence is reported.
            id = R.id.acTvTitle;
            AlignCornerTextView acTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (acTvTitle == null) {
                break missingId;
            }

            id = R.id.acTvTitleHide;
            AlignCornerTextView acTvTitleHide = ViewBindings.findChildViewById(rootView, id);
            if (acTvTitleHide == null) {
                break missingId;
            }

            id = R.id.clContent;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.detailTopicList;
            // The generic lookup casts to the custom widget class at this assignment. A view of
            // another class under this id throws ClassCastException here.
            ForumDetailTopicListLayout detailTopicList = ViewBindings.findChildViewById(rootView, id);
            if (detailTopicList == null) {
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

            id = R.id.includeUser;
            // The include's root is fetched as a plain View and only then handed to the nested
            // binding.
            View includeUser = ViewBindings.findChildViewById(rootView, id);
            if (includeUser == null) {
                break missingId;
            }
            // The nested bind runs before the remaining eleven lookups, so any exception it throws
            // surfaces before they are checked.
            IncludeLayoutForumTitleBinding binding_includeUser = IncludeLayoutForumTitleBinding.bind(includeUser);

            id = R.id.llSubjectName;
            LinearLayout llSubjectName = ViewBindings.findChildViewById(rootView, id);
            if (llSubjectName == null) {
                break missingId;
            }

            id = R.id.rtvClose;
            RoundTextView rtvClose = ViewBindings.findChildViewById(rootView, id);
            if (rtvClose == null) {
                break missingId;
            }

            id = R.id.rtvLocation;
            RoundTextView rtvLocation = ViewBindings.findChildViewById(rootView, id);
            if (rtvLocation == null) {
                break missingId;
            }

            id = R.id.rtvMore;
            RoundTextView rtvMore = ViewBindings.findChildViewById(rootView, id);
            if (rtvMore == null) {
                break missingId;
            }

            id = R.id.rtvSubjectName;
            RoundTextView rtvSubjectName = ViewBindings.findChildViewById(rootView, id);
            if (rtvSubjectName == null) {
                break missingId;
            }

            id = R.id.scrollView;
            MaxHeightNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.top_layout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.tvContent;
            RoundTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvContentHide;
            RoundTextView tvContentHide = ViewBindings.findChildViewById(rootView, id);
            if (tvContentHide == null) {
                break missingId;
            }

            // The root is cast only after all sixteen lookups succeed. A root that is not a
            // ConstraintLayout throws ClassCastException here even when every child exists.
            return new ForumDetailVideoMessageBinding((ConstraintLayout) rootView, acTvTitle,
                    acTvTitleHide, clContent, detailTopicList, imgRewardReporter, imgTopicIcon,
                    binding_includeUser, llSubjectName, rtvClose, rtvLocation, rtvMore,
                    rtvSubjectName, scrollView, topLayout, tvContent, tvContentHide);
        }
        // Example: if every view up to rtvSubjectName exists but rtvMore does not, id equals
        // R.id.rtvMore at the break and the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
