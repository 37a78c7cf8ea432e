/*
 * Binds the news_item_news_localnumber_more layout: four children of one included item layout, a
 * LinearLayout, a RoundTextView and three plain Views. bind looks up the four item children first,
 * wrapping each in NewsItemNewsLocalnumberMoreItemBinding, then the remaining five views. It
 * throws a NullPointerException naming the first ID it cannot find. Both inflate overloads finish
 * in bind, so every way to get an instance passes the same checks.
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

public final class NewsItemNewsLocalnumberMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * item1 to item4 are four separate bindings of one item class, each wrapping a different child.
   * Changes made through one do not touch the others.
   */
  @NonNull
  public final NewsItemNewsLocalnumberMoreItemBinding item1;

  @NonNull
  public final NewsItemNewsLocalnumberMoreItemBinding item2;

  @NonNull
  public final NewsItemNewsLocalnumberMoreItemBinding item3;

  @NonNull
  public final NewsItemNewsLocalnumberMoreItemBinding item4;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RoundTextView rtvMore;

  /**
   * view1 to view3 are typed only as View, so code that needs a subclass must cast them itself.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private NewsItemNewsLocalnumberMoreBinding(@NonNull LinearLayout rootView,
      @NonNull NewsItemNewsLocalnumberMoreItemBinding item1,
      @NonNull NewsItemNewsLocalnumberMoreItemBinding item2,
      @NonNull NewsItemNewsLocalnumberMoreItemBinding item3,
      @NonNull NewsItemNewsLocalnumberMoreItemBinding item4, @NonNull LinearLayout llMore,
      @NonNull RoundTextView rtvMore, @NonNull View view1, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.llMore = llMore;
    this.rtvMore = rtvMore;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsLocalnumberMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsLocalnumberMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters without attaching.
    // Attachment is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.news_item_news_localnumber_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsLocalnumberMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // Each item is wrapped right after its lookup, so the item binding's own bind runs before
      // later IDs are checked.
      NewsItemNewsLocalnumberMoreItemBinding binding_item1 = NewsItemNewsLocalnumberMoreItemBinding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      NewsItemNewsLocalnumberMoreItemBinding binding_item2 = NewsItemNewsLocalnumberMoreItemBinding.bind(item2);

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      NewsItemNewsLocalnumberMoreItemBinding binding_item3 = NewsItemNewsLocalnumberMoreItemBinding.bind(item3);

      id = R.id.item4;
      View item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }
      NewsItemNewsLocalnumberMoreItemBinding binding_item4 = NewsItemNewsLocalnumberMoreItemBinding.bind(item4);

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.rtv_more;
      RoundTextView rtvMore = ViewBindings.findChildViewById(rootView, id);
      if (rtvMore == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // This is the last check; reaching the constructor call means all nine lookups succeeded.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new NewsItemNewsLocalnumberMoreBinding((LinearLayout) rootView, binding_item1,
          binding_item2, binding_item3, binding_item4, llMore, rtvMore, view1, view2, view3);
    }
    // Worked case: with item1 and item2 present but item3 absent, the block breaks with id equal
    // to R.id.item3. The message names item3 even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
