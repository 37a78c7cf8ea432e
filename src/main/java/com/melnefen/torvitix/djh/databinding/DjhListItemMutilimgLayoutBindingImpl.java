/*
 * Binds a list-item layout that holds two included sub-layouts and a set of id-located views to a
 * ColunmNewsListBean item. setItem registers the item as observed field 0, marks dirty bit 0x1 and
 * asks for a rebind. executeBindings takes and clears the dirty bits under the lock, then reads
 * item.getCircle(). It registers that circle as observed field 1, so later whole-object changes to
 * it set bit 0x2. It shows circleroot only when the circle is non-null, passes the item to both
 * included bindings, and finally runs their pending bindings.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.R;

public class DjhListItemMutilimgLayoutBindingImpl extends DjhListItemMutilimgLayoutBinding {

    /**
     * Describes which root-level views host included layouts, so that mapBindings can build the
     * included bindings into the slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 11 is the total number of slots in the bindings array, and it must match the count
        // passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The view in slot 1 (circleroot) hosts the circle bottom layout, whose binding lands in
        // slot 3, which the constructor reads into mboundView1.
        sIncludes.setIncludes(1, 
            new String[] {"djh_list_item_circle_bottum_layout"},
            new int[] {3},
            new int[] {R.layout.djh_list_item_circle_bottum_layout});
        // The view in slot 2 (btroot) hosts the bottom layout, whose binding lands in slot 4, read
        // into mboundView2.
        sIncludes.setIncludes(2, 
            new String[] {"djh_list_item_bottum_layout"},
            new int[] {4},
            new int[] {R.layout.djh_list_item_bottum_layout});
        // Maps view ids to slots 5 to 10 for views that are found by id and not by tag; the
        // constructor casts those slots to the matching view types.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.comment_user_face_id, 5);
        sViewsWithIds.put(R.id.u_name_id, 6);
        sViewsWithIds.put(R.id.delete_id, 7);
        sViewsWithIds.put(R.id.remark_id, 8);
        sViewsWithIds.put(R.id.gridview_id, 9);
        sViewsWithIds.put(R.id.barrierbt, 10);
    }
    /**
     * Bit meanings: 0x1 means item changed, 0x2 means item.circle changed, and 0x8 means a full
     * invalidate. The initial all-ones value is replaced by 0x8 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.melnefen.torvitix.djh.databinding.DjhListItemCircleBottumLayoutBinding mboundView1;
    @Nullable
    private final com.melnefen.torvitix.djh.databinding.DjhListItemBottumLayoutBinding mboundView2;

    public DjhListItemMutilimgLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DjhListItemMutilimgLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observer slots for the item (0) and its circle (1),
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.melnefen.torvitix.view.roundimage.RoundedImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.melnefen.torvitix.view.gridimageview.NineGridView) bindings[9]
            , (com.melnefen.torvitix.view.EllipsizeTextView) bindings[8]
            , (com.pribevan.view.RoundTextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find these views, so the tags are not left on
        // the live views.
        this.btroot.setTag(null);
        this.circleroot.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.melnefen.torvitix.djh.databinding.DjhListItemCircleBottumLayoutBinding) bindings[3];
        // Ties the included binding to this one, so it is treated as a child of this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (com.melnefen.torvitix.djh.databinding.DjhListItemBottumLayoutBinding) bindings[4];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // Forces the first executeBindings to fill every view, because bit 0x8 is in both masks
        // used there.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Included bindings keep their own dirty state, so they have to be invalidated explicitly
        // as well.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either included binding has unapplied
            // changes.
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, so the caller can tell
        // the variable was not applied.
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

    @Override
    public void setItem(@Nullable com.melnefen.torvitix.djh.bean.ColunmNewsListBean Item) {
        // Moves the field-0 observer from the previous item to this one. A null item only drops
        // the old observer.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setIssearch(@Nullable java.lang.Boolean Issearch) {
        this.mIssearch = Issearch;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner on to both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the item registered in setItem; 1 is the circle registered during
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.melnefen.torvitix.djh.bean.ColunmNewsListBean) object, fieldId);
            case 1 :
                return onChangeItemCircle((com.melnefen.torvitix.djh.bean.send.CircleSquareListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.melnefen.torvitix.djh.bean.ColunmNewsListBean Item, int fieldId) {
        // Only a whole-object notification (BR._all) marks the item dirty. Any other property id
        // returns false, and no rebind follows.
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
        // Taking a snapshot and zeroing the flags under the lock means changes that arrive during
        // this pass set fresh bits for the next pass and are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melnefen.torvitix.djh.bean.ColunmNewsListBean item = mItem;
        com.melnefen.torvitix.djh.bean.send.CircleSquareListBean itemCircle = null;
        int itemCircleCircleEmptyViewVISIBLEItemCircleCircleEmptyViewGONE = 0;
        boolean boxingUnboxItemCircleEmpty = false;

        // Mask 0xb is item, circle or full invalidate. For example, if only the circle notifies
        // (0x2), visibility is recomputed, but the included bindings are not given the item again,
        // because 0x2 & 0x9 is 0.
        if ((dirtyFlags & 0xbL) != 0) {
                if (item != null) {
                    // read item.circle
                    itemCircle = item.getCircle();
                }
                // Registering the current circle (possibly null) replaces the observer on any
                // previous circle. A null item therefore leaves no circle observed.
                updateRegistration(1, itemCircle);
                // read item.circle == null
                boxingUnboxItemCircleEmpty = (itemCircle) == (null);
            if((dirtyFlags & 0xbL) != 0) {
                if(boxingUnboxItemCircleEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read item.circle == null ? View.GONE : View.VISIBLE
                itemCircleCircleEmptyViewVISIBLEItemCircleCircleEmptyViewGONE = ((boxingUnboxItemCircleEmpty) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0xbL) != 0) {
                this.circleroot.setVisibility(itemCircleCircleEmptyViewVISIBLEItemCircleCircleEmptyViewGONE);
        }

        if ((dirtyFlags & 0x9L) != 0) {
                this.mboundView1.setItem(item);
                this.mboundView2.setItem(item);
        }
        // These calls run every time, so included bindings apply their own pending changes even
        // when this pass touched none of its own views.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }
}
