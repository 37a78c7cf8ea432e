/*
 * Declares the binding for a topic list row, holding a FreelyListResponse item and six views: an
 * avatar, an image, and four text views for hot count, read count, remark and title. setItem is
 * abstract, so a concrete subclass decides how the item is observed and written to the views.
 * Every inflate and bind overload resolves to layout djh_topic_list_item_layout through
 * ViewDataBinding. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.FreelyListResponse;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

public abstract class DjhTopicListItemLayoutBinding extends ViewDataBinding {

    @Bindable
    protected FreelyListResponse mItem;

    @NonNull
    public final RoundedImageView face;
    @NonNull
    public final ImageView fg;
    @NonNull
    public final RoundTextView hotNumId;
    @NonNull
    public final RoundTextView readNumId;
    @NonNull
    public final RoundTextView remarkId;
    @NonNull
    public final RoundTextView titleId;

    /**
     * Assigns the six view references in the order given; _localFieldCount tells the base class
     * how many observable slots to track.
     */
    protected DjhTopicListItemLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , RoundedImageView face
        , ImageView fg
        , RoundTextView hotNumId
        , RoundTextView readNumId
        , RoundTextView remarkId
        , RoundTextView titleId
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.face = face;
        this.fg = fg;
        this.hotNumId = hotNumId;
        this.readNumId = readNumId;
        this.remarkId = remarkId;
        this.titleId = titleId;
    }

    @Nullable
    public FreelyListResponse getItem() {
        return this.mItem;
    }
    /**
     * Setting the item is left to a subclass, which must store it in mItem for getItem to return
     * it.
     */
    public abstract void setItem(@Nullable FreelyListResponse item);

    @NonNull
    public static DjhTopicListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment; the caller is responsible for adding the root
        // view to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This methods should be avoided in favor of methods which take DataBindingComponent
     * in order to work with Data Binding Components.
     */
    @Deprecated
    @NonNull
    public static DjhTopicListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent and false means layout params from a parent are not applied here.
        return (DjhTopicListItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.djh_topic_list_item_layout, null, false, bindingComponent);
    }

    @NonNull
    public static DjhTopicListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This methods should be avoided in favor of methods which take DataBindingComponent
     * in order to work with Data Binding Components.
     */
    @Deprecated
    @NonNull
    public static DjhTopicListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; the cast expects
        // inflateInternal to return this binding type.
        return (DjhTopicListItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.djh_topic_list_item_layout, root, attachToRoot, bindingComponent);
    }

    public static DjhTopicListItemLayoutBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This methods should be avoided in favor of methods which take DataBindingComponent
     * in order to work with Data Binding Components.
     */
    @Deprecated
    public static DjhTopicListItemLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast succeeds only when the view was inflated from djh_topic_list_item_layout.
        return (DjhTopicListItemLayoutBinding)bind(bindingComponent, view, R.layout.djh_topic_list_item_layout);
    }

}
