/*
 * Binds the news_item_news_tab_list_single_live layout, whose RelativeLayout root holds a View, a
 * RoundTextView and a sub-layout exposed as its own NewsItemNewsListSingleLiveBinding. bind looks
 * up line and ll_live, wraps ll_live in the nested binding, and then looks up tv_Sticky. The
 * inflate overloads reach the same bind after inflating. llParent and the root are the same
 * RelativeLayout object.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news_common.databinding.NewsItemNewsListSingleLiveBinding;

public final class NewsItemNewsTabListSingleLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  /**
   * This is a nested binding rather than a raw view, so the views inside ll_live are reached
   * through llLive's own fields.
   */
  @NonNull
  public final NewsItemNewsListSingleLiveBinding llLive;

  @NonNull
  public final RelativeLayout llParent;

  @NonNull
  public final RoundTextView tvSticky;

  private NewsItemNewsTabListSingleLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull View line, @NonNull NewsItemNewsListSingleLiveBinding llLive,
      @NonNull RelativeLayout llParent, @NonNull RoundTextView tvSticky) {
    this.rootView = rootView;
    this.line = line;
    this.llLive = llLive;
    this.llParent = llParent;
    this.tvSticky = tvSticky;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsTabListSingleLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsTabListSingleLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_news_tab_list_single_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsTabListSingleLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_live;
      View llLive = ViewBindings.findChildViewById(rootView, id);
      if (llLive == null) {
        break missingId;
      }
      // The nested bind runs before tv_Sticky is checked, so any exception it raises surfaces
      // ahead of a missing tv_Sticky.
      NewsItemNewsListSingleLiveBinding binding_llLive = NewsItemNewsListSingleLiveBinding.bind(llLive);

      // There is no lookup here: llParent is the root itself, so it can never be missing, and
      // getRoot() and llParent return the same object.
      RelativeLayout llParent = (RelativeLayout) rootView;

      id = R.id.tv_Sticky;
      RoundTextView tvSticky = ViewBindings.findChildViewById(rootView, id);
      if (tvSticky == null) {
        break missingId;
      }

      return new NewsItemNewsTabListSingleLiveBinding((RelativeLayout) rootView, line,
          binding_llLive, llParent, tvSticky);
    }
    // This is reached only through break missingId. id holds whichever of line, ll_live or
    // tv_Sticky was null, and getResourceName turns it into the full package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
