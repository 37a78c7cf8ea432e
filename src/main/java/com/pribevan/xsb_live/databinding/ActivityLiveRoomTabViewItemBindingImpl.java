/*
 * Keeps the tab item's name text in sync with a LiveInfo object through a two-bit dirty mask.
 * Setting the variable or invalidating marks a bit and asks for a rebind. executeBindings later
 * takes and clears the mask under a lock, then writes the name into tvName. Views without a
 * binding expression are mapped to fixed slots in the bindings array. The root and tvName are
 * found by their binding tags, which the constructor then clears.
 */
package com.pribevan.xsb_live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_live.BR;
import com.pribevan.xsb_live.R;
import com.pribevan.xsb_live.mvvm.model.bean.LiveInfo;

public class ActivityLiveRoomTabViewItemBindingImpl extends ActivityLiveRoomTabViewItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array. Slot 0 is the root and slot 1 is tvName,
        // which is found by tag. Slots 2 to 4 are found by these IDs, giving 5 slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView10, 2);
        sViewsWithIds.put(R.id.ivLiveing, 3);
        sViewsWithIds.put(R.id.tvBg, 4);
    }

    public ActivityLiveRoomTabViewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-element array from the view tree. The constructor below casts each
        // slot to the type its parent class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLiveRoomTabViewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageFilterView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageFilterView) bindings[4]
            , (RoundTextView) bindings[1]
            );
        // Clears the binding tags used to locate these views, so they do not stay on the views.
        this.clRoot.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial mask with the null bit only, which is enough to
                // force the first full rebind.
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
        // Only BR.x is accepted; any other ID returns false so the caller knows the variable is
        // not part of this layout. A value that is not a LiveInfo throws ClassCastException.
        if (BR.x == variableId) {
            setLiveInfo((LiveInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveInfo(@Nullable LiveInfo LiveInfo) {
        this.mLiveInfo = LiveInfo;
        synchronized(this) {
            // The liveInfo bit; the rebind request below schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.x);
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
            // The mask is copied and cleared together under the lock, so a change that arrives
            // during binding sets a fresh bit and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        LiveInfo liveInfo = mLiveInfo;
        java.lang.String liveInfoName = null;

        // Either bit triggers an update: after setLiveInfo the mask is 0x1, after invalidateAll it
        // is 0x2, and both give a nonzero result with 0x3. A null liveInfo leaves the name null,
        // which clears the text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (liveInfo != null) {
                    // read liveInfo.name
                    liveInfoName = liveInfo.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, liveInfoName);
        }
    }
    /**
     * All bits set at start; invalidateAll in the constructor replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
