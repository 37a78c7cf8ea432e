/*
 * Gives the user list item layout a typed holder for four views and declares no bindable variable,
 * so it carries no data. The inflate and bind overloads that omit a component use
 * DataBindingUtil's default. Each one ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.news_djhao_user_list_item, which returns the concrete subclass.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvivan.view.RRImageView;
import com.lorvivan.view.RRTextView;
import com.pribevan.xsb_news_common.R;

public abstract class NewsDjhaoUserListItemBinding extends ViewDataBinding {
  @NonNull
  public final RRTextView followUser;

  @NonNull
  public final RRTextView name;

  @NonNull
  public final RRImageView thumb;

  @NonNull
  public final ImageView vIdent;

  /**
   * Stores the views exactly as the subclass supplies them from its mapped slots. No observable
   * fields are tracked.
   */
  protected NewsDjhaoUserListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RRTextView followUser, RRTextView name, RRImageView thumb, ImageView vIdent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followUser = followUser;
    this.name = name;
    this.thumb = thumb;
    this.vIdent = vIdent;
  }

  @NonNull
  public static NewsDjhaoUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so a DataBindingComponent set through DataBindingUtil applies
    // here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsDjhaoUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsDjhaoUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so layout params are left for the caller to
    // provide.
    return ViewDataBinding.<NewsDjhaoUserListItemBinding>inflateInternal(inflater, R.layout.news_djhao_user_list_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static NewsDjhaoUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root.
    return ViewDataBinding.<NewsDjhaoUserListItemBinding>inflateInternal(inflater, R.layout.news_djhao_user_list_item, root, attachToRoot, component);
  }

  public static NewsDjhaoUserListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsDjhaoUserListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from news_djhao_user_list_item.
    return (NewsDjhaoUserListItemBinding)bind(component, view, R.layout.news_djhao_user_list_item);
  }
}
