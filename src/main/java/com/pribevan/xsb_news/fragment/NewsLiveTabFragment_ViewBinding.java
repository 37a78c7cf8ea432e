/*
 * Binds the live channel's list and sticky header text onto its fragment after the channel binding
 * it extends has bound its own fields. Unbind releases them in the opposite order.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;

/**
 * Binds the live channel list and its sticky header text (both required).
 */
public class NewsLiveTabFragment_ViewBinding extends NewsTabFragment_ViewBinding {
  private NewsLiveTabFragment target;

  @UiThread
  public NewsLiveTabFragment_ViewBinding(NewsLiveTabFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rcv_content = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcv_content'", XRecyclerView.class);
    target.tv_Sticky = Utils.findRequiredViewAsType(source, R.id.tv_Sticky, "field 'tv_Sticky'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsLiveTabFragment target = this.target;
    // The target is set to null first, so a second unbind fails here before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_content = null;
    target.tv_Sticky = null;

    super.unbind();
  }
}
