/*
 * Declares the binding surface for a channel row built around a multi-image layout: four views
 * held as final fields, the item bean and search flag as bindable state, and static factories that
 * inflate or bind the row's layout. The setters are abstract and the getters return only the last
 * stored values, so all rebinding work lies in a subclass. The factories without a component
 * argument fill in DataBindingUtil's default component and delegate to the overloads that take
 * one.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;

public abstract class ItemChannelThreeimgLayoutBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the mapped views, so references held by callers stay
     * the same for the binding's life.
     */
    @NonNull
    public final com.melnefen.torvitix.view.MultiImageViewLayout columnItemGridId;
    @NonNull
    public final android.widget.ImageView fgId;
    @NonNull
    public final android.widget.LinearLayout listRootId;
    @NonNull
    public final com.melnefen.torvitix.view.EllipsizeTextView remarkId;

    /**
     * Backing fields for the abstract setters; the getters read them directly, so they return null
     * until a setter has stored a value.
     */
    @Bindable
    protected ColunmNewsListBean mItem;
    @Bindable
    protected Boolean mIssearch;

    protected ItemChannelThreeimgLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.melnefen.torvitix.view.MultiImageViewLayout columnItemGridId
        , android.widget.ImageView fgId
        , android.widget.LinearLayout listRootId
        , com.melnefen.torvitix.view.EllipsizeTextView remarkId
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.columnItemGridId = columnItemGridId;
        this.fgId = fgId;
        this.listRootId = listRootId;
        this.remarkId = remarkId;
    }

    public abstract void setItem(@Nullable ColunmNewsListBean Item);
    @Nullable
    public ColunmNewsListBean getItem() {
        return mItem;
    }

    public abstract void setIssearch(@Nullable Boolean Issearch);
    @Nullable
    public Boolean getIssearch() {
        return mIssearch;
    }

    /**
     * Inflates the row layout through inflateInternal, attaching to root only when attachToRoot is
     * true; the component is passed through as a plain Object.
     */
    @Deprecated
    @NonNull
    public static ItemChannelThreeimgLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemChannelThreeimgLayoutBinding>inflateInternal(inflater, com.melnefen.torvitix.djh.R.layout.item_channel_threeimg_layout, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemChannelThreeimgLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemChannelThreeimgLayoutBinding>inflateInternal(inflater, com.melnefen.torvitix.djh.R.layout.item_channel_threeimg_layout, null, false, component);
    }
    /**
     * Inflates with no parent and no attachment, using the default component.
     */
    @NonNull
    public static ItemChannelThreeimgLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChannelThreeimgLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Gets the binding for an existing view of this row layout through ViewDataBinding.bind with
     * the layout id, then casts it to this type.
     */
    @Deprecated
    public static ItemChannelThreeimgLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemChannelThreeimgLayoutBinding)bind(component, view, com.melnefen.torvitix.djh.R.layout.item_channel_threeimg_layout);
    }
    public static ItemChannelThreeimgLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
