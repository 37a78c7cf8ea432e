/*
 * Binds the forum detail content layout's child views to typed final fields, so callers reach each
 * child without doing their own id lookups. Callers either use an inflate method, which builds the
 * tree from R.layout.forum_detail_content_layout and hands it to bind, or call bind directly on an
 * existing tree. bind resolves every required child by id and wraps three included sub-layouts in
 * their own binding types. It then passes everything to the private constructor, or throws as soon
 * as one id cannot be found. The object only holds view references and keeps no other state.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.pribevan.xsb_news_common.widget.AlignCornerTextView;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is final
 * and non-null once it exists. A binding therefore always describes one fully resolved view tree.
 */
public final class ForumDetailContentLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind also stores this same object in
   * topContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a raw view: bind finds the include's root under
   * R.id.bottomShare and wraps it with ForumDetailBottomShareBinding.bind, whose own fields expose
   * that sub-layout's children.
   */
  @NonNull
  public final ForumDetailBottomShareBinding bottomShare;

  @NonNull
  public final ForumCommentNewHotTitle forumNewHotTitle;

  @NonNull
  public final RoundTextView forumTime;

  @NonNull
  public final ImageView imgRewardReporter;

  @NonNull
  public final ImageView imgTopicIcon;

  /**
   * includeLike, includeUser and likeContainer are nested bindings built the same way as
   * bottomShare. Each one comes from a different included layout type.
   */
  @NonNull
  public final IncludeForumLikesBinding includeLike;

  @NonNull
  public final IncludeLayoutForumTitleBinding includeUser;

  @NonNull
  public final ForumIncludeLikeBinding likeContainer;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llReportSubjectName;

  @NonNull
  public final LinearLayout llSubjectName;

  @NonNull
  public final ImageView reportImgTopicIcon;

  @NonNull
  public final RoundTextView rtvReporter;

  @NonNull
  public final RoundTextView rtvReporterSubjectName;

  @NonNull
  public final RoundTextView rtvReporterTime;

  @NonNull
  public final RoundTextView rtvSubjectName;

  @NonNull
  public final RoundTextView rtvTopicText;

  /**
   * Not a separately found child: bind assigns the root view itself here, so topContainer and
   * getRoot() refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final RoundTextView tvAuthorFail;

  @NonNull
  public final RoundTextView tvComment;

  @NonNull
  public final RoundTextView tvCommentCount;

  @NonNull
  public final RoundTextView tvFailReason;

  @NonNull
  public final RoundTextView tvLocation;

  @NonNull
  public final AlignCornerTextView tvTitle;

  @NonNull
  public final View viewCommentLine;

  @NonNull
  public final BaseWebView webView;

  /**
   * Called only from bind, after every argument has passed its null check. It just stores the
   * references.
   */
  private ForumDetailContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ForumDetailBottomShareBinding bottomShare,
      @NonNull ForumCommentNewHotTitle forumNewHotTitle, @NonNull RoundTextView forumTime,
      @NonNull ImageView imgRewardReporter, @NonNull ImageView imgTopicIcon,
      @NonNull IncludeForumLikesBinding includeLike, @NonNull IncludeLayoutForumTitleBinding includeUser,
      @NonNull ForumIncludeLikeBinding likeContainer, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llReportSubjectName, @NonNull LinearLayout llSubjectName,
      @NonNull ImageView reportImgTopicIcon, @NonNull RoundTextView rtvReporter,
      @NonNull RoundTextView rtvReporterSubjectName, @NonNull RoundTextView rtvReporterTime,
      @NonNull RoundTextView rtvSubjectName, @NonNull RoundTextView rtvTopicText,
      @NonNull LinearLayout topContainer, @NonNull RoundTextView tvAuthorFail,
      @NonNull RoundTextView tvComment, @NonNull RoundTextView tvCommentCount,
      @NonNull RoundTextView tvFailReason, @NonNull RoundTextView tvLocation,
      @NonNull AlignCornerTextView tvTitle, @NonNull View viewCommentLine,
      @NonNull BaseWebView webView) {
    this.rootView = rootView;
    this.bottomShare = bottomShare;
    this.forumNewHotTitle = forumNewHotTitle;
    this.forumTime = forumTime;
    this.imgRewardReporter = imgRewardReporter;
    this.imgTopicIcon = imgTopicIcon;
    this.includeLike = includeLike;
    this.includeUser = includeUser;
    this.likeContainer = likeContainer;
    this.llComment = llComment;
    this.llReportSubjectName = llReportSubjectName;
    this.llSubjectName = llSubjectName;
    this.reportImgTopicIcon = reportImgTopicIcon;
    this.rtvReporter = rtvReporter;
    this.rtvReporterSubjectName = rtvReporterSubjectName;
    this.rtvReporterTime = rtvReporterTime;
    this.rtvSubjectName = rtvSubjectName;
    this.rtvTopicText = rtvTopicText;
    this.topContainer = topContainer;
    this.tvAuthorFail = tvAuthorFail;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvFailReason = tvFailReason;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
    this.viewCommentLine = viewCommentLine;
    this.webView = webView;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout. This holds because bind casts the root
   * to LinearLayout before constructing.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static ForumDetailContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ForumDetailContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so the root's layout params are generated for that
    // container. Attaching is fixed to false here because an attaching inflate returns the parent
    // rather than the layout's own root, and bind needs the latter.
    View root = inflater.inflate(R.layout.forum_detail_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree from any source, not only from inflate. Lookups run in a fixed order, and the
   * first one that fails ends the search. A root that is not a LinearLayout fails with
   * ClassCastException at the root casts.
   */
  @NonNull
  public static ForumDetailContentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so when a check breaks out of this labeled block, id
    // holds the failing one. Reaching the return inside the block means the code after it never
    // runs.
    missingId: {
      id = R.id.bottomShare;
      // findChildViewById searches the root's descendants. For an include it returns the included
      // layout's root view, which is then wrapped in its own binding.
      View bottomShare = ViewBindings.findChildViewById(rootView, id);
      if (bottomShare == null) {
        break missingId;
      }
      // This nested bind runs before the checks that follow. If the included layout lacks one of
      // its own required views, that inner bind throws first and reports the inner id instead of
      // any later outer one.
      ForumDetailBottomShareBinding bindingBottomShare = ForumDetailBottomShareBinding.bind(bottomShare);

      id = R.id.forumNewHotTitle;
      // The typed result of findChildViewById is cast at this assignment, so a view of another
      // class under this id fails with ClassCastException rather than reaching the null check.
      ForumCommentNewHotTitle forumNewHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (forumNewHotTitle == null) {
        break missingId;
      }

      id = R.id.forum_time;
      RoundTextView forumTime = ViewBindings.findChildViewById(rootView, id);
      if (forumTime == null) {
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
      // includeLike and likeContainer are two distinct includes with different binding types, so
      // each needs its own check and nested bind.
      View includeLike = ViewBindings.findChildViewById(rootView, id);
      if (includeLike == null) {
        break missingId;
      }
      IncludeForumLikesBinding bindingIncludeLike = IncludeForumLikesBinding.bind(includeLike);

      id = R.id.includeUser;
      View includeUser = ViewBindings.findChildViewById(rootView, id);
      if (includeUser == null) {
        break missingId;
      }
      IncludeLayoutForumTitleBinding bindingIncludeUser = IncludeLayoutForumTitleBinding.bind(includeUser);

      id = R.id.likeContainer;
      View likeContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeContainer == null) {
        break missingId;
      }
      ForumIncludeLikeBinding bindingLikeContainer = ForumIncludeLikeBinding.bind(likeContainer);

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llReportSubjectName;
      LinearLayout llReportSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (llReportSubjectName == null) {
        break missingId;
      }

      id = R.id.llSubjectName;
      LinearLayout llSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (llSubjectName == null) {
        break missingId;
      }

      id = R.id.reportImgTopicIcon;
      ImageView reportImgTopicIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportImgTopicIcon == null) {
        break missingId;
      }

      id = R.id.rtvReporter;
      RoundTextView rtvReporter = ViewBindings.findChildViewById(rootView, id);
      if (rtvReporter == null) {
        break missingId;
      }

      id = R.id.rtvReporterSubjectName;
      RoundTextView rtvReporterSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (rtvReporterSubjectName == null) {
        break missingId;
      }

      id = R.id.rtvReporterTime;
      RoundTextView rtvReporterTime = ViewBindings.findChildViewById(rootView, id);
      if (rtvReporterTime == null) {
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

      // The root is reused rather than looked up by id, so topContainer has no missing-id check.
      LinearLayout topContainer = (LinearLayout) rootView;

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

      id = R.id.tv_fail_reason;
      RoundTextView tvFailReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = R.id.tv_location;
      RoundTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AlignCornerTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Reached only after all twenty-four lookups have succeeded. rootView is cast once more for
      // the private root field, which is the same object as topContainer.
      return new ForumDetailContentLayoutBinding((LinearLayout) rootView, bindingBottomShare,
          forumNewHotTitle, forumTime, imgRewardReporter, imgTopicIcon, bindingIncludeLike,
          bindingIncludeUser, bindingLikeContainer, llComment, llReportSubjectName, llSubjectName,
          reportImgTopicIcon, rtvReporter, rtvReporterSubjectName, rtvReporterTime, rtvSubjectName,
          rtvTopicText, topContainer, tvAuthorFail, tvComment, tvCommentCount, tvFailReason,
          tvLocation, tvTitle, viewCommentLine, webView);
    }
    // getResourceName expands the int id into its full package-qualified name. For example, a
    // missing R.id.web_view yields a message ending in "...:id/web_view", which is more useful
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
