/*
 * Binds the dialog_promote layout to public final fields: a ConstraintLayout root with four
 * Guidelines, two ImageViews and five RoundTextViews, four of them for text lines and one for
 * btn_fetch. inflate builds the tree and passes the root to bind. bind checks all eleven child ids
 * in order before constructing the holder, so a returned binding always has every field set.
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

public final class DialogPromoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The id btn_fetch is bound as a RoundTextView here but as an ImageView in dialog_medal. The
   * field type follows each layout's own declaration, so code handling both dialogs cannot share
   * one button type.
   */
  @NonNull
  public final RoundTextView btnFetch;

  /**
   * The guide ids are mandatory: a layout without any one of the four makes bind throw, even
   * though they are only positioning helpers.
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

  /**
   * The four line fields come in the order first, forth, second, third rather than by line number.
   * The lookups in bind follow this same order.
   */
  @NonNull
  public final RoundTextView textFirstLine;

  @NonNull
  public final RoundTextView textForthLine;

  @NonNull
  public final RoundTextView textSecondLine;

  @NonNull
  public final RoundTextView textThirdLine;

  private DialogPromoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnFetch, @NonNull Guideline guidelineBottomH,
      @NonNull Guideline guidelineEndV, @NonNull Guideline guidelineStartV,
      @NonNull Guideline guidelineTopH, @NonNull ImageView imageClose,
      @NonNull ImageView imagePromoteBg, @NonNull RoundTextView textFirstLine,
      @NonNull RoundTextView textForthLine, @NonNull RoundTextView textSecondLine,
      @NonNull RoundTextView textThirdLine) {
    this.rootView = rootView;
    this.btnFetch = btnFetch;
    this.guidelineBottomH = guidelineBottomH;
    this.guidelineEndV = guidelineEndV;
    this.guidelineStartV = guidelineStartV;
    this.guidelineTopH = guidelineTopH;
    this.imageClose = imageClose;
    this.imagePromoteBg = imagePromoteBg;
    this.textFirstLine = textFirstLine;
    this.textForthLine = textForthLine;
    this.textSecondLine = textSecondLine;
    this.textThirdLine = textThirdLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, is done by addView below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_promote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block exits on the first null lookup with id holding that view's id. For
    // example, if text_second_line and text_forth_line are both absent, text_forth_line is checked
    // first, so the message names text_forth_line.
    missingId: {
      id = R.id.btn_fetch;
      RoundTextView btnFetch = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.text_first_line;
      RoundTextView textFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (textFirstLine == null) {
        break missingId;
      }

      id = R.id.text_forth_line;
      RoundTextView textForthLine = ViewBindings.findChildViewById(rootView, id);
      if (textForthLine == null) {
        break missingId;
      }

      id = R.id.text_second_line;
      RoundTextView textSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (textSecondLine == null) {
        break missingId;
      }

      id = R.id.text_third_line;
      RoundTextView textThirdLine = ViewBindings.findChildViewById(rootView, id);
      if (textThirdLine == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root is changed to
      // another type.
      return new DialogPromoteBinding((ConstraintLayout) rootView, btnFetch, guidelineBottomH,
          guidelineEndV, guidelineStartV, guidelineTopH, imageClose, imagePromoteBg, textFirstLine,
          textForthLine, textSecondLine, textThirdLine);
    }
    // Only the first missing id is converted to a resource name and reported; later gaps stay
    // unseen until it is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
