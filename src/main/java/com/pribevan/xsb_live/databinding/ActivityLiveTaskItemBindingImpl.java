/*
 * Binds one TaskBean to one task row. It finds the row's views once and records in a bit mask
 * which inputs have changed. On the next rebind it copies text and visibility from the bean into
 * those views. setTask, or setVariable with BR.J, stores the bean and sets the task bit, and
 * invalidateAll sets the all bit; each then asks for a rebind. executeBindings takes and clears
 * the mask under the object lock, reads the bean only when one of those two bits is set, and
 * writes every bound view in one batch. No observable fields are watched, so a later change inside
 * the same bean appears only after setTask or invalidateAll is called again.
 */
package com.pribevan.xsb_live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevan.xsb_live.BR;
import com.pribevan.xsb_live.R;

/**
 * The bean this class reads is held in mTask, a field inherited from the parent binding, since
 * this class does not declare it.
 */
public class ActivityLiveTaskItemBindingImpl extends ActivityLiveTaskItemBinding {

    /**
     * The layout has no included layouts, so mapBindings is given none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an ID but no binding expression, mapped to slots 6 to 11 of the bindings
        // array; slot 0 is the root and slots 1 to 5 are the tagged views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTaskTitle, 6);
        sViewsWithIds.put(R.id.tvWatched, 7);
        sViewsWithIds.put(R.id.tvTotalTime, 8);
        sViewsWithIds.put(R.id.groupWatch, 9);
        sViewsWithIds.put(R.id.barrierTitleBottomSide, 10);
        sViewsWithIds.put(R.id.barrierEndSide, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLiveTaskItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 12-slot array, finding tagged views by
        // tag and the rest by the ID table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLiveTaskItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (com.pribevan.view.RoundTextView) bindings[3]
            , (com.pribevan.view.RoundTextView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (com.pribevan.view.RoundTextView) bindings[2]
            , (com.pribevan.view.RoundTextView) bindings[5]
            , (com.pribevan.view.RoundTextView) bindings[1]
            , (com.pribevan.view.RoundTextView) bindings[8]
            , (com.pribevan.view.RoundTextView) bindings[7]
            );
        // The tags were used only to locate these views during mapBindings; setRootTag then stores
        // this binding on the root view.
        this.btnTask.setTag(null);
        this.btnTaskStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvJoinTime.setTag(null);
        this.tvTaskKeyword.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills every view even if setTask is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here, because executeBindings treats bits 0
                // and 1 (mask 0x3) the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including a task bit set by setTask before its rebind has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.J is recognised; for any other ID the method returns false and the binding stays
        // unchanged.
        if (BR.J == variableId) {
            setTask((com.pribevan.xsb_live.mvvm.model.bean.TaskBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTask(@Nullable com.pribevan.xsb_live.mvvm.model.bean.TaskBean Task) {
        this.mTask = Task;
        synchronized(this) {
            // The mask is read and written only under this object's lock, the same lock
            // executeBindings holds while it copies and clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.J);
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
            // Copying and clearing in one locked step means a setTask that arrives while the views
            // are being written sets a new bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribevan.xsb_live.mvvm.model.bean.TaskBean task = mTask;
        boolean taskTypeIsOne1 = false;
        java.lang.Integer taskTaskType1 = null;
        boolean taskTaskIsFinish1 = false;
        java.lang.String taskTaskType3 = null;
        java.lang.String taskJoinTime1 = null;
        java.lang.String stringValueOfTaskTaskIsFinish1 = null;
        java.lang.String taskTaskContent1 = null;
        java.lang.String taskTaskBtn1 = null;
        int taskTypeIsOneViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null task every local keeps its default: null texts, finish false and a
                // null type.
                if (task != null) {
                    // read task.taskType()
                    taskTaskType3 = task.taskType();
                    // read task.taskBtn()
                    taskTaskBtn1 = task.taskBtn();
                    // read task.getTaskContent()
                    taskTaskContent1 = task.getTaskContent();
                    // read task.getTaskType()
                    taskTaskType1 = task.getTaskType();
                    // read task.joinTime()
                    taskJoinTime1 = task.joinTime();
                    // read task.getTaskIsFinish()
                    taskTaskIsFinish1 = task.getTaskIsFinish();
                }


                // These branch bits are set only in the local copy of the mask, as the flag
                // mapping at the end of the class records.
                if((dirtyFlags & 0x3L) != 0) {
                    if(taskTaskIsFinish1) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(task.getTaskType())
                taskTypeIsOne1 = androidx.databinding.ViewDataBinding.safeUnbox(taskTaskType1) == 1;
            // taskTypeIsOne1, computed just above, relies on safeUnbox turning a null type into 0.
            // Only a non-null type equal to 1 shows the keyword; a null task or type 2, for
            // example, gives 8.
            if((dirtyFlags & 0x3L) != 0) {
                if(taskTypeIsOne1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read task.getTaskIsFinish() ? "已完成" : "未完成"
            stringValueOfTaskTaskIsFinish1 = ((taskTaskIsFinish1) ? ("已完成") : ("未完成"));


            // read androidx.databinding.ViewDataBinding.safeUnbox(task.getTaskType()) == 1 ? View.VISIBLE : View.GONE
            taskTypeIsOneViewVISIBLEViewGONE = ((taskTypeIsOne1) ? (0) : (8));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All five views are written together whenever task or all is dirty. A null task gives
            // null texts, the unfinished status string and a hidden keyword view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnTask, taskTaskBtn1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnTaskStatus, stringValueOfTaskTaskIsFinish1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJoinTime, taskJoinTime1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskKeyword, taskTaskContent1);
            // 0 is View.VISIBLE and 8 is View.GONE, so the keyword view takes up no space unless
            // the type is 1.
            this.tvTaskKeyword.setVisibility(taskTypeIsOneViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, taskTaskType3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): task
        flag 1 (0x2L): variable _all
        flag 2 (0x4L): task.getTaskIsFinish() ? "已完成" : "未完成" (false)
        flag 3 (0x8L): task.getTaskIsFinish() ? "已完成" : "未完成" (true)
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(task.getTaskType()) == 1 ? View.VISIBLE : View.GONE (false)
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(task.getTaskType()) == 1 ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
