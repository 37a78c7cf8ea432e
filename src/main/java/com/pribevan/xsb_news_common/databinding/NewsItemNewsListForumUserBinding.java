/*
 * Gives typed access to the avatar, name, time, intro, follow label and overlay image of the
 * news_item_news_list_forum_user layout. inflate builds the layout and passes it to bind, which
 * looks up each id in order and throws an exception naming the first one it cannot find. The root
 * LinearLayout is kept twice: as the private root and as the public llUser field, which hold the
 * same object. The overlay image is an included layout wrapped in its own binding class.
 */
package com.pribevan.xsb_news_common.databinding;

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
import com.pribevan.view.databinding.XsbViewOverlayimageLayoutBinding;
import com.pribevan.xsb_news_common.R;

public final class NewsItemNewsListForumUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CircleImageView civHeaderForum;
    /**
     * This field refers to the same object that getRoot returns, so changing it, for example its
     * visibility or padding, changes the whole item.
     */
    @NonNull
    public final LinearLayout llUser;
    /**
     * This is a nested binding; its root view and children are reached through its own getRoot()
     * and fields.
     */
    @NonNull
    public final XsbViewOverlayimageLayoutBinding llVAuthenticationImg;
    @NonNull
    public final RoundTextView rtvAccountIntro;
    @NonNull
    public final RoundTextView rtvAttention;
    @NonNull
    public final RoundTextView rtvNameForum;
    @NonNull
    public final RoundTextView rtvTimeForum;

    private NewsItemNewsListForumUserBinding(@NonNull LinearLayout rootView,
                                             @NonNull CircleImageView civHeaderForum, @NonNull LinearLayout llUser,
                                             @NonNull XsbViewOverlayimageLayoutBinding llVAuthenticationImg,
                                             @NonNull RoundTextView rtvAccountIntro,
                                             @NonNull RoundTextView rtvAttention,
                                             @NonNull RoundTextView rtvNameForum,
                                             @NonNull RoundTextView rtvTimeForum) {
        this.rootView = rootView;
        this.civHeaderForum = civHeaderForum;
        this.llUser = llUser;
        this.llVAuthenticationImg = llVAuthenticationImg;
        this.rtvAccountIntro = rtvAccountIntro;
        this.rtvAttention = rtvAttention;
        this.rtvNameForum = rtvNameForum;
        this.rtvTimeForum = rtvTimeForum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsItemNewsListForumUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params; attaching is done by addView, which requires a
     * non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static NewsItemNewsListForumUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.news_item_news_list_forum_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsItemNewsListForumUserBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup breaks out of this block with id still set to the view it was looking
        // for, so the exception thrown after the block can name it.
        missingId:
        {
            id = R.id.civ_header_forum;
            CircleImageView civHeaderForum = ViewBindings.findChildViewById(rootView, id);
            if (civHeaderForum == null) {
                break missingId;
            }

            // Unlike the lookups around it, this step casts the root directly, so a root that is
            // not a LinearLayout throws ClassCastException here, after the avatar lookup and
            // before the others.
            LinearLayout llUser = (LinearLayout) rootView;

            id = R.id.llVAuthenticationImg;
            View llVAuthenticationImg = ViewBindings.findChildViewById(rootView, id);
            if (llVAuthenticationImg == null) {
                break missingId;
            }
            // If the included layout lacks one of its own ids, its bind throws directly instead of
            // using the throw at the end of this method.
            XsbViewOverlayimageLayoutBinding binding_llVAuthenticationImg = XsbViewOverlayimageLayoutBinding.bind(llVAuthenticationImg);

            id = R.id.rtv_account_intro;
            RoundTextView rtvAccountIntro = ViewBindings.findChildViewById(rootView, id);
            if (rtvAccountIntro == null) {
                break missingId;
            }

            id = R.id.rtvAttention;
            RoundTextView rtvAttention = ViewBindings.findChildViewById(rootView, id);
            if (rtvAttention == null) {
                break missingId;
            }

            id = R.id.rtv_name_forum;
            RoundTextView rtvNameForum = ViewBindings.findChildViewById(rootView, id);
            if (rtvNameForum == null) {
                break missingId;
            }

            id = R.id.rtv_time_forum;
            RoundTextView rtvTimeForum = ViewBindings.findChildViewById(rootView, id);
            if (rtvTimeForum == null) {
                break missingId;
            }

            return new NewsItemNewsListForumUserBinding((LinearLayout) rootView, civHeaderForum,
                    llUser, binding_llVAuthenticationImg, rtvAccountIntro, rtvAttention,
                    rtvNameForum, rtvTimeForum);
        }
        // At this point id holds the first id that was not found, turned into its full resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
