/*
 * Binds the news_item_news_looper_vertical_marqee_layout tree, whose LinearLayout root must
 * contain one required MarqueeLayout with id ml_looper. inflate creates the tree and passes it to
 * bind. bind returns an instance only once that child is found and otherwise throws with the id's
 * resource name.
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

import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.widget.marqee.MarqueeLayout;

public final class NewsItemNewsLooperVerticalMarqeeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarqueeLayout mlLooper;

  /**
   * Only bind calls this, and only after mlLooper has been checked non-null.
   */
  private NewsItemNewsLooperVerticalMarqeeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MarqueeLayout mlLooper) {
    this.rootView = rootView;
    this.mlLooper = mlLooper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsLooperVerticalMarqeeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsLooperVerticalMarqeeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens below, so the inflated root, not
    // the parent, is what bind receives.
    View root = inflater.inflate(R.layout.news_item_news_looper_vertical_marqee_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsLooperVerticalMarqeeLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ml_looper;
      // The search covers rootView's descendants, so a MarqueeLayout used as the root itself would
      // not match here.
      MarqueeLayout mlLooper = ViewBindings.findChildViewById(rootView, id);
      if (mlLooper == null) {
        break missingId;
      }

      return new NewsItemNewsLooperVerticalMarqeeLayoutBinding((LinearLayout) rootView, mlLooper);
    }
    // Reached only through the break, with id equal to R.id.ml_looper since that is the single
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
