/*
 * Gives typed references to a link detail screen whose root is a ConstraintLayout: a BaseWebView
 * with a progress bar and parent, a countdown frame, an audit status label, a shade view, and an
 * included comment section. inflate inflates the layout and passes the root to bind. bind looks up
 * each id below the root in order and throws, naming the first one missing. The included section
 * is wrapped in its own IncludeLinkCommentBinding, built from the found view by that class's bind.
 * Because of this, a failure inside the nested bind stops this bind before the later views are
 * checked.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.webview.BaseWebView;

public final class FragmentForumLinkDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout clContent;

  /**
   * Typed as plain View, so any view with this id satisfies the lookup.
   */
  @NonNull
  public final View commentShade;

  /**
   * The same content_view id resolves to a ForumDetailContentView in FragmentForumDetailBinding.
   * Here the found view is assigned to BaseWebView, so this layout must declare that id with a
   * BaseWebView.
   */
  @NonNull
  public final BaseWebView contentView;

  @NonNull
  public final FrameLayout flCountdown;

  /**
   * Holds a nested binding rather than a view; the included layout's own root and children are
   * reached through it.
   */
  @NonNull
  public final IncludeLinkCommentBinding includeComment;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RoundTextView rtvAuditStatus;

  @NonNull
  public final ConstraintLayout webParent;

  /**
   * Private so that instances come only from bind, after every view and the nested binding exist;
   * it only stores the references.
   */
  private FragmentForumLinkDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout clContent, @NonNull View commentShade,
      @NonNull BaseWebView contentView, @NonNull FrameLayout flCountdown,
      @NonNull IncludeLinkCommentBinding includeComment, @NonNull ProgressBar pbLoad,
      @NonNull RoundTextView rtvAuditStatus, @NonNull ConstraintLayout webParent) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.commentShade = commentShade;
    this.contentView = contentView;
    this.flCountdown = flCountdown;
    this.includeComment = includeComment;
    this.pbLoad = pbLoad;
    this.rtvAuditStatus = rtvAuditStatus;
    this.webParent = webParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumLinkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it after inflation;
   * otherwise the parent only shapes the root's layout params.
   */
  @NonNull
  public static FragmentForumLinkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forum_link_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForumLinkDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.clContent;
      CoordinatorLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.comment_shade;
      View commentShade = ViewBindings.findChildViewById(rootView, id);
      if (commentShade == null) {
        break missingId;
      }

      id = R.id.content_view;
      BaseWebView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.flCountdown;
      FrameLayout flCountdown = ViewBindings.findChildViewById(rootView, id);
      if (flCountdown == null) {
        break missingId;
      }

      // Only the presence of the include's root view is checked here; its inner views are checked
      // by IncludeLinkCommentBinding.bind on the next step.
      id = R.id.include_comment;
      View includeComment = ViewBindings.findChildViewById(rootView, id);
      if (includeComment == null) {
        break missingId;
      }
      // Runs before pbLoad, rtvAuditStatus and webParent are looked up. If the nested bind throws,
      // that exception propagates out of this method and those later ids are never checked.
      IncludeLinkCommentBinding binding_includeComment = IncludeLinkCommentBinding.bind(includeComment);

      id = R.id.pbLoad;
      ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.rtvAuditStatus;
      RoundTextView rtvAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (rtvAuditStatus == null) {
        break missingId;
      }

      id = R.id.webParent;
      ConstraintLayout webParent = ViewBindings.findChildViewById(rootView, id);
      if (webParent == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded and the nested bind returned. The root is cast to
      // ConstraintLayout here, so a root of another class fails at this point.
      return new FragmentForumLinkDetailBinding((ConstraintLayout) rootView, clContent,
          commentShade, contentView, flCountdown, binding_includeComment, pbLoad, rtvAuditStatus,
          webParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
