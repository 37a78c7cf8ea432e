/*
 * Wraps the layout news_item_horizontal, a LinearLayout root with a red-dot image, two text views
 * and a top divider view, in typed fields. The inflate overloads inflate the layout unattached,
 * attach it to the parent if asked, and then delegate to bind. bind looks up the four children in
 * order and builds the binding only once all are found. The first id not found is named in the
 * thrown error.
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
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public final class NewsItemHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civRedPoint;

  @NonNull
  public final RoundTextView tvHotTime;

  @NonNull
  public final RoundTextView tvHotTitle;

  @NonNull
  public final View viewLineTop;

  private NewsItemHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civRedPoint, @NonNull RoundTextView tvHotTime,
      @NonNull RoundTextView tvHotTitle, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.civRedPoint = civRedPoint;
    this.tvHotTime = tvHotTime;
    this.tvHotTitle = tvHotTitle;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null /* root */, false /* attachToRoot */);
  }

  @NonNull
  public static NewsItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the LinearLayout root, not the parent, is returned for bind to cast.
    View root = inflater.inflate(R.layout.news_item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemHorizontalBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports the id last looked up.
    int id;
    missingId: {
      // Each id is stored before its lookup so the shared error path can report it; civ_red_point
      // is checked first.
      id = R.id.civ_red_point;
      CircleImageView civRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (civRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_hot_time;
      RoundTextView tvHotTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTime == null) {
        break missingId;
      }

      id = R.id.tv_hot_title;
      RoundTextView tvHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTitle == null) {
        break missingId;
      }

      // viewLineTop is held as a plain View, so any widget type with this id satisfies it.
      id = R.id.view_LineTop;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of any other type throws
      // ClassCastException, not the missing-view error.
      return new NewsItemHorizontalBinding((LinearLayout) rootView, civRedPoint, tvHotTime,
          tvHotTitle, viewLineTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
