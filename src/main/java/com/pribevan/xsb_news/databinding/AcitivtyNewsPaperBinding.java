/*
 * Declares the binding for the acitivty_news_paper layout. It holds final references to that
 * layout's views, which a subclass constructor passes in once, plus a bindable NewsPaperViewModel
 * that the views read from. The static inflate and bind overloads all end in the data binding
 * library: they either inflate R.layout.acitivty_news_paper or bind an existing view of it. The
 * overloads without a component argument fill in DataBindingUtil's default component. Setting the
 * view model is left abstract, so the subclass decides how a new model marks views for rebinding.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvivan.newspaper.ui.NewsPaperViewModel;
import com.lorvivan.view.RRImageView;
import com.pribevan.view.LoadingView;
import com.pribevan.xsb_news.R;

public abstract class AcitivtyNewsPaperBinding extends ViewDataBinding {
  @NonNull
  public final RRImageView back;

  @NonNull
  public final RRImageView department;

  @NonNull
  public final FrameLayout layoutPaperContent;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final RRImageView mulu;

  @NonNull
  public final LinearLayout readIndex;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RRImageView share;

  @NonNull
  public final ConstraintLayout topTabView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass reads this when it binds views and when it dispatches clicks. It stays null until
   * setViewModel is called.
   */
  @Bindable
  protected NewsPaperViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments are stored as given and never reassigned.
   */
  protected AcitivtyNewsPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RRImageView back, RRImageView department, FrameLayout layoutPaperContent,
      LoadingView loading, RRImageView mulu, LinearLayout readIndex, ConstraintLayout root,
      RRImageView share, ConstraintLayout topTabView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.department = department;
    this.layoutPaperContent = layoutPaperContent;
    this.loading = loading;
    this.mulu = mulu;
    this.readIndex = readIndex;
    this.root = root;
    this.share = share;
    this.topTabView = topTabView;
    this.viewPager = viewPager;
  }

  /**
   * The subclass stores the model, marks the affected views dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable NewsPaperViewModel viewModel);

  @Nullable
  public NewsPaperViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AcitivtyNewsPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both convenience overloads delegate to the deprecated forms with the default binding
    // component, so every inflation path uses the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcitivtyNewsPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
   public static AcitivtyNewsPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root of the returned binding starts
    // unattached.
    return ViewDataBinding.<AcitivtyNewsPaperBinding>inflateInternal(inflater, R.layout.acitivty_news_paper, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AcitivtyNewsPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcitivtyNewsPaperBinding>inflateInternal(inflater, R.layout.acitivty_news_paper, root, attachToRoot, component);
  }

  public static AcitivtyNewsPaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcitivtyNewsPaperBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from acitivty_news_paper and casts the library's result to
    // this type.
    return (AcitivtyNewsPaperBinding)bind(component, view, R.layout.acitivty_news_paper);
  }
}
