/*
 * Declares the binding for item_user_info_layout: eleven views exposed as final fields and one
 * bindable Boolean, issearch. The bind and inflate overloads resolve this layout id through the
 * ViewDataBinding helpers. When no component is passed, they use
 * DataBindingUtil.getDefaultComponent(). setIssearch is left to the subclass, which decides what
 * the flag changes on screen.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

public abstract class ItemUserInfoLayoutBinding extends ViewDataBinding {
    
    @NonNull
    public final RoundedImageView commentUserFaceId;    //个人信息头像
    @NonNull
    public final ImageView deleteId;
    @NonNull
    public final RelativeLayout faceRootId;
    @NonNull
    public final RoundTextView flowId;
    @NonNull
    public final ImageView freelyUserVId;
    @NonNull
    public final ImageView moreId;
    @NonNull
    public final LinearLayout nickroot; //个人信息用户名与时间根布局
    @NonNull
    public final RoundTextView timeId;  //个人信息发布时间
    @NonNull
    public final RelativeLayout topicTopRootId;
    @NonNull
    public final RoundTextView uNameId;     //个人信息用户名
    @NonNull
    public final ImageView zdId;    //个人信息置顶
    
    /**
     * Nullable Boolean, so null is a valid state; the subclass unboxes it with safeUnbox, which
     * treats null as false.
     */
    @Bindable
    protected Boolean mIssearch;
    
    /**
     * Views arrive in the order the subclass passes them and are stored unchanged; the NonNull
     * annotations on the fields mean none is expected to be null.
     */
    protected ItemUserInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView commentUserFaceId, ImageView deleteId, RelativeLayout faceRootId
        , RoundTextView flowId, ImageView freelyUserVId, ImageView moreId, LinearLayout nickroot
        , RoundTextView timeId, RelativeLayout topicTopRootId, RoundTextView uNameId, ImageView zdId
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentUserFaceId = commentUserFaceId;
        this.deleteId = deleteId;
        this.faceRootId = faceRootId;
        this.flowId = flowId;
        this.freelyUserVId = freelyUserVId;
        this.moreId = moreId;
        this.nickroot = nickroot;
        this.timeId = timeId;
        this.topicTopRootId = topicTopRootId;
        this.uNameId = uNameId;
        this.zdId = zdId;
    }
    
    /**
     * Uses the default component; the result is the binding the base helper produces for this
     * layout.
     */
    public static ItemUserInfoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Nullable
    public Boolean getIssearch() {
        return mIssearch;
    }
    
    public abstract void setIssearch(@Nullable Boolean issearch);
    
    @Deprecated
    public static ItemUserInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the binding produced for this layout id is of this type.
        return (ItemUserInfoLayoutBinding)bind(component, view, R.layout.item_user_info_layout);
    }
    
    @Deprecated
    @NonNull
    public static ItemUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the inflated layout produces a binding of this type.
        return (ItemUserInfoLayoutBinding)inflateInternal(inflater, R.layout.item_user_info_layout, root, attachToRoot, component);
    }
    
    @NonNull
    public static ItemUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ItemUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root is returned detached and attachToRoot is always
        // false.
        return (ItemUserInfoLayoutBinding)inflateInternal(inflater, R.layout.item_user_info_layout, null, false, component);
    }
}
