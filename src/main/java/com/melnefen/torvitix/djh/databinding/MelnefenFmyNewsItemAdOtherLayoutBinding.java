/*
 * Holds typed references to the root LinearLayout and the three RelativeLayout children of the
 * melnefen_fmy_news_item_ad_other_layout layout. The one-argument inflate defers to the
 * three-argument inflate, which builds the view tree and passes its root to bind. Only bind calls
 * the private constructor, and only after it has checked that each child exists, so a finished
 * binding never holds a null view. Every field is final, so a binding keeps the same views for its
 * whole life.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;

public final class MelnefenFmyNewsItemAdOtherLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout fmyNewsItemClickRoot1;

  @NonNull
  public final RelativeLayout fmyNewsItemClickRoot2;

  @NonNull
  public final RelativeLayout fmyNewsItemClickRoot3;

  private MelnefenFmyNewsItemAdOtherLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout fmyNewsItemClickRoot1,
      @NonNull RelativeLayout fmyNewsItemClickRoot2,
      @NonNull RelativeLayout fmyNewsItemClickRoot3) {
    this.rootView = rootView;
    this.fmyNewsItemClickRoot1 = fmyNewsItemClickRoot1;
    this.fmyNewsItemClickRoot2 = fmyNewsItemClickRoot2;
    this.fmyNewsItemClickRoot3 = fmyNewsItemClickRoot3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelnefenFmyNewsItemAdOtherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelnefenFmyNewsItemAdOtherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root's layout params for
    // that parent without attaching it; attaching is done separately just below.
    View root = inflater.inflate(R.layout.melnefen_fmy_news_item_ad_other_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelnefenFmyNewsItemAdOtherLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    // The lookups run in a fixed order, so when several views are missing only the first in this
    // order is reported.
    missingId: {
      id = R.id.fmy_news_item_click_root_1;
      RelativeLayout fmyNewsItemClickRoot1 = ViewBindings.findChildViewById(rootView, id);
      if (fmyNewsItemClickRoot1 == null) {
        break missingId;
      }

      id = R.id.fmy_news_item_click_root_2;
      RelativeLayout fmyNewsItemClickRoot2 = ViewBindings.findChildViewById(rootView, id);
      if (fmyNewsItemClickRoot2 == null) {
        break missingId;
      }

      id = R.id.fmy_news_item_click_root_3;
      RelativeLayout fmyNewsItemClickRoot3 = ViewBindings.findChildViewById(rootView, id);
      if (fmyNewsItemClickRoot3 == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout; a root of any other type
      // fails here even after all three lookups succeed.
      return new MelnefenFmyNewsItemAdOtherLayoutBinding((LinearLayout) rootView, fmyNewsItemClickRoot1,
          fmyNewsItemClickRoot2, fmyNewsItemClickRoot3);
    }
    // Example: if click_root_1 and click_root_2 are found but fmy_news_item_click_root_3 is
    // absent, id still holds R.id.fmy_news_item_click_root_3, and the message ends with that id's
    // full resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
