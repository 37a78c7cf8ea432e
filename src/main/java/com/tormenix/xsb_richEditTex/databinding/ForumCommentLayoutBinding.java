/*
 * Wraps the inflated comment item layout, whose top view is a ConstraintLayout, in an object with
 * one final field per named child view, so callers reach each child without repeated lookups. Both
 * inflate overloads end in bind, and a view that is already inflated can be passed straight to
 * bind. bind finds every required child and wraps the two included sub-layouts in their own
 * binding classes. Only after all of that does it build the instance, and it throws as soon as any
 * child is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.databinding.XsbViewOverlayimageLayoutBinding;
import com.pribevan.view.item.ImgTextLayout;

public final class ForumCommentLayoutBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. It is the same object as the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for an included sub-layout, built by that class's own bind, which has already checked
   * the sub-layout's children.
   */
  @NonNull
  public final ForumIncludeUserWithMedalsBinding flAuthor;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageView imgQuality;

  @NonNull
  public final ImageView imgRewardCommentReporter;

  @NonNull
  public final ImgTextLayout itlZan;

  @NonNull
  public final ImageView ivForumComment;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final LinearLayout llQuality;

  /**
   * Also an included sub-layout binding, built from the view found under llVAuthenticationImg.
   */
  @NonNull
  public final XsbViewOverlayimageLayoutBinding llVAuthenticationImg;

  /**
   * Same ConstraintLayout as rootView, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundTextView rtvMoreReply;

  @NonNull
  public final RecyclerView rvImgs;

  @NonNull
  public final RecyclerView rvReply;

  @NonNull
  public final RoundTextView tvContent;

  @NonNull
  public final RoundTextView tvExperience;

  @NonNull
  public final RoundTextView tvExperienceName;

  @NonNull
  public final RoundTextView tvFrom;

  @NonNull
  public final RoundTextView tvIntegral;

  @NonNull
  public final RoundTextView tvIntegralName;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which passes only views it has already found.
   */
  private ForumCommentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ForumIncludeUserWithMedalsBinding flAuthor, @NonNull FrameLayout flHeader,
      @NonNull ImageView imgQuality, @NonNull ImageView imgRewardCommentReporter,
      @NonNull ImgTextLayout itlZan, @NonNull ImageView ivForumComment,
      @NonNull CircleImageView ivHeader, @NonNull LinearLayout llQuality,
      @NonNull XsbViewOverlayimageLayoutBinding llVAuthenticationImg,
      @NonNull ConstraintLayout root, @NonNull RoundTextView rtvMoreReply,
      @NonNull RecyclerView rvImgs, @NonNull RecyclerView rvReply, @NonNull RoundTextView tvContent,
      @NonNull RoundTextView tvExperience, @NonNull RoundTextView tvExperienceName,
      @NonNull RoundTextView tvFrom, @NonNull RoundTextView tvIntegral,
      @NonNull RoundTextView tvIntegralName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flAuthor = flAuthor;
    this.flHeader = flHeader;
    this.imgQuality = imgQuality;
    this.imgRewardCommentReporter = imgRewardCommentReporter;
    this.itlZan = itlZan;
    this.ivForumComment = ivForumComment;
    this.ivHeader = ivHeader;
    this.llQuality = llQuality;
    this.llVAuthenticationImg = llVAuthenticationImg;
    this.root = root;
    this.rtvMoreReply = rtvMoreReply;
    this.rvImgs = rvImgs;
    this.rvReply = rvReply;
    this.tvContent = tvContent;
    this.tvExperience = tvExperience;
    this.tvExperienceName = tvExperienceName;
    this.tvFrom = tvFrom;
    this.tvIntegral = tvIntegral;
    this.tvIntegralName = tvIntegralName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a parent until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ForumCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build the root's layout params for that parent type;
   * attaching is done afterwards by addView. attachToParent set to true needs a non-null parent,
   * because addView is then called on it.
   */
  @NonNull
  public static ForumCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forum_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child under rootView in a fixed order and throws NullPointerException
   * naming the first child not found. rootView must be a ConstraintLayout, or the cast throws
   * ClassCastException.
   */
  @NonNull
  public static ForumCommentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // holding exactly the missing view's id for the message below.
    missingId: {
      id = R.id.flAuthor;
      View flAuthor = ViewBindings.findChildViewById(rootView, id);
      if (flAuthor == null) {
        break missingId;
      }
      // The sub-layout is wrapped right after its lookup, so a child missing inside it fails here,
      // before any later id of this layout is checked.
      ForumIncludeUserWithMedalsBinding binding_flAuthor = ForumIncludeUserWithMedalsBinding.bind(flAuthor);

      id = R.id.flHeader;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.imgQuality;
      ImageView imgQuality = ViewBindings.findChildViewById(rootView, id);
      if (imgQuality == null) {
        break missingId;
      }

      id = R.id.imgRewardCommentReporter;
      ImageView imgRewardCommentReporter = ViewBindings.findChildViewById(rootView, id);
      if (imgRewardCommentReporter == null) {
        break missingId;
      }

      id = R.id.itl_zan;
      ImgTextLayout itlZan = ViewBindings.findChildViewById(rootView, id);
      if (itlZan == null) {
        break missingId;
      }

      id = R.id.iv_forum_comment;
      ImageView ivForumComment = ViewBindings.findChildViewById(rootView, id);
      if (ivForumComment == null) {
        break missingId;
      }

      id = R.id.iv_header;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.llQuality;
      LinearLayout llQuality = ViewBindings.findChildViewById(rootView, id);
      if (llQuality == null) {
        break missingId;
      }

      id = R.id.llVAuthenticationImg;
      View llVAuthenticationImg = ViewBindings.findChildViewById(rootView, id);
      if (llVAuthenticationImg == null) {
        break missingId;
      }
      XsbViewOverlayimageLayoutBinding binding_llVAuthenticationImg = XsbViewOverlayimageLayoutBinding.bind(llVAuthenticationImg);

      // The cast runs before the remaining lookups, so a root of another type fails with
      // ClassCastException even if rtvMoreReply or later views are also absent.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rtvMoreReply;
      RoundTextView rtvMoreReply = ViewBindings.findChildViewById(rootView, id);
      if (rtvMoreReply == null) {
        break missingId;
      }

      id = R.id.rvImgs;
      RecyclerView rvImgs = ViewBindings.findChildViewById(rootView, id);
      if (rvImgs == null) {
        break missingId;
      }

      id = R.id.rv_reply;
      RecyclerView rvReply = ViewBindings.findChildViewById(rootView, id);
      if (rvReply == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RoundTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvExperience;
      RoundTextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tvExperienceName;
      RoundTextView tvExperienceName = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceName == null) {
        break missingId;
      }

      id = R.id.tv_from;
      RoundTextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      RoundTextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tvIntegralName;
      RoundTextView tvIntegralName = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is passed twice: as the private
      // rootView and as the public root.
      return new ForumCommentLayoutBinding((ConstraintLayout) rootView, binding_flAuthor, flHeader,
          imgQuality, imgRewardCommentReporter, itlZan, ivForumComment, ivHeader, llQuality,
          binding_llVAuthenticationImg, root, rtvMoreReply, rvImgs, rvReply, tvContent,
          tvExperience, tvExperienceName, tvFrom, tvIntegral, tvIntegralName, viewLine);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_content gives "Missing
    // required view with ID: <package>:id/tv_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
