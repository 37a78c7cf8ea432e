/*
 * Binds a small pop-up tag layout made of a LinearLayout root, an ArrowView and a text view.
 * inflate only creates the tree, optionally adds it to a parent, and defers to bind. bind must
 * find both children by id before it constructs the binding.
 */
package com.pribevan.xsb_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_main.R;
import com.pribevan.xsb_main.maintab.ArrowView;

public final class MainHomeTabTopPopTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup for indicator_arrow is assigned to an ArrowView, so a layout that puts another view
   * type under that id fails with a cast error instead of binding.
   */
  @NonNull
  public final ArrowView indicatorArrow;

  @NonNull
  public final RoundTextView tvTagText;

  private MainHomeTabTopPopTagBinding(@NonNull LinearLayout rootView,
      @NonNull ArrowView indicatorArrow, @NonNull RoundTextView tvTagText) {
    this.rootView = rootView;
    this.indicatorArrow = indicatorArrow;
    this.tvTagText = tvTagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeTabTopPopTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeTabTopPopTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_home_tab_top_pop_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeTabTopPopTagBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error below.
    int id;
    // There are only two possible missing-view errors: indicator_arrow, checked first, then
    // tvTagText. A layout missing both reports only indicator_arrow.
    missingId: {
      id = R.id.indicator_arrow;
      ArrowView indicatorArrow = ViewBindings.findChildViewById(rootView, id);
      if (indicatorArrow == null) {
        break missingId;
      }

      id = R.id.tvTagText;
      RoundTextView tvTagText = ViewBindings.findChildViewById(rootView, id);
      if (tvTagText == null) {
        break missingId;
      }

      return new MainHomeTabTopPopTagBinding((LinearLayout) rootView, indicatorArrow, tvTagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
