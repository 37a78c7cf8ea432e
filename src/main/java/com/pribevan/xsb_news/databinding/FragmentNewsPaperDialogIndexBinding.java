/*
 * Binds the fragment_news_paper_dialog_index layout and exposes its RecyclerView and its
 * LinearLayout root as final fields. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that single layout id. The
 * overloads that take no component argument pass DataBindingUtil.getDefaultComponent(). The
 * concrete subclass fills the fields from the view array that mapBindings builds.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public abstract class FragmentNewsPaperDialogIndexBinding extends ViewDataBinding {
  /**
   * Non-null once construction finishes; filled from the view with id recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same outer view that getRoot() returns, but typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields; the subclass passes 0
   * because this layout observes nothing.
   */
  protected FragmentNewsPaperDialogIndexBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.root = root;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the view
   * itself.
   */
  @NonNull
  public static FragmentNewsPaperDialogIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewsPaperDialogIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsPaperDialogIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsPaperDialogIndexBinding>inflateInternal(inflater, com.pribevan.xsb_news.R.layout.fragment_news_paper_dialog_index, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNewsPaperDialogIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsPaperDialogIndexBinding>inflateInternal(inflater, com.pribevan.xsb_news.R.layout.fragment_news_paper_dialog_index, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static FragmentNewsPaperDialogIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsPaperDialogIndexBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentNewsPaperDialogIndexBinding)bind(component, view, com.pribevan.xsb_news.R.layout.fragment_news_paper_dialog_index);
  }
}
