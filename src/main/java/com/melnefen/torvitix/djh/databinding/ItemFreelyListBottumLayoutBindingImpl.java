/*
 * Implements the bottom action bar binding. It shows whether the item is liked on the collection
 * icon and the like count as text, and hides the whole bar while searching or when the item has no
 * user. item is observed through local field slot 0, so its like and likeCount changes each set
 * their own dirty bit and refresh only the matching view. executeBindings snapshots the dirty
 * bits, computes values under masks built from them, and applies each view update only when its
 * mask is hit.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnefen.torvitix.djh.BR;

public class ItemFreelyListBottumLayoutBindingImpl extends ItemFreelyListBottumLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Views with ids and no expressions get fixed slots 3 to 9,
        // while slots 0 to 2 (the root, the collection icon and the fav count) hold views with
        // bound expressions.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnefen.torvitix.djh.R.id.collection_icon_root, 3);
        sViewsWithIds.put(com.melnefen.torvitix.djh.R.id.comment_icon_root, 4);
        sViewsWithIds.put(com.melnefen.torvitix.djh.R.id.comment_icon_id, 5);
        sViewsWithIds.put(com.melnefen.torvitix.djh.R.id.pl_num_id, 6);
        sViewsWithIds.put(com.melnefen.torvitix.djh.R.id.share_icon_root, 7);
        sViewsWithIds.put(com.melnefen.torvitix.djh.R.id.share_icon_id, 8);
        sViewsWithIds.put(com.melnefen.torvitix.djh.R.id.zf_num_id, 9);
    }

    /**
     * -1 marks everything dirty until invalidateAll sets the lone 0x10 bit.
     */
    private long mDirtyFlags = -1L;

    public ItemFreelyListBottumLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemFreelyListBottumLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.pribevan.view.RoundTextView) bindings[2]
            , (com.pribevan.view.RoundTextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.pribevan.view.RoundTextView) bindings[9]
            );
        // These three views carry expressions; the tags used to find them are cleared once mapping
        // is done.
        this.collectionIconId.setTag(null);
        this.favNumId.setTag(null);
        this.topicBottumRootId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 on its own hits every mask in executeBindings (0x1d, 0x19, 0x15 and 0x13),
                // so all three views are refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.melnefen.torvitix.djh.bean.ColunmNewsListBean) variable);
        }
        else if (BR.issearch == variableId) {
            setIssearch((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melnefen.torvitix.djh.bean.ColunmNewsListBean Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setIssearch(@Nullable Boolean Issearch) {
        this.mIssearch = Issearch;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.issearch);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.melnefen.torvitix.djh.bean.ColunmNewsListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.melnefen.torvitix.djh.bean.ColunmNewsListBean Item, int fieldId) {
        // Each property change on item maps to its own bit: _all to 0x1, like to 0x4 and likeCount
        // to 0x8. Any other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.like) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.likeCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot-and-clear happens under the lock, so changes that arrive mid-bind
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melnefen.torvitix.djh.bean.ColunmNewsListBean item = mItem;
        Boolean issearch = mIssearch;
        com.melnefen.torvitix.djh.bean.video.CommentUserInfo userInfo = null;
        int topicBottumRootIdVisibility = 0;
        boolean like;
        java.lang.String likeCountGetJavaLangStringObject;

        // 0x1d covers item, like, likeCount and invalidate. Inside it, each value is computed only
        // under its own mask. For example, a likeCount-only change (0x8) leaves like false because
        // 0x8 & 0x15 is 0, and the icon update below is skipped for the same reason.
        if ((dirtyFlags & 0x1dL) != 0) {
            like = (dirtyFlags & 0x15L) != 0 && item != null ? item.isLikeClick() : false;
            // A null item shows "0"; a likeCount of 12 becomes the text "12".
            likeCountGetJavaLangStringObject = (dirtyFlags & 0x19L) != 0
                    ? java.lang.String.valueOf(item != null ? item.getLikeCount() : 0) : null;
        }
        else {
            likeCountGetJavaLangStringObject = null;
            like = false;
        }
        boolean issearchGetValue;
        // 0x13 covers item, issearch and invalidate, the inputs to the bar's visibility. The
        // temporary bits 0x100 and 0x80 record whether issearch is true or false, so the user
        // check below applies only when not searching.
        if ((dirtyFlags & 0x13L) != 0) {
                // safeUnbox turns a null issearch into false.
                issearchGetValue = androidx.databinding.ViewDataBinding.safeUnbox(issearch);
            if((dirtyFlags & 0x13L) != 0) {
                if(issearchGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        else {
            issearchGetValue = false;
        }
        // the bar is hidden while searching or when the item has no user
        boolean userMissing = (dirtyFlags & 0x80L) != 0
                && (item != null ? item.getUser() : userInfo) == null;
        if ((dirtyFlags & 0x13L) != 0) {
            boolean hideBottom = true;
            if (!issearchGetValue) {
                hideBottom = userMissing;
            }
            if ((dirtyFlags & 0x13L) != 0) {
                dirtyFlags |= hideBottom ? 0x40L : 0x20L;
            }
            // With issearch false and an item that has a user, hideBottom is false and visibility
            // stays 0 (VISIBLE); with issearch true the bar is GONE whatever the item.
            if (hideBottom) {
                topicBottumRootIdVisibility = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Runs only for item, like or invalidate changes (0x15).
            com.melnefen.torvitix.djh.adapter.base.BindingAdapter.setDjhListLikeSource(this.collectionIconId, like);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.favNumId, likeCountGetJavaLangStringObject);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Visibility is rewritten on every pass through this mask, so a reused row becomes
            // visible again once its conditions allow.
            this.topicBottumRootId.setVisibility(topicBottumRootIdVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): issearch
        flag 2 (0x4L): item.like
        flag 3 (0x8L): item.likeCount
        flag 4 (0x10L): null
    flag mapping end*/
}
