/*
 * Binds the label pager item layout, whose root is a LinearLayout, to its single rounded title
 * view. Both inflate overloads inflate the layout unattached, optionally add it to the parent, and
 * then call bind. With only one child to find, bind checks it directly and throws at once if it is
 * missing.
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

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public final class NewsItemNewsListNewsLabelVpItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView rtvTitle;

  private NewsItemNewsListNewsLabelVpItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView rtvTitle) {
    this.rootView = rootView;
    this.rtvTitle = rtvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsListNewsLabelVpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListNewsLabelVpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView only on request keeps root as the item view.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.news_item_news_list_news_label_vp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListNewsLabelVpItemBinding bind(@NonNull View rootView) {
    int id = R.id.rtv_title;
    RoundTextView rtvTitle = ViewBindings.findChildViewById(rootView, id);
    if (rtvTitle == null) {
      // Here a missing rtv_title throws straight away with its resource name, rather than leaving
      // through a shared exit.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new NewsItemNewsListNewsLabelVpItemBinding((LinearLayout) rootView, rtvTitle);
  }
}
