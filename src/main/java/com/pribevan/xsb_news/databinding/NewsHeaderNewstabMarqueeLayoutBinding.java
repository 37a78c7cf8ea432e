/*
 * Binds the news_header_newstab_marquee_layout layout: a LinearLayout root with one
 * NoTouchableRecyclerView found under id ml_looper_header. inflate creates the tree and passes its
 * root to bind, which returns both views or throws when that id is absent.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.widget.NoTouchableRecyclerView;
import com.pribevan.xsb_news.R;

public final class NewsHeaderNewstabMarqueeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one bound child; bind requires it, so the field is never null on a built instance.
   */
  @NonNull
  public final NoTouchableRecyclerView mlLooperHeader;

  private NewsHeaderNewstabMarqueeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NoTouchableRecyclerView mlLooperHeader) {
    this.rootView = rootView;
    this.mlLooperHeader = mlLooperHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsHeaderNewstabMarqueeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsHeaderNewstabMarqueeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the LinearLayout root is what bind receives, even when
    // a parent is given.
    View root = inflater.inflate(R.layout.news_header_newstab_marquee_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsHeaderNewstabMarqueeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ml_looper_header;
      NoTouchableRecyclerView mlLooperHeader = ViewBindings.findChildViewById(rootView, id);
      if (mlLooperHeader == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup succeeds, so a missing ml_looper_header is
      // reported before a root of the wrong type would be.
      return new NewsHeaderNewstabMarqueeLayoutBinding((LinearLayout) rootView, mlLooperHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
