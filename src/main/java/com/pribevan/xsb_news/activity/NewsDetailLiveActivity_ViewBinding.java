/*
 * Connects the live news detail activity to its layout. Each required view is looked up by id,
 * cast to the field's type and stored on the activity. Thirteen clickable views get a debouncing
 * listener that forwards to the activity's single onClick. A reference to each clickable view is
 * kept here so unbind can remove its listener after clearing the activity's fields. The
 * constructor needs the activity's content to be set already, and unbind works only once.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.LoadingView;
import com.pribevan.view.MyViewPager;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.widget.ChristmasView;
import com.pribevan.widget.MarqueeTextView;
import com.pribevan.xsb_news.R;

public class NewsDetailLiveActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null here means the bindings have already been cleared.
   */
  private NewsDetailLiveActivity activity;

  /**
   * Each of these holders is set at the same step as its listener and set to null in unbind right
   * after that listener is removed.
   */
  private View flLiveView;

  private View civTitleImgView;

  private View itlMsgNotifyView;

  private View llOpenView;

  private View civBackView;

  private View civShareView;

  private View itlBottomShareView;

  private View rtvBottomCommentView;

  private View itlCommentView;

  private View itlBottomZanView;

  private View itlCollectionView;

  private View civOpenLiveView;

  private View rtvVideoContinueView;

  @UiThread
  public NewsDetailLiveActivity_ViewBinding(NewsDetailLiveActivity activity) {
    // Uses the decor view as the search root, so views anywhere in the window can be found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailLiveActivity_ViewBinding(final NewsDetailLiveActivity activity, View source) {
    this.activity = activity;

    // One local is reused for every clickable view. It carries the found view through lookup, cast
    // and listener setup, and the next lookup overwrites it.
    View view;
    // The message names both the field and onClick, so the error for a missing id says what
    // depends on it; findRequiredView throws rather than returning null.
    view = Utils.findRequiredView(source, R.id.fl_live, "field 'fl_live' and method 'onClick'");
    activity.fl_live = Utils.castView(view, R.id.fl_live, "field 'fl_live'", FrameLayout.class);
    flLiveView = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after one is accepted, so
    // rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same onClick with the clicked view, so onClick has to tell the
        // sources apart by that view.
        activity.onClick(v);
      }
    });
    // Stored without a cast because the field's type is plain View.
    activity.fl_video = Utils.findRequiredView(source, R.id.fl_video, "field 'fl_video'");
    activity.rtv_marquee = Utils.findRequiredViewAsType(source, R.id.rtv_marquee, "field 'rtv_marquee'", MarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.civ_titleImg, "field 'civ_titleImg' and method 'onClick'");
    activity.civ_titleImg = Utils.castView(view, R.id.civ_titleImg, "field 'civ_titleImg'", ImageView.class);
    civTitleImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.rcv_album = Utils.findRequiredViewAsType(source, R.id.rcv_album, "field 'rcv_album'", RecyclerView.class);
    activity.rtv_currentTittle = Utils.findRequiredViewAsType(source, R.id.rtv_currentTittle, "field 'rtv_currentTittle'", TextView.class);
    activity.vpl_Live = Utils.findRequiredViewAsType(source, R.id.vpl_Live, "field 'vpl_Live'", VideoPlayerView.class);
    activity.ll_point = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'll_point'", LinearLayout.class);
    // The id and the field name differ here, and the cast succeeds only while the view under
    // itl_msgNotify is a ViewStub.
    view = Utils.findRequiredView(source, R.id.itl_msgNotify, "field 'itl_msgNotifyViewStup' and method 'onClick'");
    activity.itl_msgNotifyViewStup = Utils.castView(view, R.id.itl_msgNotify, "field 'itl_msgNotifyViewStup'", ViewStub.class);
    itlMsgNotifyView = view;
    // The listener is set on the stub itself, and that is the view unbind later clears.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // This second stub gets no listener, so it has no holder field.
    activity.itl_openVoiceViewStup = Utils.findRequiredViewAsType(source, R.id.itl_openVoice, "field 'itl_openVoiceViewStup'", ViewStub.class);
    activity.ll_video = Utils.findRequiredView(source, R.id.ll_video, "field 'll_video'");
    view = Utils.findRequiredView(source, R.id.ll_open, "field 'll_open' and method 'onClick'");
    // Assigned directly without castView because the field's type is View.
    activity.ll_open = view;
    llOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_back, "field 'civ_back' and method 'onClick'");
    activity.civ_back = Utils.castView(view, R.id.civ_back, "field 'civ_back'", ImageView.class);
    civBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_share, "field 'civ_share' and method 'onClick'");
    activity.civ_share = Utils.castView(view, R.id.civ_share, "field 'civ_share'", ImageView.class);
    civShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itl_bottom_share, "field 'itl_bottom_share' and method 'onClick'");
    activity.itl_bottom_share = Utils.castView(view, R.id.itl_bottom_share, "field 'itl_bottom_share'", ImgTextLayout.class);
    itlBottomShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // vp_viewpager and mvp_content share the MyViewPager type but come from separate ids, so each
    // id must exist in the layout.
    activity.vp_viewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vp_viewpager'", MyViewPager.class);
    activity.mvp_content = Utils.findRequiredViewAsType(source, R.id.mvp_content, "field 'mvp_content'", MyViewPager.class);
    activity.vtb_tabLayout = Utils.findRequiredViewAsType(source, R.id.vtb_tabLayout, "field 'vtb_tabLayout'", ViewPagerTabLayout.class);
    activity.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    activity.ll_liveStatus = Utils.findRequiredView(source, R.id.ll_liveStatus, "field 'll_liveStatus'");
    activity.rtv_countText = Utils.findRequiredViewAsType(source, R.id.rtv_countText, "field 'rtv_countText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_bottom_comment, "field 'rtv_bottom_comment' and method 'onClick'");
    activity.rtv_bottom_comment = Utils.castView(view, R.id.rtv_bottom_comment, "field 'rtv_bottom_comment'", TextView.class);
    rtvBottomCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itl_comment, "field 'itl_comment' and method 'onClick'");
    activity.itl_comment = Utils.castView(view, R.id.itl_comment, "field 'itl_comment'", ImgTextLayout.class);
    itlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itl_bottom_zan, "field 'itl_bottom_zan' and method 'onClick'");
    activity.itl_bottom_zan = Utils.castView(view, R.id.itl_bottom_zan, "field 'itl_bottom_zan'", ImgTextLayout.class);
    itlBottomZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.rtv_countTimeText = Utils.findRequiredViewAsType(source, R.id.rtv_countTimeText, "field 'rtv_countTimeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.itl_collection, "field 'itl_collection' and method 'onClick'");
    activity.itl_collection = Utils.castView(view, R.id.itl_collection, "field 'itl_collection'", ImgTextLayout.class);
    itlCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_openLive, "field 'civ_openLive' and method 'onClick'");
    activity.civ_openLive = Utils.castView(view, R.id.civ_openLive, "field 'civ_openLive'", ImageView.class);
    civOpenLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.ll_videoExtra = Utils.findRequiredView(source, R.id.ll_videoExtra, "field 'll_videoExtra'");
    activity.rtv_messageTitle = Utils.findRequiredViewAsType(source, R.id.rtv_messageTitle, "field 'rtv_messageTitle'", TextView.class);
    activity.rtv_message = Utils.findRequiredViewAsType(source, R.id.rtv_message, "field 'rtv_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_VideoContinue, "field 'rtv_VideoContinue' and method 'onClick'");
    activity.rtv_VideoContinue = Utils.castView(view, R.id.rtv_VideoContinue, "field 'rtv_VideoContinue'", TextView.class);
    rtvVideoContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.zan_view = Utils.findRequiredViewAsType(source, R.id.zan_view, "field 'zan_view'", ChristmasView.class);
    // The only optional lookup: if fl_content is absent the field stays null instead of failing,
    // so code using it must check for null.
    activity.fl_content = Utils.findOptionalViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailLiveActivity activity = this.activity;
    // A repeat call lands here, because the first call sets the activity reference to null before
    // touching any field.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Every field the constructor set is cleared, including the optional fl_content, so the
    // activity keeps no view references after unbind.
    activity.fl_live = null;
    activity.fl_video = null;
    activity.rtv_marquee = null;
    activity.civ_titleImg = null;
    activity.rcv_album = null;
    activity.rtv_currentTittle = null;
    activity.vpl_Live = null;
    activity.ll_point = null;
    activity.itl_msgNotifyViewStup = null;
    activity.itl_openVoiceViewStup = null;
    activity.ll_video = null;
    activity.ll_open = null;
    activity.civ_back = null;
    activity.civ_share = null;
    activity.itl_bottom_share = null;
    activity.vp_viewpager = null;
    activity.mvp_content = null;
    activity.vtb_tabLayout = null;
    activity.loadingView = null;
    activity.ll_liveStatus = null;
    activity.rtv_countText = null;
    activity.rtv_bottom_comment = null;
    activity.itl_comment = null;
    activity.itl_bottom_zan = null;
    activity.rtv_countTimeText = null;
    activity.itl_collection = null;
    activity.civ_openLive = null;
    activity.ll_videoExtra = null;
    activity.rtv_messageTitle = null;
    activity.rtv_message = null;
    activity.rtv_VideoContinue = null;
    activity.zan_view = null;
    activity.fl_content = null;

    // Listeners are removed through the held views, because the activity's fields are already null
    // at this point. Removing each listener also drops the anonymous class that captured the
    // activity.
    flLiveView.setOnClickListener(null);
    flLiveView = null;
    civTitleImgView.setOnClickListener(null);
    civTitleImgView = null;
    itlMsgNotifyView.setOnClickListener(null);
    itlMsgNotifyView = null;
    llOpenView.setOnClickListener(null);
    llOpenView = null;
    civBackView.setOnClickListener(null);
    civBackView = null;
    civShareView.setOnClickListener(null);
    civShareView = null;
    itlBottomShareView.setOnClickListener(null);
    itlBottomShareView = null;
    rtvBottomCommentView.setOnClickListener(null);
    rtvBottomCommentView = null;
    itlCommentView.setOnClickListener(null);
    itlCommentView = null;
    itlBottomZanView.setOnClickListener(null);
    itlBottomZanView = null;
    itlCollectionView.setOnClickListener(null);
    itlCollectionView = null;
    civOpenLiveView.setOnClickListener(null);
    civOpenLiveView = null;
    rtvVideoContinueView.setOnClickListener(null);
    rtvVideoContinueView = null;
  }
}
