/*
 * Gives the recommended-item layout a typed holder for its seven views and the bindable news bean
 * whose values a subclass writes into them. The static inflate and bind overloads that take no
 * component pass the default component from DataBindingUtil. All of them end in ViewDataBinding's
 * inflateInternal or bind with R.layout.news_djhao_recommend_list_item, which yields the concrete
 * subclass.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvivan.view.RRImageView;
import com.lorvivan.view.RRTextView;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsDJHaoNewsBean;

public abstract class NewsDjhaoRecommendListItemBinding extends ViewDataBinding {
  @NonNull
  public final RRImageView avatar;

  @NonNull
  public final RRTextView commentCount;

  @NonNull
  public final RRTextView dateTag;

  @NonNull
  public final RRTextView followUser;

  @NonNull
  public final RRTextView name;

  @NonNull
  public final RRImageView thumb;

  @NonNull
  public final RRTextView title;

  /**
   * Written only through the subclass's setBean. getBean returns null until a bean has been set.
   */
  @Bindable
  protected NewsDJHaoNewsBean mBean;

  /**
   * The views arrive already cast from the subclass's mapped slots. _localFieldCount sizes the
   * tracking of observable fields, and the subclass passes 0.
   */
  protected NewsDjhaoRecommendListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RRImageView avatar, RRTextView commentCount, RRTextView dateTag, RRTextView followUser,
      RRTextView name, RRImageView thumb, RRTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.commentCount = commentCount;
    this.dateTag = dateTag;
    this.followUser = followUser;
    this.name = name;
    this.thumb = thumb;
    this.title = title;
  }

  /**
   * Implementations store the bean, mark it dirty and request a rebind. Null is accepted and
   * leaves the text views empty on the next pass.
   */
  public abstract void setBean(@Nullable NewsDJHaoNewsBean bean);

  @Nullable
  public NewsDJHaoNewsBean getBean() {
    return mBean;
  }

  @NonNull
  public static NewsDjhaoRecommendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so a DataBindingComponent set through DataBindingUtil applies
    // here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsDjhaoRecommendListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsDjhaoRecommendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root to a container.
    return ViewDataBinding.<NewsDjhaoRecommendListItemBinding>inflateInternal(inflater, R.layout.news_djhao_recommend_list_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static NewsDjhaoRecommendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root.
    return ViewDataBinding.<NewsDjhaoRecommendListItemBinding>inflateInternal(inflater, R.layout.news_djhao_recommend_list_item, root, attachToRoot, component);
  }

  public static NewsDjhaoRecommendListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsDjhaoRecommendListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from news_djhao_recommend_list_item.
    return (NewsDjhaoRecommendListItemBinding)bind(component, view, R.layout.news_djhao_recommend_list_item);
  }
}
