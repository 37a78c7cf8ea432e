/*
 * Binds news_activity_subordinate_change_subordinate, a LinearLayout root holding a FrameLayout, a
 * LoadingView, a RoundTextView and a RecyclerView. inflate produces the view tree and passes it to
 * bind, which resolves the four views by id in that order and builds the binding only if none is
 * missing; otherwise the first missing id is named in a NullPointerException.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsActivitySubordinateChangeSubordinateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final RoundTextView rtvTitleAll;

  /**
   * Typed as a plain RecyclerView; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView xrvData;

  private NewsActivitySubordinateChangeSubordinateBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LoadingView lvLoading,
      @NonNull RoundTextView rtvTitleAll, @NonNull RecyclerView xrvData) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.lvLoading = lvLoading;
    this.rtvTitleAll = rtvTitleAll;
    this.xrvData = xrvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivitySubordinateChangeSubordinateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and false: returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivitySubordinateChangeSubordinateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; with attachToParent true,
    // parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.news_activity_subordinate_change_subordinate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivitySubordinateChangeSubordinateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the exception names the view that failed, e.g.
      // rtv_title_all when fl_content and lv_loading were found.
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.rtv_title_all;
      RoundTextView rtvTitleAll = ViewBindings.findChildViewById(rootView, id);
      if (rtvTitleAll == null) {
        break missingId;
      }

      id = R.id.xrv_data;
      RecyclerView xrvData = ViewBindings.findChildViewById(rootView, id);
      if (xrvData == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new NewsActivitySubordinateChangeSubordinateBinding((LinearLayout) rootView, flContent,
          lvLoading, rtvTitleAll, xrvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
