/*
 * Declares typed access to the views of frag_watch_tv_with_list as an abstract ViewDataBinding:
 * date and year-month labels, a time list and its container, a video list, a video player, a
 * refresh layout, a loading view, a selected-tag image and an included search title bar. The
 * static inflate and bind methods give this layout id to the data-binding runtime, which builds a
 * concrete subclass such as FragWatchTvWithListBindingImpl. The forms without a component pass
 * DataBindingUtil's default component to the deprecated forms, which take one explicitly.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.view.RRImageView;
import com.lorvivan.view.RRTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pribevan.mvp.databinding.NewsTitleViewSearchFrameBinding;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.LoadingView;
import com.pribevan.xsb_news.R;

public abstract class FragWatchTvWithListBinding extends ViewDataBinding {
  @NonNull
  public final RRImageView fwtwlDate;

  /**
   * Holds the binding of the included search title layout rather than a plain View, so its child
   * views are reached through this object.
   */
  @NonNull
  public final NewsTitleViewSearchFrameBinding fwtwlSearchInclude;

  @NonNull
  public final SmartRefreshLayout fwtwlSmartRefresh;

  @NonNull
  public final ConstraintLayout fwtwlTimeContainerClayout;

  @NonNull
  public final RecyclerView fwtwlTimeRecycler;

  @NonNull
  public final VideoPlayerView fwtwlTvPlayerVpv;

  @NonNull
  public final RecyclerView fwtwlVideoListRv;

  @NonNull
  public final RRTextView fwtwlYearMonth;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final ImageView selectedTag;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * are stored as given, in the order the subclass passes them.
   */
  protected FragWatchTvWithListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RRImageView fwtwlDate, NewsTitleViewSearchFrameBinding fwtwlSearchInclude,
      SmartRefreshLayout fwtwlSmartRefresh, ConstraintLayout fwtwlTimeContainerClayout,
      RecyclerView fwtwlTimeRecycler, VideoPlayerView fwtwlTvPlayerVpv,
      RecyclerView fwtwlVideoListRv, RRTextView fwtwlYearMonth, LoadingView loading,
      ImageView selectedTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fwtwlDate = fwtwlDate;
    this.fwtwlSearchInclude = fwtwlSearchInclude;
    this.fwtwlSmartRefresh = fwtwlSmartRefresh;
    this.fwtwlTimeContainerClayout = fwtwlTimeContainerClayout;
    this.fwtwlTimeRecycler = fwtwlTimeRecycler;
    this.fwtwlTvPlayerVpv = fwtwlTvPlayerVpv;
    this.fwtwlVideoListRv = fwtwlVideoListRv;
    this.fwtwlYearMonth = fwtwlYearMonth;
    this.loading = loading;
    this.selectedTag = selectedTag;
  }

  @NonNull
  public static FragWatchTvWithListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking overload with the process-wide default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragWatchTvWithListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragWatchTvWithListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.frag_watch_tv_with_list and returns the binding the
    // runtime creates for it. Its generic return type lets the result be typed here without a
    // cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.frag_watch_tv_with_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragWatchTvWithListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attach set to false returns the view detached, without layout params from
    // any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.frag_watch_tv_with_list, null, false, component);
  }

  public static FragWatchTvWithListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragWatchTvWithListBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's protected bind helper with this layout id. The cast holds only
    // because that id resolves to a subclass of this type.
    return (FragWatchTvWithListBinding)bind(component, view, R.layout.frag_watch_tv_with_list);
  }
}
