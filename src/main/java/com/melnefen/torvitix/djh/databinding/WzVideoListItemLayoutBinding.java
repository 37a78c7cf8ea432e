/*
 * Data-binding base type for the wz_video_list_item_layout resource. It exposes the image view and
 * the root constraint layout as final fields and holds the bound ColunmNewsListBean in mItem.
 * Every static inflate and bind helper ends in ViewDataBinding.inflateInternal or bind with this
 * layout id. The shorter forms only add the default component from DataBindingUtil. Setting the
 * item is abstract, so a concrete subclass decides how a new item marks the binding dirty and
 * updates the views.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;

public abstract class WzVideoListItemLayoutBinding
        extends ViewDataBinding {
    @NonNull
    public final RoundedImageView icon;
    @NonNull
    public final ConstraintLayout root;
    @Bindable
    protected ColunmNewsListBean mItem;

    /**
     * Called by the concrete binding once the views are mapped; _localFieldCount is the number of
     * observable fields the binding tracks, and the two views are stored without further checks.
     */
    protected WzVideoListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           RoundedImageView icon,
                                           ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.root = root;
    }

    @NonNull
    public static WzVideoListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return WzVideoListItemLayoutBinding
                .inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WzVideoListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return WzVideoListItemLayoutBinding
                .inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WzVideoListItemLayoutBinding bind(@NonNull View view) {
        return WzVideoListItemLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WzVideoListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller has to add the returned
        // root view to a parent itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.wz_video_list_item_layout, null, false, component);
    }

    @Deprecated
    @NonNull
    public static WzVideoListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.wz_video_list_item_layout, root, attachToRoot, component);
    }

    @Deprecated
    public static WzVideoListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout; bind looks it up by this layout id and the
        // result is cast to this type.
        return (WzVideoListItemLayoutBinding) bind(component, view, R.layout.wz_video_list_item_layout);
    }

    public abstract void setItem(@Nullable ColunmNewsListBean item);

    @Nullable
    public ColunmNewsListBean getItem() {
        return mItem;
    }
}
