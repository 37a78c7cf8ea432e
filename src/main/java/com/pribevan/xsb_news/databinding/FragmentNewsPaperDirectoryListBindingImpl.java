/*
 * Concrete binding that turns the view model's currentReadIndex into the page label shown on
 * index. setViewModel stores the model and sets bit 0x2. executeBindings then registers a listener
 * on the model's ObservableField in slot 0, so later changes to that field come back through
 * onFieldChange, set bit 0x1 and trigger another pass. Bit 0x4 comes from invalidateAll, and any
 * of these three bits makes executeBindings rebuild the label. Bits 0x8 and 0x10 exist only in the
 * local copy and choose between the zero-padded form and the plain form.
 */
package com.pribevan.xsb_news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevan.xsb_news.BR;
import com.pribevan.xsb_news.R;

public class FragmentNewsPaperDirectoryListBindingImpl extends FragmentNewsPaperDirectoryListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // close and recycler_view take slots 2 and 3. Slot 0 is the RConstraintLayout root, and
        // slot 1 is index, which is found through its layout tag because it has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final com.ruffian.library.widget.RConstraintLayout mboundView0;

    public FragmentNewsPaperDirectoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, index, close and recycler_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentNewsPaperDirectoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot, used for currentReadIndex.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.pribevan.view.RoundTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // index and the root carry layout tags used for lookup; both are cleared once mapped.
        this.index.setTag(null);
        this.mboundView0 = (com.ruffian.library.widget.RConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh and is enough to pass executeBindings' 0x7 test.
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
        // Only the id BR.L is accepted; any other id returns false and changes nothing.
        if (BR.L == variableId) {
            setViewModel((com.lorvivan.newspaper.ui.NewsPaperViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorvivan.newspaper.ui.NewsPaperViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Registration of the model's field is left to executeBindings, which reads this new
            // model on its next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.L);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, and it holds currentReadIndex.
                return onChangeViewModelCurrentReadIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentReadIndex(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCurrentReadIndex, int fieldId) {
        // Only a change reported with the id BR.a marks the label dirty; returning true makes
        // ViewDataBinding schedule a rebind.
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change arriving during the pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvivan.newspaper.ui.NewsPaperViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCurrentReadIndex = null;
        java.lang.String indexText = null;
        java.lang.Integer viewModelCurrentReadIndexPlus1 = null;
        java.lang.Integer viewModelCurrentReadIndex1 = null;
        boolean viewModelCurrentReadIndexPlus1Int9 = false;
        java.lang.String viewModelCurrentReadIndexPlus1V010 = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentReadIndex
                    viewModelCurrentReadIndex = viewModel.getCurrentReadIndex();
                }
                // Runs even when the model is null, because registering null drops the old
                // listener, so a replaced model's field no longer triggers rebinds.
                updateRegistration(0, viewModelCurrentReadIndex);


                if (viewModelCurrentReadIndex != null) {
                    // read viewModel.currentReadIndex.get()
                    viewModelCurrentReadIndex1 = viewModelCurrentReadIndex.get();
                }


                // read viewModel.currentReadIndex.get() + 1
                viewModelCurrentReadIndexPlus1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentReadIndex1) + 1;
                // read viewModel.currentReadIndex.get() + 1 > 9
                viewModelCurrentReadIndexPlus1Int9 = (viewModelCurrentReadIndexPlus1) > (9);
            // For a read index of 4 the page is 5, which is not above 9, so bit 0x8 selects the
            // padded form. For 11 the page is 12, and bit 0x10 keeps it plain. A null model or
            // null value unboxes to 0, giving page 1.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCurrentReadIndexPlus1Int9) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // The padded string is built only in this branch; the other branch leaves it null and
        // never reads it.
        if ((dirtyFlags & 0x8L) != 0) {
                // single-digit page numbers get a leading zero
                viewModelCurrentReadIndexPlus1V010 = "0" + viewModelCurrentReadIndexPlus1;
        }
        // Continuing the trace: page 5 becomes "05版", page 12 becomes "12版", and a missing index
        // shows "01版".
        if ((dirtyFlags & 0x7L) != 0) {
                // page label, e.g. "05版" or "12版"
                indexText = java.lang.String.valueOf((viewModelCurrentReadIndexPlus1Int9) ? viewModelCurrentReadIndexPlus1 : viewModelCurrentReadIndexPlus1V010) + "版";
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Written on every pass that has any of the three bits set, even when the label text
            // is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.index, indexText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
