/*
 * Declares the typed view fields of the data-binding layout news_item_featured_topics_layout: an
 * image and three text views. Every static factory here is routed through ViewDataBinding. They
 * either inflate the layout or bind an existing view, and they return the library-built instance
 * cast to this abstract type. The one-argument and three-argument overloads supply
 * DataBindingUtil's default component and delegate to the deprecated forms that take an explicit
 * component.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvivan.view.RRImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public abstract class NewsItemFeaturedTopicsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RRImageView img;

  @NonNull
  public final RoundTextView source;

  @NonNull
  public final RoundTextView tag;

  @NonNull
  public final RoundTextView title;

  protected NewsItemFeaturedTopicsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RRImageView img, RoundTextView source, RoundTextView tag,
      RoundTextView title) {
    // _localFieldCount is the number of observable fields the concrete subclass tracks; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.source = source;
    this.tag = tag;
    this.title = title;
  }

  @NonNull
  public static NewsItemFeaturedTopicsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set globally through DataBindingUtil, or
    // null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsItemFeaturedTopicsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static NewsItemFeaturedTopicsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemFeaturedTopicsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding that the library associates
    // with that layout; root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<NewsItemFeaturedTopicsLayoutBinding>inflateInternal(inflater, R.layout.news_item_featured_topics_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NewsItemFeaturedTopicsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsItemFeaturedTopicsLayoutBinding>inflateInternal(inflater, R.layout.news_item_featured_topics_layout, null, false, component);
  }

  @Deprecated
  public static NewsItemFeaturedTopicsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id on an already inflated view; the cast
    // only succeeds if the view came from this layout.
    return (NewsItemFeaturedTopicsLayoutBinding) bind(component, view, R.layout.news_item_featured_topics_layout);
  }
}
