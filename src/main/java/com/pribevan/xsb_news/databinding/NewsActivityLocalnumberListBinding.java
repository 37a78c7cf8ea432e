/*
 * Binds the local-number list layout to a loading view, a ViewPager and two ViewStub placeholders
 * under a LinearLayout root. inflate builds the tree unattached, attaches it to parent on request,
 * and calls bind. bind resolves the four children in order and throws at the first one it cannot
 * find. The binding keeps references to the stubs themselves, so inflating a stub later does not
 * update these fields to point at the inflated view.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pribevan.view.LoadingView;
import com.pribevan.xsb_news.R;

public final class NewsActivityLocalnumberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final ViewPager mvpNews;

  /**
   * This holds the ViewStub placeholder. Once the stub is inflated, the stub is removed from the
   * tree, so the inflated layout must be taken from the stub's inflate result, not from this
   * field.
   */
  @NonNull
  public final ViewStub vsTabImgBg;

  @NonNull
  public final ViewStub vsTabNoImgBg;

  private NewsActivityLocalnumberListBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView lvLoading, @NonNull ViewPager mvpNews, @NonNull ViewStub vsTabImgBg,
      @NonNull ViewStub vsTabNoImgBg) {
    this.rootView = rootView;
    this.lvLoading = lvLoading;
    this.mvpNews = mvpNews;
    this.vsTabImgBg = vsTabImgBg;
    this.vsTabNoImgBg = vsTabNoImgBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityLocalnumberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityLocalnumberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view, and the explicit addView handles attaching.
    // That means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.news_activity_localnumber_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityLocalnumberListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order lv_loading, mvp_news, vs_tabImgBg, vs_tabNoImgBg, and each one sets
    // id first. For example, if only vs_tabNoImgBg is missing, the first three succeed, and the
    // break leaves id equal to R.id.vs_tabNoImgBg.
    missingId: {
      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.mvp_news;
      ViewPager mvpNews = ViewBindings.findChildViewById(rootView, id);
      if (mvpNews == null) {
        break missingId;
      }

      id = R.id.vs_tabImgBg;
      ViewStub vsTabImgBg = ViewBindings.findChildViewById(rootView, id);
      if (vsTabImgBg == null) {
        break missingId;
      }

      id = R.id.vs_tabNoImgBg;
      ViewStub vsTabNoImgBg = ViewBindings.findChildViewById(rootView, id);
      if (vsTabNoImgBg == null) {
        break missingId;
      }

      return new NewsActivityLocalnumberListBinding((LinearLayout) rootView, lvLoading, mvpNews,
          vsTabImgBg, vsTabNoImgBg);
    }
    // Converting the id to its resource name makes the exception message identify which required
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
