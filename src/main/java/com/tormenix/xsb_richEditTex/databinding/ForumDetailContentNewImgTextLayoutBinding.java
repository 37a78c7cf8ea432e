/*
 * Maps the image-and-text forum detail layout's children onto typed final fields, so callers skip
 * manual id lookups. An inflate method builds the tree from
 * R.layout.forum_detail_content_new_img_text_layout and passes it to bind, or a caller binds an
 * existing tree directly. bind looks up each required child in a fixed order and wraps the two
 * included sub-layouts in their own bindings. It then builds the object through the private
 * constructor, or throws as soon as any id is absent. Beyond these references the object keeps no
 * state.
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
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.xsb_news_common.widget.NestedRecyclerView;

/**
 * Instances come only from bind, so every public field is final and non-null, and always belongs
 * to one completely resolved tree.
 */
public final class ForumDetailContentNewImgTextLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind puts the same object in topContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ForumCommentNewHotTitle forumNewHotTitle;

  @NonNull
  public final ImageView imgForumHot;

  @NonNull
  public final ImageView imgRewardReporter;

  @NonNull
  public final ImageView imgTopicIcon;

  /**
   * A nested binding: bind wraps the include's root found under R.id.includeLike. includeUser
   * below is built the same way with IncludeLayoutForumTitleBinding.
   */
  @NonNull
  public final IncludeForumLikesBinding includeLike;

  @NonNull
  public final IncludeLayoutForumTitleBinding includeUser;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llSubjectName;

  @NonNull
  public final NestedRecyclerView recyclerImage;

  @NonNull
  public final RoundTextView rtvSubjectName;

  @NonNull
  public final RoundTextView rtvTopicText;

  /**
   * Not a distinct child but the root itself, assigned by bind without any id lookup.
   */
  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final FrameLayout topicAndSubjectLayout;

  @NonNull
  public final RoundTextView tvAuthorFail;

  @NonNull
  public final RoundTextView tvComment;

  @NonNull
  public final RoundTextView tvCommentCount;

  @NonNull
  public final RoundTextView tvForumVerifyStatus;

  @NonNull
  public final RoundTextView tvLocation;

  @NonNull
  public final View viewCommentLine;

  @NonNull
  public final BaseWebView webView;

  /**
   * Only bind calls this, once every argument is known to be non-null. It simply stores them.
   */
  private ForumDetailContentNewImgTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ForumCommentNewHotTitle forumNewHotTitle, @NonNull ImageView imgForumHot,
      @NonNull ImageView imgRewardReporter, @NonNull ImageView imgTopicIcon,
      @NonNull IncludeForumLikesBinding includeLike, @NonNull IncludeLayoutForumTitleBinding includeUser,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llSubjectName,
      @NonNull NestedRecyclerView recyclerImage, @NonNull RoundTextView rtvSubjectName,
      @NonNull RoundTextView rtvTopicText, @NonNull LinearLayout topContainer,
      @NonNull FrameLayout topicAndSubjectLayout, @NonNull RoundTextView tvAuthorFail,
      @NonNull RoundTextView tvComment, @NonNull RoundTextView tvCommentCount,
      @NonNull RoundTextView tvForumVerifyStatus, @NonNull RoundTextView tvLocation,
      @NonNull View viewCommentLine, @NonNull BaseWebView webView) {
    this.rootView = rootView;
    this.forumNewHotTitle = forumNewHotTitle;
    this.imgForumHot = imgForumHot;
    this.imgRewardReporter = imgRewardReporter;
    this.imgTopicIcon = imgTopicIcon;
    this.includeLike = includeLike;
    this.includeUser = includeUser;
    this.llComment = llComment;
    this.llSubjectName = llSubjectName;
    this.recyclerImage = recyclerImage;
    this.rtvSubjectName = rtvSubjectName;
    this.rtvTopicText = rtvTopicText;
    this.topContainer = topContainer;
    this.topicAndSubjectLayout = topicAndSubjectLayout;
    this.tvAuthorFail = tvAuthorFail;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvForumVerifyStatus = tvForumVerifyStatus;
    this.tvLocation = tvLocation;
    this.viewCommentLine = viewCommentLine;
    this.webView = webView;
  }

  /**
   * Covariant override of ViewBinding.getRoot. It relies on bind having cast the root to
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root gets no container layout params and is left detached for
   * the caller to add.
   */
  @NonNull
  public static ForumDetailContentNewImgTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must not be null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static ForumDetailContentNewImgTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept off in the inflater so it returns the layout root and not the parent.
    // parent still supplies the layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.forum_detail_content_new_img_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree from any source. A root that is not a LinearLayout ends in ClassCastException,
   * and the first id that fails to resolve ends the search with NullPointerException.
   */
  @NonNull
  public static ForumDetailContentNewImgTextLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before every lookup, so on a break it names the view that could not be found. A
    // successful pass returns from inside the block and skips the throw.
    missingId: {
      id = R.id.forumNewHotTitle;
      // The generic result of findChildViewById is cast on assignment, so a wrong view class under
      // this id throws ClassCastException before the null check.
      ForumCommentNewHotTitle forumNewHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (forumNewHotTitle == null) {
        break missingId;
      }

      id = R.id.imgForumHot;
      ImageView imgForumHot = ViewBindings.findChildViewById(rootView, id);
      if (imgForumHot == null) {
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

      id = R.id.includeLike;
      View includeLike = ViewBindings.findChildViewById(rootView, id);
      if (includeLike == null) {
        break missingId;
      }
      // The nested bind runs immediately, so a required view missing inside the included layout
      // makes that bind throw with the inner id before any later outer checks.
      IncludeForumLikesBinding bindingIncludeLike = IncludeForumLikesBinding.bind(includeLike);

      id = R.id.includeUser;
      View includeUser = ViewBindings.findChildViewById(rootView, id);
      if (includeUser == null) {
        break missingId;
      }
      IncludeLayoutForumTitleBinding bindingIncludeUser = IncludeLayoutForumTitleBinding.bind(includeUser);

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

      id = R.id.recyclerImage;
      NestedRecyclerView recyclerImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImage == null) {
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

      // The root is reused rather than found by id, so it has no missing-id check.
      LinearLayout topContainer = (LinearLayout) rootView;

      id = R.id.topicAndSubjectLayout;
      FrameLayout topicAndSubjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicAndSubjectLayout == null) {
        break missingId;
      }

      id = R.id.tv_author_fail;
      RoundTextView tvAuthorFail = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorFail == null) {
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

      id = R.id.tvForumVerifyStatus;
      RoundTextView tvForumVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvForumVerifyStatus == null) {
        break missingId;
      }

      id = R.id.tv_location;
      RoundTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.viewCommentLine;
      View viewCommentLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentLine == null) {
        break missingId;
      }

      id = R.id.web_view;
      BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The root is cast again here for the
      // private root field.
      return new ForumDetailContentNewImgTextLayoutBinding((LinearLayout) rootView,
          forumNewHotTitle, imgForumHot, imgRewardReporter, imgTopicIcon, bindingIncludeLike,
          bindingIncludeUser, llComment, llSubjectName, recyclerImage, rtvSubjectName, rtvTopicText,
          topContainer, topicAndSubjectLayout, tvAuthorFail, tvComment, tvCommentCount,
          tvForumVerifyStatus, tvLocation, viewCommentLine, webView);
    }
    // Converts the int id into its full resource name. For example, a missing
    // R.id.tvForumVerifyStatus produces a message ending in "...:id/tvForumVerifyStatus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
