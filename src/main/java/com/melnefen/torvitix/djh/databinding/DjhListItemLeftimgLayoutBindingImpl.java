/*
 * Binds the left-image list item by passing the bound item into two included bindings, one for the
 * circle-bottom part and one for the bottom bar, and by hiding the circle container when the item
 * has no circle. Bits in mDirtyFlags record what changed: 0x1 means a new or changed item, 0x2 a
 * change on the observed circle, and 0x8 a call to invalidateAll. executeBindings takes and clears
 * these bits under the lock and updates its own views, then runs the pending bindings of both
 * included bindings, so one pass refreshes the whole item. Invalidation, pending checks and the
 * lifecycle owner are forwarded to both included bindings.
 */
package com.melnefen.torvitix.djh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.R;

public class DjhListItemLeftimgLayoutBindingImpl extends DjhListItemLeftimgLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 11 entries: indexes 0 to 2 hold the root and the two containers, 3 and 4 hold
        // the two included bindings, and 5 to 10 hold the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The circle-bottom layout is included inside the view at index 1 (circleroot), and its
        // binding goes to index 3.
        sIncludes.setIncludes(1, 
            new String[] {"djh_list_item_circle_bottum_layout"},
            new int[] {3},
            new int[] {R.layout.djh_list_item_circle_bottum_layout});
        // Likewise, the bottom layout sits inside btroot at index 2, and its binding goes to index
        // 4.
        sIncludes.setIncludes(2, 
            new String[] {"djh_list_item_bottum_layout"},
            new int[] {4},
            new int[] {R.layout.djh_list_item_bottum_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comment_user_face_id, 5);
        sViewsWithIds.put(R.id.u_name_id, 6);
        sViewsWithIds.put(R.id.delete_id, 7);
        sViewsWithIds.put(R.id.itemimg, 8);
        sViewsWithIds.put(R.id.remark_id, 9);
        sViewsWithIds.put(R.id.barrierbt, 10);
    }
    // views
    @Nullable
    private final com.melnefen.torvitix.djh.databinding.DjhListItemCircleBottumLayoutBinding mboundView1;
    @Nullable
    private final com.melnefen.torvitix.djh.databinding.DjhListItemBottumLayoutBinding mboundView2;

    public DjhListItemLeftimgLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DjhListItemLeftimgLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observable slots: slot 0 watches the item and slot 1 watches item.circle.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.melnefen.torvitix.view.roundimage.RoundedImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.melnefen.torvitix.view.roundimage.RoundedImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.melnefen.torvitix.view.EllipsizeTextView) bindings[9]
            , (com.pribevan.view.RoundTextView) bindings[6]
            );
        this.btroot.setTag(null);
        this.circleroot.setTag(null);
        this.listRootId.setTag(null);
        this.mboundView1 = (com.melnefen.torvitix.djh.databinding.DjhListItemCircleBottumLayoutBinding) bindings[3];
        // Links each included binding to this one as its container.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (com.melnefen.torvitix.djh.databinding.DjhListItemBottumLayoutBinding) bindings[4];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // Sets 0x8 and invalidates both included bindings, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either included binding has unhandled changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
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
            setIssearch((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. It sets no dirty bit and requests no rebind, and executeBindings does
     * not read it.
     */
    @Override
    public void setIssearch(@Nullable java.lang.Boolean Issearch) {
        this.mIssearch = Issearch;
    }

    @Override
    public void setItem(@Nullable com.melnefen.torvitix.djh.bean.ColunmNewsListBean Item) {
        // Slot 0 now watches the new item, so later notifications from it arrive through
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.melnefen.torvitix.djh.bean.ColunmNewsListBean) object, fieldId);
            case 1 :
                // Slot 1 holds the circle that executeBindings registered.
                return onChangeItemCircle((com.melnefen.torvitix.djh.bean.send.CircleSquareListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.melnefen.torvitix.djh.bean.ColunmNewsListBean Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCircle(com.melnefen.torvitix.djh.bean.send.CircleSquareListBean ItemCircle, int fieldId) {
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
        int itemCircleViewGONEViewVISIBLE = 0;
        com.melnefen.torvitix.djh.bean.send.CircleSquareListBean itemCircle = null;
        com.melnefen.torvitix.djh.bean.ColunmNewsListBean item = mItem;
        boolean itemCircleNull = false;

        // The 0xb mask combines 0x1, 0x2 and 0x8, so a new item, a circle change or a full
        // invalidation each cause the visibility to be recomputed.
        if ((dirtyFlags & 0xbL) != 0) {


                if (item != null) {
                    // read item.circle
                    itemCircle = item.getCircle();
                }
                updateRegistration(1, itemCircle);


                // For example, a null item, or an item whose getCircle() returns null, gives true
                // here and the container becomes GONE; any non-null circle makes it VISIBLE.
                itemCircleNull = (itemCircle) == (null);
            if((dirtyFlags & 0xbL) != 0) {
                if(itemCircleNull) {
                        // The 0x20 and 0x10 bits mark which branch was taken, and only in the
                        // local copy; no later test in this method reads them.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (item.circle) == (null) ? View.GONE : View.VISIBLE
                itemCircleViewGONEViewVISIBLE = ((itemCircleNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.circleroot.setVisibility(itemCircleViewGONEViewVISIBLE);
        }
        // The 0x9 mask leaves out 0x2, so a change inside the circle alone does not resend the
        // item. The included circle binding watches that circle itself through its own slot 0.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView1.setItem(item);
            this.mboundView2.setItem(item);
        }
        // The included bindings run here, after they have received the item, so their views update
        // in the same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
