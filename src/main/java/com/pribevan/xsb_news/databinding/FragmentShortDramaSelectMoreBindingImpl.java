/*
 * Concrete binding that styles collectTxt from an ObservableBoolean. When the flag is true, the
 * label gets shape_uncollect_short_drama, color_aea9a9 and the text "已追剧"; otherwise it gets
 * shape_collect_short_drama, color_ffffff and "追剧". setCollect registers the flag in observer slot
 * 0 and sets bit 0x1. Later toggles of the flag arrive through onFieldChange and set the same bit.
 * invalidateAll sets bit 0x2, and executeBindings redraws the label whenever either bit is set.
 */
package com.pribevan.xsb_news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevan.xsb_news.BR;
import com.pribevan.xsb_news.R;

public class FragmentShortDramaSelectMoreBindingImpl extends FragmentShortDramaSelectMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 8 are found by id. Slot 0 is the root, and slot 1 is collectTxt, which is
        // found through its layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.thumb, 3);
        sViewsWithIds.put(R.id.short_drama_name, 4);
        sViewsWithIds.put(R.id.short_drama_count, 5);
        sViewsWithIds.put(R.id.tip, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }
    // views
    @NonNull
    private final com.ruffian.library.widget.RConstraintLayout mboundView0;

    public FragmentShortDramaSelectMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, collectTxt and the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentShortDramaSelectMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, used for the collect flag. Views are taken from the array by slot;
        // for example, shortDramaCount comes from 5 and shortDramaName from 4.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.pribevan.view.RoundTextView) bindings[1]
            , (com.lorvivan.view.RRTextView) bindings[5]
            , (com.lorvivan.view.RRTextView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (com.lorvivan.view.RRImageView) bindings[3]
            , (com.lorvivan.view.RRTextView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        // Clears the lookup tags on the two tagged views once they are mapped.
        this.collectTxt.setTag(null);
        this.mboundView0 = (com.ruffian.library.widget.RConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test, so the first pass styles the label even if
                // setCollect was never called.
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
        // Only the id BR.e is accepted; any other id returns false and leaves the binding
        // untouched.
        if (BR.e == variableId) {
            setCollect((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCollect(@Nullable androidx.databinding.ObservableBoolean Collect) {
        // Moves the listener from any previous flag to this one. Passing null just removes it, so
        // a discarded flag no longer triggers rebinds.
        updateRegistration(0, Collect);
        this.mCollect = Collect;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under BR.e, the same id that setVariable accepts, then schedules a
        // pass.
        notifyPropertyChanged(BR.e);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCollect((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCollect(androidx.databinding.ObservableBoolean Collect, int fieldId) {
        // Only a change reported with the id BR.a marks the label dirty; returning true lets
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
            // Taking and clearing the bits under the lock keeps a toggle that lands mid-pass for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean collect = mCollect;
        android.graphics.drawable.Drawable collectTxtAndroidStringShortDrama1 = null;
        java.lang.String collectTxtAndroidStringShortDrama3 = null;
        int collectTxtAndroidColorColor_aea9a9CollectGetInt32131099ViewDataBindingSafeUnboxCollectGet32131099 = 0;
        boolean collectGet1 = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null flag leaves collectGet1 false, so the label shows the not-collected
                // style.
                if (collect != null) {
                    // read collect.get()
                    collectGet1 = collect.get();
                }


                // read collect.get() ? R.color.color_aea9a9 : R.color.color_ffffff
                collectTxtAndroidColorColor_aea9a9CollectGetInt32131099ViewDataBindingSafeUnboxCollectGet32131099 = ((collectGet1) ? (getColorFromResource(collectTxt, R.color.color_aea9a9)) : (getColorFromResource(collectTxt, R.color.color_ffffff)));
            if((dirtyFlags & 0x3L) != 0) {
                if(collectGet1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(collectGet1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // The drawable is resolved through AppCompatResources against collectTxt's context
                // on each pass; for example, a true flag loads shape_uncollect_short_drama.
                if (collectGet1) {
                        // read collect.get() ? R.drawable.shape_uncollect_short_drama : R.drawable.shape_collect_short_drama
                        collectTxtAndroidStringShortDrama1 = (androidx.appcompat.content.res.AppCompatResources.getDrawable(collectTxt.getContext(), R.drawable.shape_uncollect_short_drama));
                }
                else {
                        collectTxtAndroidStringShortDrama1 = (androidx.appcompat.content.res.AppCompatResources.getDrawable(collectTxt.getContext(), R.drawable.shape_collect_short_drama));
                }
                // read collect.get() ? "已追剧" : "追剧"
                collectTxtAndroidStringShortDrama3 = ((collectGet1) ? ("已追剧") : ("追剧"));
        }
        // Background, text and colour are written together in the same pass, so toggling the flag
        // from false to true swaps all three at once.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.collectTxt, collectTxtAndroidStringShortDrama1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectTxt, collectTxtAndroidStringShortDrama3);
            // The colour is an int already resolved by getColorFromResource rather than a resource
            // id, so setTextColor takes it directly.
            this.collectTxt.setTextColor(collectTxtAndroidColorColor_aea9a9CollectGetInt32131099ViewDataBindingSafeUnboxCollectGet32131099);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
