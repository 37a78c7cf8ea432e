/*
 * Binds the fragment_short_drama_select_more layout and exposes eight views: a FrameLayout, a
 * RoundTextView, three RRTextViews, an RRImageView, a TabLayout and a ViewPager2. It also holds
 * one bindable ObservableBoolean that drives the collectTxt label. The inflate and bind overloads
 * pass this layout id to ViewDataBinding and fill in DataBindingUtil.getDefaultComponent() when no
 * component is given. The subclass implements setCollect so that assigning the flag also
 * subscribes to its changes and reschedules binding.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorvivan.view.RRImageView;
import com.lorvivan.view.RRTextView;
import com.pribevan.view.RoundTextView;

@SuppressWarnings("unchecked")
public abstract class FragmentShortDramaSelectMoreBinding extends ViewDataBinding {
  /**
   * back, the text views, thumb, tabLayout and viewPager are only handed to callers; no binding
   * expression writes to them.
   */
  @NonNull
  public final FrameLayout back;

  /**
   * Its background, text and text colour are the only view properties the subclass writes, and all
   * three come from mCollect.
   */
  @NonNull
  public final RoundTextView collectTxt;

  @NonNull
  public final RRTextView shortDramaCount;

  @NonNull
  public final RRTextView shortDramaName;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RRImageView thumb;

  @NonNull
  public final RRTextView tip;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Null until setCollect runs; a null flag binds the same way as false.
   */
  @Bindable
  protected ObservableBoolean mCollect;

  /**
   * The argument order follows the field list, not the slot order the subclass uses in its view
   * array.
   */
  protected FragmentShortDramaSelectMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout back, RoundTextView collectTxt, RRTextView shortDramaCount,
      RRTextView shortDramaName, TabLayout tabLayout, RRImageView thumb, RRTextView tip,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.collectTxt = collectTxt;
    this.shortDramaCount = shortDramaCount;
    this.shortDramaName = shortDramaName;
    this.tabLayout = tabLayout;
    this.thumb = thumb;
    this.tip = tip;
    this.viewPager = viewPager;
  }

  /**
   * Delegates with the default component; if attachToRoot is true, the new view is added to root.
   */
  @NonNull
  public static FragmentShortDramaSelectMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShortDramaSelectMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShortDramaSelectMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShortDramaSelectMoreBinding>inflateInternal(inflater, com.pribevan.xsb_news.R.layout.fragment_short_drama_select_more, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentShortDramaSelectMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShortDramaSelectMoreBinding>inflateInternal(inflater, com.pribevan.xsb_news.R.layout.fragment_short_drama_select_more, null, false, component);
  }

  public static FragmentShortDramaSelectMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShortDramaSelectMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentShortDramaSelectMoreBinding)bind(component, view, com.pribevan.xsb_news.R.layout.fragment_short_drama_select_more);
  }

  /**
   * Returns the stored flag without subscribing or rebinding.
   */
  @Nullable
  public ObservableBoolean getCollect() {
    return mCollect;
  }

  /**
   * Use this setter instead of assigning mCollect, because only the setter registers the listener
   * and marks the binding dirty.
   */
  public abstract void setCollect(@Nullable ObservableBoolean collect);
}
