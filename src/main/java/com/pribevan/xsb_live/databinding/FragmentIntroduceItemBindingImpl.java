/*
 * Keeps one list item in step with a RecommendationBean: its img goes to imageView5 and its name
 * to a RoundTextView. Setting the item or invalidating marks dirty bits and requests a rebind;
 * executeBindings later reads and clears those bits under the object lock and pushes values to the
 * views. No fields are observed, so changes inside the bean show only after setDataItem or
 * invalidateAll runs again.
 */
package com.pribevan.xsb_live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_live.BR;
import com.pribevan.xsb_live.mvvm.model.bean.RecommendationBean;
import com.pribevan.xsb_live.mvvm.view.adapter.BindingAdapters;

public class FragmentIntroduceItemBindingImpl extends FragmentIntroduceItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final RoundTextView mboundView2;

    public FragmentIntroduceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are filled: 0 the root, 1 the image, 2 the text view, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentIntroduceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable local fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageFilterView) bindings[1]
            );
        this.imageView5.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RoundTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: it replaces the all-ones initial value with 0x2, the
                // bit that forces every binding to be rewritten.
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
        // Only BR.h is accepted; any other id returns false so the caller knows the variable does
        // not belong to this layout.
        if (BR.h == variableId) {
            setDataItem((RecommendationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataItem(@Nullable RecommendationBean DataItem) {
        this.mDataItem = DataItem;
        synchronized(this) {
            // Example: right after construction mDirtyFlags is 0x2; this makes it 0x3, and the
            // next executeBindings clears it to 0 and updates both views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.h);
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
            // Copying and zeroing under the lock means a setDataItem racing with this pass sets a
            // fresh bit that schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataItemName = null;
        String dataItemImg = null;
        RecommendationBean dataItem = mDataItem;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item both strings stay null, so the text is set to null and
                // loadImage receives a null image value.
                if (dataItem != null) {
                    // read dataItem.name
                    dataItemName = dataItem.getName();
                    // read dataItem.img
                    dataItemImg = dataItem.getImg();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.loadImage(this.imageView5, dataItemImg, false, false, 0f, false, null);
            TextViewBindingAdapter.setText(this.mboundView2, dataItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataItem
        flag 1 (0x2L): null
    flag mapping end*/
}
