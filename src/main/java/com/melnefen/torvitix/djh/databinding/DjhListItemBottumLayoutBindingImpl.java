/*
 * Concrete binding for the bottom row: it shows the item's relative release time, like and comment
 * counts and the like icon state. setItem and bean property changes only set dirty bits and
 * request a rebind. executeBindings then reads the bits, recomputes just the texts those bits
 * affect and writes them to the views. Counts of zero show an empty text, positive counts are
 * formatted through AppUtils, and source bits are 0x1 item, 0x2 likeClick, 0x4 likeCount, 0x8
 * commentCount, 0x10 full refresh.
 */
package com.melnefen.torvitix.djh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melnefen.torvitix.attendance.utils.AppUtils;
import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.adapter.base.BindingAdapter;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;
import com.pribevan.view.RoundTextView;

public class DjhListItemBottumLayoutBindingImpl extends DjhListItemBottumLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts here; slots 5 to 7 are id-only views, the rest are found by binding
        // tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collection_icon_root, 5);
        sViewsWithIds.put(R.id.comment_icon_root, 6);
        sViewsWithIds.put(R.id.comment_icon_id, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public DjhListItemBottumLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 is the root, 1 to 4 the bound views, 5 to 7 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DjhListItemBottumLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 watches the item.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[6]
            , (RoundTextView) bindings[3]
            , (RoundTextView) bindings[4]
            , (RoundTextView) bindings[1]
            );
        // Clears the binding tags on the tagged views once they are mapped.
        this.collectionIconId.setTag(null);
        this.favNumId.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.plNumId.setTag(null);
        this.timeTxtId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in every mask executeBindings checks, so a full refresh
                // rewrites all four views.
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
            setItem((ColunmNewsListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ColunmNewsListBean Item) {
        // Points observer slot 0 at the new item so its property notifications arrive in
        // onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ColunmNewsListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ColunmNewsListBean Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Each watched property sets its own bit, so only the view depending on that property is
        // rewritten.
        if (fieldId == BR.likeClick) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.likeCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.commentCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property change is ignored and returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColunmNewsListBean item = mItem;
        boolean itemLikeClick = false;
        int itemCommentCount = 0;
        boolean itemCommentCountGt0 = false;
        long itemReleaseTime = 0L;
        String timeText = null;
        int itemLikeCount = 0;
        boolean itemLikeCountGt0 = false;
        String commentCountText = null;
        String likeCountText = null;
        String plNumText = null;
        String favNumText = null;

        // 0x1f covers all five source bits; the derived bits 0x20 to 0x100 are added inside this
        // block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 = item, likeClick or full refresh.
            if ((dirtyFlags & 0x13L) != 0) {
                    if (item != null) {
                        // read item.likeClick
                        itemLikeClick = item.isLikeClick();
                    }
            }
            // 0x19 = item, commentCount or full refresh; 0x100 then marks a positive count and
            // 0x80 a zero or negative one.
            if((dirtyFlags & 0x19L) != 0) {
                if(item != null) {
                    // read item.commentCount
                    itemCommentCount = item.getCommentCount();
                }
                // read item.commentCount > 0
                itemCommentCountGt0 = (itemCommentCount) > (0);
                if((dirtyFlags & 0x19L) != 0) {
                    if(itemCommentCountGt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // 0x11: release time has no per-property bit, so it is redone only when the item is
            // replaced or on full refresh. The seconds value is scaled to milliseconds, e.g. 90
            // becomes 90000; a null item leaves it at 0.
            if((dirtyFlags & 0x11L) != 0) {
                if(item != null) {
                    // read item.releaseTime
                    itemReleaseTime = item.getReleaseTime();
                }
                // release time is in seconds
                timeText = AppUtils.formatRelativeDate(AppUtils.formatTimestamp(itemReleaseTime * 1000L), "", true);
            }
            // 0x15 = item, likeCount or full refresh; 0x40 marks a positive count and 0x20 a zero
            // or negative one.
            if((dirtyFlags & 0x15L) != 0) {
                if(item != null) {
                    // read item.likeCount
                    itemLikeCount = item.getLikeCount();
                }
                // read item.likeCount > 0
                itemLikeCountGt0 = (itemLikeCount) > (0);
                if((dirtyFlags & 0x15L) != 0) {
                    if(itemLikeCountGt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }

        // Formatting runs only for a positive count; otherwise commentCountText stays null and is
        // not used.
        if ((dirtyFlags & 0x100L) != 0) {
            commentCountText = AppUtils.formatCountWithDecimals(String.valueOf(itemCommentCount), Boolean.FALSE, 1);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            likeCountText = AppUtils.formatCountWithDecimals(String.valueOf(itemLikeCount), Boolean.FALSE, 1);
        }
        // Example: likeCount 0 gives itemLikeCountGt0 false and bit 0x20 rather than 0x40, so
        // nothing is formatted and favNumText becomes "".
        if ((dirtyFlags & 0x15L) != 0) {
            // an empty text when there are no likes
            favNumText = ((itemLikeCountGt0) ? (likeCountText) : (""));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // an empty text when there are no comments
            plNumText = ((itemCommentCountGt0) ? (commentCountText) : (""));
        }

        // The like icon depends only on likeClick, so a count change alone leaves it untouched.
        if ((dirtyFlags & 0x13L) != 0) {

            BindingAdapter.setDjhListLikeSource(this.collectionIconId, itemLikeClick);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.favNumId, favNumText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.plNumId, plNumText);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.timeTxtId, timeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
