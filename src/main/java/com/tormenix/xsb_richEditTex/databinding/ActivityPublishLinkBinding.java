/*
 * Binds the views of the link-publishing layout to typed final fields. inflate creates the
 * activity_publish_link layout and calls bind. bind looks up twenty-two required children by id in
 * a fixed order, turns the included bottom layout into its own binding, and hands the results to
 * the private constructor. If any lookup returns null, bind stops at that id and throws with its
 * resource name, so a returned binding always has every field set. getRoot returns the inflated
 * root, and the public fields expose the children.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.widget.ForumPublishMiddleView;
import com.tormenix.xsb_richEditText.widget.ForumTopicEditor;
import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;

public final class ActivityPublishLinkBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which satisfies the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clInputUrl;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Typed as plain View because bind requests no more specific class for this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RoundEditTextView etContent;

  @NonNull
  public final RoundEditTextView etLinkUrl;

  @NonNull
  public final FrameLayout flGetTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageFilterView ivUrlOriginCover;

  @NonNull
  public final RoundTextView linkTitleCount;

  @NonNull
  public final ConstraintLayout llInputTitle;

  @NonNull
  public final LinearLayout llUrlInfo;

  @NonNull
  public final ProgressBar pb;

  /**
   * A nested binding for the included bottom layout, not a view; its children are reached through
   * its own fields.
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
  public final ForumTopicEditor topicEditor;

  @NonNull
  public final RoundTextView tvGetTitle;

  @NonNull
  public final RoundTextView tvUrlOriginTitle;

  private ActivityPublishLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clInputUrl,
      @NonNull ConstraintLayout clTop, @NonNull View divider, @NonNull RoundEditTextView etContent,
      @NonNull RoundEditTextView etLinkUrl, @NonNull FrameLayout flGetTitle,
      @NonNull ImageView imgBack, @NonNull ImageView imgDel, @NonNull ImageView ivImg,
      @NonNull ImageFilterView ivUrlOriginCover, @NonNull RoundTextView linkTitleCount,
      @NonNull ConstraintLayout llInputTitle, @NonNull LinearLayout llUrlInfo,
      @NonNull ProgressBar pb, @NonNull ForumPublishBottomBinding publishBottom,
      @NonNull ForumPublishMiddleView publishMiddle, @NonNull RoundTextView rtvNext,
      @NonNull NestedScrollView scrollView, @NonNull ForumTopicEditor topicEditor,
      @NonNull RoundTextView tvGetTitle, @NonNull RoundTextView tvUrlOriginTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clInputUrl = clInputUrl;
    this.clTop = clTop;
    this.divider = divider;
    this.etContent = etContent;
    this.etLinkUrl = etLinkUrl;
    this.flGetTitle = flGetTitle;
    this.imgBack = imgBack;
    this.imgDel = imgDel;
    this.ivImg = ivImg;
    this.ivUrlOriginCover = ivUrlOriginCover;
    this.linkTitleCount = linkTitleCount;
    this.llInputTitle = llInputTitle;
    this.llUrlInfo = llUrlInfo;
    this.pb = pb;
    this.publishBottom = publishBottom;
    this.publishMiddle = publishMiddle;
    this.rtvNext = rtvNext;
    this.scrollView = scrollView;
    this.topicEditor = topicEditor;
    this.tvGetTitle = tvGetTitle;
    this.tvUrlOriginTitle = tvUrlOriginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with a null parent the root gets no parent-derived layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root itself when attachToParent is true; in
    // that case parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_publish_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so freshly inflated views and views passed straight to bind
    // go through the same id checks.
    return bind(root);
  }

  @NonNull
  public static ActivityPublishLinkBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still holding the id that failed.
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself; a rootView
      // that is not a ViewGroup yields null and so fails this first check.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clInputUrl;
      ConstraintLayout clInputUrl = ViewBindings.findChildViewById(rootView, id);
      if (clInputUrl == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.divider;
      // Fetched as a plain View, so any view class under this id passes the check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etContent;
      RoundEditTextView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_linkUrl;
      RoundEditTextView etLinkUrl = ViewBindings.findChildViewById(rootView, id);
      if (etLinkUrl == null) {
        break missingId;
      }

      id = R.id.fl_get_title;
      FrameLayout flGetTitle = ViewBindings.findChildViewById(rootView, id);
      if (flGetTitle == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgDel;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivUrlOriginCover;
      ImageFilterView ivUrlOriginCover = ViewBindings.findChildViewById(rootView, id);
      if (ivUrlOriginCover == null) {
        break missingId;
      }

      id = R.id.linkTitleCount;
      RoundTextView linkTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (linkTitleCount == null) {
        break missingId;
      }

      id = R.id.llInputTitle;
      ConstraintLayout llInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (llInputTitle == null) {
        break missingId;
      }

      id = R.id.llUrlInfo;
      LinearLayout llUrlInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUrlInfo == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.publishBottom;
      // Found as a plain View first; the include's own bind then resolves its inner ids and can
      // throw its own missing-view error after this check passes.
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

      id = R.id.topicEditor;
      ForumTopicEditor topicEditor = ViewBindings.findChildViewById(rootView, id);
      if (topicEditor == null) {
        break missingId;
      }

      id = R.id.tv_get_title;
      RoundTextView tvGetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTitle == null) {
        break missingId;
      }

      id = R.id.tvUrlOriginTitle;
      RoundTextView tvUrlOriginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlOriginTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // even after all lookups succeed.
      return new ActivityPublishLinkBinding((ConstraintLayout) rootView, cardView, clInputUrl,
          clTop, divider, etContent, etLinkUrl, flGetTitle, imgBack, imgDel, ivImg, ivUrlOriginCover,
          linkTitleCount, llInputTitle, llUrlInfo, pb, binding_publishBottom, publishMiddle,
          rtvNext, scrollView, topicEditor, tvGetTitle, tvUrlOriginTitle);
    }
    // Resolves the failed id to a readable name, for example one ending in id/et_linkUrl, so the
    // message points at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
