/*
 * Connects the broadcasting dialog layout to a BroadcastingDialogViewModel. Five observable fields
 * of the model drive the countdown, listened-time, speed, play-state and title views, and six
 * clickable views forward taps to model methods. Observable changes arrive through onFieldChange,
 * which sets a bit in mDirtyFlags. A later requestRebind runs executeBindings, which snapshots and
 * clears those bits and updates only the views whose bits are set. setViewModel and invalidateAll
 * set bits that every section tests, so the next pass rereads everything and re-registers the
 * field listeners. Clicks travel through OnClickListener instances that carry a numeric id back to
 * _internalCallbackOnClick.
 */
package com.lorvivan.listen_news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvivan.listen_news.BR;
import com.lorvivan.listen_news.R;

/**
 * Implementing the callback Listener interface lets each click listener built in the constructor
 * route back into this object with its own source id.
 */
public class BroadcastingDialogFragmentBindingImpl extends BroadcastingDialogFragmentBinding implements com.lorvivan.listen_news.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to fixed slots in the bindings array.
     * Slots 11 to 18 follow the tagged views at 1 to 10 and the root at 0, which is why
     * mapBindings is asked for 19 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_bg, 11);
        sViewsWithIds.put(R.id.share, 12);
        sViewsWithIds.put(R.id.timing, 13);
        sViewsWithIds.put(R.id.ds, 14);
        sViewsWithIds.put(R.id.speed, 15);
        sViewsWithIds.put(R.id.layout_tab, 16);
        sViewsWithIds.put(R.id.tab_recycler, 17);
        sViewsWithIds.put(R.id.view_pager, 18);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each callback field holds a listener built with a fixed id from 1 to 6. The id, not the
     * field order, decides which view-model method a click reaches in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public BroadcastingDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 19-slot array before the private
        // constructor picks the views out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private BroadcastingDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed up is the number of observable slots that updateRegistration can use,
        // matching localFieldId 0 to 4 in onFieldChange. Each array index is cast to the view type
        // that the layout holds at that position.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.lorvivan.view.RRTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[14]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (com.lorvivan.view.RRTextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (com.lorvivan.view.RRTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (com.lorvivan.view.RRTextView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (androidx.viewpager.widget.ViewPager) bindings[18]
            );
        // Clears the tags that mapping relied on for each bound view; setRootTag then ties this
        // binding to root so it can be found from the view later.
        this.close.setTag(null);
        this.countdown.setTag(null);
        this.detail.setTag(null);
        this.dialogRoot.setTag(null);
        this.left.setTag(null);
        this.playtime.setTag(null);
        this.right.setTag(null);
        this.speedTxt.setTag(null);
        this.stop.setTag(null);
        this.stopTxt.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.lorvivan.listen_news.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.lorvivan.listen_news.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.lorvivan.listen_news.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.lorvivan.listen_news.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.lorvivan.listen_news.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.lorvivan.listen_news.generated.callback.OnClickListener(this, 1);
        // Must come after the callbacks exist, because the first pass it schedules attaches them
        // to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, replacing the all-ones initial value. 0x40 alone
                // matches every mask tested in executeBindings (for example 0x61 = 0x40 | 0x20 |
                // 0x1), so one pass rebinds all text, icons and click listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set means a change has not yet been consumed by executeBindings; the lock
        // is the same one the writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id BR.L is accepted, and its value is cast to BroadcastingDialogViewModel, so
        // an object of another type throws ClassCastException while null clears the model. Any
        // other id returns false, telling the caller nothing was set.
        if (BR.L == variableId) {
            setViewModel((com.lorvivan.listen_news.fragment.BroadcastingDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorvivan.listen_news.fragment.BroadcastingDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 appears in every observable section mask, so the next pass rereads all five
            // fields from the new model and moves the registrations off the old model's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.L);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 play state, 1
        // speed text, 2 title, 3 listened time, 4 countdown. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPlayingObservable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSpeedTxtObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentTitleTxtObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelHasListenTimeTxtObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTimingTxtObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPlayingObservable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPlayingObservable, int fieldId) {
        // Only a notification whose fieldId equals BR.a marks the play-state bit 0x1. Any other
        // fieldId returns false, so no rebind is requested.
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The four text handlers follow the same rule, each setting its own bit: 0x2 speed, 0x4 title,
     * 0x8 listened time, 0x10 countdown.
     */
    private boolean onChangeViewModelSpeedTxtObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelSpeedTxtObservable, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentTitleTxtObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentTitleTxtObservable, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasListenTimeTxtObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelHasListenTimeTxtObservable, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimingTxtObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelTimingTxtObservable, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that lands while the views are being
        // updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSpeedTxtObservableGet = null;
        android.graphics.drawable.Drawable viewModelIsPlayingObservableIsStopGetStopStopTxt = null;
        java.lang.String viewModelIsPlayingObservableIsStopGetResStopStartString = null;
        java.lang.String viewModelTimingTxtObservableGet = null;
        java.lang.String viewModelHasListenTimeTxtObservableGet = null;
        java.lang.String viewModelCurrentTitleTxtObservableGet = null;
        boolean viewModelIsPlayingObservableIsStopGet = false;
        java.lang.Boolean viewModelIsPlayingObservableIsStopGetViewModelIsPlayingObservableIsStop = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsPlayingObservable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSpeedTxtObservable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentTitleTxtObservable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHasListenTimeTxtObservable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimingTxtObservable = null;

        // 0x7f covers the five observables, the model bit and the first-bind bit, and each inner
        // mask pairs one observable bit with 0x20 and 0x40. Example: a speed text change sets only
        // 0x2, which matches 0x62 and no other mask, so just speedTxt is reread and set.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    // With no model every field reference stays null, so the registration below is
                    // dropped and the views receive null text.
                    if (mViewModel != null) {
                        // read ViewModel.isPlayingObservable
                        viewModelIsPlayingObservable = mViewModel.isPlayingObservable();
                    }
                    // Points slot 0 at the model's current field and replaces any listener on a
                    // previous field; passing null removes the listener.
                    updateRegistration(0, viewModelIsPlayingObservable);


                    // A missing field or a null Boolean leaves the local null, and safeUnbox turns
                    // that into false, which selects icon_play and the second of the two label
                    // strings.
                    if (viewModelIsPlayingObservable != null) {
                        // read ViewModel.isPlayingObservable.get()
                        viewModelIsPlayingObservableIsStopGetViewModelIsPlayingObservableIsStop = viewModelIsPlayingObservable.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isPlayingObservable.get())
                    viewModelIsPlayingObservableIsStopGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPlayingObservableIsStopGetViewModelIsPlayingObservableIsStop);
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelIsPlayingObservableIsStopGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read ViewModel.isPlayingObservable.get() ? @drawable/icon_pause : @drawable/icon_play
                    viewModelIsPlayingObservableIsStopGetStopStopTxt = androidx.appcompat.content.res.AppCompatResources.getDrawable(stop.getContext(), viewModelIsPlayingObservableIsStopGet ? R.drawable.icon_pause : R.drawable.icon_play);
                    // read ViewModel.isPlayingObservable.get() ? pause label : play label
                    viewModelIsPlayingObservableIsStopGetResStopStartString = viewModelIsPlayingObservableIsStopGet ? "\u6682\u505c" : "\u64ad\u653e";
            }
            // Same read-register-get pattern for the speed text in slot 1. The blocks that follow
            // repeat it for title, listened time and countdown in slots 2 to 4.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (mViewModel != null) {
                        // read ViewModel.speedTxtObservable
                        viewModelSpeedTxtObservable = mViewModel.getSpeedTxtObservable();
                    }
                    updateRegistration(1, viewModelSpeedTxtObservable);


                    if (viewModelSpeedTxtObservable != null) {
                        // read ViewModel.speedTxtObservable.get()
                        viewModelSpeedTxtObservableGet = viewModelSpeedTxtObservable.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (mViewModel != null) {
                        // read ViewModel.currentTitleTxtObservable
                        viewModelCurrentTitleTxtObservable = mViewModel.getCurrentTitleTxtObservable();
                    }
                    updateRegistration(2, viewModelCurrentTitleTxtObservable);


                    if (viewModelCurrentTitleTxtObservable != null) {
                        // read ViewModel.currentTitleTxtObservable.get()
                        viewModelCurrentTitleTxtObservableGet = viewModelCurrentTitleTxtObservable.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (mViewModel != null) {
                        // read ViewModel.hasListenTimeTxtObservable
                        viewModelHasListenTimeTxtObservable = mViewModel.getHasListenTimeTxtObservable();
                    }
                    updateRegistration(3, viewModelHasListenTimeTxtObservable);


                    if (viewModelHasListenTimeTxtObservable != null) {
                        // read ViewModel.hasListenTimeTxtObservable.get()
                        viewModelHasListenTimeTxtObservableGet = viewModelHasListenTimeTxtObservable.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (mViewModel != null) {
                        // read ViewModel.timingTxtObservable
                        viewModelTimingTxtObservable = mViewModel.getTimingTxtObservable();
                    }
                    updateRegistration(4, viewModelTimingTxtObservable);


                    if (viewModelTimingTxtObservable != null) {
                        // read ViewModel.timingTxtObservable.get()
                        viewModelTimingTxtObservableGet = viewModelTimingTxtObservable.get();
                    }
            }
        }
        // Listeners are attached only on passes that carry 0x40, which invalidateAll sets and
        // setViewModel does not. This works because the callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.close.setOnClickListener(mCallback1);
            this.detail.setOnClickListener(mCallback3);
            this.left.setOnClickListener(mCallback5);
            this.playtime.setOnClickListener(mCallback2);
            this.right.setOnClickListener(mCallback6);
            this.stop.setOnClickListener(mCallback4);
        }
        // Each text section uses the same mask as its read above, so a view is set only when its
        // value was just read; a null value goes to setText as is.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countdown, viewModelTimingTxtObservableGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playtime, viewModelHasListenTimeTxtObservableGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedTxt, viewModelSpeedTxtObservableGet);
        }
        // The icon and the label both come from the play-state value under the same mask, so they
        // always change together.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.stop, viewModelIsPlayingObservableIsStopGetStopStopTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stopTxt, viewModelIsPlayingObservableIsStopGetResStopStartString);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelCurrentTitleTxtObservableGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel to a local before testing it, so a concurrent
        // setViewModel(null) cannot land between the null check and the call; with no model a
        // click does nothing. Ids map to views as attached in executeBindings: 1 close, 2
        // playtime, 3 detail, 4 stop, 5 left, 6 right.
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                // ViewModel
                com.lorvivan.listen_news.fragment.BroadcastingDialogViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.playNext();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // ViewModel
                com.lorvivan.listen_news.fragment.BroadcastingDialogViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.changePlay();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ViewModel
                com.lorvivan.listen_news.fragment.BroadcastingDialogViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // login and toDetail receive the clicked view; the other handlers take no
                    // argument.
                    viewModel.login(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // ViewModel
                com.lorvivan.listen_news.fragment.BroadcastingDialogViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.playLast();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ViewModel
                com.lorvivan.listen_news.fragment.BroadcastingDialogViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toDetail(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // ViewModel
                com.lorvivan.listen_news.fragment.BroadcastingDialogViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.close();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.isPlayingObservable
        flag 1 (0x2L): ViewModel.speedTxtObservable
        flag 2 (0x4L): ViewModel.currentTitleTxtObservable
        flag 3 (0x8L): ViewModel.hasListenTimeTxtObservable
        flag 4 (0x10L): ViewModel.timingTxtObservable
        flag 5 (0x20L): ViewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): ViewModel.isPlayingObservable.get() ? @drawable/icon_pause : @drawable/icon_play
        flag 8 (0x100L): ViewModel.isPlayingObservable.get() ? @drawable/icon_pause : @drawable/icon_play
        flag 9 (0x200L): ViewModel.isPlayingObservable.get() ? pause label : play label
        flag 10 (0x400L): ViewModel.isPlayingObservable.get() ? pause label : play label
    flag mapping end*/
}
