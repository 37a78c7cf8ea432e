/*
 * Binds the video grid layout, whose root is a LinearLayout, to an ImageView, a LoadingView and an
 * XRecyclerView exposed as public final fields. inflate creates the tree and hands its root to
 * bind. bind resolves all three children before it builds the instance through the private
 * constructor, so a returned binding never holds a null field. getRoot gives back the inflated
 * root, typed as LinearLayout.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;

public final class NewsFragmentCommunityVideoGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPublish;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final XRecyclerView rcvContent;

  private NewsFragmentCommunityVideoGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPublish, @NonNull LoadingView lvLoading,
      @NonNull XRecyclerView rcvContent) {
    this.rootView = rootView;
    this.imgPublish = imgPublish;
    this.lvLoading = lvLoading;
    this.rcvContent = rcvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentCommunityVideoGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentCommunityVideoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null, the inflater still uses it to build the root's layout params, even
    // though attaching happens separately below.
    View root = inflater.inflate(R.layout.news_fragment_community_video_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentCommunityVideoGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups run in a fixed order: img_publish, lv_loading, rcv_content. The first null result
    // breaks out, so only that id is reported even when later views are also missing.
    missingId: {
      id = R.id.img_publish;
      ImageView imgPublish = ViewBindings.findChildViewById(rootView, id);
      if (imgPublish == null) {
        break missingId;
      }

      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.rcv_content;
      XRecyclerView rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found. A wrong root
      // type therefore surfaces only when every child is present.
      return new NewsFragmentCommunityVideoGridBinding((LinearLayout) rootView, imgPublish,
          lvLoading, rcvContent);
    }
    // getResourceName yields a name of the form package:id/entry, which is appended to the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
