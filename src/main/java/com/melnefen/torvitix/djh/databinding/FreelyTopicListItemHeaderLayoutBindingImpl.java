/*
 * Binds a TopicDetailBean to the topic header views and turns clicks on the follow view into a
 * call on the TopicDetailModel. Setters and observable callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * just the views whose inputs changed. Bit 0x1 covers every detail-driven view, 0x4 only the
 * follow view, and 0x8 a full rebind that also installs the click listener. Bit 0x2 for viewModel
 * refreshes no view, because the model is read only when a click arrives.
 */
package com.melnefen.torvitix.djh.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.adapter.base.BindingAdapter;

public class FreelyTopicListItemHeaderLayoutBindingImpl extends FreelyTopicListItemHeaderLayoutBinding implements com.melnefen.torvitix.djh.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no expressions are located by id and given fixed slots 7 to 9 in the bindings
        // array. Slots 0 to 6 come from the layout's binding tags, which is why mapBindings is
        // asked for 10 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fg, 7);
        sViewsWithIds.put(R.id.fground, 8);
        sViewsWithIds.put(R.id.fg1, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener mCallback18;

    public FreelyTopicListItemHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views by slot. The private
        // constructor then unpacks them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FreelyTopicListItemHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots. Slot 0 is the one setDetail registers the bean in.
        super(bindingComponent, root, 1
            , (com.melnefen.torvitix.view.roundimage.RoundedImageView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.melnefen.torvitix.view.roundimage.RoundedImageView) bindings[8]
            , (com.pribevan.view.RoundTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.melnefen.torvitix.attendance.view.CustormTextTitle) bindings[5]
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[6]
            , (com.melnefen.torvitix.attendance.view.CustormTextTitle) bindings[3]
            );
        // The tags that let mapBindings find these views are cleared now that the views are held
        // in fields.
        this.face.setTag(null);
        this.headlineGzRootTxtId.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.netimgNightImgId.setTag(null);
        this.readId.setTag(null);
        this.remarkId.setTag(null);
        this.titleId.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.melnefen.torvitix.djh.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view and attaches
        // mCallback18.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: bit 0x8 alone already forces all three blocks
                // of executeBindings, since every mask tested there includes it.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.detail == variableId) {
            setDetail((com.melnefen.torvitix.djh.bean.TopicDetailBean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.melnefen.torvitix.djh.model.TopicDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable com.melnefen.torvitix.djh.bean.TopicDetailBean Detail) {
        // Moves the change listener from the old detail to the new one in slot 0, so later
        // property changes on the bean arrive through onFieldChange.
        updateRegistration(0, Detail);
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.melnefen.torvitix.djh.model.TopicDetailModel ViewModel) {
        // No listener is registered for the model, and executeBindings tests no mask containing
        // 0x2. Setting it therefore changes no view and only matters when the follow view is
        // clicked.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other slot is reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDetail((com.melnefen.torvitix.djh.bean.TopicDetailBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetail(com.melnefen.torvitix.djh.bean.TopicDetailBean Detail, int fieldId) {
        // BR._all means the whole bean changed, so all detail views are refreshed. A hasFollow
        // change sets only 0x4, which limits the rebind to the follow view. Any other property
        // returns false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.hasFollow) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A setter running during binding
            // then leaves its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melnefen.torvitix.djh.bean.TopicDetailBean detail = mDetail;
        java.lang.String detailTitle = null;
        java.lang.String detailBanner = null;
        int detailPartake = 0;
        java.lang.String partakeText = null;
        int detailView = 0;
        boolean remarkEmpty = false;
        int remarkVisibility = 0;
        boolean detailHasFollow = false;
        java.lang.String detailRemark = null;
        java.lang.String viewText = null;
        java.lang.String followText = null;
        java.lang.String detailFace = null;
        int followTextColor = 0;
        int followBackground = 0;
        java.lang.String titlePrefix = null;
        java.lang.String titleText = null;
        java.lang.String readText = null;

        // 0xd means detail, hasFollow or full rebind. The inner 0x9 mask leaves out hasFollow, so
        // a follow toggle skips re-reading title, counts and remark.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {

                // With a null detail the counts stay 0 and title and remark stay null. The views
                // then show zero counts and a title made of the text null between two # signs.
                if (detail != null) {
                    // read detail.partake
                    detailPartake = detail.getPartake();
                    // read detail.view
                    detailView = detail.getView();
                    // read detail.title
                    detailTitle = detail.getTitle();
                    // read detail.banner
                    detailBanner = detail.getBanner();
                    // read detail.face
                    detailFace = detail.getFace();
                    // read detail.remark
                    detailRemark = detail.getRemark();
                }


                // read Integer.toString(detail.partake)
                partakeText = java.lang.Integer.toString(detailPartake);
                // read (detail.view) + (" 阅读     ")
                viewText = (detailView) + (" 阅读     ");
                // read ("#") + (detail.title)
                titlePrefix = ("#") + (detailTitle);
                // read android.text.TextUtils.isEmpty(detail.remark)
                remarkEmpty = TextUtils.isEmpty(detailRemark);
                if((dirtyFlags & 0x9L) != 0) {
                    // An empty or null remark hides remarkId with GONE, and any text shows it. The
                    // bits set here are not tested again in this method.
                    if(remarkEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read ((android.text.TextUtils.isEmpty(detail.remark)) ? (8) : (0))
                remarkVisibility = remarkEmpty ? View.GONE : View.VISIBLE;
                // read (((detail.view) + (" 阅读     ")) + (Integer.toString(detail.partake))) + ("参与")
                readText = (((viewText) + (partakeText))) + ("参与");
                // read ((("#") + (detail.title))) + ("#")
                titleText = (((titlePrefix))) + ("#");
            }

                // hasFollow is read whenever 0xd is set, including on a full rebind. A null detail
                // gives false, which selects the unfollowed text and colours.
                if (detail != null) {
                    // read detail.hasFollow
                    detailHasFollow = detail.isHasFollow();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(detailHasFollow) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read (detail.hasFollow) ? ("已关注") : ("+关注")
                followText = detailHasFollow ? "已关注" : "+关注";
                // read (detail.hasFollow) ? (@color/skin_search_item_bg) : (@color/wz_jiangbao_select_txt_color)
                followBackground = detailHasFollow ? getColorFromResource(headlineGzRootTxtId, R.color.skin_search_item_bg) : getColorFromResource(headlineGzRootTxtId, R.color.wz_jiangbao_select_txt_color);
                // read (detail.hasFollow) ? (@color/app_main_color) : (@color/_ffffff)
                followTextColor = detailHasFollow ? getColorFromResource(headlineGzRootTxtId, R.color.app_main_color) : getColorFromResource(headlineGzRootTxtId, R.color._ffffff);
        }

        // With view 120 and partake 7, readText is 120 followed by the first fixed label, then 7
        // and the second label. A title of news becomes #news#.
        if ((dirtyFlags & 0x9L) != 0) {

            // The image URLs go to the BindingAdapter helpers, which receive null when detail is
            // null.
            BindingAdapter.setFaceImage(this.face, detailFace);
            BindingAdapter.setCircleImage(this.netimgNightImgId, detailBanner);
            TextViewBindingAdapter.setText(this.readId, readText);
            TextViewBindingAdapter.setText(this.remarkId, detailRemark);
            this.remarkId.setVisibility(remarkVisibility);
            TextViewBindingAdapter.setText(this.titleId, titleText);
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.headlineGzRootTxtId.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The tag now holds the boxed follow state, so code holding only the view can read
            // whether the topic is followed.
            this.headlineGzRootTxtId.setTag(detailHasFollow);
            TextViewBindingAdapter.setText(this.headlineGzRootTxtId, followText);
            this.headlineGzRootTxtId.setTextColor(followTextColor);
            // getColorFromResource resolved the colours against this view's context above, so
            // setRoundBgResource receives a colour value, not a resource id.
            BindingAdapter.setRoundBgResource(this.headlineGzRootTxtId, followBackground);
        }
    }
    /**
     * sourceId is not checked because this binding has a single click callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.melnefen.torvitix.djh.model.TopicDetailModel viewModel = mViewModel;


        // A click while no view model is set is dropped without effect. Otherwise the clicked view
        // is passed on as the argument.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.addFlowTopic(callbackArg_0);
        }
    }
    /* dirty flags:
        0x1L: detail
        0x2L: viewModel
        0x4L: detail.hasFollow
        0x8L: rebind everything
        higher bits record which branches were taken
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
