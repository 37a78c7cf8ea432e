/*
 * Fills a bottom task-detail dialog from one Right bean: an image, a name, and a hint that says
 * whether any one task or all tasks must be completed. setRight stores the bean, sets dirty bit
 * 0x1 and asks for a rebind, while invalidateAll sets bit 0x2. Later, executeBindings takes and
 * clears these bits under the object lock and writes the bean's values into the views. The
 * constructor gets its views from mapBindings, clears their binding tags and calls invalidateAll,
 * so the first bind always runs.
 */
package com.pribevan.xsb_live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevan.xsb_live.BR;
import com.pribevan.xsb_live.R;

public class LiveBottomTaskDetailDialogLayoutBindingImpl extends LiveBottomTaskDetailDialogLayoutBinding  {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that need no binding tag. Slots 0 to
     * 3 hold the tagged views used in the constructor, which is why mapBindings asks for 9 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgClose, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.roundTextView, 7);
        sViewsWithIds.put(R.id.loadView, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.pribevan.view.RoundTextView mboundView2;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;
    public LiveBottomTaskDetailDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LiveBottomTaskDetailDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false. Array indices follow sViewsWithIds plus the tagged slots 1 and 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.pribevan.view.LoadingView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.pribevan.view.RoundTextView) bindings[7]
            , (com.pribevan.view.RoundTextView) bindings[5]
            , (com.pribevan.view.RoundTextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.pribevan.view.RoundTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitleHint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only the full-refresh bit 0x2; like 0x1, it passes the 0x3 test in executeBindings,
        // so all three bound views are rewritten.
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id BR.F is accepted, and its value must be a Right or null or the cast throws; any
        // other id returns false to tell the caller it was not set.
        if (BR.F == variableId) {
            setRight((com.pribevan.xsb_live.mvvm.model.bean.Right) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRight(@Nullable com.pribevan.xsb_live.mvvm.model.bean.Right Right) {
        this.mRight = Right;
        // Setting the bit under the lock keeps it from being lost while executeBindings is taking
        // and clearing the flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.F);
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
            // Copying and clearing happen in one locked step, so a setRight that arrives during a
            // bind sets a fresh bit and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribevan.xsb_live.mvvm.model.bean.Right mRight = this.mRight;
        boolean mRightTaskType = false;
        java.lang.String mRightImg = null;
        java.lang.String tvTitleHintMRightTaskTypeTvTitleHintMRightTaskTypeTvTitleHintMRightTaskType = null;
        java.lang.String mRightName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, image and name stay null and the task type stays false, so the
                // views are cleared and the all-completed hint is shown.
                if (mRight != null) {
                    // read mRight.taskType
                    mRightTaskType = ViewDataBinding.safeUnbox(mRight.getTaskType());
                    // read mRight.img
                    mRightImg = mRight.getImg();
                    // read mRight.name
                    mRightName = mRight.getName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(mRightTaskType) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // True picks the any-one-completed hint and false the all-completed hint; for
                // example, a null taskType unboxes to false and yields the all-completed text.
                tvTitleHintMRightTaskTypeTvTitleHintMRightTaskTypeTvTitleHintMRightTaskType = ((mRightTaskType) ? ("（需任一完成）") : ("（需全部完成）"));
        }
        // All three views are written whenever either bit is set; after setRight the flags are
        // 0x1, and 0x1 & 0x3 = 1, so image, name and hint all refresh.
        if ((dirtyFlags & 0x3L) != 0) {

            com.pribevan.xsb_live.mvvm.view.adapter.BindingAdapters.loadImage(this.imageView, mRightImg, false, false, 0.0f, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mRightName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleHint, tvTitleHintMRightTaskTypeTvTitleHintMRightTaskTypeTvTitleHintMRightTaskType);
        }
    }
}
