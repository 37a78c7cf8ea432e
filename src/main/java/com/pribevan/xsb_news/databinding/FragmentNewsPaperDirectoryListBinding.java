package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.newspaper.ui.NewsPaperViewModel;
import com.pribevan.view.RoundTextView;

/**
 * Binding for fragment_news_paper_directory_list: close button, page index label and recycler
 * view. The NewsPaperViewModel variable drives the index label text.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentNewsPaperDirectoryListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final RoundTextView index;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Read through getViewModel. Writes go through the subclass setter so that the change is flagged
   * for rebinding.
   */
  @Bindable
  protected NewsPaperViewModel mViewModel;

  protected FragmentNewsPaperDirectoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, RoundTextView index, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.index = index;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentNewsPaperDirectoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewsPaperDirectoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsPaperDirectoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsPaperDirectoryListBinding>inflateInternal(inflater, com.pribevan.xsb_news.R.layout.fragment_news_paper_directory_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNewsPaperDirectoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsPaperDirectoryListBinding>inflateInternal(inflater, com.pribevan.xsb_news.R.layout.fragment_news_paper_directory_list, null, false, component);
  }

  public static FragmentNewsPaperDirectoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsPaperDirectoryListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binder which binding class to build for this view.
    return (FragmentNewsPaperDirectoryListBinding)bind(component, view, com.pribevan.xsb_news.R.layout.fragment_news_paper_directory_list);
  }

  @Nullable
  public NewsPaperViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must mark the binding dirty and request a rebind, or the index label keeps its
   * old text.
   */
  public abstract void setViewModel(@Nullable NewsPaperViewModel viewModel);
}
