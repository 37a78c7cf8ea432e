/*
 * Butter Knife binding that runs the parent detail binding first, then looks up the
 * rtv_video_title TextView for the video activity. Unbind clears that field before handing off to
 * the parent unbind.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pribevan.xsb_news.R;

public class NewsDetailVideoActivity_ViewBinding extends NewsDetailActivity_ViewBinding {
  private NewsDetailVideoActivity target;

  @UiThread
  public NewsDetailVideoActivity_ViewBinding(NewsDetailVideoActivity target) {
    // With no source given, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailVideoActivity_ViewBinding(NewsDetailVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or is not a TextView.
    target.rtv_video_title = Utils.findRequiredViewAsType(source, R.id.rtv_video_title, "field 'rtv_video_title'", TextView.class);

  }

  @Override
  public void unbind() {
    NewsDetailVideoActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rtv_video_title = null;

    super.unbind();
  }
}
