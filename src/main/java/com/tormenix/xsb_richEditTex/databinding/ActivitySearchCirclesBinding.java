/*
 * Binds the activity_search_circles layout, a LinearLayout root with a search field, a loading
 * view, two lists, three text views and a tab layout, to final fields. Both inflate overloads end
 * in bind. bind resolves the eight children in a fixed order and either returns a complete
 * instance or throws a NullPointerException carrying the name of the first absent one, so a
 * returned binding never has a null field.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.view.xrecyclerview.XRecyclerView;

public final class ActivitySearchCirclesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RoundEditTextView retSearch;

  /**
   * Plain RecyclerView type, unlike xrvContent, so only RecyclerView methods are available on it
   * without a cast.
   */
  @NonNull
  public final RecyclerView rvRecentUsedCircles;

  @NonNull
  public final RoundTextView trvEmpty;

  @NonNull
  public final RoundTextView tvRecentUsedCircles;

  @NonNull
  public final RoundTextView tvSearchTitle;

  @NonNull
  public final ViewPagerTabLayout vtlVTabHotNew;

  @NonNull
  public final XRecyclerView xrvContent;

  private ActivitySearchCirclesBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView loadingView, @NonNull RoundEditTextView retSearch,
      @NonNull RecyclerView rvRecentUsedCircles, @NonNull RoundTextView trvEmpty,
      @NonNull RoundTextView tvRecentUsedCircles, @NonNull RoundTextView tvSearchTitle,
      @NonNull ViewPagerTabLayout vtlVTabHotNew, @NonNull XRecyclerView xrvContent) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.retSearch = retSearch;
    this.rvRecentUsedCircles = rvRecentUsedCircles;
    this.trvEmpty = trvEmpty;
    this.tvRecentUsedCircles = tvRecentUsedCircles;
    this.tvSearchTitle = tvSearchTitle;
    this.vtlVTabHotNew = vtlVTabHotNew;
    this.xrvContent = xrvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCirclesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root carries no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the inflater derive layout params
    // without adding the view twice. The explicit addView then requires a non-null parent when
    // attaching.
    View root = inflater.inflate(R.layout.activity_search_circles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCirclesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Every lookup writes id before searching, so on a break id names exactly the child that was
    // missing. With loadingView and xrvContent both absent, loadingView is reported because it is
    // checked first.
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

      id = R.id.rvRecentUsedCircles;
      RecyclerView rvRecentUsedCircles = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentUsedCircles == null) {
        break missingId;
      }

      id = R.id.trvEmpty;
      RoundTextView trvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (trvEmpty == null) {
        break missingId;
      }

      id = R.id.tvRecentUsedCircles;
      RoundTextView tvRecentUsedCircles = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentUsedCircles == null) {
        break missingId;
      }

      id = R.id.tvSearchTitle;
      RoundTextView tvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTitle == null) {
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

      // A root that is not a LinearLayout fails this cast with ClassCastException, even after all
      // eight lookups succeed.
      return new ActivitySearchCirclesBinding((LinearLayout) rootView, loadingView, retSearch,
          rvRecentUsedCircles, trvEmpty, tvRecentUsedCircles, tvSearchTitle, vtlVTabHotNew,
          xrvContent);
    }
    // The numeric id is turned into its full resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
