/*
 * Gives typed access to the views of the activity_are_publish_image_text_forum layout, whose root
 * is a ConstraintLayout. inflate builds the layout and passes its root to bind. bind finds each
 * required child by id in a fixed order and either returns a binding holding them all or throws,
 * naming the first id not found. One child, publishBottom, is an included layout. bind wraps it in
 * its own ForumPublishBottomBinding, and this class exposes that nested binding instead of the raw
 * view.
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
import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;

public final class ActivityArePublishImageTextForumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AREditText arEditText;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final RoundEditTextView etTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llPiecewise;

  @NonNull
  public final LinearLayout llPublishNormalTitle;

  @NonNull
  public final LinearLayout llPublishSubsectionTitle;

  @NonNull
  public final ARE_ToolbarDefault mToolbar;

  /**
   * Holds the nested binding that bind creates for the included layout. The included layout's own
   * children are reached through this object, not through a View field here.
   */
  @NonNull
  public final ForumPublishBottomBinding publishBottom;

  @NonNull
  public final ForumPublishMiddleView publishMiddle;

  @NonNull
  public final RoundTextView rtvNext;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RoundTextView titleCount;

  @NonNull
  public final ForumTopicEditor topicEditor;

  @NonNull
  public final View viewTitleLine;

  private ActivityArePublishImageTextForumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AREditText arEditText, @NonNull ConstraintLayout clTop,
      @NonNull RoundEditTextView etTitle, @NonNull ImageView imgBack,
      @NonNull LinearLayout llPiecewise, @NonNull LinearLayout llPublishNormalTitle,
      @NonNull LinearLayout llPublishSubsectionTitle, @NonNull ARE_ToolbarDefault mToolbar,
      @NonNull ForumPublishBottomBinding publishBottom, @NonNull ForumPublishMiddleView publishMiddle,
      @NonNull RoundTextView rtvNext, @NonNull NestedScrollView scrollView,
      @NonNull RoundTextView titleCount, @NonNull ForumTopicEditor topicEditor,
      @NonNull View viewTitleLine) {
    this.rootView = rootView;
    this.arEditText = arEditText;
    this.clTop = clTop;
    this.etTitle = etTitle;
    this.imgBack = imgBack;
    this.llPiecewise = llPiecewise;
    this.llPublishNormalTitle = llPublishNormalTitle;
    this.llPublishSubsectionTitle = llPublishSubsectionTitle;
    this.mToolbar = mToolbar;
    this.publishBottom = publishBottom;
    this.publishMiddle = publishMiddle;
    this.rtvNext = rtvNext;
    this.scrollView = scrollView;
    this.titleCount = titleCount;
    this.topicEditor = topicEditor;
    this.viewTitleLine = viewTitleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArePublishImageTextForumBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent, so it stays detached until the caller adds the returned
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArePublishImageTextForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call. That way bind always receives the inflated
    // layout root, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_are_publish_image_text_forum, parent, false);
    // With a null parent, a true attachToParent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArePublishImageTextForumBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the throw after the block can report which view was
    // absent.
    int id;
    // Each failed lookup breaks out of this block, and the block ends in a return. Code after it
    // therefore runs only when some view is missing.
    missingId: {
      id = R.id.arEditText;
      AREditText arEditText = ViewBindings.findChildViewById(rootView, id);
      if (arEditText == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.et_title;
      RoundEditTextView etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_piecewise;
      LinearLayout llPiecewise = ViewBindings.findChildViewById(rootView, id);
      if (llPiecewise == null) {
        break missingId;
      }

      id = R.id.ll_publish_normal_title;
      LinearLayout llPublishNormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPublishNormalTitle == null) {
        break missingId;
      }

      id = R.id.ll_publish_subsection_title;
      LinearLayout llPublishSubsectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPublishSubsectionTitle == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      ARE_ToolbarDefault mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }

      id = R.id.publishBottom;
      // Found as a plain View because only its presence is checked here. Typed access to its
      // contents comes from the nested binding built next.
      View publishBottom = ViewBindings.findChildViewById(rootView, id);
      if (publishBottom == null) {
        break missingId;
      }
      // Runs only after the null check above. Any exception thrown by
      // ForumPublishBottomBinding.bind passes straight up to the caller, rather than through this
      // method's missing-id message.
      ForumPublishBottomBinding binding_publishBottom = ForumPublishBottomBinding.bind(publishBottom);

      id = R.id.publishMiddle;
      ForumPublishMiddleView publishMiddle = ViewBindings.findChildViewById(rootView, id);
      if (publishMiddle == null) {
        break missingId;
      }

      id = R.id.rtv_next;
      RoundTextView rtvNext = ViewBindings.findChildViewById(rootView, id);
      if (rtvNext == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleCount;
      RoundTextView titleCount = ViewBindings.findChildViewById(rootView, id);
      if (titleCount == null) {
        break missingId;
      }

      id = R.id.topicEditor;
      ForumTopicEditor topicEditor = ViewBindings.findChildViewById(rootView, id);
      if (topicEditor == null) {
        break missingId;
      }

      id = R.id.view_titleLine;
      View viewTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. The child lookups never check
      // this, so a different root type fails only at this point, with ClassCastException.
      return new ActivityArePublishImageTextForumBinding((ConstraintLayout) rootView, arEditText,
          clTop, etTitle, imgBack, llPiecewise, llPublishNormalTitle, llPublishSubsectionTitle,
          mToolbar, binding_publishBottom, publishMiddle, rtvNext, scrollView, titleCount,
          topicEditor, viewTitleLine);
    }
    // Converts the recorded numeric id into its resource name so that the exception text
    // identifies the view. For example, with only view_titleLine absent, the message names
    // R.id.view_titleLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
