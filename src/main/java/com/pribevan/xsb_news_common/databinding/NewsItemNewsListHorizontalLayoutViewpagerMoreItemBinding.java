/*
 * Holds typed references to the children of
 * news_item_news_list_horizontal_layout_viewpager_more_item under a LinearLayout root: a
 * LinearLayout, a MyViewPager and two ViewStubs. inflate builds the row and hands it to bind. bind
 * resolves the four ids in order and either returns a fully set instance or throws, naming the
 * first id not found. Callers that already hold an inflated row can call bind directly.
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

import com.pribevan.view.MyViewPager;
import com.pribevan.xsb_news_common.R;

public final class NewsItemNewsListHorizontalLayoutViewpagerMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout here, while the ViewPager2 binding types the same id as RadioGroup, which is a
   * LinearLayout subclass.
   */
  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final MyViewPager mvpHorizontal;

  @NonNull
  public final ViewStub vsBottomTitle;

  /**
   * Both stub fields are usable only before inflation, since an inflated ViewStub leaves its
   * parent.
   */
  @NonNull
  public final ViewStub vsTopTitle;

  private NewsItemNewsListHorizontalLayoutViewpagerMoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPoint, @NonNull MyViewPager mvpHorizontal,
      @NonNull ViewStub vsBottomTitle, @NonNull ViewStub vsTopTitle) {
    this.rootView = rootView;
    this.llPoint = llPoint;
    this.mvpHorizontal = mvpHorizontal;
    this.vsBottomTitle = vsBottomTitle;
    this.vsTopTitle = vsTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsListHorizontalLayoutViewpagerMoreItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent, so no container LayoutParams are generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListHorizontalLayoutViewpagerMoreItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item root; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.news_item_news_list_horizontal_layout_viewpager_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListHorizontalLayoutViewpagerMoreItemBinding bind(
      @NonNull View rootView) {
    // Each required child is looked up in order; the first missing one leaves the block
    // with its id set for the error message.
    int id;
    missingId: {
      // The first failing lookup stops the block, so later ids go unchecked.
      id = R.id.ll_point;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.mvp_horizontal;
      MyViewPager mvpHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (mvpHorizontal == null) {
        break missingId;
      }

      id = R.id.vs_bottomTitle;
      ViewStub vsBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsBottomTitle == null) {
        break missingId;
      }

      id = R.id.vs_topTitle;
      ViewStub vsTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsTopTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new NewsItemNewsListHorizontalLayoutViewpagerMoreItemBinding((LinearLayout) rootView,
          llPoint, mvpHorizontal, vsBottomTitle, vsTopTitle);
    }
    // Turns the failed id into its package-qualified name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
