package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;

/**
 * Binds the eight views of the image preview screen: title bar, bottom bar, back and delete icons,
 * complete button, two index labels and the image pager.
 */
public final class AreFragmentImagePreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final RoundTextView rtvComplete;

  @NonNull
  public final RoundTextView rtvFirstIndex;

  @NonNull
  public final RoundTextView rtvSecondIndex;

  @NonNull
  public final ViewPager2 vpImages;

  /**
   * Parameter order follows the field order, which is alphabetical by id; callers must not swap
   * the same-typed ImageView or RoundTextView arguments.
   */
  private AreFragmentImagePreviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull FrameLayout flTitle,
      @NonNull ImageView imgBack, @NonNull ImageView imgDel, @NonNull RoundTextView rtvComplete,
      @NonNull RoundTextView rtvFirstIndex, @NonNull RoundTextView rtvSecondIndex,
      @NonNull ViewPager2 vpImages) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.flTitle = flTitle;
    this.imgBack = imgBack;
    this.imgDel = imgDel;
    this.rtvComplete = rtvComplete;
    this.rtvFirstIndex = rtvFirstIndex;
    this.rtvSecondIndex = rtvSecondIndex;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreFragmentImagePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreFragmentImagePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.are_fragment_image_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreFragmentImagePreviewFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    // The eight lookups run in field order and stop at the first null; for example, if both imgDel
    // and vpImages are absent, only imgDel is reported.
    missingId: {
      id = R.id.clBottom;
      // The id is searched through the whole root tree, so views nested in clBottom or flTitle are
      // still found directly.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.flTitle;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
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

      id = R.id.rtvComplete;
      RoundTextView rtvComplete = ViewBindings.findChildViewById(rootView, id);
      if (rtvComplete == null) {
        break missingId;
      }

      id = R.id.rtvFirstIndex;
      RoundTextView rtvFirstIndex = ViewBindings.findChildViewById(rootView, id);
      if (rtvFirstIndex == null) {
        break missingId;
      }

      id = R.id.rtvSecondIndex;
      RoundTextView rtvSecondIndex = ViewBindings.findChildViewById(rootView, id);
      if (rtvSecondIndex == null) {
        break missingId;
      }

      id = R.id.vpImages;
      ViewPager2 vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AreFragmentImagePreviewFragmentBinding((ConstraintLayout) rootView, clBottom,
          flTitle, imgBack, imgDel, rtvComplete, rtvFirstIndex, rtvSecondIndex, vpImages);
    }
    // The id left over from the last lookup is the missing one, so it must be set before each
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
