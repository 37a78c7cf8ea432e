/*
 * View-binding holder for news_item_wenji_map that inflates that layout and collects four required
 * children from its LinearLayout root. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order and returns a holder only when all four are found. If any lookup
 * fails, bind throws a NullPointerException naming the first missing id. A layout change that
 * drops or renames one of these views therefore shows up at bind time rather than later.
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

import com.lorvivan.view.RRImageView;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.widget.BoundaryView;
import com.pribevan.xsb_news_common.widget.MapTabLayout;

public final class NewsItemWenjiMapBinding implements ViewBinding {
  /**
   * Root the holder was bound from; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BoundaryView niwmMapBv;

  @NonNull
  public final RRImageView niwmNavigationRiv;

  @NonNull
  public final RRImageView niwmReturnHome;

  @NonNull
  public final MapTabLayout niwmTabsTl;

  private NewsItemWenjiMapBinding(@NonNull LinearLayout rootView, @NonNull BoundaryView niwmMapBv,
      @NonNull RRImageView niwmNavigationRiv, @NonNull RRImageView niwmReturnHome,
      @NonNull MapTabLayout niwmTabsTl) {
    this.rootView = rootView;
    this.niwmMapBv = niwmMapBv;
    this.niwmNavigationRiv = niwmNavigationRiv;
    this.niwmReturnHome = niwmReturnHome;
    this.niwmTabsTl = niwmTabsTl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemWenjiMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemWenjiMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here and the add happens on the next line. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.news_item_wenji_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemWenjiMapBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block, skips the return and reaches the throw below.
    missingId: {
      id = R.id.niwm_map_bv;
      BoundaryView niwmMapBv = ViewBindings.findChildViewById(rootView, id);
      if (niwmMapBv == null) {
        break missingId;
      }

      id = R.id.niwm_navigation_riv;
      RRImageView niwmNavigationRiv = ViewBindings.findChildViewById(rootView, id);
      if (niwmNavigationRiv == null) {
        break missingId;
      }

      id = R.id.niwm_return_home;
      RRImageView niwmReturnHome = ViewBindings.findChildViewById(rootView, id);
      if (niwmReturnHome == null) {
        break missingId;
      }

      id = R.id.niwm_tabs_tl;
      MapTabLayout niwmTabsTl = ViewBindings.findChildViewById(rootView, id);
      if (niwmTabsTl == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new NewsItemWenjiMapBinding((LinearLayout) rootView, niwmMapBv, niwmNavigationRiv,
          niwmReturnHome, niwmTabsTl);
    }
    // Turns the numeric id into its full resource name for the message; for example, a missing tab
    // layout reports the niwm_tabs_tl entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
