/*
 * Updates the right row from its CircleListResponse: the face image and title come from the item,
 * and the button's label, text color and rounded background come from isAddCircle. Setting the
 * item or observing its addCircle property ORs bits into mDirtyFlags and requests a rebind.
 * executeBindings clears the flags under the lock and refreshes only the views those bits cover. A
 * change of addCircle alone restyles the button without reloading the image or title.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.R;

public class DjhCircleMatrixRightItemLayoutBindingImpl extends DjhCircleMatrixRightItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 item replaced, 0x2 item addCircle changed, 0x4 full invalidation. Starting at -1
     * keeps a pass pending until the constructor narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public DjhCircleMatrixRightItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 the root ConstraintLayout, 1 icon, 2 title and 3 addcircle,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DjhCircleMatrixRightItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves observable slot 0 for the item.
        super(bindingComponent, root, 1
            , (com.pribevan.view.RoundTextView) bindings[3]
            , (com.melnefen.torvitix.view.roundimage.RoundedImageView) bindings[1]
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[2]
            );
        this.addcircle.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.item == variableId) {
            setItem((com.melnefen.torvitix.djh.bean.CircleListResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melnefen.torvitix.djh.bean.CircleListResponse Item) {
        // Slot 0 ties the item's property notifications to onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.melnefen.torvitix.djh.bean.CircleListResponse) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.melnefen.torvitix.djh.bean.CircleListResponse Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.addCircle) {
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
            // Taking and zeroing under the lock means a setter called during this pass queues its
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFace = null;
        int addcircleAndroidColorColor_f2f2f2AddcircleAndroidColorColor_333333 = 0;
        java.lang.String stringValueOfItemIsAddCircle1 = null;
        int addcircleAndroidColorAppMainColorAddcircleAndroidColor_ffffff = 0;
        java.lang.String itemTitle = null;
        com.melnefen.torvitix.djh.bean.CircleListResponse Item = mItem;

        boolean itemIsAddCircleBoolean0 = false;

        // Any dirty bit restyles the button, and a null item reads as not added. Example:
        // isAddCircle true gives the first label, app_main_color text and a color_f2f2f2
        // background. False gives the second label, _ffffff text and a _333333 background.
        if ((dirtyFlags & 0x7L) != 0) {

            if (Item != null) {
                // read Item.isAddCircle()
                itemIsAddCircleBoolean0 = Item.isAddCircle() ? true : false;
            }

            if((dirtyFlags & 0x7L) != 0) {
                if(itemIsAddCircleBoolean0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                if(itemIsAddCircleBoolean0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read itemIsAddCircleBoolean0 ? @color/app_main_color : @color/_ffffff
                addcircleAndroidColorAppMainColorAddcircleAndroidColor_ffffff = itemIsAddCircleBoolean0 ? getColorFromResource(addcircle, R.color.app_main_color) : getColorFromResource(addcircle, R.color._ffffff);
                // read itemIsAddCircleBoolean0 ? "已加入" : "+加入"
                stringValueOfItemIsAddCircle1 = itemIsAddCircleBoolean0 ? "已加入" : "+加入";
                // read itemIsAddCircleBoolean0 ? @color/color_f2f2f2 : @color/_333333
                addcircleAndroidColorColor_f2f2f2AddcircleAndroidColorColor_333333 = itemIsAddCircleBoolean0 ? getColorFromResource(addcircle, R.color.color_f2f2f2) : getColorFromResource(addcircle, R.color._333333);
        }
        // Face and title are read only when the item was replaced or everything was invalidated;
        // both stay null for a null item.
        if ((dirtyFlags & 0x5L) != 0) {

            if (Item != null) {
                // read Item.getFace()
                itemFace = Item.getFace();
                // read Item.getTitle()
                itemTitle = Item.getTitle();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addcircle, stringValueOfItemIsAddCircle1);
            // The background goes through setRoundBgResource rather than a plain background,
            // passed as a color int already resolved from the addcircle view's resources.
            com.melnefen.torvitix.djh.adapter.base.BindingAdapter.setRoundBgResource(this.addcircle, addcircleAndroidColorColor_f2f2f2AddcircleAndroidColorColor_333333);
            this.addcircle.setTextColor(addcircleAndroidColorAppMainColorAddcircleAndroidColor_ffffff);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: dirty 0x2 alone skips this block, so toggling addCircle leaves the loaded
            // image and title untouched.
            com.melnefen.torvitix.djh.adapter.base.BindingAdapter.setFaceImage(this.icon, itemFace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
}
