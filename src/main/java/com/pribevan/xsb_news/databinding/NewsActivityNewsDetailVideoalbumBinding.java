/*
 * Holds typed references to the views of the news_activity_news_detail_videoalbum layout, whose
 * root LinearLayout also serves as the llContent field. inflate builds the layout and passes the
 * root to bind. bind resolves nine child ids in turn and throws a NullPointerException naming the
 * first one missing; only when all are present does it build the holder. vsVideo is kept as a
 * ViewStub, so code that inflates the stub has to use the view returned by that call rather than
 * this field.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.widget.TitleView;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;

public final class NewsActivityNewsDetailVideoalbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView imgVideoAlbumClose;

  /**
   * The same object as rootView: both refer to the layout's top-level LinearLayout.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llVideoAlbum;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final RoundTextView rtvVideoTitle;

  /**
   * Refers to the stub itself. Inflating a ViewStub replaces it in the hierarchy, after which this
   * field points at a view that is no longer attached.
   */
  @NonNull
  public final ViewStub vsVideo;

  @NonNull
  public final XRecyclerView xrvData;

  @NonNull
  public final RecyclerView xrvVideoAlbumGrid;

  @NonNull
  public final TitleView xsbViewTitle;

  private NewsActivityNewsDetailVideoalbumBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView imgVideoAlbumClose,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llVideoAlbum,
      @NonNull LoadingView lvLoading, @NonNull RoundTextView rtvVideoTitle,
      @NonNull ViewStub vsVideo, @NonNull XRecyclerView xrvData,
      @NonNull RecyclerView xrvVideoAlbumGrid, @NonNull TitleView xsbViewTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.imgVideoAlbumClose = imgVideoAlbumClose;
    this.llContent = llContent;
    this.llVideoAlbum = llVideoAlbum;
    this.lvLoading = lvLoading;
    this.rtvVideoTitle = rtvVideoTitle;
    this.vsVideo = vsVideo;
    this.xrvData = xrvData;
    this.xrvVideoAlbumGrid = xrvVideoAlbumGrid;
    this.xsbViewTitle = xsbViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, leaving placement of the root to the
   * caller.
   */
  @NonNull
  public static NewsActivityNewsDetailVideoalbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityNewsDetailVideoalbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params; the addView below
    // does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.news_activity_news_detail_videoalbum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the child ids in the order below and records each in id before looking it up, so the
   * exception can name whichever lookup failed first.
   */
  @NonNull
  public static NewsActivityNewsDetailVideoalbumBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.img_VideoAlbumClose;
      ImageView imgVideoAlbumClose = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoAlbumClose == null) {
        break missingId;
      }

      // llContent is taken to be the root itself rather than looked up, since findChildViewById
      // searches only below the view it is given. This step cannot trigger the missing-id path,
      // and id still holds img_VideoAlbumClose here; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.ll_videoAlbum;
      LinearLayout llVideoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llVideoAlbum == null) {
        break missingId;
      }

      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.rtv_video_title;
      RoundTextView rtvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvVideoTitle == null) {
        break missingId;
      }

      id = R.id.vs_video;
      ViewStub vsVideo = ViewBindings.findChildViewById(rootView, id);
      if (vsVideo == null) {
        break missingId;
      }

      id = R.id.xrv_data;
      XRecyclerView xrvData = ViewBindings.findChildViewById(rootView, id);
      if (xrvData == null) {
        break missingId;
      }

      id = R.id.xrv_VideoAlbumGrid;
      RecyclerView xrvVideoAlbumGrid = ViewBindings.findChildViewById(rootView, id);
      if (xrvVideoAlbumGrid == null) {
        break missingId;
      }

      id = R.id.xsb_view_title;
      TitleView xsbViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (xsbViewTitle == null) {
        break missingId;
      }

      // rootView and llContent are passed as the same object, so getRoot and the llContent field
      // return one view.
      return new NewsActivityNewsDetailVideoalbumBinding((LinearLayout) rootView, flContent,
          imgVideoAlbumClose, llContent, llVideoAlbum, lvLoading, rtvVideoTitle, vsVideo, xrvData,
          xrvVideoAlbumGrid, xsbViewTitle);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null; that id
    // is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
