/*
 * Holds typed references to the views of the video_comment_item_layout resource, whose root is a
 * RelativeLayout. inflate creates the tree and, if asked, adds it to a parent before passing it to
 * bind; bind alone can also wrap an already inflated view. bind searches sixteen children by id in
 * one fixed order, stops at the first absent one and reports it by resource name in a
 * NullPointerException. Only when all sixteen are present does it call the private constructor, so
 * every public field of a built holder is final and non-null.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.htmltextview.HtmlTextView;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

public final class VideoCommentItemLayoutBinding implements ViewBinding {
  /**
   * The inflated RelativeLayout root, exposed only through getRoot(); it is not one of the sixteen
   * looked-up children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView appCommentId;

  @NonNull
  public final RoundedImageView commentUserFaceId;

  @NonNull
  public final CustormListTextTitle commentUserLzId;

  @NonNull
  public final CustormListTextTitle commentUserNameId;

  /**
   * Typed as HtmlTextView; bind's lookup infers this type from its target variable, so a view of
   * another class under this id fails with ClassCastException during bind.
   */
  @NonNull
  public final HtmlTextView commentUserOtherCommentId;

  @NonNull
  public final ImageView commentUserSharedId;

  @NonNull
  public final CustormListTextTitle commentUserTimeId;

  @NonNull
  public final CustormListTextTitle commentUserZzId;

  @NonNull
  public final LinearLayout contentRootId;

  @NonNull
  public final ImageView dzClickImgId;

  @NonNull
  public final LinearLayout dzClickRootId;

  @NonNull
  public final CustormListTextTitle dzClickTxtId;

  @NonNull
  public final ImageView fgId;

  @NonNull
  public final RoundTextView itmeTxtYyId;

  @NonNull
  public final LinearLayout topRootId;

  @NonNull
  public final LinearLayout twoLineView;

  /**
   * Stores each argument unchanged. Several parameters share a type (five CustormListTextTitle,
   * four LinearLayout, three ImageView and two RoundTextView), so a reordered argument in bind
   * would still compile but wire the wrong view to a field.
   */
  private VideoCommentItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView appCommentId, @NonNull RoundedImageView commentUserFaceId,
      @NonNull CustormListTextTitle commentUserLzId,
      @NonNull CustormListTextTitle commentUserNameId,
      @NonNull HtmlTextView commentUserOtherCommentId, @NonNull ImageView commentUserSharedId,
      @NonNull CustormListTextTitle commentUserTimeId,
      @NonNull CustormListTextTitle commentUserZzId, @NonNull LinearLayout contentRootId,
      @NonNull ImageView dzClickImgId, @NonNull LinearLayout dzClickRootId,
      @NonNull CustormListTextTitle dzClickTxtId, @NonNull ImageView fgId,
      @NonNull RoundTextView itmeTxtYyId, @NonNull LinearLayout topRootId,
      @NonNull LinearLayout twoLineView) {
    this.rootView = rootView;
    this.appCommentId = appCommentId;
    this.commentUserFaceId = commentUserFaceId;
    this.commentUserLzId = commentUserLzId;
    this.commentUserNameId = commentUserNameId;
    this.commentUserOtherCommentId = commentUserOtherCommentId;
    this.commentUserSharedId = commentUserSharedId;
    this.commentUserTimeId = commentUserTimeId;
    this.commentUserZzId = commentUserZzId;
    this.contentRootId = contentRootId;
    this.dzClickImgId = dzClickImgId;
    this.dzClickRootId = dzClickRootId;
    this.dzClickTxtId = dzClickTxtId;
    this.fgId = fgId;
    this.itmeTxtYyId = itmeTxtYyId;
    this.topRootId = topRootId;
    this.twoLineView = twoLineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object passed to the constructor, never a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static VideoCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root receives no LayoutParams from a container; the caller attaches
    // the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only shapes LayoutParams; when attachToParent
    // is true the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.video_comment_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCommentItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.app_comment_id;
      // findChildViewById returns null rather than throwing when no view below the root carries
      // the id, and that null is what selects the error path.
      RoundTextView appCommentId = ViewBindings.findChildViewById(rootView, id);
      if (appCommentId == null) {
        break missingId;
      }

      id = R.id.comment_user_face_id;
      RoundedImageView commentUserFaceId = ViewBindings.findChildViewById(rootView, id);
      if (commentUserFaceId == null) {
        break missingId;
      }

      id = R.id.comment_user_lz_id;
      CustormListTextTitle commentUserLzId = ViewBindings.findChildViewById(rootView, id);
      if (commentUserLzId == null) {
        break missingId;
      }

      id = R.id.comment_user_name_id;
      CustormListTextTitle commentUserNameId = ViewBindings.findChildViewById(rootView, id);
      if (commentUserNameId == null) {
        break missingId;
      }

      id = R.id.comment_user_other_comment_id;
      HtmlTextView commentUserOtherCommentId = ViewBindings.findChildViewById(rootView, id);
      if (commentUserOtherCommentId == null) {
        break missingId;
      }

      id = R.id.comment_user_shared_id;
      ImageView commentUserSharedId = ViewBindings.findChildViewById(rootView, id);
      if (commentUserSharedId == null) {
        break missingId;
      }

      id = R.id.comment_user_time_id;
      CustormListTextTitle commentUserTimeId = ViewBindings.findChildViewById(rootView, id);
      if (commentUserTimeId == null) {
        break missingId;
      }

      id = R.id.comment_user_zz_id;
      CustormListTextTitle commentUserZzId = ViewBindings.findChildViewById(rootView, id);
      if (commentUserZzId == null) {
        break missingId;
      }

      // contentRootId is one of four LinearLayout children; like every other child here it is
      // required, and no lookup in this binding is optional.
      id = R.id.content_root_id;
      LinearLayout contentRootId = ViewBindings.findChildViewById(rootView, id);
      if (contentRootId == null) {
        break missingId;
      }

      id = R.id.dz_click_img_id;
      ImageView dzClickImgId = ViewBindings.findChildViewById(rootView, id);
      if (dzClickImgId == null) {
        break missingId;
      }

      id = R.id.dz_click_root_id;
      LinearLayout dzClickRootId = ViewBindings.findChildViewById(rootView, id);
      if (dzClickRootId == null) {
        break missingId;
      }

      id = R.id.dz_click_txt_id;
      CustormListTextTitle dzClickTxtId = ViewBindings.findChildViewById(rootView, id);
      if (dzClickTxtId == null) {
        break missingId;
      }

      id = R.id.fg_id;
      ImageView fgId = ViewBindings.findChildViewById(rootView, id);
      if (fgId == null) {
        break missingId;
      }

      id = R.id.itme_txt_yy_id;
      RoundTextView itmeTxtYyId = ViewBindings.findChildViewById(rootView, id);
      if (itmeTxtYyId == null) {
        break missingId;
      }

      id = R.id.top_root_id;
      LinearLayout topRootId = ViewBindings.findChildViewById(rootView, id);
      if (topRootId == null) {
        break missingId;
      }

      // Last lookup: if every earlier id was found and this one is not, the message names
      // two_line_view.
      id = R.id.two_line_view;
      LinearLayout twoLineView = ViewBindings.findChildViewById(rootView, id);
      if (twoLineView == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast throws ClassCastException if the
      // given root is not a RelativeLayout. Argument order mirrors the constructor's parameter
      // order.
      return new VideoCommentItemLayoutBinding((RelativeLayout) rootView, appCommentId,
          commentUserFaceId, commentUserLzId, commentUserNameId, commentUserOtherCommentId,
          commentUserSharedId, commentUserTimeId, commentUserZzId, contentRootId, dzClickImgId,
          dzClickRootId, dzClickTxtId, fgId, itmeTxtYyId, topRootId, twoLineView);
    }
    // Example: if app_comment_id and comment_user_face_id are found but comment_user_lz_id is not,
    // id holds R.id.comment_user_lz_id here and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
