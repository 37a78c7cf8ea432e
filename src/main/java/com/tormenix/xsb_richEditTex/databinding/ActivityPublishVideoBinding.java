/*
 * Binds the views of the activity_publish_video layout to typed fields so callers reach them
 * without their own lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or hands an already inflated root straight to bind. bind
 * checks every required child in a fixed order. It builds the instance only when all of them are
 * found, and otherwise throws naming the first missing id. All fields are final and set once in
 * the private constructor, so an instance always refers to one view tree.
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
import com.tormenix.xsb_richEditText.widget.ForumPublishMiddleView;
import com.tormenix.xsb_richEditText.widget.ForumTopicEditor;
import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;

public final class ActivityPublishVideoBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it typed as a ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final RoundEditTextView etContent;

  @NonNull
  public final RoundEditTextView etTitle;

  @NonNull
  public final ImageView imVideo;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final ImageView imgVideoIcon;

  @NonNull
  public final RoundTextView linkTitleCount;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llVideo;

  /**
   * Holds a binding for the included bottom section, not a view; the views inside that section are
   * reached through this binding's own fields.
   */
  @NonNull
  public final ForumPublishBottomBinding publishBottom;

  @NonNull
  public final ForumPublishMiddleView publishMiddle;

  @NonNull
  public final RoundTextView rtvNext;

  @NonNull
  public final RoundTextView rtvVideoTime;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ForumTopicEditor topicEditor;

  /**
   * Reachable only from bind, which has already checked every argument for null before this call.
   */
  private ActivityPublishVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull RoundEditTextView etContent,
      @NonNull RoundEditTextView etTitle, @NonNull ImageView imVideo, @NonNull ImageView imgBack,
      @NonNull ImageView imgDel, @NonNull ImageView imgVideoIcon, @NonNull RoundTextView linkTitleCount,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llVideo,
      @NonNull ForumPublishBottomBinding publishBottom, @NonNull ForumPublishMiddleView publishMiddle,
      @NonNull RoundTextView rtvNext, @NonNull RoundTextView rtvVideoTime,
      @NonNull NestedScrollView scrollView, @NonNull ForumTopicEditor topicEditor) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.imVideo = imVideo;
    this.imgBack = imgBack;
    this.imgDel = imgDel;
    this.imgVideoIcon = imgVideoIcon;
    this.linkTitleCount = linkTitleCount;
    this.llTitle = llTitle;
    this.llVideo = llVideo;
    this.publishBottom = publishBottom;
    this.publishMiddle = publishMiddle;
    this.rtvNext = rtvNext;
    this.rtvVideoTime = rtvVideoTime;
    this.scrollView = scrollView;
    this.topicEditor = topicEditor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attaching is done separately below. When attachToParent is true the parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_publish_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Labelled block: every failed lookup leaves it with id still holding the failing resource, so
    // the code after the block can report it. Lookups run in field order, so with both etTitle and
    // imgDel absent the error names etTitle.
    missingId: {
      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.etContent;
      RoundEditTextView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etTitle;
      RoundEditTextView etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.imVideo;
      ImageView imVideo = ViewBindings.findChildViewById(rootView, id);
      if (imVideo == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgDel;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.imgVideoIcon;
      ImageView imgVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoIcon == null) {
        break missingId;
      }

      id = R.id.linkTitleCount;
      RoundTextView linkTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (linkTitleCount == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llVideo;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.publishBottom;
      // Fetched as a plain View, since only the wrapper built from it on the next statement is
      // stored. That wrapping runs before the remaining lookups, so a later missing view still
      // throws after it has run.
      View publishBottom = ViewBindings.findChildViewById(rootView, id);
      if (publishBottom == null) {
        break missingId;
      }
      ForumPublishBottomBinding binding_publishBottom = ForumPublishBottomBinding.bind(publishBottom);

      id = R.id.publishMiddle;
      ForumPublishMiddleView publishMiddle = ViewBindings.findChildViewById(rootView, id);
      if (publishMiddle == null) {
        break missingId;
      }

      id = R.id.rtvNext;
      RoundTextView rtvNext = ViewBindings.findChildViewById(rootView, id);
      if (rtvNext == null) {
        break missingId;
      }

      id = R.id.rtvVideoTime;
      RoundTextView rtvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (rtvVideoTime == null) {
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

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // here even when every child was found.
      return new ActivityPublishVideoBinding((ConstraintLayout) rootView, clTop, etContent, etTitle,
          imVideo, imgBack, imgDel, imgVideoIcon, linkTitleCount, llTitle, llVideo,
          binding_publishBottom, publishMiddle, rtvNext, rtvVideoTime, scrollView, topicEditor);
    }
    // Reached only by a break. The numeric id is turned into its resource name so the message
    // reads as package:id/name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
