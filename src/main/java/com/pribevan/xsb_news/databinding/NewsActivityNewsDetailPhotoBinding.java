/*
 * Wraps the view tree of the news_activity_news_detail_photo layout, whose root is a FrameLayout,
 * in an object with a typed reference to the root and to fourteen views found under it by id. Both
 * inflate overloads end in bind, and bind can also take a root that was inflated elsewhere. bind
 * fetches the children in a fixed order and builds the object only after every lookup succeeds, so
 * no field ever holds null. A missing view stops binding with a NullPointerException that names
 * the first absent id.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.widget.TitleView;
import com.pribevan.view.LoadingView;
import com.pribevan.view.MyViewPager;
import com.pribevan.view.RoundTextView;
import com.pribevan.widget.PicNestedScrollLayout;
import com.pribevan.xsb_news.R;

public final class NewsActivityNewsDetailPhotoBinding implements ViewBinding {
  /**
   * This is the same object as flRoot; it stays private because the ViewBinding interface exposes
   * it through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This view is not looked up by id: bind assigns the root itself here, so flRoot and getRoot()
   * always refer to the same view.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final MyViewPager mvpPhoto;

  @NonNull
  public final NestedScrollView nslPhotoMsg;

  @NonNull
  public final RoundTextView rtvAllPage;

  @NonNull
  public final RoundTextView rtvChannel;

  @NonNull
  public final RoundTextView rtvContent;

  @NonNull
  public final RoundTextView rtvCurPage;

  @NonNull
  public final RoundTextView rtvTitle;

  @NonNull
  public final RoundTextView tvAuthor;

  @NonNull
  public final RoundTextView tvNewsSources;

  @NonNull
  public final RoundTextView tvTimeAndReadCount;

  @NonNull
  public final FrameLayout vViewDrag;

  @NonNull
  public final PicNestedScrollLayout wsdBottom;

  @NonNull
  public final TitleView xsbViewTitle;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind has already
   * checked every argument for null.
   */
  private NewsActivityNewsDetailPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull LoadingView lvLoading, @NonNull MyViewPager mvpPhoto,
      @NonNull NestedScrollView nslPhotoMsg, @NonNull RoundTextView rtvAllPage,
      @NonNull RoundTextView rtvChannel, @NonNull RoundTextView rtvContent,
      @NonNull RoundTextView rtvCurPage, @NonNull RoundTextView rtvTitle,
      @NonNull RoundTextView tvAuthor, @NonNull RoundTextView tvNewsSources,
      @NonNull RoundTextView tvTimeAndReadCount, @NonNull FrameLayout vViewDrag,
      @NonNull PicNestedScrollLayout wsdBottom, @NonNull TitleView xsbViewTitle) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.lvLoading = lvLoading;
    this.mvpPhoto = mvpPhoto;
    this.nslPhotoMsg = nslPhotoMsg;
    this.rtvAllPage = rtvAllPage;
    this.rtvChannel = rtvChannel;
    this.rtvContent = rtvContent;
    this.rtvCurPage = rtvCurPage;
    this.rtvTitle = rtvTitle;
    this.tvAuthor = tvAuthor;
    this.tvNewsSources = tvNewsSources;
    this.tvTimeAndReadCount = tvTimeAndReadCount;
    this.vViewDrag = vViewDrag;
    this.wsdBottom = wsdBottom;
    this.xsbViewTitle = xsbViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityNewsDetailPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityNewsDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for the root. attachToRoot stays
    // false so this call returns the layout's own root rather than the parent, and the attach, if
    // requested, happens below.
    View root = inflater.inflate(R.layout.news_activity_news_detail_photo, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityNewsDetailPhotoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is declared outside the labelled block so that after a break it still holds the id whose
    // lookup failed.
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException instead of the missing-view message.
      FrameLayout flRoot = (FrameLayout) rootView;

      // Lookups run in this order and the first null wins: if lv_loading and mvp_photo are both
      // absent, only lv_loading is reported. A view with the right id but a different class fails
      // with ClassCastException at the assignment.
      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.mvp_photo;
      MyViewPager mvpPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mvpPhoto == null) {
        break missingId;
      }

      id = R.id.nsl_photoMsg;
      NestedScrollView nslPhotoMsg = ViewBindings.findChildViewById(rootView, id);
      if (nslPhotoMsg == null) {
        break missingId;
      }

      id = R.id.rtv_allPage;
      RoundTextView rtvAllPage = ViewBindings.findChildViewById(rootView, id);
      if (rtvAllPage == null) {
        break missingId;
      }

      id = R.id.rtv_channel;
      RoundTextView rtvChannel = ViewBindings.findChildViewById(rootView, id);
      if (rtvChannel == null) {
        break missingId;
      }

      id = R.id.rtv_content;
      RoundTextView rtvContent = ViewBindings.findChildViewById(rootView, id);
      if (rtvContent == null) {
        break missingId;
      }

      id = R.id.rtv_curPage;
      RoundTextView rtvCurPage = ViewBindings.findChildViewById(rootView, id);
      if (rtvCurPage == null) {
        break missingId;
      }

      id = R.id.rtv_title;
      RoundTextView rtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvTitle == null) {
        break missingId;
      }

      id = R.id.tv_Author;
      RoundTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_newsSources;
      RoundTextView tvNewsSources = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsSources == null) {
        break missingId;
      }

      id = R.id.tv_timeAndReadCount;
      RoundTextView tvTimeAndReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAndReadCount == null) {
        break missingId;
      }

      id = R.id.v_viewDrag;
      FrameLayout vViewDrag = ViewBindings.findChildViewById(rootView, id);
      if (vViewDrag == null) {
        break missingId;
      }

      id = R.id.wsd_bottom;
      PicNestedScrollLayout wsdBottom = ViewBindings.findChildViewById(rootView, id);
      if (wsdBottom == null) {
        break missingId;
      }

      id = R.id.xsb_view_title;
      TitleView xsbViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (xsbViewTitle == null) {
        break missingId;
      }

      // This line is reached only when all fourteen lookups returned non-null. The root is passed
      // twice, as rootView and as flRoot.
      return new NewsActivityNewsDetailPhotoBinding((FrameLayout) rootView, flRoot, lvLoading,
          mvpPhoto, nslPhotoMsg, rtvAllPage, rtvChannel, rtvContent, rtvCurPage, rtvTitle, tvAuthor,
          tvNewsSources, tvTimeAndReadCount, vViewDrag, wsdBottom, xsbViewTitle);
    }
    // getResourceName turns the numeric id left by the break into its full package:type/entry name
    // for the message. The String may share the label's name because labels and variables use
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
