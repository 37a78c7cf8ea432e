/*
 * Binds the views of the image-and-text publishing layout to typed final fields. inflate creates
 * the activity_publish_new_image_text layout and forwards its root to bind. bind finds thirteen
 * required children by id in a fixed order, wraps the included bottom layout in its own binding,
 * and passes all of them to the private constructor. The first id that cannot be found stops bind
 * with an exception naming it, so no binding is returned with an unset field.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.AREditText;
import com.tormenix.xsb_richEditText.strategies.styles.toolbar.ARE_ToolbarDefault;
import com.tormenix.xsb_richEditText.widget.ForumPublishMiddleView;
import com.tormenix.xsb_richEditText.widget.ForumTopicEditor;
import com.tormenix.xsb_richEditText.widget.NestedRecyclerViewNoTouch;
import com.pribevan.view.RoundTextView;

public final class ActivityPublishNewImageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llscrollContent;

  @NonNull
  public final AREditText mEditText;

  @NonNull
  public final ARE_ToolbarDefault mToolbar;

  /**
   * Holds the nested binding of the included bottom layout, the same binding class the link layout
   * uses, not a view.
   */
  @NonNull
  public final ForumPublishBottomBinding publishBottom;

  @NonNull
  public final ForumPublishMiddleView publishMiddle;

  @NonNull
  public final NestedRecyclerViewNoTouch recyclerImage;

  @NonNull
  public final RoundTextView rtvNext;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ForumTopicEditor topicEditor;

  @NonNull
  public final RoundTextView tvTitle;

  @NonNull
  public final View viewContentLine;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded.
   */
  private ActivityPublishNewImageTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView imgBack,
      @NonNull LinearLayout llscrollContent, @NonNull AREditText mEditText,
      @NonNull ARE_ToolbarDefault mToolbar, @NonNull ForumPublishBottomBinding publishBottom,
      @NonNull ForumPublishMiddleView publishMiddle,
      @NonNull NestedRecyclerViewNoTouch recyclerImage, @NonNull RoundTextView rtvNext,
      @NonNull NestedScrollView scrollView, @NonNull ForumTopicEditor topicEditor,
      @NonNull RoundTextView tvTitle, @NonNull View viewContentLine) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.imgBack = imgBack;
    this.llscrollContent = llscrollContent;
    this.mEditText = mEditText;
    this.mToolbar = mToolbar;
    this.publishBottom = publishBottom;
    this.publishMiddle = publishMiddle;
    this.recyclerImage = recyclerImage;
    this.rtvNext = rtvNext;
    this.scrollView = scrollView;
    this.topicEditor = topicEditor;
    this.tvTitle = tvTitle;
    this.viewContentLine = viewContentLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishNewImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishNewImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when requested, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_publish_new_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishNewImageTextBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    // Each check stores its id before the lookup, so a break leaves the failing id for the message
    // below.
    missingId: {
      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llscrollContent;
      LinearLayout llscrollContent = ViewBindings.findChildViewById(rootView, id);
      if (llscrollContent == null) {
        break missingId;
      }

      id = R.id.mEditText;
      // The lookup matches on id only, and the assignment casts to the declared type; a view of
      // another class under this id fails with ClassCastException rather than the missing-view
      // error.
      AREditText mEditText = ViewBindings.findChildViewById(rootView, id);
      if (mEditText == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      ARE_ToolbarDefault mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }

      id = R.id.publishBottom;
      View publishBottom = ViewBindings.findChildViewById(rootView, id);
      if (publishBottom == null) {
        break missingId;
      }
      // The included layout is bound only after its container is found; problems inside it surface
      // from its own bind.
      ForumPublishBottomBinding binding_publishBottom = ForumPublishBottomBinding.bind(publishBottom);

      id = R.id.publishMiddle;
      ForumPublishMiddleView publishMiddle = ViewBindings.findChildViewById(rootView, id);
      if (publishMiddle == null) {
        break missingId;
      }

      id = R.id.recyclerImage;
      NestedRecyclerViewNoTouch recyclerImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImage == null) {
        break missingId;
      }

      id = R.id.rtvNext;
      RoundTextView rtvNext = ViewBindings.findChildViewById(rootView, id);
      if (rtvNext == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topicEditor;
      ForumTopicEditor topicEditor = ViewBindings.findChildViewById(rootView, id);
      if (topicEditor == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewContentLine;
      // Plain View type, so any view class under this id is accepted.
      View viewContentLine = ViewBindings.findChildViewById(rootView, id);
      if (viewContentLine == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type makes this cast throw.
      return new ActivityPublishNewImageTextBinding((ConstraintLayout) rootView, clTop, imgBack,
          llscrollContent, mEditText, mToolbar, binding_publishBottom, publishMiddle, recyclerImage,
          rtvNext, scrollView, topicEditor, tvTitle, viewContentLine);
    }
    // Turns the stored id into its resource name for the error text, for example one ending in
    // id/mToolbar when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
