/*
 * Turns the are_activity_forum_add_topic_list layout into a typed holder of its views. Both
 * inflate overloads build the tree from that layout and pass its root to bind, which finds five
 * required children by id and stores them in final fields together with the LinearLayout root. A
 * caller inflates or binds once, then reads those fields or getRoot. A child missing from the
 * layout stops binding with an exception, so no field is ever left null.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.view.xrecyclerview.XRecyclerView;

public final class AreActivityForumAddTopicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RoundEditTextView retSearch;

  @NonNull
  public final RoundTextView trvEmpty;

  @NonNull
  public final ViewPagerTabLayout vtlVTabHotNew;

  @NonNull
  public final XRecyclerView xrvContent;

  private AreActivityForumAddTopicListBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView loadingView, @NonNull RoundEditTextView retSearch,
      @NonNull RoundTextView trvEmpty, @NonNull ViewPagerTabLayout vtlVTabHotNew,
      @NonNull XRecyclerView xrvContent) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.retSearch = retSearch;
    this.trvEmpty = trvEmpty;
    this.vtlVTabHotNew = vtlVTabHotNew;
    this.xrvContent = xrvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreActivityForumAddTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes have no container to resolve against, and
    // the returned tree stays detached until the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreActivityForumAddTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only supplies layout params. The add
    // happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.are_activity_forum_add_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreActivityForumAddTopicListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the first id not found in this
    // order, and the later views are not searched.
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.retSearch;
      RoundEditTextView retSearch = ViewBindings.findChildViewById(rootView, id);
      if (retSearch == null) {
        break missingId;
      }

      id = R.id.trvEmpty;
      RoundTextView trvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (trvEmpty == null) {
        break missingId;
      }

      id = R.id.vtlVTabHotNew;
      ViewPagerTabLayout vtlVTabHotNew = ViewBindings.findChildViewById(rootView, id);
      if (vtlVTabHotNew == null) {
        break missingId;
      }

      id = R.id.xrvContent;
      XRecyclerView xrvContent = ViewBindings.findChildViewById(rootView, id);
      if (xrvContent == null) {
        break missingId;
      }

      return new AreActivityForumAddTopicListBinding((LinearLayout) rootView, loadingView,
          retSearch, trvEmpty, vtlVTabHotNew, xrvContent);
    }
    // getResourceName yields the package:id/name form, so a layout without xrvContent gives a
    // message ending in :id/xrvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
