/*
 * Declares the binding for a searched-user row: it holds a UserFollowListBean and four views,
 * namely a remark text, a follow button, an avatar and a name text. setItem is left abstract for a
 * concrete subclass. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with layout djh_searh_user_item_layout. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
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

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

public abstract class DjhSearhUserItemLayoutBinding extends ViewDataBinding {

    @Bindable
    protected UserFollowListBean mItem;

    @NonNull
    public final RoundTextView userFollowItemRemarkId;
    @NonNull
    public final RoundTextView vfFollowButtonRv;
    @NonNull
    public final RoundedImageView vfFollowHeadCv;
    @NonNull
    public final RoundTextView vfFollowNameRv;

    /**
     * Only stores the view references; _localFieldCount sizes the observable slots the base class
     * tracks.
     */
    protected DjhSearhUserItemLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , RoundTextView userFollowItemRemarkId
        , RoundTextView vfFollowButtonRv
        , RoundedImageView vfFollowHeadCv
        , RoundTextView vfFollowNameRv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userFollowItemRemarkId = userFollowItemRemarkId;
        this.vfFollowButtonRv = vfFollowButtonRv;
        this.vfFollowHeadCv = vfFollowHeadCv;
        this.vfFollowNameRv = vfFollowNameRv;
    }

    @Nullable
    public UserFollowListBean getItem() {
        return this.mItem;
    }
    /**
     * Abstract because setting the item must also register it for change notifications and
     * schedule a rebind, not just store it.
     */
    public abstract void setItem(@Nullable UserFollowListBean item);

    @NonNull
    public static DjhSearhUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This methods should be avoided in favor of methods which take DataBindingComponent
     * in order to work with Data Binding Components.
     */
    @Deprecated
    @NonNull
    public static DjhSearhUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DjhSearhUserItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.djh_searh_user_item_layout, null, false, bindingComponent);
    }

    @NonNull
    public static DjhSearhUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This methods should be avoided in favor of methods which take DataBindingComponent
     * in order to work with Data Binding Components.
     */
    @Deprecated
    @NonNull
    public static DjhSearhUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated layout is added to root; the cast expects the
        // layout to resolve to this binding type.
        return (DjhSearhUserItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.djh_searh_user_item_layout, root, attachToRoot, bindingComponent);
    }

    public static DjhSearhUserItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This methods should be avoided in favor of methods which take DataBindingComponent
     * in order to work with Data Binding Components.
     */
    @Deprecated
    public static DjhSearhUserItemLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view; the cast only succeeds if the view came from
        // djh_searh_user_item_layout.
        return (DjhSearhUserItemLayoutBinding)bind(bindingComponent, view, R.layout.djh_searh_user_item_layout);
    }

}
