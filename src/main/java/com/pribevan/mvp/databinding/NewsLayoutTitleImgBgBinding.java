/*
 * Binds the news_layout_title_img_bg layout, a FrameLayout wrapping a NewsTitleImageView, to typed
 * fields. inflate inflates the layout and delegates to bind. bind looks up civ_titleBg by id and
 * throws a NullPointerException naming that id when it is missing. titleImgBg and getRoot() are
 * the same root view.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.R;
import com.pribevan.mvp.widget.NewsTitleImageView;

public final class NewsLayoutTitleImgBgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NewsTitleImageView civTitleBg;

  @NonNull
  public final FrameLayout titleImgBg;

  private NewsLayoutTitleImgBgBinding(@NonNull FrameLayout rootView,
      @NonNull NewsTitleImageView civTitleBg, @NonNull FrameLayout titleImgBg) {
    this.rootView = rootView;
    this.civTitleBg = civTitleBg;
    this.titleImgBg = titleImgBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutTitleImgBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutTitleImgBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and bind receives the
    // FrameLayout root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.news_layout_title_img_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutTitleImgBgBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.civ_titleBg;
      // The search covers the root's descendants only, so a root whose own id is civ_titleBg does
      // not satisfy this lookup.
      NewsTitleImageView civTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (civTitleBg == null) {
        break missingId;
      }

      // Here the root cast comes after the child lookup, so a missing civ_titleBg is reported
      // before a root of the wrong type would throw ClassCastException.
      FrameLayout titleImgBg = (FrameLayout) rootView;

      return new NewsLayoutTitleImgBgBinding((FrameLayout) rootView, civTitleBg, titleImgBg);
    }
    // civ_titleBg is the only lookup, so whenever this line runs the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
