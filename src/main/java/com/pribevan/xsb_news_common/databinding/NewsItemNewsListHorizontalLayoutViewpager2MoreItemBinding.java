/*
 * Holds typed references to the children of
 * news_item_news_list_horizontal_layout_viewpager2_more_item under a LinearLayout root: an inner
 * LinearLayout, a RadioGroup, a ViewPager2, an AlignCornerTextView and a ViewStub. The inflate
 * overloads end in bind. bind checks the five ids in order and passes the found views to the
 * private constructor. No child is a nested binding, so each field is exactly the view found under
 * its id.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.widget.AlignCornerTextView;

public final class NewsItemNewsListHorizontalLayoutViewpager2MoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  /**
   * Typed as RadioGroup here but as LinearLayout in
   * NewsItemNewsListHorizontalLayoutViewpagerMoreItemBinding. Because RadioGroup extends
   * LinearLayout, code shared by both bindings can treat it as a LinearLayout.
   */
  @NonNull
  public final RadioGroup llPoint;

  /**
   * Androidx ViewPager2, which takes a RecyclerView.Adapter, unlike the MyViewPager in the sibling
   * binding.
   */
  @NonNull
  public final ViewPager2 mvpHorizontal;

  @NonNull
  public final AlignCornerTextView tvTitle;

  /**
   * Valid as a stub only until inflated; afterwards the inflated view takes its place in the
   * parent.
   */
  @NonNull
  public final ViewStub vsBottomTitle;

  private NewsItemNewsListHorizontalLayoutViewpager2MoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull RadioGroup llPoint,
      @NonNull ViewPager2 mvpHorizontal, @NonNull AlignCornerTextView tvTitle,
      @NonNull ViewStub vsBottomTitle) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.llPoint = llPoint;
    this.mvpHorizontal = mvpHorizontal;
    this.tvTitle = tvTitle;
    this.vsBottomTitle = vsBottomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsListHorizontalLayoutViewpager2MoreItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent, so the root's layout_* attributes produce no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListHorizontalLayoutViewpager2MoreItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The item root is returned unattached; with attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.news_item_news_list_horizontal_layout_viewpager2_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListHorizontalLayoutViewpager2MoreItemBinding bind(
      @NonNull View rootView) {
    // Each required child is looked up in order; the first missing one leaves the block
    // with its id set for the error message.
    int id;
    missingId: {
      // Order matters: if both ll_parent and ll_point are absent, only ll_parent is named.
      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.ll_point;
      // A view of another class under ll_point fails here with ClassCastException, not the
      // missing-view error.
      RadioGroup llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.mvp_horizontal;
      ViewPager2 mvpHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (mvpHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AlignCornerTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vs_bottomTitle;
      ViewStub vsBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsBottomTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout.
      return new NewsItemNewsListHorizontalLayoutViewpager2MoreItemBinding((LinearLayout) rootView,
          llParent, llPoint, mvpHorizontal, tvTitle, vsBottomTitle);
    }
    // id is the first one not found, resolved to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
