/*
 * Binds the main tab item layout: a ConstraintLayout root with a circular image view, a
 * FrameLayout and two text views. Instances come from inflate, which creates the tree and calls
 * bind, or from bind called directly on an existing view. bind resolves four children by id and
 * reuses the root as a fifth field.
 */
package com.pribevan.xsb_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_main.R;

public final class MainMaintabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civTabImg;

  /**
   * Holds the root view itself rather than a looked-up child, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout flTabContent;

  @NonNull
  public final FrameLayout mainTabPoint;

  @NonNull
  public final RoundTextView rtvTabText;

  @NonNull
  public final RoundTextView tvPoint;

  private MainMaintabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civTabImg, @NonNull ConstraintLayout flTabContent,
      @NonNull FrameLayout mainTabPoint, @NonNull RoundTextView rtvTabText,
      @NonNull RoundTextView tvPoint) {
    this.rootView = rootView;
    this.civTabImg = civTabImg;
    this.flTabContent = flTabContent;
    this.mainTabPoint = mainTabPoint;
    this.rtvTabText = rtvTabText;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMaintabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMaintabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root. The conditional addView
    // below attaches it only when asked, and in that case needs a non-null parent.
    View root = inflater.inflate(R.layout.main_maintab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMaintabLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.civ_TabImg;
      CircleImageView civTabImg = ViewBindings.findChildViewById(rootView, id);
      if (civTabImg == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id still holds civ_TabImg here. If the root is
      // another type, the cast fails with ClassCastException, not the missing-view error.
      ConstraintLayout flTabContent = (ConstraintLayout) rootView;

      // main_tab_point is checked after civ_TabImg and before rtv_TabText and tv_point. This order
      // decides which id the error names when several are missing.
      id = R.id.main_tab_point;
      FrameLayout mainTabPoint = ViewBindings.findChildViewById(rootView, id);
      if (mainTabPoint == null) {
        break missingId;
      }

      id = R.id.rtv_TabText;
      RoundTextView rtvTabText = ViewBindings.findChildViewById(rootView, id);
      if (rtvTabText == null) {
        break missingId;
      }

      id = R.id.tv_point;
      RoundTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      return new MainMaintabLayoutBinding((ConstraintLayout) rootView, civTabImg, flTabContent,
          mainTabPoint, rtvTabText, tvPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
