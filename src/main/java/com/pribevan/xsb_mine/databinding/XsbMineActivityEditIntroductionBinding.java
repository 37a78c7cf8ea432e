/*
 * Binds the edit-introduction layout: a LinearLayout root with an editable RoundEditTextView, an
 * ImageView and two RoundTextViews. inflate creates the tree unattached, adds it to the parent
 * when attachToParent is true, and hands it to bind. bind resolves the four children in turn and
 * constructs the binding only if every one exists. The ids here are camelCase (etContent,
 * imgClear) while the other layouts bound alongside it use snake_case, so the layout must keep
 * these exact names.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

public final class XsbMineActivityEditIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundEditTextView etContent;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final RoundTextView rtvStatus;

  @NonNull
  public final RoundTextView rtvTextLength;

  private XsbMineActivityEditIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull RoundEditTextView etContent, @NonNull ImageView imgClear,
      @NonNull RoundTextView rtvStatus, @NonNull RoundTextView rtvTextLength) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.imgClear = imgClear;
    this.rtvStatus = rtvStatus;
    this.rtvTextLength = rtvTextLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineActivityEditIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineActivityEditIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView separately keeps the parent's layout
    // params while leaving attachment to the flag. A true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.xsb_mine_activity_edit_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineActivityEditIntroductionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run etContent, imgClear, rtvStatus, rtvTextLength. For example, with only
      // rtvStatus absent, id is R.id.rtvStatus at the break and rtvTextLength is never checked.
      id = R.id.etContent;
      RoundEditTextView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.imgClear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.rtvStatus;
      RoundTextView rtvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rtvStatus == null) {
        break missingId;
      }

      id = R.id.rtvTextLength;
      RoundTextView rtvTextLength = ViewBindings.findChildViewById(rootView, id);
      if (rtvTextLength == null) {
        break missingId;
      }

      return new XsbMineActivityEditIntroductionBinding((LinearLayout) rootView, etContent,
          imgClear, rtvStatus, rtvTextLength);
    }
    // id keeps whichever lookup failed, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
