/*
 * Binds the news_item_news_looper_vertical_wenji_layout tree, holding its LinearLayout root with a
 * CircleImageView, a LooperVerticalView and a ViewFlipper found by id. Inflation and binding
 * follow one path. inflate creates the tree and attaches it only on request. It then calls bind,
 * which checks each child in turn and throws on the first one absent.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.melnefen.torvitix.view.loopview.LooperVerticalView;
import com.pribevan.xsb_news_common.R;

public final class NewsItemNewsLooperVerticalWenjiLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civIconWj;

  /**
   * Found under the id looperVertical, the same id name used in
   * NewsItemNewsLooperVerticalLayoutBinding; lookups are per root, so both layouts can hold it.
   */
  @NonNull
  public final LooperVerticalView looperVertical;

  @NonNull
  public final ViewFlipper viewFlipper;

  private NewsItemNewsLooperVerticalWenjiLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civIconWj, @NonNull LooperVerticalView looperVertical,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.civIconWj = civIconWj;
    this.looperVertical = looperVertical;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsLooperVerticalWenjiLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsLooperVerticalWenjiLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; the parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.news_item_news_looper_vertical_wenji_layout, parent,
        false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsLooperVerticalWenjiLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.civ_icon_wj;
      CircleImageView civIconWj = ViewBindings.findChildViewById(rootView, id);
      if (civIconWj == null) {
        break missingId;
      }

      id = R.id.looperVertical;
      LooperVerticalView looperVertical = ViewBindings.findChildViewById(rootView, id);
      if (looperVertical == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      // ViewFlipper is the platform widget, so the view with this id must be a ViewFlipper or a
      // subclass, or the assignment throws ClassCastException.
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new NewsItemNewsLooperVerticalWenjiLayoutBinding((LinearLayout) rootView, civIconWj,
          looperVertical, viewFlipper);
    }
    // id holds the last id tried; for example, it is civ_icon_wj if the very first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
