/*
 * Holds the views of the vh_share_options layout for one share option. These are an option image
 * with an explanatory text and a right-side choice image, plus a logo, source and title for a
 * link-style entry. Two ConstraintLayout Group views are also included, which the layout can use
 * to show or hide sets of views together. bind looks up all eight children under the root
 * ConstraintLayout in a fixed order. It returns the holder only if every one is found; otherwise
 * it throws with the name of the first missing id.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvivan.view.RRImageView;
import com.lorvivan.view.RRTextView;
import com.pribevan.xsb_news.R;

public final class VhShareOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RRTextView vsoExplainRtv;

  @NonNull
  public final RRImageView vsoImgRightChoose;

  /**
   * A ConstraintLayout Group; changing its visibility also changes the visibility of the views it
   * references in the layout.
   */
  @NonNull
  public final Group vsoImgTypeGroup;

  /**
   * Also a Group, so its visibility applies to the views it references in the layout.
   */
  @NonNull
  public final Group vsoLinkTypeGroup;

  @NonNull
  public final RRImageView vsoShareLinkTypeLogoRiv;

  @NonNull
  public final RRTextView vsoShareLinkTypeSourceRtv;

  @NonNull
  public final RRTextView vsoShareLinkTypeTitleRtv;

  @NonNull
  public final RRImageView vsoShareOptionImg;

  private VhShareOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RRTextView vsoExplainRtv, @NonNull RRImageView vsoImgRightChoose,
      @NonNull Group vsoImgTypeGroup, @NonNull Group vsoLinkTypeGroup,
      @NonNull RRImageView vsoShareLinkTypeLogoRiv, @NonNull RRTextView vsoShareLinkTypeSourceRtv,
      @NonNull RRTextView vsoShareLinkTypeTitleRtv, @NonNull RRImageView vsoShareOptionImg) {
    this.rootView = rootView;
    this.vsoExplainRtv = vsoExplainRtv;
    this.vsoImgRightChoose = vsoImgRightChoose;
    this.vsoImgTypeGroup = vsoImgTypeGroup;
    this.vsoLinkTypeGroup = vsoLinkTypeGroup;
    this.vsoShareLinkTypeLogoRiv = vsoShareLinkTypeLogoRiv;
    this.vsoShareLinkTypeSourceRtv = vsoShareLinkTypeSourceRtv;
    this.vsoShareLinkTypeTitleRtv = vsoShareLinkTypeTitleRtv;
    this.vsoShareOptionImg = vsoShareOptionImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhShareOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhShareOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with false and added by hand afterward. A non-null parent still supplies
    // layout params; attachToParent true without a parent fails at addView.
    View root = inflater.inflate(R.layout.vh_share_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhShareOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the view that was not
    // found. For example, if the first four lookups succeed and vsoShareLinkTypeLogoRiv is null,
    // id holds R.id.vso_share_link_type_logo_riv. Lookups after a failure are skipped.
    missingId: {
      id = R.id.vso_explain_rtv;
      RRTextView vsoExplainRtv = ViewBindings.findChildViewById(rootView, id);
      if (vsoExplainRtv == null) {
        break missingId;
      }

      id = R.id.vso_img_rightChoose;
      RRImageView vsoImgRightChoose = ViewBindings.findChildViewById(rootView, id);
      if (vsoImgRightChoose == null) {
        break missingId;
      }

      id = R.id.vso_img_type_group;
      Group vsoImgTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (vsoImgTypeGroup == null) {
        break missingId;
      }

      id = R.id.vso_link_type_group;
      Group vsoLinkTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (vsoLinkTypeGroup == null) {
        break missingId;
      }

      id = R.id.vso_share_link_type_logo_riv;
      RRImageView vsoShareLinkTypeLogoRiv = ViewBindings.findChildViewById(rootView, id);
      if (vsoShareLinkTypeLogoRiv == null) {
        break missingId;
      }

      id = R.id.vso_share_link_type_source_rtv;
      RRTextView vsoShareLinkTypeSourceRtv = ViewBindings.findChildViewById(rootView, id);
      if (vsoShareLinkTypeSourceRtv == null) {
        break missingId;
      }

      id = R.id.vso_share_link_type_title_rtv;
      RRTextView vsoShareLinkTypeTitleRtv = ViewBindings.findChildViewById(rootView, id);
      if (vsoShareLinkTypeTitleRtv == null) {
        break missingId;
      }

      id = R.id.vso_share_option_img;
      RRImageView vsoShareOptionImg = ViewBindings.findChildViewById(rootView, id);
      if (vsoShareOptionImg == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root is cast to
      // ConstraintLayout, so a layout with a different root type throws here.
      return new VhShareOptionsBinding((ConstraintLayout) rootView, vsoExplainRtv,
          vsoImgRightChoose, vsoImgTypeGroup, vsoLinkTypeGroup, vsoShareLinkTypeLogoRiv,
          vsoShareLinkTypeSourceRtv, vsoShareLinkTypeTitleRtv, vsoShareOptionImg);
    }
    // Converts the failing numeric id into its resource name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
