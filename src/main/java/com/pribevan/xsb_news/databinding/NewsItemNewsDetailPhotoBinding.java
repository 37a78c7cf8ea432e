/*
 * Binds the news_item_news_detail_photo layout, a FrameLayout root holding a CircleImageView, an
 * XRecycleViewFlashView and a PhotoView. inflate creates the tree, optionally adds it to a parent,
 * and calls bind. bind finds each child under the root in declaration order. It either returns a
 * binding holding all three or throws on the first id it cannot find.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.photoview.PhotoView;
import com.pribevan.view.xrecyclerview.XRecycleViewFlashView;
import com.pribevan.xsb_news.R;

public final class NewsItemNewsDetailPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView civReplace;

  @NonNull
  public final XRecycleViewFlashView fvFlashView;

  @NonNull
  public final PhotoView imgBanner;

  private NewsItemNewsDetailPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView civReplace, @NonNull XRecycleViewFlashView fvFlashView,
      @NonNull PhotoView imgBanner) {
    this.rootView = rootView;
    this.civReplace = civReplace;
    this.fvFlashView = fvFlashView;
    this.imgBanner = imgBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsDetailPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root and not the
    // parent. The manual addView then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_news_detail_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsDetailPhotoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one exit: break skips the constructor call
    // and falls through to the throw, with id set to whichever of civ_replace, fv_flashView or
    // img_banner was checked last.
    missingId: {
      id = R.id.civ_replace;
      CircleImageView civReplace = ViewBindings.findChildViewById(rootView, id);
      if (civReplace == null) {
        break missingId;
      }

      id = R.id.fv_flashView;
      XRecycleViewFlashView fvFlashView = ViewBindings.findChildViewById(rootView, id);
      if (fvFlashView == null) {
        break missingId;
      }

      id = R.id.img_banner;
      PhotoView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Any other root type throws
      // ClassCastException even when all children were found.
      return new NewsItemNewsDetailPhotoBinding((FrameLayout) rootView, civReplace, fvFlashView,
          imgBanner);
    }
    // getResourceName turns the int id into its full package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
