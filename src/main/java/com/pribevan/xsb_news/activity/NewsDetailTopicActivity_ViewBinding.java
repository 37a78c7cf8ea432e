/*
 * Binds two views of the topic detail activity on top of what the parent binding already sets up,
 * and clears them again in unbind. The one-argument constructor binds against the activity
 * window's decor view, while the two-argument one accepts any root view. unbind may run only once:
 * it nulls target, so a second call throws.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.xsb_news.R;

public class NewsDetailTopicActivity_ViewBinding extends NewsDetailActivity_ViewBinding {
  private NewsDetailTopicActivity target;

  @UiThread
  public NewsDetailTopicActivity_ViewBinding(NewsDetailTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailTopicActivity_ViewBinding(NewsDetailTopicActivity target, View source) {
    super(target, source);

    this.target = target;

    target.civ_figureImg = Utils.findRequiredViewAsType(source, R.id.civ_figureImg, "field 'civ_figureImg'", CircleImageView.class);
    target.vtl_title = Utils.findRequiredViewAsType(source, R.id.vtl_title, "field 'vtl_title'", ViewPagerTabLayout.class);
  }

  @Override
  public void unbind() {
    NewsDetailTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_figureImg = null;
    target.vtl_title = null;

    // The parent's unbind runs last, the reverse of the constructor, which calls super before
    // binding its own two fields.
    super.unbind();
  }
}
