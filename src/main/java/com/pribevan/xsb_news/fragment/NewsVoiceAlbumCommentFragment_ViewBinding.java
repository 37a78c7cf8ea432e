/*
 * Assigns the fragment's comment list and loading view from the root view on construction and
 * nulls both fields on unbind. The target reference is cleared first, so unbinding twice throws
 * IllegalStateException.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;

/**
 * Binds NewsVoiceAlbumCommentFragment's @BindView fields (the comment list and its loading view),
 * as ButterKnife generates it.
 */
public class NewsVoiceAlbumCommentFragment_ViewBinding implements Unbinder {
  private NewsVoiceAlbumCommentFragment target;

  @UiThread
  public NewsVoiceAlbumCommentFragment_ViewBinding(NewsVoiceAlbumCommentFragment target, View source) {
    this.target = target;

    // Both lookups are required, so the fragment can use xrc_content and loadingView without null
    // checks between binding and unbind.
    target.xrc_content = Utils.findRequiredViewAsType(source, R.id.xrc_content, "field 'xrc_content'", XRecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsVoiceAlbumCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrc_content = null;
    target.loadingView = null;
  }
}
