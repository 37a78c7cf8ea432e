/*
 * Declares the typed binding for the item_freely_list_bottum_time_layout layout: three child views
 * exposed as final fields, plus one bindable ColunmNewsListBean item. Every static bind and
 * inflate overload ends in the ViewDataBinding helpers bind or inflateInternal with this layout
 * id. The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * Subclasses implement setItem, which stores the item and schedules the views to be refreshed.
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
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;
import com.pribevan.view.RoundTextView;

public abstract class ItemFreelyListBottumTimeLayoutBinding extends ViewDataBinding {
    /**
     * Current item, read back by getItem and written by the subclass in setItem.
     */
    @Bindable
    protected ColunmNewsListBean mItem;

    @NonNull
    public final CustormListTextTitle timeTxtId;

    @NonNull
    public final RoundTextView type;

    @NonNull
    public final CustormListTextTitle yTxtId;

    /**
     * The field count is the number of observable fields the subclass tracks. The three views are
     * located by the caller and stored unchanged.
     */
    protected ItemFreelyListBottumTimeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CustormListTextTitle timeTxtId, RoundTextView type, CustormListTextTitle yTxtId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeTxtId = timeTxtId;
        this.type = type;
        this.yTxtId = yTxtId;
    }

    public static ItemFreelyListBottumTimeLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFreelyListBottumTimeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ColunmNewsListBean getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable ColunmNewsListBean item);

    @Deprecated
    public static ItemFreelyListBottumTimeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that the base helper produces for this layout id; the cast holds only
        // when that binding is of this type.
        return (ItemFreelyListBottumTimeLayoutBinding) bind(component, view, R.layout.item_freely_list_bottum_time_layout);
    }

    @Deprecated
    @NonNull
    public static ItemFreelyListBottumTimeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemFreelyListBottumTimeLayoutBinding) inflateInternal(inflater, R.layout.item_freely_list_bottum_time_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFreelyListBottumTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFreelyListBottumTimeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view stays detached and gets no layout params from
        // a container.
        return (ItemFreelyListBottumTimeLayoutBinding) inflateInternal(inflater, R.layout.item_freely_list_bottum_time_layout, null, false, component);
    }
}
