/*
 * Binds the news_activity_news_detail_pic_browse layout, which has a FrameLayout root and six
 * required children found by id: two ImageViews, a MyViewPager, two RoundTextViews and a
 * FrameLayout. Both inflate overloads end in bind. bind checks the children in field order and
 * calls the private constructor only after all six are found, so every public field is non-null.
 * The root itself has no public field and is reached only through getRoot.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.MyViewPager;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsActivityNewsDetailPicBrowseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final ImageView imgShared;

  @NonNull
  public final MyViewPager mvpPhoto;

  @NonNull
  public final RoundTextView rtvAllPage;

  @NonNull
  public final RoundTextView rtvCurPage;

  @NonNull
  public final FrameLayout vViewDrag;

  private NewsActivityNewsDetailPicBrowseBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgSave, @NonNull ImageView imgShared, @NonNull MyViewPager mvpPhoto,
      @NonNull RoundTextView rtvAllPage, @NonNull RoundTextView rtvCurPage,
      @NonNull FrameLayout vViewDrag) {
    this.rootView = rootView;
    this.imgSave = imgSave;
    this.imgShared = imgShared;
    this.mvpPhoto = mvpPhoto;
    this.rtvAllPage = rtvAllPage;
    this.rtvCurPage = rtvCurPage;
    this.vViewDrag = vViewDrag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityNewsDetailPicBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityNewsDetailPicBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root, not the parent. The optional
    // attach is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.news_activity_news_detail_pic_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityNewsDetailPicBrowseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The first missing id in this order is the one reported. For example, if img_save is
      // present but img_shared is absent, the break leaves id at R.id.img_shared.
      id = R.id.img_save;
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.img_shared;
      ImageView imgShared = ViewBindings.findChildViewById(rootView, id);
      if (imgShared == null) {
        break missingId;
      }

      id = R.id.mvp_photo;
      MyViewPager mvpPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mvpPhoto == null) {
        break missingId;
      }

      id = R.id.rtv_allPage;
      RoundTextView rtvAllPage = ViewBindings.findChildViewById(rootView, id);
      if (rtvAllPage == null) {
        break missingId;
      }

      id = R.id.rtv_curPage;
      RoundTextView rtvCurPage = ViewBindings.findChildViewById(rootView, id);
      if (rtvCurPage == null) {
        break missingId;
      }

      id = R.id.v_viewDrag;
      FrameLayout vViewDrag = ViewBindings.findChildViewById(rootView, id);
      if (vViewDrag == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // root that is not a FrameLayout would raise ClassCastException.
      return new NewsActivityNewsDetailPicBrowseBinding((FrameLayout) rootView, imgSave, imgShared,
          mvpPhoto, rtvAllPage, rtvCurPage, vViewDrag);
    }
    // The message is built from the resource name of the id left by the break, and the method then
    // throws, so bind never returns a partly filled object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
