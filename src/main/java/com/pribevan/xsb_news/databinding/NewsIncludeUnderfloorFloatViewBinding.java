/*
 * Binds the news_include_underfloor_float_view layout: a ConstraintLayout root holding an
 * ImageView, a FloatLayoutView and a MyLoopBanner. It works as a standalone inflate target and as
 * the nested binding that NewsHeaderUnderfloorViewBinding builds from the root of its include.
 * Either way, bind resolves imgFloatClose, newsUnderFloorFloatView and vpFloatViewPager in that
 * order below the given root and throws on the first miss.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news_common.widget.FloatLayoutView;
import com.pribevan.xsb_news_common.widget.MyLoopBanner;

public final class NewsIncludeUnderfloorFloatViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFloatClose;

  /**
   * Resolved under the same id that the outer layout gives to the include root. Because the search
   * starts at the children of the root passed to bind, this field is the inner FloatLayoutView,
   * not the include root.
   */
  @NonNull
  public final FloatLayoutView newsUnderFloorFloatView;

  @NonNull
  public final MyLoopBanner vpFloatViewPager;

  private NewsIncludeUnderfloorFloatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgFloatClose, @NonNull FloatLayoutView newsUnderFloorFloatView,
      @NonNull MyLoopBanner vpFloatViewPager) {
    this.rootView = rootView;
    this.imgFloatClose = imgFloatClose;
    this.newsUnderFloorFloatView = newsUnderFloorFloatView;
    this.vpFloatViewPager = vpFloatViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsIncludeUnderfloorFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsIncludeUnderfloorFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_include_underfloor_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from NewsHeaderUnderfloorViewBinding.bind, an exception thrown here is not caught
   * there, so its message names this layout's missing id.
   */
  @NonNull
  public static NewsIncludeUnderfloorFloatViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgFloatClose;
      ImageView imgFloatClose = ViewBindings.findChildViewById(rootView, id);
      if (imgFloatClose == null) {
        break missingId;
      }

      id = R.id.newsUnderFloorFloatView;
      FloatLayoutView newsUnderFloorFloatView = ViewBindings.findChildViewById(rootView, id);
      if (newsUnderFloorFloatView == null) {
        break missingId;
      }

      id = R.id.vpFloatViewPager;
      MyLoopBanner vpFloatViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpFloatViewPager == null) {
        break missingId;
      }

      // The root is cast only once all three lookups succeed. It must be a ConstraintLayout,
      // including when it is the include root inside the outer layout.
      return new NewsIncludeUnderfloorFloatViewBinding((ConstraintLayout) rootView, imgFloatClose,
          newsUnderFloorFloatView, vpFloatViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
