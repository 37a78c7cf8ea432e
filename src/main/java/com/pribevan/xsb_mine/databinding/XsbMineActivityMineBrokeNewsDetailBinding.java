/*
 * Binds the broke-news detail layout, whose only required child is a list of images and videos
 * inside a LinearLayout root. inflate builds the view tree and passes it to bind. bind checks for
 * that single view and wraps it, or throws naming its id.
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

import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_mine.R;

public final class XsbMineActivityMineBrokeNewsDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; the list field below lives inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one required child; if the layout lacks it, bind throws before any instance exists.
   */
  @NonNull
  public final XRecyclerView xrvImgAndVideo;

  private XsbMineActivityMineBrokeNewsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView xrvImgAndVideo) {
    this.rootView = rootView;
    this.xrvImgAndVideo = xrvImgAndVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineActivityMineBrokeNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineActivityMineBrokeNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root; with parent set, the
    // inflater still uses it to size the root's layout params.
    View root = inflater.inflate(R.layout.xsb_mine_activity_mine_broke_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineActivityMineBrokeNewsDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // With one lookup, a missing view always yields the id xrv_imgAndVideo in the message.
    missingId: {
      id = R.id.xrv_imgAndVideo;
      XRecyclerView xrvImgAndVideo = ViewBindings.findChildViewById(rootView, id);
      if (xrvImgAndVideo == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new XsbMineActivityMineBrokeNewsDetailBinding((LinearLayout) rootView, xrvImgAndVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
