/*
 * Declares the binding for the comment_all_item_layout row: twelve view references set once by the
 * constructor, and four bindable variables (the row item, two ids and a CommentModel). The static
 * factories inflate the layout, or attach to an existing view, through ViewDataBinding's
 * inflateInternal and bind. When no component is given they use DataBindingUtil's default
 * component, and they cast the result to this type. Storing variables and pushing their values
 * into the views is left to a concrete subclass through the abstract setters.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.comment.CommentListNewBean;
import com.melnefen.torvitix.djh.model.CommentModel;
import com.melnefen.torvitix.view.htmltextview.HtmlTextView;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

public abstract class CommentAllItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView commentUserFaceId;

    @NonNull
    public final CustormListTextTitle commentUserNameId;

    @NonNull
    public final HtmlTextView commentUserOtherCommentId;

    @NonNull
    public final ImageView commentUserSharedId;

    @NonNull
    public final CustormListTextTitle commentUserTimeId;

    @NonNull
    public final LinearLayout contentRootId;

    @NonNull
    public final ImageView dzClickImgId;

    @NonNull
    public final LinearLayout dzClickRootId;

    @NonNull
    public final CustormListTextTitle dzClickTxtId;

    @NonNull
    public final ImageView fgId;

    @NonNull
    public final RoundTextView itmeTxtYyId;

    @NonNull
    public final LinearLayout topRootId;

    /**
     * Row being shown; it is null until setItem runs, and getItem returns it as stored.
     */
    @Bindable
    protected CommentListNewBean mItem;

    /**
     * Plain value read through getMAuthorId. The subclass below stores it, and mMOwnerId, without
     * marking anything dirty, so neither value changes the views.
     */
    @Bindable
    protected int mMAuthorId;

    @Bindable
    protected int mMOwnerId;

    /**
     * Receives the row's click actions; while it is null, the subclass's click handlers do
     * nothing.
     */
    @Bindable
    protected CommentModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the base class tracks; the subclass
     * passes 1, the slot used for the item. The view arguments arrive in declaration order and are
     * stored unchanged.
     */
    protected CommentAllItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView commentUserFaceId, CustormListTextTitle commentUserNameId, HtmlTextView commentUserOtherCommentId, ImageView commentUserSharedId, CustormListTextTitle commentUserTimeId, LinearLayout contentRootId, ImageView dzClickImgId, LinearLayout dzClickRootId, CustormListTextTitle dzClickTxtId, ImageView fgId, RoundTextView itmeTxtYyId, LinearLayout topRootId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentUserFaceId = commentUserFaceId;
        this.commentUserNameId = commentUserNameId;
        this.commentUserOtherCommentId = commentUserOtherCommentId;
        this.commentUserSharedId = commentUserSharedId;
        this.commentUserTimeId = commentUserTimeId;
        this.contentRootId = contentRootId;
        this.dzClickImgId = dzClickImgId;
        this.dzClickRootId = dzClickRootId;
        this.dzClickTxtId = dzClickTxtId;
        this.fgId = fgId;
        this.itmeTxtYyId = itmeTxtYyId;
        this.topRootId = topRootId;
    }

    @Nullable
    public CommentListNewBean getItem() {
        return mItem;
    }

    public int getMAuthorId() {
        return mMAuthorId;
    }

    public int getMOwnerId() {
        return mMOwnerId;
    }

    @Nullable
    public CommentModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass below stores the item, starts observing it and schedules a rebind.
     */
    public abstract void setItem(@Nullable CommentListNewBean item);

    public abstract void setMAuthorId(int MAuthorId);

    public abstract void setMOwnerId(int MOwnerId);

    public abstract void setViewModel(@Nullable CommentModel viewModel);

    /**
     * Binds an already inflated view, naming comment_all_item_layout so the base class can pick
     * the matching binding; the result is cast to this type.
     */
    @Deprecated
    public static CommentAllItemLayoutBinding bind(@NonNull View view,
                                                   @Nullable Object component) {
        return (CommentAllItemLayoutBinding)bind(component, view, R.layout.comment_all_item_layout);
    }

    /**
     * No parent and no attach: the row is inflated standalone with the default component, so no
     * container's layout params apply to its root.
     */
    @NonNull
    public static CommentAllItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommentAllItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        return (CommentAllItemLayoutBinding)inflateInternal(inflater, R.layout.comment_all_item_layout, null, false, component);
    }

    /**
     * Passing a container as root lets the row's layout params resolve against it; attachToRoot
     * decides whether the row is also added to it.
     */
    @NonNull
    public static CommentAllItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommentAllItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CommentAllItemLayoutBinding)inflateInternal(inflater, R.layout.comment_all_item_layout, root, attachToRoot, component);
    }

    /**
     * Shorthand for bind with the default component.
     */
    public static CommentAllItemLayoutBinding bind(@NonNull View view) {
        return bind(view,DataBindingUtil.getDefaultComponent());
    }

}
