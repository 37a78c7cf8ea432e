/*
 * Binds a NewsPaperViewModel to the newspaper screen: it shows the current paper time and a
 * two-digit read index, and routes five click targets to view-model handlers. All state lives in
 * one mDirtyFlags bit set guarded by synchronized(this). Setters and observable-change callbacks
 * set bits and request a rebind; executeBindings later takes and clears the bits and updates only
 * the views whose inputs changed. The two ObservableFields are re-registered under local field ids
 * 0 and 1 whenever their section runs, which is how onFieldChange knows which bit to set. Clicks
 * pass through OnClickListener objects that call _internalCallbackOnClick with a source id.
 */
package com.pribevan.xsb_news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvivan.newspaper.ui.NewsPaperViewModel;
import com.lorvivan.view.RRImageView;
import com.lorvivan.view.RRTextView;
import com.ruffian.library.widget.RLinearLayout;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.BR;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.generated.callback.OnClickListener;

public class AcitivtyNewsPaperBindingImpl extends AcitivtyNewsPaperBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Places views that have an id into slots 8 to 12 of the bindings array. Slots 0 to 7 hold
        // the root and the views this class sets listeners or text on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_tab_view, 8);
        sViewsWithIds.put(R.id.back, 9);
        sViewsWithIds.put(R.id.layout_paper_content, 10);
        sViewsWithIds.put(R.id.view_pager, 11);
        sViewsWithIds.put(R.id.loading, 12);
    }
    /**
     * Unnamed views from slots 1, 2 and 5: the paper-time click target, the paper-time text and
     * the read-index text.
     */
    @NonNull
    private final RLinearLayout mboundView1;
    @NonNull
    private final RoundTextView mboundView2;
    @NonNull
    private final RRTextView mboundView5;
    /**
     * Each callback carries the source id that _internalCallbackOnClick switches on: 1 for
     * mboundView1, 2 for share, 3 for readIndex, 4 for mulu and 5 for department.
     */
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback7;

    public AcitivtyNewsPaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 13 slots, one for each view index used below (0 to 12).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AcitivtyNewsPaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of tracked observable fields, matching ids 0 and 1 in onFieldChange
        // and updateRegistration.
        super(bindingComponent, root, 2
            , (RRImageView) bindings[9]
            , (RRImageView) bindings[7]
            , (FrameLayout) bindings[10]
            , (LoadingView) bindings[12]
            , (RRImageView) bindings[6]
            , (LinearLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (RRImageView) bindings[3]
            , (ConstraintLayout) bindings[8]
            , (ViewPager2) bindings[11]
            );
        // Clearing these tags removes the binding markers mapBindings used to locate the views.
        // setRootTag then attaches this binding to the root view.
        this.department.setTag(null);
        this.mboundView1 = (RLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RoundTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (RRTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mulu.setTag(null);
        this.readIndex.setTag(null);
        this.root.setTag(null);
        this.share.setTag(null);
        setRootTag(root);
        mCallback8 = new OnClickListener(this, 3);
        mCallback6 = new OnClickListener(this, 1);
        mCallback10 = new OnClickListener(this, 5);
        mCallback9 = new OnClickListener(this, 4);
        mCallback7 = new OnClickListener(this, 2);
        // Runs last so the first bind finds every view and listener in place. Bit 0x8 alone gives
        // a full first pass, because the 0xd and 0xe masks both contain it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings: 0x1 means the read index changed, 0x2 the paper time changed, 0x4
                // the view model was replaced, and 0x8 a full refresh including click listeners.
                // 0x10 and 0x20 are used only locally in executeBindings. Assigning instead of
                // OR-ing drops earlier bits, but 0x8 already makes every section run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than BR.L, so a caller can tell that the
        // variable does not belong to this layout.
        if (BR.L == variableId) {
            setViewModel((NewsPaperViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewsPaperViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes both the read-index and paper-time sections re-read from the new
            // model. It also re-registers their observables, which moves the listeners onto the
            // new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.L);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for currentReadIndex, 1 for
        // currentPaperTime. Returning true tells the base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentReadIndex((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentPaperTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentReadIndex(ObservableField<Integer> ViewModelCurrentReadIndex, int fieldId) {
        // Only notifications carrying BR.a count. Any other field id is ignored and causes no
        // rebind.
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentPaperTime(ObservableField<String> ViewModelCurrentPaperTime, int fieldId) {
        if (fieldId == BR.a) {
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
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being updated sets new bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCurrentIsGreaterThan9 = false;
        NewsPaperViewModel viewModel = mViewModel;
        ObservableField<String> viewModelCurrentPaperTime = null;
        int viewModelCurrentIntValue = 0;
        String viewModelCurrentInt2S0 = null;
        ObservableField<Integer> viewModelCurrentReadIndex = null;
        Integer viewModelCurrentReadIndexGet = null;
        String viewModelCurrentPaperTimeGet = null;
        String viewModelCurrentInt2S = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers index changed, model replaced or full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentReadIndex
                        viewModelCurrentReadIndex = viewModel.getCurrentReadIndex();
                    }
                    // Registration also runs with a null field, which drops the listener on any
                    // earlier one.
                    updateRegistration(0, viewModelCurrentReadIndex);

                    if (viewModelCurrentReadIndex != null) {
                        // read viewModel.currentReadIndex.get()
                        viewModelCurrentReadIndexGet = viewModelCurrentReadIndex.get();
                    }

                    // read (viewModel.currentReadIndex.get()) + (1)
                    viewModelCurrentIntValue = ViewDataBinding.safeUnbox(viewModelCurrentReadIndexGet) + 1;

                    // read (viewModel.currentReadIndex.get()) + (1) > 9
                    viewModelCurrentIsGreaterThan9 = viewModelCurrentIntValue > 9;
                // safeUnbox turns a null index into 0, so a missing model or value shows as 1. The
                // greater-than-9 test picks the branch: 0x20 for plain text, 0x10 to pad. For
                // example, index 4 gives 5, bit 0x10 and "05"; index 9 gives 10, bit 0x20 and
                // "10".
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelCurrentIsGreaterThan9) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }

            // 0xe covers paper time changed, model replaced or full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentPaperTime
                        viewModelCurrentPaperTime = viewModel.getCurrentPaperTime();
                    }
                    updateRegistration(1, viewModelCurrentPaperTime);

                    if (viewModelCurrentPaperTime != null) {
                        // read viewModel.currentPaperTime.get()
                        viewModelCurrentPaperTimeGet = viewModelCurrentPaperTime.get();
                    }
            }
        }
        // In a given pass only the branch above sets 0x20 or 0x10, so just one of the two strings
        // is built. Both stay null when the index section did not run.
        if ((0x20L & dirtyFlags) != 0) {
                viewModelCurrentInt2S0 = "" + viewModelCurrentIntValue;
        }
        if ((0x10L & dirtyFlags) != 0) {
                // pad single-digit indices with a leading zero
                viewModelCurrentInt2S = "0" + viewModelCurrentIntValue;
        }

        // Listeners are attached only on a full refresh. They read mViewModel at click time, so a
        // new model needs no re-attachment.
        if ((0x8L & dirtyFlags) != 0) {
            this.department.setOnClickListener(mCallback10);
            this.mboundView1.setOnClickListener(mCallback6);
            this.mulu.setOnClickListener(mCallback9);
            this.readIndex.setOnClickListener(mCallback8);
            this.share.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView2.setText(viewModelCurrentPaperTimeGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The ternary picks whichever string its branch built; the other one is null.
            TextViewBindingAdapter.setText(this.mboundView5, ((viewModelCurrentIsGreaterThan9) ? viewModelCurrentInt2S0 : viewModelCurrentInt2S));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case re-reads mViewModel at click time and does nothing when it is null, so clicks
        // before setViewModel are dropped.
        switch(sourceId) {
            case 1: {
                NewsPaperViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.paperTimeClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                NewsPaperViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.shareClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                NewsPaperViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.indexBtnClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                NewsPaperViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.muluBtnClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                NewsPaperViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.departmentClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * All bits are set here until the constructor's invalidateAll replaces them with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
