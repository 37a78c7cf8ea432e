/*
 * Fills the fragment's single list field from the root view and nulls it on unbind, throwing if
 * unbind runs a second time.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;

/**
 * Binds NewsVoiceAlbumRecommendFragment's @BindView field (the recommended articles' list), as
 * ButterKnife generates it.
 */
public class NewsVoiceAlbumRecommendFragment_ViewBinding implements Unbinder {
  private NewsVoiceAlbumRecommendFragment target;

  @UiThread
  public NewsVoiceAlbumRecommendFragment_ViewBinding(NewsVoiceAlbumRecommendFragment target, View source) {
    this.target = target;

    // The field name xrc_content differs from the layout id xrv_content. The lookup goes by
    // R.id.xrv_content, and the message string names the field.
    target.xrc_content = Utils.findRequiredViewAsType(source, R.id.xrv_content, "field 'xrc_content'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsVoiceAlbumRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrc_content = null;
  }
}
