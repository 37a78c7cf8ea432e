/*
 * Declares the binding for the activity_news_paper_detail layout, holding its loading view, title
 * view and web view plus a bindable NewsPaperDetailBean. The static inflate and bind overloads
 * fill in DataBindingUtil's default component where none is given. Every path ends in the data
 * binding library with R.layout.activity_news_paper_detail. How a new model reaches the views is
 * left to the subclass through the abstract setModel.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvivan.newspaper.bean.NewsPaperDetailBean;
import com.pribevan.mvp.widget.TitleView;
import com.pribevan.view.LoadingView;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.xsb_news.R;

public abstract class ActivityNewsPaperDetailBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loading;

  @NonNull
  public final TitleView title;

  @NonNull
  public final BaseWebView web;

  /**
   * Null until setModel is called; getModel returns it as is.
   */
  @Bindable
  protected NewsPaperDetailBean mModel;

  /**
   * The three views are fixed at construction. _localFieldCount is the number of observable fields
   * the subclass tracks.
   */
  protected ActivityNewsPaperDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingView loading, TitleView title, BaseWebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.title = title;
    this.web = web;
  }

  public abstract void setModel(@Nullable NewsPaperDetailBean model);

  @Nullable
  public NewsPaperDetailBean getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityNewsPaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The convenience forms pass the default component, so all inflation goes through the two
    // deprecated overloads below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewsPaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
   public static ActivityNewsPaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root of the returned binding starts
    // unattached.
    return ViewDataBinding.<ActivityNewsPaperDetailBinding>inflateInternal(inflater, R.layout.activity_news_paper_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNewsPaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsPaperDetailBinding>inflateInternal(inflater, R.layout.activity_news_paper_detail, root, attachToRoot, component);
  }

  public static ActivityNewsPaperDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsPaperDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_news_paper_detail and casts the library's result
    // to this type.
    return (ActivityNewsPaperDetailBinding)bind(component, view, R.layout.activity_news_paper_detail);
  }
}
