/*
 * Binds the tab-editing layout, whose root is a ViewDragHelperView that the binding exposes twice:
 * as getRoot and as vViewDrag. inflate creates the tree and passes the root to bind. bind looks up
 * the LoadingView and the RecyclerView, then takes the root itself for the drag view. A missing
 * child ends binding with a NullPointerException naming its id.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.LoadingView;
import com.pribevan.widget.ViewDragHelperView;
import com.pribevan.xsb_news.R;

public final class NewsFragmentEditNewsTabBinding implements ViewBinding {
  @NonNull
  private final ViewDragHelperView rootView;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final RecyclerView rlvTabs;

  @NonNull
  public final ViewDragHelperView vViewDrag;

  private NewsFragmentEditNewsTabBinding(@NonNull ViewDragHelperView rootView,
      @NonNull LoadingView lvLoading, @NonNull RecyclerView rlvTabs,
      @NonNull ViewDragHelperView vViewDrag) {
    this.rootView = rootView;
    this.lvLoading = lvLoading;
    this.rlvTabs = rlvTabs;
    this.vViewDrag = vViewDrag;
  }

  @Override
  @NonNull
  public ViewDragHelperView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentEditNewsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentEditNewsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root, which bind requires.
    // Attaching is done afterwards only when attachToParent is true, and only then must parent be
    // non-null.
    View root = inflater.inflate(R.layout.news_fragment_edit_news_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentEditNewsTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Two lookups run in order, lv_loading then rlv_tabs, and the first that returns null is the
    // one reported.
    missingId: {
      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.rlv_tabs;
      RecyclerView rlvTabs = ViewBindings.findChildViewById(rootView, id);
      if (rlvTabs == null) {
        break missingId;
      }

      // No id is set here because the root is used directly. A root that is not a
      // ViewDragHelperView throws ClassCastException, not the missing-view error.
      ViewDragHelperView vViewDrag = (ViewDragHelperView) rootView;

      return new NewsFragmentEditNewsTabBinding((ViewDragHelperView) rootView, lvLoading, rlvTabs,
          vViewDrag);
    }
    // id can only be R.id.lv_loading or R.id.rlv_tabs here, since these are the only ids assigned
    // before a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
