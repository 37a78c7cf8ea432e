/*
 * Binds one CircleSquareListBean to the circle search row: the title and description fill two text
 * views, and the join state picks the button's label, text colour and background. Changes come in
 * through setItem, invalidateAll or the item's own property notifications via onFieldChange. Each
 * of these only sets bits in mDirtyFlags and schedules a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose bits are set. Every read or
 * write of mDirtyFlags is synchronized on this instance.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.R;

public class SearchFollowCircleSquareItemLayoutBindingImpl extends SearchFollowCircleSquareItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchFollowCircleSquareItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 4 bound views into an array ordered as the constructor below
        // reads it: 0 is the ConstraintLayout root, 1 the title, 2 the remark and 3 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchFollowCircleSquareItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves a single observed field slot, slot 0, which setItem uses for the
        // item.
        super(bindingComponent, root, 1
            , (com.pribevan.view.RoundTextView) bindings[3]
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[2]
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[1]
            );
        // Clearing the tags drops the markers that mapBindings used to find these views, now that
        // the references are held in fields.
        this.addBtId.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.remarkId.setTag(null);
        this.titleId.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Schedules an initial full pass, so the row is filled in even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here, because bit 2 alone passes both the
                // 0x7 and 0x5 masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views have not yet caught up with the data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is handled here; any other id leaves the state unchanged and
        // returns false, so the caller can tell that nothing was set.
        if (BR.item == variableId) {
            setItem((com.melnefen.torvitix.djh.bean.send.CircleSquareListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melnefen.torvitix.djh.bean.send.CircleSquareListBean Item) {
        // Moves observation in slot 0 from the previous item to this one, so the new item's
        // property changes reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding learn that item changed; the views are updated later by the
        // scheduled executeBindings, not here.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.melnefen.torvitix.djh.bean.send.CircleSquareListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.melnefen.torvitix.djh.bean.send.CircleSquareListBean Item, int fieldId) {
        // A notification covering all properties marks the whole item dirty (bit 0), which
        // refreshes the title, the description and the button.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.join) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together under the lock means a change that arrives during
        // the view updates sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melnefen.torvitix.djh.bean.send.CircleSquareListBean item = mItem;
        boolean itemIsJoin = false;
        int itemIsJoinAddBtIdTextColor = 0;
        java.lang.String itemIsJoinText = null;
        java.lang.String itemTitle = null;
        java.lang.String itemDescription = null;
        android.graphics.drawable.Drawable itemIsJoinAddBtIdBackground = null;

        // Worked example: setItem gives 0x1, which passes both 0x7 and 0x5, so all three views
        // refresh. A join-only change gives 0x2, which passes 0x7 but not 0x5, so the title and
        // description keep their text. invalidateAll gives 0x4, which passes both masks.
        if ((dirtyFlags & 0x7L) != 0) {



                    itemIsJoin = false;
                // A null item counts as not joined, so the button gets the not-joined label,
                // colour and background.
                if (item != null) {
                    // read item.isJoin
                    itemIsJoin = item.isJoin();
                }
            // The higher bits are set only on this local copy and record which branch of the join
            // choice applies; mDirtyFlags is not changed.
            if((dirtyFlags & 0x7L) != 0) {
                if(itemIsJoin) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read itemIsJoin ? @color/circle_add_yes_text_color : @color/circle_add_no_text_color
                itemIsJoinAddBtIdTextColor = ((androidx.databinding.ViewDataBinding.safeUnbox(itemIsJoin))?(getColorFromResource(addBtId, R.color.circle_add_yes_text_color)):(getColorFromResource(addBtId, R.color.circle_add_no_text_color)));
                // read itemIsJoin ? "已关注" : "+关注"
                itemIsJoinText = ((androidx.databinding.ViewDataBinding.safeUnbox(itemIsJoin))?("已关注"):("+关注"));
                // read itemIsJoin ? @drawable/circle_add_yes_bt_bg : @drawable/circle_add_no_bt_bg
                itemIsJoinAddBtIdBackground = ((androidx.databinding.ViewDataBinding.safeUnbox(itemIsJoin))?(AppCompatResources.getDrawable(addBtId.getContext(), R.drawable.circle_add_yes_bt_bg)):(AppCompatResources.getDrawable(addBtId.getContext(), R.drawable.circle_add_no_bt_bg)));


                // Title and description are read only when the whole item or a full rebind is
                // dirty; with a null item both stay null and the text views are set to null.
                if((dirtyFlags & 0x5L) != 0) {
                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.description
                        itemDescription = item.getDescription();
                    }
                }
        }
        // Label, background and colour are applied together so all three always show the same join
        // state.
        if ((0x7L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addBtId, itemIsJoinText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.addBtId, itemIsJoinAddBtIdBackground);
            this.addBtId.setTextColor(itemIsJoinAddBtIdTextColor);
        }
        // Mask 0x5 leaves out bit 1, so a change to the join state alone never rewrites these two
        // text views.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkId, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleId, itemTitle);
        }
    }
    // dirty flag: bit 0 item, bit 1 item join state, bit 2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
