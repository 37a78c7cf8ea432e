/*
 * Keeps one entry of the text-image live list in step with a PageGraphicBean. The setter stores
 * the bean, sets a dirty bit and asks for a rebind; executeBindings later copies and clears the
 * bits under the object lock, reads the bean once and applies avatar image, name, publish time,
 * whether the inner RecyclerView shows, and whether the top and content lines show. The bean is
 * not observed, so edits to it appear only after setPageGraphic or invalidateAll runs again.
 */
package com.pribevan.xsb_live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_live.BR;
import com.pribevan.xsb_live.R;
import com.pribevan.xsb_live.mvvm.model.bean.PageGraphicBean;
import com.pribevan.xsb_live.mvvm.view.adapter.BindingAdapters;

public class FragmentTextImageLiveItemBindingImpl extends FragmentTextImageLiveItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids place views that carry no binding expression into slots 7, 8 and 9, after the
        // root and the six bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioButton, 7);
        sViewsWithIds.put(R.id.tvContent, 8);
        sViewsWithIds.put(R.id.tvTop, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentTextImageLiveItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 1 to 6 the views with bindings, 7 to 9 the views mapped by id
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTextImageLiveItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order; slot 7 is cast
        // to ImageView and slot 8 to FrameLayout, so those ids must sit on views of those types.
        super(bindingComponent, root, 0
            , (ImageFilterView) bindings[1]
            , (ImageView) bindings[7]
            , (RecyclerView) bindings[3]
            , (FrameLayout) bindings[8]
            , (RoundTextView) bindings[2]
            , (RoundTextView) bindings[6]
            , (RoundTextView) bindings[9]
            , (View) bindings[4]
            , (View) bindings[5]
            );
        this.imageButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.tvName.setTag(null);
        this.tvPublishTime.setTag(null);
        this.viewContentLine.setTag(null);
        this.viewTopLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with 0x2, the full-refresh bit; any set
                // bit in 0x3 causes every view below to be rewritten.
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
        // Only BR.C is accepted; any other id returns false.
        if (BR.C == variableId) {
            setPageGraphic((PageGraphicBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageGraphic(@Nullable PageGraphicBean PageGraphic) {
        this.mPageGraphic = PageGraphic;
        synchronized(this) {
            // Example: after construction the flags are 0x2; this makes them 0x3, and the next
            // executeBindings sees 0x3 & 0x3 != 0, clears the field and updates all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.C);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps a concurrent setPageGraphic from being lost:
        // its bit lands in the cleared field and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mPageGraphicAdminName = null;
        boolean mPageGraphicIsBottom = false;
        boolean mPageGraphicIsTop = false;
        boolean mPageGraphicIsShowImage = false;
        String mPageGraphicAdminImg = null;
        String mPageGraphicCreatedAt = null;
        int viewTopLineAndroidViewVisibleViewGONEViewVISIBLE = 0;
        int viewContentLineAndroidViewVisibleViewGONEViewVISIBLE = 0;
        PageGraphicBean pageGraphic = mPageGraphic;

        // Inside this block the two line visibilities are also worked out: isTop true makes
        // viewTopLine GONE, isBottom true makes viewContentLine GONE, otherwise each is VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean all strings stay null and all booleans false, so both lines are
                // VISIBLE, isShow gets false and the texts are cleared.
                if (pageGraphic != null) {
                    // read PageGraphic.adminName
                    mPageGraphicAdminName = pageGraphic.getAdminName();
                    // read PageGraphic.isBottom
                    mPageGraphicIsBottom = pageGraphic.isBottom();
                    // read PageGraphic.isTop
                    mPageGraphicIsTop = pageGraphic.isTop();
                    // read PageGraphic.isShowImage
                    mPageGraphicIsShowImage = pageGraphic.isShowImage();
                    // read PageGraphic.adminImg
                    mPageGraphicAdminImg = pageGraphic.getAdminImg();
                    // read PageGraphic.createdAt
                    mPageGraphicCreatedAt = pageGraphic.createdAt();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(mPageGraphicIsTop) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(mPageGraphicIsBottom) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read mPageGraphic.isTop ? View.GONE : View.VISIBLE
                viewTopLineAndroidViewVisibleViewGONEViewVISIBLE = ((mPageGraphicIsTop) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read mPageGraphic.isBottom ? View.GONE : View.VISIBLE
                viewContentLineAndroidViewVisibleViewGONEViewVISIBLE = ((mPageGraphicIsBottom) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.loadImage(this.imageButton, mPageGraphicAdminImg, false, false, 0f, false, null);
            BindingAdapters.isShow(this.recyclerView, mPageGraphicIsShowImage);
            TextViewBindingAdapter.setText(this.tvName, mPageGraphicAdminName);
            TextViewBindingAdapter.setText(this.tvPublishTime, mPageGraphicCreatedAt);
            // Example: for an entry with isBottom true and isTop false, viewContentLine becomes
            // GONE while viewTopLine stays VISIBLE.
            this.viewContentLine.setVisibility(viewContentLineAndroidViewVisibleViewGONEViewVISIBLE);
            this.viewTopLine.setVisibility(viewTopLineAndroidViewVisibleViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): PageGraphic
        flag 1 (0x2L): null
        flag 2 (0x4L): PageGraphic.isTop ? View.GONE : View.VISIBLE
        flag 3 (0x8L): PageGraphic.isTop ? View.GONE : View.VISIBLE
        flag 4 (0x10L): PageGraphic.isBottom ? View.GONE : View.VISIBLE
        flag 5 (0x20L): PageGraphic.isBottom ? View.GONE : View.VISIBLE
    flag mapping end*/
}
