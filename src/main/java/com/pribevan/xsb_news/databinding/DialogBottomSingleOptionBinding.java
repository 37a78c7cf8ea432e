/*
 * Binds the dialog_bottom_single_option layout to a holder that exposes its icon RRImageView and
 * its title RRTextView under a ConstraintLayout root. inflate inflates the layout without
 * attaching it, adds it to the parent only on request, and hands the root to bind. bind looks up
 * each child by id in turn and fails on the first one that is missing. Because of this, a caller
 * gets either a holder with both views set or an exception.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvivan.view.RRImageView;
import com.lorvivan.view.RRTextView;
import com.pribevan.xsb_news.R;

public final class DialogBottomSingleOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RRImageView dbsoOptionIconRiv;

  @NonNull
  public final RRTextView dbsoOptionTitleRtv;

  private DialogBottomSingleOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RRImageView dbsoOptionIconRiv, @NonNull RRTextView dbsoOptionTitleRtv) {
    this.rootView = rootView;
    this.dbsoOptionIconRiv = dbsoOptionIconRiv;
    this.dbsoOptionTitleRtv = dbsoOptionTitleRtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSingleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSingleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, so the parent still supplies layout parameters when it is
    // given; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_single_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSingleOptionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break here reports exactly which view
    // was missing.
    missingId: {
      id = R.id.dbso_option_icon_riv;
      RRImageView dbsoOptionIconRiv = ViewBindings.findChildViewById(rootView, id);
      if (dbsoOptionIconRiv == null) {
        break missingId;
      }

      // The title is only looked up once the icon has been found; if both are absent, only the
      // icon's id is reported.
      id = R.id.dbso_option_title_rtv;
      RRTextView dbsoOptionTitleRtv = ViewBindings.findChildViewById(rootView, id);
      if (dbsoOptionTitleRtv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new DialogBottomSingleOptionBinding((ConstraintLayout) rootView, dbsoOptionIconRiv,
          dbsoOptionTitleRtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the failing id into its resource name for the NullPointerException message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
