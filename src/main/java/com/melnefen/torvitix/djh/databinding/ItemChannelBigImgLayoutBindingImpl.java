/*
 * Implements the item_channel_big_img_layout binding. It maps the inflated view tree into an array
 * of views and nested bindings, stores the item and issearch variables, and on rebind pushes them
 * into two included bottom-bar bindings and the user-info header. The setters only record a value
 * and set a bit in mDirtyFlags before requesting a rebind. executeBindings later reads and clears
 * those bits under the instance lock and updates only the children whose inputs changed.
 * invalidateAll, hasPendingBindings and setLifecycleOwner fan out to the three contained bindings
 * so they stay in step with this one.
 */
package com.melnefen.torvitix.djh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;

public class ItemChannelBigImgLayoutBindingImpl extends ItemChannelBigImgLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten slots in all. The user-info layout included under slot 0 lands at slot 4,
        // and the two bottom layouts included under slot 2 land at slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"item_user_info_layout"},
            new int[] {4},
            new int[] {R.layout.item_user_info_layout});
        sIncludes.setIncludes(2, 
            new String[] {"item_freely_list_bottum_layout", "item_freely_list_bottum_time_layout"},
            new int[] {5, 6},
            new int[] {R.layout.item_freely_list_bottum_layout,
                R.layout.item_freely_list_bottum_time_layout});
        // Maps view IDs to their slots in the bindings array, so mapBindings places these views at
        // indices 7, 8 and 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.remark_id, 7);
        sViewsWithIds.put(R.id.itemimg, 8);
        sViewsWithIds.put(R.id.fg_id, 9);
    }
    // views
    @Nullable
    private final com.melnefen.torvitix.djh.databinding.ItemListItemIsvideoLayoutBinding mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final com.melnefen.torvitix.djh.databinding.ItemFreelyListBottumLayoutBinding mboundView21;
    @Nullable
    private final com.melnefen.torvitix.djh.databinding.ItemFreelyListBottumTimeLayoutBinding mboundView22;

    public ItemChannelBigImgLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the ten-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemChannelBigImgLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: slot 0 for the user-info binding and
        // slot 1 for the item, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[9]
            , (com.melnefen.torvitix.view.roundimage.RoundedImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.melnefen.torvitix.view.EllipsizeTextView) bindings[7]
            , (com.melnefen.torvitix.djh.databinding.ItemUserInfoLayoutBinding) bindings[4]
            );
        // Clearing the tags removes the layout markers that mapBindings used to locate these
        // views.
        this.melnefenColumnItemLiveImgId.setTag(null);
        this.listRootId.setTag(null);
        this.mboundView1 = (bindings[3] != null) ? com.melnefen.torvitix.djh.databinding.ItemListItemIsvideoLayoutBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.melnefen.torvitix.djh.databinding.ItemFreelyListBottumLayoutBinding) bindings[5];
        // Registering each included binding as contained ties its rebinding and lifecycle to this
        // binding.
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.melnefen.torvitix.djh.databinding.ItemFreelyListBottumTimeLayoutBinding) bindings[6];
        setContainedBinding(this.mboundView22);
        setContainedBinding(this.topicTopRootId);
        // setRootTag stores this binding on the root view so that DataBindingUtil can find it from
        // the view later instead of mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 stands for everything. executeBindings tests the masks 0xa and 0xc, so
                // this single bit re-applies both item and issearch on the next pass.
                mDirtyFlags = 0x8L;
        }
        topicTopRootId.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own dirty bits are read under the lock because setters on other threads
        // change them; after that, each included binding is asked in turn.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topicTopRootId.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable ID leaves variableSet false so the caller can tell the layout has no
        // such variable; a value of the wrong type fails with a ClassCastException in the cast.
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
    public void setItem(@Nullable ColunmNewsListBean Item) {
        // updateRegistration in slot 1 starts observing the new item and stops observing the
        // previous one, so onChangeItem fires only for the current item.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setIssearch(@Nullable Boolean Issearch) {
        // A Boolean is not observable, so unlike setItem no registration is made; only the 0x4 bit
        // is raised.
        this.mIssearch = Issearch;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.issearch);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topicTopRootId.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot; returning true tells the base class the change
        // dirtied this binding and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeTopicTopRootId((com.melnefen.torvitix.djh.databinding.ItemUserInfoLayoutBinding) object, fieldId);
            case 1 :
                return onChangeItem((ColunmNewsListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopicTopRootId(com.melnefen.torvitix.djh.databinding.ItemUserInfoLayoutBinding TopicTopRootId, int fieldId) {
        // Only a whole-object change (BR._all) counts as dirtying; a change to a single property
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(ColunmNewsListBean Item, int fieldId) {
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
            // The flags are copied and zeroed inside the lock, so a setter that runs during this
            // pass raises a fresh bit for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melnefen.torvitix.djh.bean.ColunmNewsListBean item = mItem;
        java.lang.Boolean issearch = mIssearch;

        // 0xa combines the item bit 0x2 with the all bit 0x8. For example, after setItem alone the
        // flags are 0x2: this branch runs, while the issearch branch below, masked with 0xc, does
        // not.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView21.setItem(item);
            this.mboundView22.setItem(item);
        }
        // Only the first bottom bar and the user-info header receive issearch; the time bottom bar
        // gets only the item.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView21.setIssearch(issearch);
            this.topicTopRootId.setIssearch(issearch);
        }
        // Runs each included binding's pending bindings now, so the values pushed above reach
        // their views in this same pass.
        executeBindingsOn(topicTopRootId);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TopicTopRootId
        flag 1 (0x2L): item
        flag 2 (0x4L): issearch
        flag 3 (0x8L): null
    flag mapping end*/
}
