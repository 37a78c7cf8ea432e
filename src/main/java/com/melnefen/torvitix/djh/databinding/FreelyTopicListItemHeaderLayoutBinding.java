/*
 * Declares the bound views of the freely_topic_list_item_header_layout layout and its two bindable
 * variables, detail and viewModel. How those variables reach the views is left to a subclass
 * through the abstract setters. Every inflate and bind path ends in the data binding library's
 * inflateInternal or bind, which picks the concrete binding for the layout id. The overloads
 * without a component argument fill in DataBindingUtil's default component.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.attendance.view.CustormTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.TopicDetailBean;
import com.melnefen.torvitix.djh.model.TopicDetailModel;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

public abstract class FreelyTopicListItemHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView face;

  @NonNull
  public final View fg;

  @NonNull
  public final ImageView fg1;

  @NonNull
  public final RoundedImageView fground;

  @NonNull
  public final RoundTextView headlineGzRootTxtId;

  @NonNull
  public final ImageView netimgNightImgId;

  @NonNull
  public final CustormTextTitle readId;

  @NonNull
  public final CustormListTextTitle remarkId;

  @NonNull
  public final CustormTextTitle titleId;

  /**
   * Holds the last value given to setDetail. The getter returns it unchanged, so it is null until
   * a detail is set.
   */
  @Bindable
  protected TopicDetailBean mDetail;

  /**
   * Holds the last value given to setViewModel. The concrete binding reads it when the follow view
   * is clicked, not while binding views.
   */
  @Bindable
  protected TopicDetailModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable objects it may listen to. The views
   * arrive already located, so this constructor only stores them.
   */
  protected FreelyTopicListItemHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView face, View fg, ImageView fg1,
      RoundedImageView fground, RoundTextView headlineGzRootTxtId, ImageView netimgNightImgId,
      CustormTextTitle readId, CustormListTextTitle remarkId, CustormTextTitle titleId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.face = face;
    this.fg = fg;
    this.fg1 = fg1;
    this.fground = fground;
    this.headlineGzRootTxtId = headlineGzRootTxtId;
    this.netimgNightImgId = netimgNightImgId;
    this.readId = readId;
    this.remarkId = remarkId;
    this.titleId = titleId;
  }

  /**
   * Implementations must also store the value in mDetail, because getDetail reads only that field.
   */
  public abstract void setDetail(@Nullable TopicDetailBean detail);

  @Nullable
  public TopicDetailBean getDetail() {
    return mDetail;
  }

  /**
   * As with setDetail, an implementation has to keep mViewModel current for getViewModel to return
   * it.
   */
  public abstract void setViewModel(@Nullable TopicDetailModel viewModel);

  @Nullable
  public TopicDetailModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FreelyTopicListItemHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreelyTopicListItemHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreelyTopicListItemHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller is responsible for placing the
    // returned root.
    return ViewDataBinding.<FreelyTopicListItemHeaderLayoutBinding>inflateInternal(inflater, R.layout.freely_topic_list_item_header_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FreelyTopicListItemHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FreelyTopicListItemHeaderLayoutBinding>inflateInternal(inflater, R.layout.freely_topic_list_item_header_layout, root, attachToRoot, component);
  }

  /**
   * Uses the default component, the same one the non-deprecated inflate overloads pass.
   */
  public static FreelyTopicListItemHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreelyTopicListItemHeaderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library chooses the binding by the layout id passed here, so the view should be a root
    // inflated from this layout.
    return (FreelyTopicListItemHeaderLayoutBinding)bind(component, view, R.layout.freely_topic_list_item_header_layout);
  }
}
