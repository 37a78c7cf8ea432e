/*
 * Binds the broke-news list screen: a LinearLayout root with a loading view, a text view and a
 * scrolling list. Callers go through inflate, which inflates the layout and delegates to bind.
 * They can also call bind directly on a root they already have. bind resolves the three children
 * by id in a fixed order and fails fast with the name of the first one not found.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_mine.R;

public final class XsbMineActivityMineBrokeNewsBinding implements ViewBinding {
  /**
   * Held privately and exposed only as the LinearLayout that getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RoundTextView rtvWantBrokeNews;

  @NonNull
  public final XRecyclerView xrvContent;

  private XsbMineActivityMineBrokeNewsBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView loadingView, @NonNull RoundTextView rtvWantBrokeNews,
      @NonNull XRecyclerView xrvContent) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rtvWantBrokeNews = rtvWantBrokeNews;
    this.xrvContent = xrvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineActivityMineBrokeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineActivityMineBrokeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root. The
    // manual addView then gives the same attachment without bind receiving parent.
    View root = inflater.inflate(R.layout.xsb_mine_activity_mine_broke_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineActivityMineBrokeNewsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Lookup order is loadingView, rtv_wantBrokeNews, xrv_content. The error names whichever of
    // these is absent first.
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rtv_wantBrokeNews;
      RoundTextView rtvWantBrokeNews = ViewBindings.findChildViewById(rootView, id);
      if (rtvWantBrokeNews == null) {
        break missingId;
      }

      id = R.id.xrv_content;
      XRecyclerView xrvContent = ViewBindings.findChildViewById(rootView, id);
      if (xrvContent == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast assumes the layout's root is a
      // LinearLayout.
      return new XsbMineActivityMineBrokeNewsBinding((LinearLayout) rootView, loadingView,
          rtvWantBrokeNews, xrvContent);
    }
    // Converts the failed int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
