/*
 * Wraps an inflated news_item_news_looper_vertical_layout tree in an object that holds its
 * LinearLayout root plus three child views found by id: a CircleImageView, a LooperVerticalView
 * and a plain View. Both inflate overloads lead into bind, which does the lookups once and fails
 * fast with the missing id's resource name. Callers then read the public fields instead of
 * searching the tree again.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.melnefen.torvitix.view.loopview.LooperVerticalView;
import com.pribevan.xsb_news_common.R;

public final class NewsItemNewsLooperVerticalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civIcon;

  @NonNull
  public final LooperVerticalView looperVertical;

  @NonNull
  public final View viewVertical;

  private NewsItemNewsLooperVerticalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civIcon, @NonNull LooperVerticalView looperVertical,
      @NonNull View viewVertical) {
    this.rootView = rootView;
    this.civIcon = civIcon;
    this.looperVertical = looperVertical;
    this.viewVertical = viewVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsLooperVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsLooperVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false so the call returns the layout's own root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.news_item_news_looper_vertical_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsLooperVerticalLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.civ_icon;
      CircleImageView civIcon = ViewBindings.findChildViewById(rootView, id);
      if (civIcon == null) {
        break missingId;
      }

      id = R.id.looperVertical;
      LooperVerticalView looperVertical = ViewBindings.findChildViewById(rootView, id);
      if (looperVertical == null) {
        break missingId;
      }

      id = R.id.viewVertical;
      View viewVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type makes
      // this throw ClassCastException.
      return new NewsItemNewsLooperVerticalLayoutBinding((LinearLayout) rootView, civIcon,
          looperVertical, viewVertical);
    }
    // id still holds the lookup that failed; for example, if civ_icon and looperVertical are found
    // but viewVertical is not, the message names viewVertical's resource name in package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
