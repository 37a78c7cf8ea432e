/*
 * Binds a short-video detail screen to a BlackVerticalViewModel. The view model's observable
 * title, position text, look-more text, collect and praise states, collect text, and praise and
 * comment counts become text, icon tints and visibility on the views, and five click areas call
 * back into the view model. Each observable owns one bit of mDirtyFlags, which onFieldChange sets;
 * setViewModel and invalidateAll set their own bits. executeBindings then reads and clears the
 * flags and updates only the views whose bits are set. Clicks pass through numbered listener
 * objects into _internalCallbackOnClick, which reads the current view model at click time.
 */
package com.pribevan.xsb_news.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.Converters;

import com.lorvivan.short_drama.ui.fragment.BlackVerticalViewModel;
import com.pribevan.utils.Utils;
import com.pribevan.xsb_news.BR;
import com.pribevan.xsb_news.R;

/**
 * Implements the click Listener interface so the five OnClickListener objects built in the
 * constructor can forward their source id to _internalCallbackOnClick.
 */
public class FragmentBlackVerticalShortVideoDetailBindingImpl extends FragmentBlackVerticalShortVideoDetailBinding implements com.pribevan.xsb_news.generated.callback.OnClickListener.Listener {

    /**
     * Null because no included layouts are mapped; it is passed straight to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts views that carry an id but no binding expression into slots 16 to 21 of the bindings
     * array; slots 0 to 15 are found through their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1 to 0x80 belong to the eight observables, in the order of onFieldChange's cases,
     * 0x100 to the viewModel variable and 0x200 to invalidateAll. Bits from 0x400 up are only set
     * on the local copy inside executeBindings. Starting at -1 keeps hasPendingBindings true until
     * the constructor's invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;
    /**
     * These views are kept as private fields and set in the constructor from fixed slots of the
     * bindings array; the other views go to the superclass constructor.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.Group moreGroup;
    @androidx.annotation.NonNull
    private final com.lorvivan.view.RRTextView collectLabel;
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatImageView praiseIcon;
    @androidx.annotation.NonNull
    private final com.lorvivan.view.RRTextView praiseLabel;
    @androidx.annotation.NonNull
    private final com.lorvivan.view.RRTextView commentLabel;
    /**
     * The constructor builds the five click listeners once, with source ids 2, 5, 1, 4 and 3 in
     * field order; that id alone decides which view-model method _internalCallbackOnClick calls.
     */
    @Nullable
    private final android.view.View.OnClickListener praiseCallback;
    @Nullable
    private final android.view.View.OnClickListener showMoreCallback;
    @Nullable
    private final android.view.View.OnClickListener shareCallback;
    @Nullable
    private final android.view.View.OnClickListener collectCallback;
    @Nullable
    private final android.view.View.OnClickListener commentCallback;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hide_group, 16);
        sViewsWithIds.put(R.id.video_play_view, 17);
        sViewsWithIds.put(R.id.back, 18);
        sViewsWithIds.put(R.id.bottom_layout_more_select, 19);
        sViewsWithIds.put(R.id.hide_control_view, 20);
        sViewsWithIds.put(R.id.loadingView, 21);
    }

    /**
     * mapBindings walks the inflated root and fills a 22-slot array with index 0 as the root; the
     * private constructor then casts those slots into fields.
     */
    public FragmentBlackVerticalShortVideoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentBlackVerticalShortVideoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observables this binding tracks and matches the local ids 0 to 7
        // used by updateRegistration and onFieldChange; the slot order must match the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.ruffian.library.widget.RLinearLayout) bindings[13]
            , (com.pribevan.view.LoadingView) bindings[21]
            , (com.lorvivan.view.RRTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (com.lorvivan.view.RRTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.pribevan.video.VideoPlayerView) bindings[17]
            , (com.pribevan.view.RoundTextView) bindings[12]
            );
        // Clearing the tags that mapBindings used to locate these views leaves each view's tag
        // free for app code.
        this.collectImg.setTag(null);
        this.collectLayout.setTag(null);
        this.commentLayout.setTag(null);
        this.iconMoreUp.setTag(null);
        this.layoutSelectMoreVideo.setTag(null);
        this.lookMoreText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moreGroup = (androidx.constraintlayout.widget.Group) bindings[1];
        this.moreGroup.setTag(null);
        this.collectLabel = (com.lorvivan.view.RRTextView) bindings[11];
        this.collectLabel.setTag(null);
        this.praiseIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.praiseIcon.setTag(null);
        this.praiseLabel = (com.lorvivan.view.RRTextView) bindings[6];
        this.praiseLabel.setTag(null);
        this.commentLabel = (com.lorvivan.view.RRTextView) bindings[8];
        this.commentLabel.setTag(null);
        this.praiseLayout.setTag(null);
        this.shortDramaPosition.setTag(null);
        this.topShare.setTag(null);
        this.videoTitle.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        praiseCallback = new com.pribevan.xsb_news.generated.callback.OnClickListener(this, 2);
        showMoreCallback = new com.pribevan.xsb_news.generated.callback.OnClickListener(this, 5);
        shareCallback = new com.pribevan.xsb_news.generated.callback.OnClickListener(this, 1);
        collectCallback = new com.pribevan.xsb_news.generated.callback.OnClickListener(this, 4);
        commentCallback = new com.pribevan.xsb_news.generated.callback.OnClickListener(this, 3);
        // Sets bit 0x200 so the first executeBindings fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every section mask in executeBindings includes 0x200,
                // so 0x200 alone already refreshes everything and the older bits add nothing.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorvivan.short_drama.ui.fragment.BlackVerticalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorvivan.short_drama.ui.fragment.BlackVerticalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every section mask includes bit 0x100, so a new view model makes the next pass
            // re-read and re-register every observable. Those calls replace the registrations held
            // on the old model's observables.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding that viewModel changed, then schedules the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument that executeBindings gave to updateRegistration, so
        // case n must stay paired with the observable registered under n; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopPositionTitleObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLookMoreTextObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsCollectObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsPraiseObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelCollectTxtObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTitleObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPraiseCountObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelCommentCountObservable((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Observable field types report value changes with id 0, which is BR._all. Such a change sets
     * bit 0x1, which drives shortDramaPosition's text, and returning true asks for a rebind.
     */
    private boolean onChangeViewModelTopPositionTitleObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelTopPositionTitleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, with bit 0x2 driving lookMoreText's text.
     */
    private boolean onChangeViewModelLookMoreTextObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelLookMoreTextObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, with bit 0x4 driving collectImg's tint.
     */
    private boolean onChangeViewModelIsCollectObservable(androidx.databinding.ObservableBoolean ViewModelIsCollectObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, with bit 0x8 driving praiseIcon's tint.
     */
    private boolean onChangeViewModelIsPraiseObservable(androidx.databinding.ObservableBoolean ViewModelIsPraiseObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, with bit 0x10 driving collectLabel's text.
     */
    private boolean onChangeViewModelCollectTxtObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelCollectTxtObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, with bit 0x20 driving videoTitle's text.
     */
    private boolean onChangeViewModelTitleObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, with bit 0x40 driving praiseLabel through the praise count.
     */
    private boolean onChangeViewModelPraiseCountObservable(androidx.databinding.ObservableInt ViewModelPraiseCountObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, with bit 0x80 driving commentLabel through the comment count.
     */
    private boolean onChangeViewModelCommentCountObservable(androidx.databinding.ObservableInt ViewModelCommentCountObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes that arrive while views are being
        // updated set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once. When it is null every observable stays null and the
        // defaults below apply: null text, zero counts and false states.
        BlackVerticalViewModel viewModel = mViewModel;
        java.lang.String topPositionTitle = null;
        int moreVisibility = 0;
        java.lang.String lookMoreTextValue = null;
        int collectColor = 0;
        int praiseColor = 0;
        java.lang.String collectText = null;
        java.lang.String title = null;
        int praiseCount = 0;
        boolean praiseCountIsZero = false;
        int commentCount = 0;
        boolean commentCountIsZero = false;

        // 0x3ff covers all ten externally set bits, and each inner mask is one observable's bit
        // plus 0x300. For example, after titleObservable changes only 0x20 is set, so only the
        // 0x320 section runs and only videoTitle is updated further down.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField<String> topPositionTitleObservable = null;
                if (viewModel != null) {
                    // read viewModel.topPositionTitleObservable
                    topPositionTitleObservable = viewModel.getTopPositionTitleObservable();
                }
                // Registers under local id 0 so that changes reach onFieldChange case 0; a null
                // observable clears that registration.
                updateRegistration(0, topPositionTitleObservable);

                if (topPositionTitleObservable != null) {
                    // read viewModel.topPositionTitleObservable.get()
                    topPositionTitle = topPositionTitleObservable.get();
                }
            }
            // isFromList is a plain value, not an observable, so it is re-read only when the view
            // model is set or everything is invalidated.
            if ((dirtyFlags & 0x300L) != 0) {
                boolean fromList = false;
                if (viewModel != null) {
                    // read viewModel.isFromList
                    fromList = viewModel.isFromList();
                }
                if((dirtyFlags & 0x300L) != 0) {
                    if(fromList) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                    // read fromList ? View.GONE : View.VISIBLE
                    moreVisibility = ((fromList) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<String> lookMoreTextObservable = null;
                if (viewModel != null) {
                    // read viewModel.lookMoreTextObservable
                    lookMoreTextObservable = viewModel.getLookMoreTextObservable();
                }
                updateRegistration(1, lookMoreTextObservable);

                if (lookMoreTextObservable != null) {
                    // read viewModel.lookMoreTextObservable.get()
                    lookMoreTextValue = lookMoreTextObservable.get();
                }
            }
            // Chooses collectImg's tint from the color_ffd04e resource when collected and from
            // color_ffffff otherwise; a null view model counts as not collected.
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableBoolean collectObservable = null;
                boolean isCollect = false;
                if (viewModel != null) {
                    // read viewModel.isCollectObservable
                    collectObservable = viewModel.isCollectObservable();
                }
                updateRegistration(2, collectObservable);

                if (collectObservable != null) {
                    // read viewModel.isCollectObservable.get()
                    isCollect = collectObservable.get();
                }
                if((dirtyFlags & 0x304L) != 0) {
                    if(isCollect) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read isCollect ? color_ffd04e : color_ffffff
                    collectColor = ((isCollect) ? (getColorFromResource(collectImg, R.color.color_ffd04e)) : (getColorFromResource(collectImg, R.color.color_ffffff)));
            }
            // Chooses praiseIcon's tint from color_ff5252 when praised and from color_ffffff
            // otherwise.
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableBoolean praiseObservable = null;
                boolean isPraise = false;
                if (viewModel != null) {
                    // read viewModel.isPraiseObservable
                    praiseObservable = viewModel.isPraiseObservable();
                }
                updateRegistration(3, praiseObservable);

                if (praiseObservable != null) {
                    // read viewModel.isPraiseObservable.get()
                    isPraise = praiseObservable.get();
                }
                if((dirtyFlags & 0x308L) != 0) {
                    if(isPraise) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read isPraise ? color_ff5252 : color_ffffff
                    praiseColor = ((isPraise) ? (getColorFromResource(praiseIcon, R.color.color_ff5252)) : (getColorFromResource(praiseIcon, R.color.color_ffffff)));
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField<String> collectTxtObservable = null;
                if (viewModel != null) {
                    // read viewModel.collectTxtObservable
                    collectTxtObservable = viewModel.getCollectTxtObservable();
                }
                updateRegistration(4, collectTxtObservable);

                if (collectTxtObservable != null) {
                    // read viewModel.collectTxtObservable.get()
                    collectText = collectTxtObservable.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableField<String> titleObservable = null;
                if (viewModel != null) {
                    // read viewModel.titleObservable
                    titleObservable = viewModel.getTitleObservable();
                }
                updateRegistration(5, titleObservable);

                if (titleObservable != null) {
                    // read viewModel.titleObservable.get()
                    title = titleObservable.get();
                }
            }
            // The zero test decides which label text is needed: bit 0x8000 for the fixed text or
            // 0x4000 for the formatted count. Utils.formatCount therefore runs only for a nonzero
            // count.
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableInt praiseCountObservable = null;
                if (viewModel != null) {
                    // read viewModel.praiseCountObservable
                    praiseCountObservable = viewModel.getPraiseCountObservable();
                }
                updateRegistration(6, praiseCountObservable);

                if (praiseCountObservable != null) {
                    // read viewModel.praiseCountObservable.get()
                    praiseCount = praiseCountObservable.get();
                }

                // read praiseCount == 0
                praiseCountIsZero = (praiseCount) == (0);
                // For example, a praise count of 0 sets only 0x8000 and the formatCount block
                // below is skipped, while 1500 sets 0x4000 and formatCount(1500, true) is called.
                if((dirtyFlags & 0x340L) != 0) {
                    if(praiseCountIsZero) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // The comment count follows the same zero test, using bits 0x20000 and 0x10000.
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableInt commentCountObservable = null;
                if (viewModel != null) {
                    // read viewModel.commentCountObservable
                    commentCountObservable = viewModel.getCommentCountObservable();
                }
                updateRegistration(7, commentCountObservable);

                if (commentCountObservable != null) {
                    // read viewModel.commentCountObservable.get()
                    commentCount = commentCountObservable.get();
                }

                // read commentCount == 0
                commentCountIsZero = (commentCount) == (0);
                if((dirtyFlags & 0x380L) != 0) {
                    if(commentCountIsZero) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
        }

        // These stay null unless their bits are set, and each label section below reads only the
        // variant its zero test chose.
        java.lang.String praiseCountText = null;
        java.lang.String commentCountText = null;
        java.lang.String praiseLabelText = null;
        java.lang.String commentLabelText = null;

        if ((dirtyFlags & 0x4000L) != 0) {
            // read Utils.formatCount(praiseCount)
            praiseCountText = Utils.formatCount(praiseCount, true);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // read Utils.formatCount(commentCount)
            commentCountText = Utils.formatCount(commentCount, true);
        }

        // A zero count shows the fixed placeholder label instead of a number; a null view model
        // also ends up here, because its count defaults to 0.
        if ((dirtyFlags & 0x340L) != 0) {

                // read praiseCount == 0 ? "点赞" : Utils.formatCount(praiseCount)
                praiseLabelText = ((praiseCountIsZero) ? ("点赞") : (praiseCountText));
        }
        if ((dirtyFlags & 0x380L) != 0) {

                // read commentCount == 0 ? "评论" : Utils.formatCount(commentCount)
                commentLabelText = ((commentCountIsZero) ? ("评论") : (commentCountText));
        }
        // setImageTintList needs API 21, so on older builds the praise icon is left untouched.
        if ((dirtyFlags & 0x308L) != 0) {
            if(getBuildSdkInt() >= 21) {
                praiseIcon.setImageTintList(Converters.convertColorToColorStateList(praiseColor));
            }
        }
        // Listeners are attached only on a full invalidate. They look up mViewModel at click time,
        // so swapping the view model needs no reattachment.
        if ((dirtyFlags & 0x200L) != 0) {
            this.collectLayout.setOnClickListener(collectCallback);
            this.commentLayout.setOnClickListener(commentCallback);
            this.layoutSelectMoreVideo.setOnClickListener(showMoreCallback);
            this.praiseLayout.setOnClickListener(praiseCallback);
            this.topShare.setOnClickListener(shareCallback);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lookMoreText, lookMoreTextValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectLabel, collectText);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.praiseLabel, praiseLabelText);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentLabel, commentLabelText);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            if(getBuildSdkInt() >= 21) {
                collectImg.setImageTintList(Converters.convertColorToColorStateList(collectColor));
            }
        }
        // A view model opened from a list hides both the more-videos icon and moreGroup;
        // otherwise, including when the model is null, both are shown.
        if ((dirtyFlags & 0x300L) != 0) {
            this.iconMoreUp.setVisibility(moreVisibility);
            this.moreGroup.setVisibility(moreVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shortDramaPosition, topPositionTitle);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoTitle, title);
        }
    }

    /**
     * sourceId is the id each OnClickListener received in the constructor: 1 share, 2 praise, 3
     * comment, 4 collect, 5 show more. A null view model makes the click do nothing, and unknown
     * ids are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // viewModel != null
        boolean viewModelNotNull = false;
        // viewModel
        com.lorvivan.short_drama.ui.fragment.BlackVerticalViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 1: {
                // viewModel.shareClick(view)
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.shareClick(view);
                }
                break;
            }
            case 2: {
                // viewModel.praiseClick(view)
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.praiseClick(view);
                }
                break;
            }
            case 3: {
                // viewModel.commentClick(view)
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.commentClick(view);
                }
                break;
            }
            case 4: {
                // viewModel.collectClick(view)
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.collectClick(view);
                }
                break;
            }
            case 5: {
                // viewModel.showMoreClick(view)
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.showMoreClick(view);
                }
                break;
            }
        }
    }
}
