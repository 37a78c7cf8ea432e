/*
 * Extends the base tab binding for the QuKan page. The superclass constructor fills the shared
 * optional fields first, then this constructor looks up the QuKan views in the same source view
 * and stores them in the fragment. unbind clears this level's fields and then calls the base
 * unbind, so one call releases both levels.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

/**
 * Binds the QuKan channel page: the player, its voice control, the comment/programme pager with
 * its tabs, the comment entry and the loading view (all required).
 */
public class NewsQuKanTabFragment_ViewBinding extends NewsTabFragment_ViewBinding {
  private NewsQuKanTabFragment target;

  @UiThread
  public NewsQuKanTabFragment_ViewBinding(NewsQuKanTabFragment target, View source) {
    // Runs first, so the base fields are bound before the subclass fields. The base binding keeps
    // its own reference to the same target.
    super(target, source);

    this.target = target;

    // Each lookup here is required. If the id is missing from source, or the view there has
    // another class, ButterKnife throws in the constructor, and the message names the field.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoPlayerView.class);
    target.fl_videoCover = Utils.findRequiredViewAsType(source, R.id.fl_videoCover, "field 'fl_videoCover'", ViewGroup.class);
    // Bound as a plain View, so no class check is made for this field.
    target.fl_controlView_voice = Utils.findRequiredView(source, R.id.fl_controlView_voice, "field 'fl_controlView_voice'");
    target.img_voice_button = Utils.findRequiredViewAsType(source, R.id.img_voice_button, "field 'img_voice_button'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTv'", RoundTextView.class);
    target.tabParent = Utils.findRequiredViewAsType(source, R.id.tabParent, "field 'tabParent'", ViewGroup.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    NewsQuKanTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.fl_videoCover = null;
    target.fl_controlView_voice = null;
    target.img_voice_button = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.commentTv = null;
    target.tabParent = null;
    target.loadingView = null;

    // Runs after this level's fields are cleared. The base unbind checks its own target reference,
    // so a second unbind throws there too.
    super.unbind();
  }
}
