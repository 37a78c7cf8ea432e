/*
 * Binds the double_mvp_layout_title_item_tablayout layout: a ConstraintLayout root with a tab
 * indicator view and a RoundTextView label. inflate builds the view tree and then calls bind. bind
 * looks up each required child by id and throws with the missing id's resource name if one is
 * absent.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.R;
import com.pribevan.view.RoundTextView;

public final class DoubleMvpLayoutTitleItemTablayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View tabIndicator;

  @NonNull
  public final RoundTextView tvTab;

  private DoubleMvpLayoutTitleItemTablayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View tabIndicator, @NonNull RoundTextView tvTab) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleMvpLayoutTitleItemTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubleMvpLayoutTitleItemTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent still supplies layout params, and then adds the
    // view. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.double_mvp_layout_title_item_tablayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleMvpLayoutTitleItemTablayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the failing id.
    // The message below turns that id into a resource name.
    missingId: {
      id = R.id.tab_indicator;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      RoundTextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, and any other root type throws
      // ClassCastException.
      return new DoubleMvpLayoutTitleItemTablayoutBinding((ConstraintLayout) rootView, tabIndicator,
          tvTab);
    }
    // getResourceName gives the package-qualified id name, which makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
