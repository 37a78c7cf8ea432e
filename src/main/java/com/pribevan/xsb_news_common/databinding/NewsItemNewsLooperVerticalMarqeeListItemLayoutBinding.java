/*
 * Binds the news_item_news_looper_vertical_marqee_list_item_layout tree, pairing its LinearLayout
 * root with a MyTextSwitcher and a RoundTextView found by id. Callers either inflate it,
 * optionally attaching it to a parent, or call bind on an existing root. Both routes end in the
 * same checked lookups, so a returned instance always has every field set.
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
import com.pribevan.xsb_news_common.widget.marqueeTextView.MyTextSwitcher;

public final class NewsItemNewsLooperVerticalMarqeeListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextSwitcher myTextSwitcher;

  @NonNull
  public final RoundTextView rtvMarqueePointOne;

  private NewsItemNewsLooperVerticalMarqeeListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextSwitcher myTextSwitcher, @NonNull RoundTextView rtvMarqueePointOne) {
    this.rootView = rootView;
    this.myTextSwitcher = myTextSwitcher;
    this.rtvMarqueePointOne = rtvMarqueePointOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsLooperVerticalMarqeeListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsLooperVerticalMarqeeListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false; attachToParent alone decides whether addView runs, and it
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.news_item_news_looper_vertical_marqee_list_item_layout,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsLooperVerticalMarqeeListItemLayoutBinding bind(
      @NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // myTextSwitcher is checked before rtv_marqueePointOne, so if both are missing the error
      // names myTextSwitcher.
      id = R.id.myTextSwitcher;
      MyTextSwitcher myTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (myTextSwitcher == null) {
        break missingId;
      }

      id = R.id.rtv_marqueePointOne;
      RoundTextView rtvMarqueePointOne = ViewBindings.findChildViewById(rootView, id);
      if (rtvMarqueePointOne == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, since getRoot
      // promises that type.
      return new NewsItemNewsLooperVerticalMarqeeListItemLayoutBinding((LinearLayout) rootView,
          myTextSwitcher, rtvMarqueePointOne);
    }
    // The block label and this String local share the name missingId without clashing, because
    // labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
