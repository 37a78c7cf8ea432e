/*
 * Concrete binding for the big-image list item: it maps the inflated views and two included
 * sub-layouts, then pushes the ColunmNewsListBean into them. setItem records a dirty bit and
 * requests a rebind. executeBindings later reads and clears the bits, shows or hides the circle
 * row depending on item.getCircle(), and forwards the item to both included bindings before
 * running their pending bindings. The item and its circle bean are observed in local slots 0 and
 * 1, and dirty bits are 0x1 item, 0x2 circle, 0x8 full refresh.
 */
package com.melnefen.torvitix.djh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;
import com.melnefen.torvitix.djh.bean.send.CircleSquareListBean;
import com.melnefen.torvitix.view.EllipsizeTextView;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

public class DjhListItemBigimgLayoutBindingImpl extends DjhListItemBigimgLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 12 is the total number of binding slots; slot 1 (circleroot) includes the circle bottom
        // layout whose binding lands in slot 3, and slot 2 (btroot) includes the plain bottom
        // layout in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"djh_list_item_circle_bottum_layout"},
            new int[] {3},
            new int[] {R.layout.djh_list_item_circle_bottum_layout});
        sIncludes.setIncludes(2, 
            new String[] {"djh_list_item_bottum_layout"},
            new int[] {4},
            new int[] {R.layout.djh_list_item_bottum_layout});
        // Views that carry only an id are placed in slots 5 through 11 of the same array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comment_user_face_id, 5);
        sViewsWithIds.put(R.id.u_name_id, 6);
        sViewsWithIds.put(R.id.delete_id, 7);
        sViewsWithIds.put(R.id.remark_id, 8);
        sViewsWithIds.put(R.id.itemimg, 9);
        sViewsWithIds.put(R.id.isvideo, 10);
        sViewsWithIds.put(R.id.barrierbt, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final DjhListItemCircleBottumLayoutBinding circleBottumLayout;
    @Nullable
    private final DjhListItemBottumLayoutBinding bottumLayout;

    public DjhListItemBigimgLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 12-element array by slot, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DjhListItemBigimgLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 watches the item and slot 1 watches item.circle.
        super(bindingComponent, root, 2
            , (Barrier) bindings[11]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (RoundedImageView) bindings[5]
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (RoundedImageView) bindings[9]
            , (EllipsizeTextView) bindings[8]
            , (RoundTextView) bindings[6]
            );
        // Clears the binding tags mapBindings used to find these views.
        this.btroot.setTag(null);
        this.circleroot.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.circleBottumLayout = (DjhListItemCircleBottumLayoutBinding) bindings[3];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.circleBottumLayout);
        this.bottumLayout = (DjhListItemBottumLayoutBinding) bindings[4];
        setContainedBinding(this.bottumLayout);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both the 0xb and 0x9 checks in executeBindings, so circle visibility
                // and both children's items are all rebound.
                mDirtyFlags = 0x8L;
        }
        circleBottumLayout.invalidateAll();
        bottumLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout counts as pending for this binding too.
        if (circleBottumLayout.hasPendingBindings()) {
            return true;
        }
        if (bottumLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than the two variables, telling the caller the value was
        // not taken.
        if (BR.item == variableId) {
            setItem((ColunmNewsListBean) variable);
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
    public void setIssearch(@Nullable Boolean Issearch) {
        // Only stores the value; it sets no dirty bit and requests no rebind, and executeBindings
        // does not read it.
        this.mIssearch = Issearch;
    }

    @Override
    public void setItem(@Nullable ColunmNewsListBean Item) {
        // Moves slot 0's observer to the new item, so notifications from the previous bean stop
        // reaching this binding.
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
        circleBottumLayout.setLifecycleOwner(lifecycleOwner);
        bottumLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ColunmNewsListBean) object, fieldId);
            case 1 :
                // Slot 1 holds the circle bean registered during executeBindings.
                return onChangeItemCircle((CircleSquareListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ColunmNewsListBean Item, int fieldId) {
        // Only a change reported as BR._all marks the item dirty; single-property changes return
        // false and trigger nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCircle(CircleSquareListBean ItemCircle, int fieldId) {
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
            // Read and reset under the lock so bits set by another thread while binding runs are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColunmNewsListBean item = mItem;
        CircleSquareListBean itemCircle = null;
        boolean itemCircleIsNull = false;
        int circlerootVisibility = 0;

        // 0xb = item 0x1 | circle 0x2 | full refresh 0x8. Example: a circle-only change gives
        // flags 0x2, which passes this check but not 0x9, so visibility is recomputed while the
        // children keep their item.
        if ((dirtyFlags & 0xbL) != 0) {

                if (item != null) {
                    // read item.circle
                    itemCircle = item.getCircle();
                }
                // Re-registers slot 1 on each pass, so when the circle is replaced or becomes null
                // the observer follows it.
                updateRegistration(1, itemCircle);

                // read item.circle == null
                itemCircleIsNull = (itemCircle) == (null);
            if((dirtyFlags & 0xbL) != 0) {
                if(itemCircleIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // the circle row is hidden when the item has no circle
            circlerootVisibility = ((itemCircleIsNull) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0xbL) != 0) {

            this.circleroot.setVisibility(circlerootVisibility);
        }
        // 0x9 = item or full refresh; a circle-only change skips forwarding the item.
        if ((dirtyFlags & 0x9L) != 0) {

            this.circleBottumLayout.setItem(item);
            this.bottumLayout.setItem(item);
        }
        // Runs the children's pending bindings now, so their views update in the same pass as this
        // one.
        executeBindingsOn(circleBottumLayout);
        executeBindingsOn(bottumLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
