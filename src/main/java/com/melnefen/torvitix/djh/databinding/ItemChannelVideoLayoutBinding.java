/*
 * Declares the binding surface for a channel row with video-related views: five views kept as
 * final fields, including an image and a FrameLayout container, plus the item bean and search flag
 * as bindable state. The setters are abstract, so a subclass decides how storing a value updates
 * the views, and the getters simply return the stored fields. The static factories either inflate
 * the row layout or bind an existing view of it. The overloads without a component pass
 * DataBindingUtil's default component to the ones that take one.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;

public abstract class ItemChannelVideoLayoutBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from the mapped views and final afterwards, so a caller can keep
     * these references across rebinds.
     */
    @NonNull
    public final android.widget.ImageView fgId;
    @NonNull
    public final com.melnefen.torvitix.view.SkinImageView itemimg;
    @NonNull
    public final android.widget.LinearLayout listRootId;
    @NonNull
    public final android.widget.FrameLayout playerContainerNovideo;
    @NonNull
    public final com.melnefen.torvitix.view.EllipsizeTextView remarkId;

    /**
     * Stored by the subclass setters and read directly by the getters, which return null until a
     * setter runs.
     */
    @Bindable
    protected ColunmNewsListBean mItem;
    @Bindable
    protected Boolean mIssearch;

    protected ItemChannelVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView fgId
        , com.melnefen.torvitix.view.SkinImageView itemimg
        , android.widget.LinearLayout listRootId
        , android.widget.FrameLayout playerContainerNovideo
        , com.melnefen.torvitix.view.EllipsizeTextView remarkId
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fgId = fgId;
        this.itemimg = itemimg;
        this.listRootId = listRootId;
        this.playerContainerNovideo = playerContainerNovideo;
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

    @NonNull
    public static ItemChannelVideoLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChannelVideoLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemChannelVideoLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChannelVideoLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemChannelVideoLayoutBinding>inflateInternal(inflater, com.melnefen.torvitix.djh.R.layout.item_channel_video_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemChannelVideoLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemChannelVideoLayoutBinding>inflateInternal(inflater, com.melnefen.torvitix.djh.R.layout.item_channel_video_layout, null, false, component);
    }

    @Deprecated
    public static ItemChannelVideoLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemChannelVideoLayoutBinding)bind(component, view, com.melnefen.torvitix.djh.R.layout.item_channel_video_layout);
    }
}
