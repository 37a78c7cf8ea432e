/*
 * Connects the vh_zk_professor layout to typed fields, so callers can reach its six child views
 * without looking each one up. Both inflate overloads create the layout and pass its root to bind.
 * bind searches for each child by id and builds the binding only when all six are found. Otherwise
 * it throws, naming the first view it could not find. The root is cast to ConstraintLayout, so the
 * layout's top element must be one.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvivan.view.RRTextView;
import com.pribevan.xsb_news_common.R;

public final class VhZkProfessorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView vzpBackgroundIv;

  @NonNull
  public final CardView vzpDutyContainerCv;

  @NonNull
  public final RRTextView vzpDutyTv;

  @NonNull
  public final CardView vzpHeadContainerCv;

  @NonNull
  public final ImageView vzpHeadIv;

  @NonNull
  public final RRTextView vzpNameRtv;

  private VhZkProfessorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView vzpBackgroundIv, @NonNull CardView vzpDutyContainerCv,
      @NonNull RRTextView vzpDutyTv, @NonNull CardView vzpHeadContainerCv,
      @NonNull ImageView vzpHeadIv, @NonNull RRTextView vzpNameRtv) {
    this.rootView = rootView;
    this.vzpBackgroundIv = vzpBackgroundIv;
    this.vzpDutyContainerCv = vzpDutyContainerCv;
    this.vzpDutyTv = vzpDutyTv;
    this.vzpHeadContainerCv = vzpHeadContainerCv;
    this.vzpHeadIv = vzpHeadIv;
    this.vzpNameRtv = vzpNameRtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhZkProfessorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from its XML attributes and is not
    // attached. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhZkProfessorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, not the parent.
    // When attachToParent is true, attaching is done by hand below, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.vh_zk_professor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhZkProfessorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup assigns id before searching, so the id left after a break belongs to the lookup
    // that failed. The order of these checks decides which id is reported when several views are
    // missing.
    missingId: {
      id = R.id.vzp_background_iv;
      // findChildViewById searches the descendants below rootView at any depth but never matches
      // rootView itself.
      ImageView vzpBackgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (vzpBackgroundIv == null) {
        break missingId;
      }

      id = R.id.vzp_duty_container_cv;
      CardView vzpDutyContainerCv = ViewBindings.findChildViewById(rootView, id);
      if (vzpDutyContainerCv == null) {
        break missingId;
      }

      id = R.id.vzp_duty_tv;
      RRTextView vzpDutyTv = ViewBindings.findChildViewById(rootView, id);
      if (vzpDutyTv == null) {
        break missingId;
      }

      id = R.id.vzp_head_container_cv;
      CardView vzpHeadContainerCv = ViewBindings.findChildViewById(rootView, id);
      if (vzpHeadContainerCv == null) {
        break missingId;
      }

      id = R.id.vzp_head_iv;
      ImageView vzpHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (vzpHeadIv == null) {
        break missingId;
      }

      id = R.id.vzp_name_rtv;
      RRTextView vzpNameRtv = ViewBindings.findChildViewById(rootView, id);
      if (vzpNameRtv == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException
      // instead of the missing-view error below.
      return new VhZkProfessorBinding((ConstraintLayout) rootView, vzpBackgroundIv,
          vzpDutyContainerCv, vzpDutyTv, vzpHeadContainerCv, vzpHeadIv, vzpNameRtv);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind and inflate never hand back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
