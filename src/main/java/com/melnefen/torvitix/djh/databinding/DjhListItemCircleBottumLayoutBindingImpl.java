/*
 * Binds the circle-bottom list item by showing the title of the item's circle in a
 * CustormListTextTitle view. Bits in mDirtyFlags record what changed: setItem sets 0x2, a change
 * notified by the observed circle sets 0x1, and invalidateAll sets 0x4. requestRebind schedules
 * executeBindings, which takes and clears the bits under the lock, reads
 * item.getCircle().getTitle() and writes the result to the text view.
 */
package com.melnefen.torvitix.djh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.R;

public class DjhListItemCircleBottumLayoutBindingImpl extends DjhListItemCircleBottumLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the bg view id to index 2 of the array that mapBindings returns; indexes 0 and 1
        // hold the root and the title view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 2);
    }
    // views
    @NonNull
    private final com.melnefen.torvitix.attendance.view.CustormListTextTitle mboundView1;

    public DjhListItemCircleBottumLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 3 views, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DjhListItemCircleBottumLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 watches item.circle and slot 1 watches
        // the item itself.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.itemcircle.setTag(null);
        this.mboundView1 = (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This call replaces the all-ones value from the field initializer, so the first
        // executeBindings runs with only the 0x4 bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melnefen.torvitix.djh.bean.ColunmNewsListBean Item) {
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps any bits that are already pending until executeBindings clears them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // executeBindings registers slot 0 with the current circle, so when the item is
                // replaced the listener moves to the new item's circle.
                return onChangeItemCircle((com.melnefen.torvitix.djh.bean.send.CircleSquareListBean) object, fieldId);
            case 1 :
                return onChangeItem((com.melnefen.torvitix.djh.bean.ColunmNewsListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemCircle(com.melnefen.torvitix.djh.bean.send.CircleSquareListBean ItemCircle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.melnefen.torvitix.djh.bean.ColunmNewsListBean Item, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCircleTitle = null;
        com.melnefen.torvitix.djh.bean.send.CircleSquareListBean itemCircle = null;
        com.melnefen.torvitix.djh.bean.ColunmNewsListBean item = mItem;

        // The 0x7 mask covers all three bits, so any change rereads the whole chain. With a null
        // item or a null circle the title stays null, and the text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (item != null) {
                    // read item.circle
                    itemCircle = item.getCircle();
                }
                // Registering again on each pass keeps slot 0 pointed at the circle of the current
                // item.
                updateRegistration(0, itemCircle);


                if (itemCircle != null) {
                    // read item.circle.title
                    itemCircleTitle = itemCircle.getTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemCircleTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
