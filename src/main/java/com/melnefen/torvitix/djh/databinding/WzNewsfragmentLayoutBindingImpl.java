/*
 * Binds a news-style screen's views to a WenzhangViewModel supplied through setWz, and sends
 * seventeen view clicks back to that model. Three LiveData values from the model become
 * visibility, image, color, background and text updates on the views. A change can arrive through
 * setWz, invalidateAll or a LiveData observer, and each of these ORs a bit into mDirtyFlags under
 * the instance lock and asks for a rebind. executeBindings later takes and clears those bits,
 * recomputes only the groups whose bits are set, and writes the results to the views. Click
 * listeners are attached on a full invalidation and forward a fixed id to
 * _internalCallbackOnClick, which looks up the current model at click time.
 */
package com.melnefen.torvitix.djh.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.wz.WzAlertData;
import com.melnefen.torvitix.djh.model.WenzhangViewModel;
import com.melnefen.torvitix.view.SkinImageView;
import com.melnefen.torvitix.view.loopview.LooperVerticalView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pribevan.view.webview.BaseWebView;

import me.jingbin.library.ByRecyclerView;

/**
 * Implements the callback listener interface so that every mCallback object can hand its id and
 * the clicked view back to this binding.
 */
public class WzNewsfragmentLayoutBindingImpl extends WzNewsfragmentLayoutBinding implements com.melnefen.torvitix.djh.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings resolves only views that belong to this layout
     * itself.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that carry no binding expression to slots 34 to 75 in the
     * bindings array. Slots 0 to 33 hold the views that the layout tags for binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 34);
        sViewsWithIds.put(R.id.topbg, 35);
        sViewsWithIds.put(R.id.logo, 36);
        sViewsWithIds.put(R.id.gif, 37);
        sViewsWithIds.put(R.id.plzsq, 38);
        sViewsWithIds.put(R.id.tablayout1, 39);
        sViewsWithIds.put(R.id.yzbtext, 40);
        sViewsWithIds.put(R.id.yzbicon, 41);
        sViewsWithIds.put(R.id.page1, 42);
        sViewsWithIds.put(R.id.tablayout2, 43);
        sViewsWithIds.put(R.id.yhftext, 44);
        sViewsWithIds.put(R.id.yhficon, 45);
        sViewsWithIds.put(R.id.page2, 46);
        sViewsWithIds.put(R.id.tablayout3, 47);
        sViewsWithIds.put(R.id.page3, 48);
        sViewsWithIds.put(R.id.barrier, 49);
        sViewsWithIds.put(R.id.fg1, 50);
        sViewsWithIds.put(R.id.yjicon, 51);
        sViewsWithIds.put(R.id.yjtxt, 52);
        sViewsWithIds.put(R.id.yjbg, 53);
        sViewsWithIds.put(R.id.zltxt, 54);
        sViewsWithIds.put(R.id.dcl, 55);
        sViewsWithIds.put(R.id.ycs, 56);
        sViewsWithIds.put(R.id.jjcs, 57);
        sViewsWithIds.put(R.id.ybj, 58);
        sViewsWithIds.put(R.id.daytx, 59);
        sViewsWithIds.put(R.id.lpview, 60);
        sViewsWithIds.put(R.id.wztb, 61);
        sViewsWithIds.put(R.id.fg2, 62);
        sViewsWithIds.put(R.id.dcicon, 63);
        sViewsWithIds.put(R.id.dctxt, 64);
        sViewsWithIds.put(R.id.wzdc, 65);
        sViewsWithIds.put(R.id.fg3, 66);
        sViewsWithIds.put(R.id.spicon, 67);
        sViewsWithIds.put(R.id.sptxt, 68);
        sViewsWithIds.put(R.id.sprecycle, 69);
        sViewsWithIds.put(R.id.fg4, 70);
        sViewsWithIds.put(R.id.jbicon, 71);
        sViewsWithIds.put(R.id.jbtxt, 72);
        sViewsWithIds.put(R.id.jbxian, 73);
        sViewsWithIds.put(R.id.jbbarrier, 74);
        sViewsWithIds.put(R.id.jblist, 75);
    }
    /**
     * Each mCallbackN wraps this binding with the id N and is built once in the constructor; that
     * id later picks the case in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Bit set of pending work, guarded by synchronized(this): 0x1 is the click position, 0x2 the
     * alert data, 0x4 the report index, 0x8 a new model and 0x10 a full rebind. Higher bits are
     * set only on the local copy inside executeBindings, to record which branch a value took.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects 76 view slots from the root, which covers the highest slot index, 75, used by the
     * private constructor.
     */
    public WzNewsfragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }
    private WzNewsfragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed here is the number of observable slots this binding can register, matching
        // ids 0, 1 and 2 used with updateLiveDataRegistration. The casts fix each slot to the
        // field type the base binding expects, so a layout change that alters a view's type or
        // slot must be reflected in this list.
        super(bindingComponent, root, 3
            , (Barrier) bindings[49]
            , (ImageView) bindings[59]
            , (CustormListTextTitle) bindings[29]
            , (ImageView) bindings[63]
            , (CustormListTextTitle) bindings[55]
            , (CustormListTextTitle) bindings[17]
            , (CustormListTextTitle) bindings[64]
            , (ImageView) bindings[50]
            , (ImageView) bindings[62]
            , (ImageView) bindings[66]
            , (ImageView) bindings[70]
            , (ImageView) bindings[15]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (SkinImageView) bindings[37]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[11]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (Barrier) bindings[74]
            , (ImageView) bindings[26]
            , (ImageView) bindings[23]
            , (ImageView) bindings[71]
            , (ByRecyclerView) bindings[75]
            , (ImageView) bindings[28]
            , (ImageView) bindings[25]
            , (CustormListTextTitle) bindings[72]
            , (ImageView) bindings[27]
            , (ImageView) bindings[24]
            , (ImageView) bindings[73]
            , (CustormListTextTitle) bindings[57]
            , (CustormListTextTitle) bindings[19]
            , (SmartRefreshLayout) bindings[0]
            , (ImageView) bindings[36]
            , (LooperVerticalView) bindings[60]
            , (CustormListTextTitle) bindings[8]
            , (CustormListTextTitle) bindings[10]
            , (CustormListTextTitle) bindings[12]
            , (CustormListTextTitle) bindings[13]
            , (CustormListTextTitle) bindings[21]
            , (CustormListTextTitle) bindings[22]
            , (CustormListTextTitle) bindings[32]
            , (CustormListTextTitle) bindings[31]
            , (ViewPager) bindings[42]
            , (ViewPager) bindings[46]
            , (ViewPager) bindings[48]
            , (ImageView) bindings[3]
            , (ImageView) bindings[38]
            , (NestedScrollView) bindings[34]
            , (ImageView) bindings[4]
            , (ImageView) bindings[33]
            , (ImageView) bindings[67]
            , (ByRecyclerView) bindings[69]
            , (CustormListTextTitle) bindings[68]
            , (DslTabLayout) bindings[39]
            , (DslTabLayout) bindings[43]
            , (DslTabLayout) bindings[47]
            , (ImageView) bindings[14]
            , (ImageView) bindings[35]
            , (CustormListTextTitle) bindings[30]
            , (ByRecyclerView) bindings[65]
            , (BaseWebView) bindings[61]
            , (CustormListTextTitle) bindings[58]
            , (CustormListTextTitle) bindings[20]
            , (CustormListTextTitle) bindings[56]
            , (CustormListTextTitle) bindings[18]
            , (ImageView) bindings[45]
            , (CustormListTextTitle) bindings[44]
            , (ImageView) bindings[53]
            , (ImageView) bindings[51]
            , (CustormListTextTitle) bindings[52]
            , (ImageView) bindings[41]
            , (CustormListTextTitle) bindings[40]
            , (CustormListTextTitle) bindings[16]
            , (CustormListTextTitle) bindings[54]
        );
        // Clears the binding tags on the views that have expressions, so the tags the layout used
        // to locate them are not left on those views after mapping.
        this.daytxt.setTag(null);
        this.dclnum.setTag(null);
        this.ftclick.setTag(null);
        this.fy.setTag(null);
        this.fyzsq.setTag(null);
        this.group1.setTag(null);
        this.group2.setTag(null);
        this.group3.setTag(null);
        this.hf.setTag(null);
        this.hfzsq.setTag(null);
        this.jbday.setTag(null);
        this.jbdaybg.setTag(null);
        this.jbmounth.setTag(null);
        this.jbmounthbg.setTag(null);
        this.jbweek.setTag(null);
        this.jbweekbg.setTag(null);
        this.jjcsnum.setTag(null);
        this.list.setTag(null);
        this.more1.setTag(null);
        this.more2.setTag(null);
        this.more3.setTag(null);
        this.more4.setTag(null);
        this.more7.setTag(null);
        this.more8.setTag(null);
        this.more9.setTag(null);
        this.mounthtxt.setTag(null);
        this.pl.setTag(null);
        this.search.setTag(null);
        this.sendft.setTag(null);
        this.telsearch.setTag(null);
        this.weektxt.setTag(null);
        this.ybjnum.setTag(null);
        this.ycsnum.setTag(null);
        this.zlnum.setTag(null);
        // Tags the root view so the binding can later be found from it.
        setRootTag(root);
        // listeners
        mCallback15 = new com.melnefen.torvitix.djh.generated.callback.OnClickListener(this, 15);
        mCallback2 = new com.melnefen.torvitix.djh.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.melnefen.torvitix.djh.generated.callback.OnClickListener(this, 16);
        mCallback9 = new com.melnefen.torvitix.djh.generated.callback.OnClickListener(this, 9);
        mCallback1 = new com.melnefen.torvitix.djh.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.melnefen.torvitix.djh.generated.callback.OnClickListener(this, 13);
        mCallback8 = new com.melnefen.torvitix.djh.generated.callback.OnClickListener(this, 8);
        mCallback14 = new com.melnefen.torvitix.djh.generated.callback.OnClickListener(this, 14);
        mCallback7 = new com.melnefen.torvitix.djh.generated.callback.OnClickListener(this, 7);
        mCallback11 = new com.melnefen.torvitix.djh.generated.callback.OnClickListener(this, 11);
        mCallback6 = new com.melnefen.torvitix.djh.generated.callback.OnClickListener(this, 6);
        mCallback12 = new com.melnefen.torvitix.djh.generated.callback.OnClickListener(this, 12);
        mCallback5 = new com.melnefen.torvitix.djh.generated.callback.OnClickListener(this, 5);
        mCallback17 = new com.melnefen.torvitix.djh.generated.callback.OnClickListener(this, 17);
        mCallback4 = new com.melnefen.torvitix.djh.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.melnefen.torvitix.djh.generated.callback.OnClickListener(this, 10);
        mCallback3 = new com.melnefen.torvitix.djh.generated.callback.OnClickListener(this, 3);
        // Schedules the first bind; until it runs, no view shows model data and no listener is
        // attached.
        invalidateAll();
    }

    /**
     * Replaces the pending flags with 0x10 alone. That bit falls inside all three value masks
     * (0x19, 0x1a, 0x1c) in executeBindings and also triggers the listener block, so one pass
     * refreshes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Defers the view work to executeBindings instead of touching any view here.
        requestRebind();
    }

    /**
     * Returns true whenever any dirty bit is still waiting for executeBindings, including the 0x10
     * that invalidateAll sets.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the wz variable. For any other id it returns false and changes nothing, which
     * tells the caller the id names no variable here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.wz == variableId) {
            setWz((com.melnefen.torvitix.djh.model.WenzhangViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 0x8, which lies in every value mask, so the next pass
     * re-reads and re-registers all three LiveData from the new model. Listeners are not attached
     * again because clicks read mWz when they happen. A null model is accepted and makes the next
     * pass fall back to default values.
     */
    @Override
    public void setWz(@Nullable com.melnefen.torvitix.djh.model.WenzhangViewModel Wz) {
        this.mWz = Wz;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Lets observers of this binding see that the wz variable changed, before the rebind is
        // requested.
        notifyPropertyChanged(BR.wz);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 is the
     * click position, 1 the alert data and 2 the report index. Returning true tells the base class
     * that the change needs a rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWzClickPostion((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeWzWzAlertData((androidx.lifecycle.MutableLiveData<com.melnefen.torvitix.djh.bean.wz.WzAlertData>) object, fieldId);
            case 2 :
                return onChangeWzWzjianbaoItemIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks only the click-position group dirty, and only for the bindingId0 field id; any other
     * field id leaves the flags unchanged and returns false.
     */
    private boolean onChangeWzClickPostion(androidx.lifecycle.MutableLiveData<java.lang.Integer> WzClickPostion, int fieldId) {
        if (fieldId == BR.bindingId0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same pattern as the click-position handler but sets bit 0x2, so only the five
     * counter texts are recomputed.
     */
    private boolean onChangeWzWzAlertData(androidx.lifecycle.MutableLiveData<com.melnefen.torvitix.djh.bean.wz.WzAlertData> WzWzAlertData, int fieldId) {
        if (fieldId == BR.bindingId0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which reruns only the day/week/month selector block.
     */
    private boolean onChangeWzWzjianbaoItemIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> WzWzjianbaoItemIndex, int fieldId) {
        if (fieldId == BR.bindingId0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots the flags and clears them in one locked step. A change that lands while views are
     * being updated then sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once into a local, so every group in this pass uses the same instance
        // even if setWz runs meanwhile.
        WenzhangViewModel wz = mWz;
        boolean isPos0 = false;
        boolean isPos1 = false;
        int hfzsqVisibility = 0;
        int group3Visibility = 0;
        int fyzsqVisibility = 0;
        String ybjnumText = null;
        String ycsnumText = null;
        String dclnumText = null;
        String jjcsnumText = null;
        String zlnumText = null;
        Drawable jbdayBackground = null;
        Drawable jbweekBackground = null;
        Drawable jbmounthBackground = null;
        int jbdaybgVisibility = 0;
        int jbweekbgVisibility = 0;
        int jbmounthbgVisibility = 0;
        int daytxtColor = 0;
        int weektxtColor = 0;
        int mounthtxtColor = 0;

        // 0x1f covers all five low bits; if none is set, every computed value keeps its default
        // and none of the value-dependent writes below run.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Runs when the click position changed, a new model was set, or a full rebind was
            // requested.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Integer> wzClickPostion = null;
                if (wz != null) {
                    wzClickPostion = wz.getClickPostion();
                }
                // Registers this LiveData in slot 0, so later changes to its value reach
                // onFieldChange case 0 and set bit 0x1.
                updateLiveDataRegistration(0, wzClickPostion);

                // safeUnbox turns a null model, a null LiveData or a null value into 0, so with no
                // data the first position is treated as selected.
                int clickPostion = ViewDataBinding.safeUnbox(wzClickPostion != null ? wzClickPostion.getValue() : null);
                isPos1 = clickPostion == 1;
                boolean isPos2 = clickPostion == 2;
                isPos0 = clickPostion == 0;
                // Records the branch taken in high bits of the local copy. Of these,
                // 0x40000/0x20000 and 0x4000/0x2000 are read below to pick the hf and fy images.
                if (isPos1) {
                    dirtyFlags |= 0x10000L | 0x40000L;
                } else {
                    dirtyFlags |= 0x8000L | 0x20000L;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= isPos2 ? 0x40000000L : 0x20000000L;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (isPos0) {
                        dirtyFlags |= 0x400L | 0x4000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x2000L;
                    }
                }

                // Example: position 1 shows hfzsq and group2 and hides fyzsq, group1 and group3.
                // Position 2 hides fyzsq and hfzsq and shows only group3. A value outside 0 to 2
                // hides all five.
                hfzsqVisibility = isPos1 ? View.VISIBLE : View.GONE;
                group3Visibility = isPos2 ? View.VISIBLE : View.GONE;
                fyzsqVisibility = isPos0 ? View.VISIBLE : View.GONE;
            }
            // Runs when the alert data changed, a new model was set, or a full rebind was
            // requested.
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<WzAlertData> wzWzAlertData = null;
                if (wz != null) {
                    wzWzAlertData = wz.getWzAlertData();
                }
                // Registers the alert LiveData in slot 1, so its updates come back through
                // onFieldChange case 1 as bit 0x2.
                updateLiveDataRegistration(1, wzWzAlertData);

                WzAlertData wzAlertDataGetValue = null;
                if (wzWzAlertData != null) {
                    wzAlertDataGetValue = wzWzAlertData.getValue();
                }

                // With no model or no alert value, every counter stays 0, so the five text views
                // show "0" rather than keeping old text.
                int allnum_bj = 0;
                int allnum_cs = 0;
                int allnum_zb = 0;
                int allnum_jjcs = 0;
                int allnum_rep = 0;
                if (wzAlertDataGetValue != null) {
                    allnum_bj = wzAlertDataGetValue.getAllnum_bj();
                    allnum_cs = wzAlertDataGetValue.getAllnum_cs();
                    allnum_zb = wzAlertDataGetValue.getAllnum_zb();
                    allnum_jjcs = wzAlertDataGetValue.getAllnum_jjcs();
                    allnum_rep = wzAlertDataGetValue.getAllnum_rep();
                }

                ybjnumText = String.valueOf(allnum_bj);
                ycsnumText = String.valueOf(allnum_cs);
                dclnumText = String.valueOf(allnum_zb);
                jjcsnumText = String.valueOf(allnum_jjcs);
                zlnumText = String.valueOf(allnum_rep);
            }
            // Runs when the report index changed, a new model was set, or a full rebind was
            // requested.
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Integer> wzWzjianbaoItemIndex = null;
                if (wz != null) {
                    wzWzjianbaoItemIndex = wz.getWzjianbaoItemIndex();
                }
                // Registers the index LiveData in slot 2, so its updates return as bit 0x4.
                updateLiveDataRegistration(2, wzWzjianbaoItemIndex);

                // 0 = day, 1 = week, 2 = month
                int jianbaoItemIndex = ViewDataBinding.safeUnbox(wzWzjianbaoItemIndex != null ? wzWzjianbaoItemIndex.getValue() : null);
                // Exactly one of the three flags is true for index 0, 1 or 2. For any other value
                // none is true, and all three tabs get the default background, a hidden highlight
                // and the _ffffff color.
                boolean isWeek = jianbaoItemIndex == 1;
                boolean isDay = jianbaoItemIndex == 0;
                boolean isMonth = jianbaoItemIndex == 2;
                if (isWeek) {
                    dirtyFlags |= 0x1000L | 0x100000L | 0x10000000L;
                } else {
                    dirtyFlags |= 0x800L | 0x80000L | 0x8000000L;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (isDay) {
                        dirtyFlags |= 0x40L | 0x100L | 0x4000000L;
                    } else {
                        dirtyFlags |= 0x20L | 0x80L | 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (isMonth) {
                        dirtyFlags |= 0x400000L | 0x1000000L | 0x100000000L;
                    } else {
                        dirtyFlags |= 0x200000L | 0x800000L | 0x80000000L;
                    }
                }

                // Example: index 1 gives jbweek the select background, shows jbweekbg and colors
                // weektxt with the select color. Day and month keep the default background, a
                // hidden highlight and _ffffff. A null index unboxes to 0 and selects the day tab.
                jbweekBackground = AppCompatResources.getDrawable(jbweek.getContext(), isWeek ? R.drawable.wz_jianbao_click_select_bg : R.drawable.wz_jianbao_click_default_bg);
                jbweekbgVisibility = isWeek ? View.VISIBLE : View.GONE;
                weektxtColor = ViewDataBinding.getColorFromResource(weektxt, isWeek ? R.color.wz_jiangbao_select_txt_color : R.color._ffffff);
                daytxtColor = ViewDataBinding.getColorFromResource(daytxt, isDay ? R.color.wz_jiangbao_select_txt_color : R.color._ffffff);
                jbdayBackground = AppCompatResources.getDrawable(jbday.getContext(), isDay ? R.drawable.wz_jianbao_click_select_bg : R.drawable.wz_jianbao_click_default_bg);
                jbdaybgVisibility = isDay ? View.VISIBLE : View.GONE;
                mounthtxtColor = ViewDataBinding.getColorFromResource(mounthtxt, isMonth ? R.color.wz_jiangbao_select_txt_color : R.color._ffffff);
                jbmounthBackground = AppCompatResources.getDrawable(jbmounth.getContext(), isMonth ? R.drawable.wz_jianbao_click_select_bg : R.drawable.wz_jianbao_click_default_bg);
                jbmounthbgVisibility = isMonth ? View.VISIBLE : View.GONE;
            }
        }
        // Each image id is looked up only when its branch bit was set above, so the unselected
        // image of each pair stays 0. For example, position 1 sets 0x40000 and 0x2000, which gives
        // hfImage wz_hf_bt_select and fyImage wz_fy_bt.
        int hfSelectImage = (dirtyFlags & 0x40000L) != 0 ? R.mipmap.wz_hf_bt_select : 0;
        int hfDefaultImage = (dirtyFlags & 0x20000L) != 0 ? R.mipmap.wz_hf_bt : 0;
        int fyDefaultImage = (dirtyFlags & 0x2000L) != 0 ? R.mipmap.wz_fy_bt : 0;
        int fySelectImage = (dirtyFlags & 0x4000L) != 0 ? R.mipmap.wz_fy_bt_select : 0;
        int hfImage = 0;
        int fyImage = 0;
        // Outside this mask hfImage and fyImage stay 0, but they are applied only under the same
        // mask below, so this path never sets resource 0 on a view.
        if ((dirtyFlags & 0x19L) != 0) {
            hfImage = isPos1 ? hfSelectImage : hfDefaultImage;
            fyImage = isPos0 ? fySelectImage : fyDefaultImage;
        }
        // Writes the report selector state computed above; the three tabs are always updated
        // together, so at most one appears selected.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.daytxt.setTextColor(daytxtColor);
            ViewBindingAdapter.setBackground(this.jbday, jbdayBackground);
            this.jbdaybg.setVisibility(jbdaybgVisibility);
            ViewBindingAdapter.setBackground(this.jbmounth, jbmounthBackground);
            this.jbmounthbg.setVisibility(jbmounthbgVisibility);
            ViewBindingAdapter.setBackground(this.jbweek, jbweekBackground);
            this.jbweekbg.setVisibility(jbweekbgVisibility);
            this.mounthtxt.setTextColor(mounthtxtColor);
            this.weektxt.setTextColor(weektxtColor);
        }
        // Writes the five counters together, including the "0" defaults when the alert data is
        // absent.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.dclnum, dclnumText);
            TextViewBindingAdapter.setText(this.jjcsnum, jjcsnumText);
            TextViewBindingAdapter.setText(this.ybjnum, ybjnumText);
            TextViewBindingAdapter.setText(this.ycsnum, ycsnumText);
            TextViewBindingAdapter.setText(this.zlnum, zlnumText);
        }
        // Listeners are attached only on a full rebind, which the constructor requests. Because
        // each callback reads mWz at click time, changing the model does not require attaching
        // them again.
        if ((dirtyFlags & 0x10L) != 0) {
            this.ftclick.setOnClickListener(mCallback10);
            this.fy.setOnClickListener(mCallback1);
            this.hf.setOnClickListener(mCallback2);
            this.jbday.setOnClickListener(mCallback13);
            this.jbmounth.setOnClickListener(mCallback15);
            this.jbweek.setOnClickListener(mCallback14);
            this.more1.setOnClickListener(mCallback5);
            this.more2.setOnClickListener(mCallback6);
            this.more3.setOnClickListener(mCallback7);
            this.more4.setOnClickListener(mCallback8);
            this.more7.setOnClickListener(mCallback11);
            this.more8.setOnClickListener(mCallback12);
            this.more9.setOnClickListener(mCallback16);
            this.pl.setOnClickListener(mCallback3);
            this.search.setOnClickListener(mCallback4);
            this.sendft.setOnClickListener(mCallback17);
            this.telsearch.setOnClickListener(mCallback9);
        }
        // fyzsq and group1 share one visibility, as do hfzsq and group2, so each pair always shows
        // or hides together.
        if ((dirtyFlags & 0x19L) != 0) {
            this.fy.setImageResource(fyImage);
            this.fyzsq.setVisibility(fyzsqVisibility);
            this.group1.setVisibility(fyzsqVisibility);
            this.group2.setVisibility(hfzsqVisibility);
            this.group3.setVisibility(group3Visibility);
            this.hf.setImageResource(hfImage);
            this.hfzsq.setVisibility(hfzsqVisibility);
        }
    }

    /**
     * Each mCallback calls this with the id it was given at construction. Every case first reads
     * mWz and does nothing when it is null, so clicks before setWz or after setWz(null) are
     * ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // wz != null
        boolean wzJavaLangObjectNull = false;
        // wz
        com.melnefen.torvitix.djh.model.WenzhangViewModel wz = mWz;



        switch(sourceId) {
            // Ids 13, 14 and 15 (jbday, jbweek, jbmounth) pass 0, 1 and 2 to clickWzJianBao, the
            // same values executeBindings compares the report index against.
            case 15: {
                // wz != null
                wzJavaLangObjectNull = (wz) != (null);
                if (wzJavaLangObjectNull) {
                    // wz.clickWzJianBao(view,2)
                    wz.clickWzJianBao(callbackArg_0, 2);
                }
                break;
            }
            // Ids 1 and 2 belong to fy and hf and pass 0 and 1 to click, the same values
            // executeBindings tests on the click position to choose which of the two looks
            // selected.
            case 2: {
                // wz != null
                wzJavaLangObjectNull = (wz) != (null);
                if (wzJavaLangObjectNull) {
                    // wz.click(view,1)
                    wz.click(callbackArg_0, 1);
                }
                break;
            }
            // The clickMore ids: more1 to more4 pass 1 to 4, telsearch passes 5, ftclick and
            // sendft both pass 6, more7 and more8 pass 7 and 8, and more9 passes 9.
            case 16: {
                // wz != null
                wzJavaLangObjectNull = (wz) != (null);
                if (wzJavaLangObjectNull) {
                    // wz.clickMore(view,9)
                    wz.clickMore(callbackArg_0, 9);
                }
                break;
            }
            case 9: {
                // wz != null
                wzJavaLangObjectNull = (wz) != (null);
                if (wzJavaLangObjectNull) {
                    // wz.clickMore(view,5)
                    wz.clickMore(callbackArg_0, 5);
                }
                break;
            }
            case 1: {
                // wz != null
                wzJavaLangObjectNull = (wz) != (null);
                if (wzJavaLangObjectNull) {
                    // wz.click(view,0)
                    wz.click(callbackArg_0, 0);
                }
                break;
            }
            case 13: {
                // wz != null
                wzJavaLangObjectNull = (wz) != (null);
                if (wzJavaLangObjectNull) {
                    // wz.clickWzJianBao(view,0)
                    wz.clickWzJianBao(callbackArg_0, 0);
                }
                break;
            }
            case 8: {
                // wz != null
                wzJavaLangObjectNull = (wz) != (null);
                if (wzJavaLangObjectNull) {
                    // wz.clickMore(view,4)
                    wz.clickMore(callbackArg_0, 4);
                }
                break;
            }
            case 14: {
                // wz != null
                wzJavaLangObjectNull = (wz) != (null);
                if (wzJavaLangObjectNull) {
                    // wz.clickWzJianBao(view,1)
                    wz.clickWzJianBao(callbackArg_0, 1);
                }
                break;
            }
            case 7: {
                // wz != null
                wzJavaLangObjectNull = (wz) != (null);
                if (wzJavaLangObjectNull) {
                    // wz.clickMore(view,3)
                    wz.clickMore(callbackArg_0, 3);
                }
                break;
            }
            case 11: {
                // wz != null
                wzJavaLangObjectNull = (wz) != (null);
                if (wzJavaLangObjectNull) {
                    // wz.clickMore(view,7)
                    wz.clickMore(callbackArg_0, 7);
                }
                break;
            }
            case 6: {
                // wz != null
                wzJavaLangObjectNull = (wz) != (null);
                if (wzJavaLangObjectNull) {
                    // wz.clickMore(view,2)
                    wz.clickMore(callbackArg_0, 2);
                }
                break;
            }
            case 12: {
                // wz != null
                wzJavaLangObjectNull = (wz) != (null);
                if (wzJavaLangObjectNull) {
                    // wz.clickMore(view,8)
                    wz.clickMore(callbackArg_0, 8);
                }
                break;
            }
            case 5: {
                // wz != null
                wzJavaLangObjectNull = (wz) != (null);
                if (wzJavaLangObjectNull) {
                    // wz.clickMore(view,1)
                    wz.clickMore(callbackArg_0, 1);
                }
                break;
            }
            case 17: {
                // wz != null
                wzJavaLangObjectNull = (wz) != (null);
                if (wzJavaLangObjectNull) {
                    // wz.clickMore(view,6)
                    wz.clickMore(callbackArg_0, 6);
                }
                break;
            }
            // Id 4 (search) calls clickSearch and id 3 (pl) calls clickFt, and both calls take
            // only the view.
            case 4: {
                // wz != null
                wzJavaLangObjectNull = (wz) != (null);
                if (wzJavaLangObjectNull) {
                    // wz.clickSearch(view)
                    wz.clickSearch(callbackArg_0);
                }
                break;
            }
            case 10: {
                // wz != null
                wzJavaLangObjectNull = (wz) != (null);
                if (wzJavaLangObjectNull) {
                    // wz.clickMore(view,6)
                    wz.clickMore(callbackArg_0, 6);
                }
                break;
            }
            case 3: {
                // wz != null
                wzJavaLangObjectNull = (wz) != (null);
                if (wzJavaLangObjectNull) {
                    // wz.clickFt(view)
                    wz.clickFt(callbackArg_0);
                }
                break;
            }
        }
    }
}
