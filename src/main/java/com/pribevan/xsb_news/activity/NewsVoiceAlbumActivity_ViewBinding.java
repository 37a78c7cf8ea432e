/*
 * Binds the voice-album screen's views into the activity's fields and wires seven of them to the
 * activity's onClick, each with its own debounced listener. Views that also take taps are found
 * once, with a description naming both the field and the method, then cast into the field and kept
 * in a view_ field of this class. unbind nulls the activity's fields, then detaches each listener
 * through those kept views and drops them. Two lookups are optional; every other id must be
 * present or binding throws.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.view.LoadingView;
import com.pribevan.view.MyViewPager;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.widget.NewsVoiceAlbumPagerView;
import com.pribevan.xsb_news.R;

/**
 * Binds NewsVoiceAlbumActivity's @BindView fields (ll_bottom and fl_content optional) and routes
 * its @OnClick ids to onClick, as ButterKnife generates it.
 */
public class NewsVoiceAlbumActivity_ViewBinding implements Unbinder {
  private NewsVoiceAlbumActivity target;

  /**
   * There is one reference per clicked view, kept apart from the activity's fields, because unbind
   * needs the views after those fields are nulled, and img_back has no field at all.
   */
  private View view_itl_bottom_share, view_itl_bottom_zan, view_rtv_bottom_comment, view_img_share,
      view_itl_collection, view_rtv_collection, view_img_back;

  @UiThread
  public NewsVoiceAlbumActivity_ViewBinding(NewsVoiceAlbumActivity target) {
    // Searches from the decor view, so the content view must be set before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsVoiceAlbumActivity_ViewBinding(final NewsVoiceAlbumActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and reused: the same object is cast into the field, kept for unbind
    // and given the listener. The description also names the method, so a missing id reports that
    // onClick lost a source too.
    view = Utils.findRequiredView(source, R.id.itl_bottom_share, "field 'itl_bottom_share' and method 'onClick'");
    // castView throws, naming the field, if the view is not an ImgTextLayout; it does not search
    // again.
    target.itl_bottom_share = Utils.castView(view, R.id.itl_bottom_share, "field 'itl_bottom_share'", ImgTextLayout.class);
    view_itl_bottom_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here passes the tapped view to the single onClick, so the view id is what
        // tells the seven sources apart. The debounced listener drops a repeat tap until
        // ButterKnife resets it on the main thread.
        target.onClick(p0);
      }
    });
    target.rtv_playNum = Utils.findRequiredViewAsType(source, R.id.rtv_playNum, "field 'rtv_playNum'", RoundTextView.class);
    target.civ_img = Utils.findRequiredViewAsType(source, R.id.civ_img, "field 'civ_img'", ImageView.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", NewsVoiceAlbumPagerView.class);
    target.cl_scrollContent = Utils.findRequiredView(source, R.id.cl_scrollContent, "field 'cl_scrollContent'");
    target.sl_scroll = Utils.findRequiredViewAsType(source, R.id.sl_scroll, "field 'sl_scroll'", ScrollView.class);
    target.vtl_vTab = Utils.findRequiredViewAsType(source, R.id.vtl_vTab, "field 'vtl_vTab'", ViewPagerTabLayout.class);
    target.head_illustration = Utils.findRequiredViewAsType(source, R.id.head_illustration, "field 'head_illustration'", MyViewPager.class);
    target.fl_illustration = Utils.findRequiredView(source, R.id.fl_illustration, "field 'fl_illustration'");
    target.rtv_introduction = Utils.findRequiredViewAsType(source, R.id.rtv_introduction, "field 'rtv_introduction'", RoundTextView.class);
    target.lv_loading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lv_loading'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.rtv_bottom_comment, "field 'rtv_bottom_comment' and method 'onClick'");
    target.rtv_bottom_comment = Utils.castView(view, R.id.rtv_bottom_comment, "field 'rtv_bottom_comment'", RoundTextView.class);
    view_rtv_bottom_comment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itl_comment = Utils.findRequiredViewAsType(source, R.id.itl_comment, "field 'itl_comment'", ImgTextLayout.class);
    view = Utils.findRequiredView(source, R.id.itl_bottom_zan, "field 'itl_bottom_zan' and method 'onClick'");
    target.itl_bottom_zan = Utils.castView(view, R.id.itl_bottom_zan, "field 'itl_bottom_zan'", ImgTextLayout.class);
    view_itl_bottom_zan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'img_share' and method 'onClick'");
    // No cast is done here: img_share is assigned the plain View, so its field is typed no
    // narrower than View.
    target.img_share = view;
    view_img_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rtv_name = Utils.findRequiredViewAsType(source, R.id.rtv_name, "field 'rtv_name'", RoundTextView.class);
    view = Utils.findRequiredView(source, R.id.itl_collection, "field 'itl_collection' and method 'onClick'");
    target.itl_collection = Utils.castView(view, R.id.itl_collection, "field 'itl_collection'", ImgTextLayout.class);
    view_itl_collection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_collection, "field 'rtv_collection' and method 'onClick'");
    target.rtv_collection = Utils.castView(view, R.id.rtv_collection, "field 'rtv_collection'", RoundTextView.class);
    view_rtv_collection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Optional lookups leave ll_bottom and fl_content null when the layout lacks them, rather than
    // throwing, so code using them has to check for null.
    target.ll_bottom = Utils.findOptionalViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.fl_content = Utils.findOptionalViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.ll_title = Utils.findRequiredView(source, R.id.ll_title, "field 'll_title'");
    target.rtv_title = Utils.findRequiredViewAsType(source, R.id.rtv_title, "field 'rtv_title'", TextView.class);
    // img_back is bound to the method only: no field receives it, so view_img_back is this class's
    // only reference for removing its listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view_img_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsVoiceAlbumActivity target = this.target;
    // target is null only after a first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are removed. This order works only because the listeners
    // are reached through the view_ fields, not through the fields just cleared.
    target.itl_bottom_share = null;
    target.rtv_playNum = null;
    target.civ_img = null;
    target.vp_content = null;
    target.ll_content = null;
    target.cl_scrollContent = null;
    target.sl_scroll = null;
    target.vtl_vTab = null;
    target.head_illustration = null;
    target.fl_illustration = null;
    target.rtv_introduction = null;
    target.lv_loading = null;
    target.rtv_bottom_comment = null;
    target.itl_comment = null;
    target.itl_bottom_zan = null;
    target.img_share = null;
    target.rtv_name = null;
    target.itl_collection = null;
    target.rtv_collection = null;
    target.ll_bottom = null;
    target.fl_content = null;
    target.ll_title = null;
    target.rtv_title = null;

    // Removing each listener releases the activity that the listener captured as target, so the
    // views no longer keep it reachable; each kept reference is then cleared.
    view_itl_bottom_share.setOnClickListener(null);
    view_itl_bottom_share = null;
    view_rtv_bottom_comment.setOnClickListener(null);
    view_rtv_bottom_comment = null;
    view_itl_bottom_zan.setOnClickListener(null);
    view_itl_bottom_zan = null;
    view_img_share.setOnClickListener(null);
    view_img_share = null;
    view_itl_collection.setOnClickListener(null);
    view_itl_collection = null;
    view_rtv_collection.setOnClickListener(null);
    view_rtv_collection = null;
    view_img_back.setOnClickListener(null);
    view_img_back = null;
  }
}
