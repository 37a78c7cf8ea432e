/*
 * Fills a list row from a WzzbListBean: hit count, date, title and net name go into the num, time,
 * title and uname views. setItem stores the bean, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2 to force a refresh. executeBindings takes and clears the bits under
 * the lock, reads the bean, converts the values and sets the text. Every bound view comes from the
 * layout's binding tags, so no id map is needed.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnefen.torvitix.djh.BR;

public class WzFyListItemLayoutBindingImpl extends WzFyListItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed because all five views are found through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WzFyListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at index 0 and the four text views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WzFyListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order maps num to 4, time to 2, title to 1 and uname to 3; the arguments must
        // follow the superclass parameter order.
        super(bindingComponent, root, 0
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[4]
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[2]
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[1]
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.num.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        this.uname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, and executeBindings refreshes on either bit.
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
        // Only BR.item is handled; a value of another type throws ClassCastException, and any
        // other id returns false.
        if (BR.item == variableId) {
            setItem((com.melnefen.torvitix.djh.bean.wz.WzzbListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melnefen.torvitix.djh.bean.wz.WzzbListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared in one locked step, so a concurrent setItem schedules
            // a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemDateline = 0;
        java.lang.String title = null;
        java.lang.String timeToV = null;
        int itemHits = 0;
        java.lang.String uname = null;
        java.lang.String StringValueOfItemHits = null;
        com.melnefen.torvitix.djh.bean.wz.WzzbListBean item = mItem;

        // dateline is widened to long before multiplying by 1000, so large second counts do not
        // overflow int; 86400 becomes 86400000 milliseconds.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, itemDateline and itemHits stay 0 and title and uname stay
                // null, so num shows "0".
                if (item != null) {
                    // read item.dateline
                    itemDateline = item.getDateline();
                    // read item.title
                    title = item.getTitle();
                    // read item.hits
                    itemHits = item.getHits();
                    // read item.netname
                    uname = item.getNetname();
                }


                // read item.dateline * 1000L
                long itemDatelineMul1000L = ((long) itemDateline) * 1000L;
                // read String.valueOf(item.hits)
                StringValueOfItemHits = java.lang.String.valueOf(itemHits);
                // read com.melnefen.torvitix.attendance.utils.AppUtils.formatTimestamp(item.dateline * 1000L, "yyyy-MM-dd")
                timeToV = com.melnefen.torvitix.attendance.utils.AppUtils.formatTimestamp(itemDatelineMul1000L, "yyyy-MM-dd");
        }
        // The views are written only when a dirty bit caused this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.num, StringValueOfItemHits);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, timeToV);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uname, uname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
