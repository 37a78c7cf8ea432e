/*
 * Binds the dialog_medal layout to public final fields: a ConstraintLayout root with four
 * Guidelines, four ImageViews and two RoundTextViews. inflate builds the tree from
 * R.layout.dialog_medal and passes the root to bind. bind can also be called directly on a view
 * already inflated from that layout. The instance is created only after all ten lookups succeed,
 * so a returned binding never holds a null field.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class DialogMedalBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFetch;

  /**
   * The four Guideline fields are required just like the visible views. Removing any of the four
   * guide ids from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineBottomH;

  @NonNull
  public final Guideline guidelineEndV;

  @NonNull
  public final Guideline guidelineStartV;

  @NonNull
  public final Guideline guidelineTopH;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imagePromoteBg;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final RoundTextView rtvMedal;

  @NonNull
  public final RoundTextView rtvTitle;

  private DialogMedalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnFetch,
      @NonNull Guideline guidelineBottomH, @NonNull Guideline guidelineEndV,
      @NonNull Guideline guidelineStartV, @NonNull Guideline guidelineTopH,
      @NonNull ImageView imageClose, @NonNull ImageView imagePromoteBg, @NonNull ImageView ivMedal,
      @NonNull RoundTextView rtvMedal, @NonNull RoundTextView rtvTitle) {
    this.rootView = rootView;
    this.btnFetch = btnFetch;
    this.guidelineBottomH = guidelineBottomH;
    this.guidelineEndV = guidelineEndV;
    this.guidelineStartV = guidelineStartV;
    this.guidelineTopH = guidelineTopH;
    this.imageClose = imageClose;
    this.imagePromoteBg = imagePromoteBg;
    this.ivMedal = ivMedal;
    this.rtvMedal = rtvMedal;
    this.rtvTitle = rtvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so sizing depends only on the layout's
   * own root attributes.
   */
  @NonNull
  public static DialogMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens in the addView call below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first gap. For example, if guideline_end_v is
    // absent, the first two lookups succeed and the third breaks out with id still set to
    // R.id.guideline_end_v, so the exception names that id.
    missingId: {
      id = R.id.btn_fetch;
      ImageView btnFetch = ViewBindings.findChildViewById(rootView, id);
      if (btnFetch == null) {
        break missingId;
      }

      id = R.id.guideline_bottom_h;
      Guideline guidelineBottomH = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomH == null) {
        break missingId;
      }

      id = R.id.guideline_end_v;
      Guideline guidelineEndV = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndV == null) {
        break missingId;
      }

      id = R.id.guideline_start_v;
      Guideline guidelineStartV = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartV == null) {
        break missingId;
      }

      id = R.id.guideline_top_h;
      Guideline guidelineTopH = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopH == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_promote_bg;
      ImageView imagePromoteBg = ViewBindings.findChildViewById(rootView, id);
      if (imagePromoteBg == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.rtv_medal;
      RoundTextView rtvMedal = ViewBindings.findChildViewById(rootView, id);
      if (rtvMedal == null) {
        break missingId;
      }

      id = R.id.rtv_title;
      RoundTextView rtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Binding a differently rooted view that
      // happens to contain all ten ids fails here with ClassCastException rather than with the
      // NullPointerException below.
      return new DialogMedalBinding((ConstraintLayout) rootView, btnFetch, guidelineBottomH,
          guidelineEndV, guidelineStartV, guidelineTopH, imageClose, imagePromoteBg, ivMedal,
          rtvMedal, rtvTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message. The failure is
    // reported as a NullPointerException, not as a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
