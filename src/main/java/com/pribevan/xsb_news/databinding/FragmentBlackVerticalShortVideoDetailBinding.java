/*
 * Abstract data binding for the fragment_black_vertical_short_video_detail layout, a video detail
 * screen. It has a player, a title, back and share icons, praise, comment and collect areas, a
 * hideable control group, a loading view and a panel for selecting more videos. Besides sixteen
 * view fields it carries a bindable BlackVerticalViewModel. A generated subclass implements
 * setViewModel, and getViewModel reads the stored field back. Inflation and binding go through the
 * data-binding runtime with this layout's id, using the default component unless a deprecated
 * overload supplies one.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvivan.short_drama.ui.fragment.BlackVerticalViewModel;
import com.lorvivan.view.RRTextView;
import com.ruffian.library.widget.RLinearLayout;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public abstract class FragmentBlackVerticalShortVideoDetailBinding extends ViewDataBinding {
  @Bindable
  protected BlackVerticalViewModel mViewModel;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ConstraintLayout bottomLayoutMoreSelect;

  @NonNull
  public final AppCompatImageView collectImg;

  @NonNull
  public final ConstraintLayout collectLayout;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final AppCompatImageView hideControlView;

  /**
   * A ConstraintLayout Group: its visibility applies to every view it references in the layout, so
   * hiding it hides them all together.
   */
  @NonNull
  public final Group hideGroup;

  @NonNull
  public final AppCompatImageView iconMoreUp;

  @NonNull
  public final RLinearLayout layoutSelectMoreVideo;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RRTextView lookMoreText;

  @NonNull
  public final LinearLayout praiseLayout;

  @NonNull
  public final RRTextView shortDramaPosition;

  @NonNull
  public final AppCompatImageView topShare;

  @NonNull
  public final VideoPlayerView videoPlayView;

  @NonNull
  public final RoundTextView videoTitle;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The
   * view arguments are stored exactly as passed, with no null checks.
   */
  protected FragmentBlackVerticalShortVideoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView back, ConstraintLayout bottomLayoutMoreSelect,
      AppCompatImageView collectImg, ConstraintLayout collectLayout, LinearLayout commentLayout,
      AppCompatImageView hideControlView, Group hideGroup, AppCompatImageView iconMoreUp,
      RLinearLayout layoutSelectMoreVideo, LoadingView loadingView, RRTextView lookMoreText,
      LinearLayout praiseLayout, RRTextView shortDramaPosition, AppCompatImageView topShare,
      VideoPlayerView videoPlayView, RoundTextView videoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomLayoutMoreSelect = bottomLayoutMoreSelect;
    this.collectImg = collectImg;
    this.collectLayout = collectLayout;
    this.commentLayout = commentLayout;
    this.hideControlView = hideControlView;
    this.hideGroup = hideGroup;
    this.iconMoreUp = iconMoreUp;
    this.layoutSelectMoreVideo = layoutSelectMoreVideo;
    this.loadingView = loadingView;
    this.lookMoreText = lookMoreText;
    this.praiseLayout = praiseLayout;
    this.shortDramaPosition = shortDramaPosition;
    this.topShare = topShare;
    this.videoPlayView = videoPlayView;
    this.videoTitle = videoTitle;
  }

  /**
   * Implemented in a generated subclass. getViewModel below reads mViewModel directly and returns
   * null until it is assigned.
   */
  public abstract void setViewModel(@Nullable BlackVerticalViewModel viewModel);

  @Nullable
  public BlackVerticalViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBlackVerticalShortVideoDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which stays null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBlackVerticalShortVideoDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlackVerticalShortVideoDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The runtime inflates the layout by id and returns the matching concrete binding. When
    // attachToRoot is true, root receives the inflated view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_black_vertical_short_video_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBlackVerticalShortVideoDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the returned root has no layout params from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_black_vertical_short_video_detail, null, false, component);
  }

  public static FragmentBlackVerticalShortVideoDetailBinding bind(@NonNull View view) {
    // Binds an existing view tree with the default component. The view must have been inflated
    // from this layout for the runtime to find its binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlackVerticalShortVideoDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's protected bind helper resolves the binding for this layout id. The cast
    // assumes that binding is a subclass of this type.
    return (FragmentBlackVerticalShortVideoDetailBinding)bind(component, view, R.layout.fragment_black_vertical_short_video_detail);
  }
}
