/*
 * Declares the data-binding contract for a topic row in search results: a RoundTextView button,
 * three CustormListTextTitle views and one bindable LiteSubjectSearchBean variable. A concrete
 * subclass implements setItem and does the view updates, while this class holds the final view
 * references and the static factories. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource. When no
 * component is given, DataBindingUtil's default component is used.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.LiteSubjectSearchBean;
import com.pribevan.view.RoundTextView;

public abstract class SearchListoftopicListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView addBtId;

  @NonNull
  public final CustormListTextTitle hotNumId;

  @NonNull
  public final CustormListTextTitle readNumId;

  @NonNull
  public final CustormListTextTitle titleId;

  /**
   * Only the subclass's setItem assigns this field, and getItem returns it as it stands; it is
   * null before the first assignment.
   */
  @Bindable
  protected LiteSubjectSearchBean mItem;

  /**
   * Views arrive already resolved from the subclass, in the order button, hot count, read count,
   * title; the local field count sizes the base class's observation slots.
   */
  protected SearchListoftopicListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundTextView addBtId, CustormListTextTitle hotNumId,
      CustormListTextTitle readNumId, CustormListTextTitle titleId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtId = addBtId;
    this.hotNumId = hotNumId;
    this.readNumId = readNumId;
    this.titleId = titleId;
  }

  public abstract void setItem(@Nullable LiteSubjectSearchBean item);

  @Nullable
  public LiteSubjectSearchBean getItem() {
    return mItem;
  }

  @NonNull
  public static SearchListoftopicListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless the app registered one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchListoftopicListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // into a container.
    return ViewDataBinding.<SearchListoftopicListItemLayoutBinding>inflateInternal(inflater, R.layout.search_listoftopic_list_item_layout, null, false, component);
  }

  @NonNull
  public static SearchListoftopicListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater meaning; only the component argument is
    // filled in before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchListoftopicListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchListoftopicListItemLayoutBinding>inflateInternal(inflater, R.layout.search_listoftopic_list_item_layout, root, attachToRoot, component);
  }

  public static SearchListoftopicListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchListoftopicListItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the implementation from the layout id, so the cast succeeds only for
    // a view inflated from this layout.
    return (SearchListoftopicListItemLayoutBinding)bind(component, view, R.layout.search_listoftopic_list_item_layout);
  }
}
