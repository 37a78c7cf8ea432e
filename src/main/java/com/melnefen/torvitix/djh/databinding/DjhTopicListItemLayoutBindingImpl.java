/*
 * Binds one topic list row to a FreelyListResponse item. setItem stores the item, sets dirty bit
 * 0x1 and asks for a rebind. executeBindings later reads the item's face, title, remark, view and
 * partake values and writes them into the row's image and text views. Both methods share
 * mDirtyFlags under synchronized(this). executeBindings takes a copy of the flags and clears them
 * before it reads anything, so a setItem that arrives during a bind queues another pass. The view
 * and partake counts are turned into strings, passed through AppUtils.formatCountWithDecimals and
 * given fixed suffix labels.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnefen.torvitix.attendance.utils.AppUtils;
import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.adapter.base.BindingAdapter;

public class DjhTopicListItemLayoutBindingImpl extends DjhTopicListItemLayoutBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // R.id.fg is the only view found by ID, in slot 6. mapBindings fills slots 0 to 5 from the
        // layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fg, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DjhTopicListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are walked. Slot 0 is the root ConstraintLayout and slots 1 to 6 are the
        // child views passed to the super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DjhTopicListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because the item is never registered as an observable, so
        // changes inside the item do not trigger a rebind by themselves.
        super(bindingComponent, root, 0
            , (com.melnefen.torvitix.view.roundimage.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.pribevan.view.RoundTextView) bindings[5]
            , (com.pribevan.view.RoundTextView) bindings[4]
            , (com.pribevan.view.RoundTextView) bindings[3]
            , (com.pribevan.view.RoundTextView) bindings[2]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.face.setTag(null);
        this.hotNumId.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.readNumId.setTag(null);
        this.remarkId.setTag(null);
        this.titleId.setTag(null);
        // Ties the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Forces a first full bind even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything is stale. executeBindings tests the mask 0x3, so this
                // bit or the item bit 0x1 causes every view to be rewritten.
                mDirtyFlags = 0x2L;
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
            setItem((com.melnefen.torvitix.djh.bean.FreelyListResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melnefen.torvitix.djh.bean.FreelyListResponse Item) {
        // The field is written before the dirty bit is set, so a bind that sees the bit also sees
        // the new item.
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a copy of the flags and clears them under the lock, so bits set later are kept for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object itemView = null;
        java.lang.String itemFace = null;
        java.lang.Integer itemPartake = null;
        com.melnefen.torvitix.djh.bean.FreelyListResponse Item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemRemark = null;
        java.lang.String readNumText = null;
        java.lang.String hotNumText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, or null getters, itemView and itemPartake stay null and the
                // concatenations below produce the string "null". That string is what
                // formatCountWithDecimals then receives.
                if (Item != null) {
                    // read Item.view
                    itemView = Item.getView();
                    // read Item.face
                    itemFace = Item.getFace();
                    // read Item.title
                    itemTitle = Item.getTitle();
                    // read Item.remark
                    itemRemark = Item.getRemark();
                    // read Item.partake
                    itemPartake = Item.getPartake();
                }

                // read String.valueOf(Item.view)
                java.lang.String itemViewString = "" + itemView;
                // read String.valueOf(Item.partake)
                java.lang.String itemPartakeString = "" + itemPartake;

                java.lang.String formattedView = AppUtils.formatCountWithDecimals(itemViewString, false, 1);
                java.lang.String formattedPartake = AppUtils.formatCountWithDecimals(itemPartakeString, false, 1);
                // For example, if the formatter returns "1.2" for the view count, the read label
                // becomes "1.2" followed by the fixed read suffix.
                readNumText = formattedView + ("阅读");
                hotNumText = formattedPartake + ("参与");
        }
        // Views are written only when the item changed or everything was invalidated. A pass with
        // no relevant bits leaves them untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            // The face URL may be null here, when there is no item or the item has no face.
            BindingAdapter.setImage(this.face, itemFace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotNumId, hotNumText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readNumId, readNumText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkId, itemRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleId, itemTitle);
        }
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
