/*
 * Binds the no-picture news item layout, whose root is a LinearLayout, to a nested place-number
 * header binding and a top title ViewStub. bind first finds the header's root view and wraps it
 * with NewsLayoutPlaceNumberHeaderLayoutBinding.bind, then finds the stub, and builds the object
 * only when both steps succeed.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news_common.R;

public final class NewsItemNewsListNoPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewsLayoutPlaceNumberHeaderLayoutBinding vsPlaceNumber;

  @NonNull
  public final ViewStub vsTopTitle;

  private NewsItemNewsListNoPicBinding(@NonNull LinearLayout rootView,
      @NonNull NewsLayoutPlaceNumberHeaderLayoutBinding vsPlaceNumber,
      @NonNull ViewStub vsTopTitle) {
    this.rootView = rootView;
    this.vsPlaceNumber = vsPlaceNumber;
    this.vsTopTitle = vsTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsListNoPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListNoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.news_item_news_list_no_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListNoPicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.vs_PlaceNumber;
      // The header is fetched as a plain View, because the field type is the nested binding and
      // not a widget class.
      View vsPlaceNumber = ViewBindings.findChildViewById(rootView, id);
      if (vsPlaceNumber == null) {
        break missingId;
      }
      // The nested bind runs before vs_topTitle is checked. If the header is missing its own
      // children, it throws from inside the nested bind, and this method's missing-ID message is
      // never reached.
      NewsLayoutPlaceNumberHeaderLayoutBinding binding_vsPlaceNumber = NewsLayoutPlaceNumberHeaderLayoutBinding.bind(vsPlaceNumber);

      id = R.id.vs_topTitle;
      ViewStub vsTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsTopTitle == null) {
        break missingId;
      }

      // The nested binding object is stored, not the raw view, so callers reach the header's
      // children through vsPlaceNumber.
      return new NewsItemNewsListNoPicBinding((LinearLayout) rootView, binding_vsPlaceNumber,
          vsTopTitle);
    }
    // Only the two IDs looked up here can appear in this message; failures inside the header are
    // reported by the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
