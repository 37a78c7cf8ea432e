/*
 * Binds a circle detail bean, an optional active user bean and a view model to a circle detail
 * screen, and keeps the views in step through a bit mask of dirty flags. Setters and change
 * callbacks OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes and clears
 * that mask under the object lock, recomputes only the values whose inputs are flagged, and writes
 * them to the views. Bits 0x1, 0x2, 0x4, 0x8, 0x10 and 0x20 mark the first curator, the detail,
 * the active user, the view model, the detail's join property and a full refresh. Two click
 * callbacks forward to whatever view model is set at click time.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.R;

/**
 * Implements the callback Listener so that the two click objects built in the constructor call
 * back into _internalCallbackOnClick with their source id.
 */
public class CircleDetailMainLayoutBindingImpl extends CircleDetailMainLayoutBinding implements com.melnefen.torvitix.djh.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 14 through 36 of the bindings array; slots 0 to 13 are filled
     * by mapBindings from the other views, and the constructor casts each slot to a set type, so a
     * slot number here must agree with its cast there.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_id, 14);
        sViewsWithIds.put(R.id.appbar, 15);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 16);
        sViewsWithIds.put(R.id.userroot, 17);
        sViewsWithIds.put(R.id.bg1, 18);
        sViewsWithIds.put(R.id.zcrname, 19);
        sViewsWithIds.put(R.id.bg2, 20);
        sViewsWithIds.put(R.id.zcrname1, 21);
        sViewsWithIds.put(R.id.more1, 22);
        sViewsWithIds.put(R.id.more2, 23);
        sViewsWithIds.put(R.id.click1, 24);
        sViewsWithIds.put(R.id.click2, 25);
        sViewsWithIds.put(R.id.roundbg, 26);
        sViewsWithIds.put(R.id.toolbar, 27);
        sViewsWithIds.put(R.id.app_title_root_id, 28);
        sViewsWithIds.put(R.id.back, 29);
        sViewsWithIds.put(R.id.app_title_back, 30);
        sViewsWithIds.put(R.id.headline_gz_txt_root_id, 31);
        sViewsWithIds.put(R.id.app_title_right_root, 32);
        sViewsWithIds.put(R.id.app_title_right_id, 33);
        sViewsWithIds.put(R.id.freely_user_tabbar_id, 34);
        sViewsWithIds.put(R.id.freely_user_fragment_root_id, 35);
        sViewsWithIds.put(R.id.stateview, 36);
    }
    /**
     * Root ConstraintLayout taken from slot 0; it is kept here because the base constructor
     * receives no reference to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click handler with source id 1, routed to case 1 of _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Click handler with source id 2, routed to case 2 of _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public CircleDetailMainLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the slot count, covering indices 0 to 36 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private CircleDetailMainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed-object slots; slot 0 is the first curator, slot 1 the detail
        // and slot 2 the active user, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.pribevan.view.RoundTextView) bindings[5]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[28]
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[29]
            , (com.melnefen.torvitix.view.roundimage.RoundedImageView) bindings[18]
            , (com.melnefen.torvitix.view.roundimage.RoundedImageView) bindings[20]
            , (com.pribevan.view.RoundTextView) bindings[13]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[16]
            , (com.melnefen.torvitix.view.roundimage.RoundedImageView) bindings[2]
            , (com.pribevan.view.RoundTextView) bindings[12]
            , (androidx.viewpager2.widget.ViewPager2) bindings[35]
            , (com.google.android.material.tabs.TabLayout) bindings[34]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (com.pribevan.view.RoundTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[4]
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[6]
            , (android.widget.ImageView) bindings[26]
            , (com.github.nukc.stateview.StateView) bindings[36]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[3]
            , (com.melnefen.torvitix.attendance.view.AppToolbar) bindings[27]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.melnefen.torvitix.view.roundimage.RoundedImageView) bindings[7]
            , (com.melnefen.torvitix.view.roundimage.RoundedImageView) bindings[8]
            , (com.melnefen.torvitix.attendance.view.CustormTextTitle) bindings[19]
            , (com.melnefen.torvitix.attendance.view.CustormTextTitle) bindings[21]
            );
        // Clears the tags the layout put on these views, which were only needed to find them;
        // addBtId, followDetailAddImgId and circleTakeParts later get data stored in their tags by
        // executeBindings.
        this.addBtId.setTag(null);
        this.circleTakeParts.setTag(null);
        this.faceId.setTag(null);
        this.followDetailAddImgId.setTag(null);
        this.group1.setTag(null);
        this.group2.setTag(null);
        this.headlineGzTitleId.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.remarkId.setTag(null);
        this.remarkTxtId.setTag(null);
        this.titleId.setTag(null);
        this.userCoverId.setTag(null);
        this.zcrface.setTag(null);
        this.zcrface1.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // The callbacks must exist before invalidateAll, because the first binding pass is the one
        // that attaches them (bit 0x20).
        mCallback21 = new com.melnefen.torvitix.djh.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.melnefen.torvitix.djh.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass so every view is filled from the current, still null,
        // variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone lies in every mask that executeBindings
                // tests (0x33, 0x22, 0x23, 0x32, 0x24, 0x20), so all values are recomputed and the
                // old bits add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or change callback until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on BR ids; an unknown id returns false and changes nothing, while a non-null
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.detail == variableId) {
            setDetail((com.melnefen.torvitix.djh.bean.CircleDetailBean) variable);
        }
        else if (BR.active == variableId) {
            setActive((com.melnefen.torvitix.djh.bean.user.UserFollowListBean) variable);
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
    public void setDetail(@Nullable com.melnefen.torvitix.djh.bean.CircleDetailBean Detail) {
        // Registers the new bean in slot 1 so its later property changes reach onFieldChange case
        // 1; passing null only drops the observation.
        updateRegistration(1, Detail);
        this.mDetail = Detail;
        synchronized(this) {
            // 0x2 makes the detail blocks under masks 0x22, 0x23 and 0x32 run again on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }
    @Override
    public void setActive(@Nullable com.melnefen.torvitix.djh.bean.user.UserFollowListBean Active) {
        // Observes the active user in slot 2; its changes come back through onChangeActive.
        updateRegistration(2, Active);
        this.mActive = Active;
        synchronized(this) {
            // 0x4 lies only in mask 0x24, so only the second group and the active logo are redone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.active);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.melnefen.torvitix.djh.model.TopicDetailModel ViewModel) {
        // The view model is not observed, and bit 0x8 is tested by no mask in executeBindings; the
        // click handler reads mViewModel at click time, so a new model takes effect without a
        // rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true requests a rebind,
        // while false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailCuratorsGetInt0((com.melnefen.torvitix.djh.bean.user.UserFollowListBean) object, fieldId);
            case 1 :
                return onChangeDetail((com.melnefen.torvitix.djh.bean.CircleDetailBean) object, fieldId);
            case 2 :
                return onChangeActive((com.melnefen.torvitix.djh.bean.user.UserFollowListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailCuratorsGetInt0(com.melnefen.torvitix.djh.bean.user.UserFollowListBean Detail_curators_get_int0, int fieldId) {
        // Only a whole-object change on the first curator counts; a change to one of its
        // properties returns false and leaves the views alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail(com.melnefen.torvitix.djh.bean.CircleDetailBean Detail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.join) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActive(com.melnefen.torvitix.djh.bean.user.UserFollowListBean Active, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen together under the lock, so a change that arrives during
        // binding sets fresh bits and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so one pass works from a single consistent set of
        // values.
        com.melnefen.torvitix.djh.bean.CircleDetailBean detail = mDetail;
        java.lang.String detailTitle = null;
        com.melnefen.torvitix.djh.bean.user.UserFollowListBean active = mActive;
        java.lang.String detailRemark = null;
        java.lang.String detailFace = null;
        java.lang.String detailBanner = null;
        int detailMembers = 0;
        boolean detailRemarkIsEmpty = false;
        java.lang.String detailMembersStr = null;
        int detailRemarkIsEmptyViewGONEViewVISIBLE = 0;
        java.util.List<com.melnefen.torvitix.djh.bean.user.UserFollowListBean> detailCurators = null;
        boolean detailCuratorsNotNull = false;
        boolean detailIsJoin = false;
        java.lang.String detailIsJoinStr = null;
        int detailIsJoinSkinDayColumnListTxtColorColorWhite = 0;
        int detailIsJoinSkinSearchItemBgWzJiangbaoSelectTxtColor = 0;
        int detailIsJoinSkinDayColumnListTxtColorColorWhiteR = 0;
        int detailIsJoinSkinSearchItemBgWzJiangbaoSelectTxtColorR = 0;
        boolean activeNotNull = false;
        int activeNotNullViewVISIBLEViewGONE = 0;
        java.lang.String activeLogo = null;
        boolean detailCuratorssize0 = false;
        int detailCuratorssize0ViewVISIBLEViewGONE = 0;
        com.melnefen.torvitix.djh.bean.user.UserFollowListBean detailCuratorsGetInt0 = null;
        java.lang.String detailCuratorsGetInt0Logo = null;
        java.lang.String zcrfaceLogo = null;

        // 0x33 combines the first curator, the detail, the join property and a full refresh, which
        // are all the inputs of the detail-derived values.
        if ((dirtyFlags & 0x33L) != 0) {


            // The detail was replaced or a full refresh is pending.
            if ((dirtyFlags & 0x22L) != 0) {

                    // With a null detail, title, description and images stay null and members
                    // stays 0; the count text becomes "0" followed by the suffix and the remark is
                    // hidden, since TextUtils.isEmpty(null) is true.
                    if (detail != null) {
                        // read detail.title
                        detailTitle = detail.getTitle();
                        // read detail.description
                        detailRemark = detail.getDescription();
                        // read detail.face
                        detailFace = detail.getFace();
                        // read detail.banner
                        detailBanner = detail.getBanner();
                        // read detail.members
                        detailMembers = detail.getMembers();
                    }


                    // read TextUtils.isEmpty(detail.description)
                    detailRemarkIsEmpty = android.text.TextUtils.isEmpty(detailRemark);


                    // read detail.members + "关注"
                    detailMembersStr = ((detailMembers) + ("关注"));
                // Higher bits set in these branches record which side of a condition was taken;
                // later blocks test some of them (0x80000, 0x8000, 0x2000000) to decide whether a
                // dependent value may be read.
                if((dirtyFlags & 0x22L) != 0) {
                    if(detailRemarkIsEmpty) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read TextUtils.isEmpty(detail.description) ? View.GONE : View.VISIBLE
                    detailRemarkIsEmptyViewGONEViewVISIBLE = ((detailRemarkIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // Also runs on 0x1, because a changed first curator means its logo must be read again
            // through the curators list.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (detail != null) {
                        // read detail.curators
                        detailCurators = detail.getCurators();
                    }

                    // read detail.curators != null
                    detailCuratorsNotNull = (detailCurators) != (null);

                // 0x80000 marks a non-null list, so the size check further down only runs when
                // size() can be called.
                if((dirtyFlags & 0x23L) != 0) {
                    if(detailCuratorsNotNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            // Runs when the detail is replaced, its join property changes, or a full refresh is
            // pending.
            if ((dirtyFlags & 0x32L) != 0) {


                    // A null detail leaves isJoin false, so the buttons show the not-joined label
                    // and colours.
                    if (detail != null) {
                        // read detail.isJoin
                        detailIsJoin = detail.isJoin();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(detailIsJoin) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read detail.isJoin ? "已加入" : "+加入"
                    detailIsJoinStr = ((detailIsJoin) ? ("已加入") : ("+加入"));
                    // read detail.isJoin ? @color/skin_day_column_list_txt_color : @color/color_white
                    detailIsJoinSkinDayColumnListTxtColorColorWhite = ((detailIsJoin) ? (getColorFromResource(addBtId, R.color.skin_day_column_list_txt_color)) : (getColorFromResource(addBtId, R.color.color_white)));
                    // read detail.isJoin ? @color/skin_search_item_bg : @color/wz_jiangbao_select_txt_color
                    detailIsJoinSkinSearchItemBgWzJiangbaoSelectTxtColor = ((detailIsJoin) ? (getColorFromResource(followDetailAddImgId, R.color.skin_search_item_bg)) : (getColorFromResource(followDetailAddImgId, R.color.wz_jiangbao_select_txt_color)));
                    // read detail.isJoin ? @color/skin_day_column_list_txt_color : @color/color_white
                    detailIsJoinSkinDayColumnListTxtColorColorWhiteR = ((detailIsJoin) ? (getColorFromResource(followDetailAddImgId, R.color.skin_day_column_list_txt_color)) : (getColorFromResource(followDetailAddImgId, R.color.color_white)));
                    // read detail.isJoin ? @color/skin_search_item_bg : @color/wz_jiangbao_select_txt_color
                    detailIsJoinSkinSearchItemBgWzJiangbaoSelectTxtColorR = ((detailIsJoin) ? (getColorFromResource(addBtId, R.color.skin_search_item_bg)) : (getColorFromResource(addBtId, R.color.wz_jiangbao_select_txt_color)));
            }
        }

        // Runs only when the active user is replaced or a full refresh is pending.
        if ((dirtyFlags & 0x24L) != 0) {


                // read active != null
                activeNotNull = (active) != (null);
            if((dirtyFlags & 0x24L) != 0) {
                if(activeNotNull) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                }
            }


                // read active != null ? View.VISIBLE : View.GONE
                activeNotNullViewVISIBLEViewGONE = ((activeNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x2000000 is set in this pass only when the active user is non-null, so getLogo is never
        // reached on null.
        if ((dirtyFlags & 0x2000000L) != 0) {

            if (active != null) {
                // read active.logo
                activeLogo = active.getLogo();
            }
        }

        // The null check repeats inside, and 0x80000 already guarantees a non-null list.
        if ((dirtyFlags & 0x80000L) != 0) {

            // read detail.curators.size() > 0
            detailCuratorssize0 = (((detailCurators) != (null)) ? (detailCurators.size()) : (0)) > (0);
        }

        // Combines the two checks: a null list gives false. Example: two curators give true and
        // set 0x8000, while an empty list gives false and sets only 0x4000.
        if ((dirtyFlags & 0x23L) != 0) {

                // read detail.curators != null ? detail.curators.size() > 0 : false
                detailCuratorssize0 = ((detailCuratorsNotNull) ? (detailCuratorssize0) : (false));
            if((dirtyFlags & 0x22L) != 0) {
                if(detailCuratorssize0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x23L) != 0) {
                if(detailCuratorssize0) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

            // Visibility is computed only under 0x22 because group1 is only written in the 0x22
            // block below.
            if ((dirtyFlags & 0x22L) != 0) {
                    // read (detail.curators != null ? detail.curators.size() > 0 : false) ? View.VISIBLE : View.GONE
                    detailCuratorssize0ViewVISIBLEViewGONE = ((detailCuratorssize0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        else {
            // Not flagged, so the value is unused in this pass.
            detailCuratorssize0 = false;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // read active != null ? active.logo : ""
            activeLogo = ((activeNotNull) ? (activeLogo) : (""));
        }
        else {
            // Null here is never applied, since the 0x24 block that writes zcrface1 is skipped
            // too.
            activeLogo = null;
        }
        // 0x8000 is set only for a non-empty list, so get(0) cannot go out of range.
        if ((dirtyFlags & 0x8000L) != 0) {

                // read detail.curators.get(0)
                detailCuratorsGetInt0 = ((detailCurators) != (null)) ? (detailCurators.get(0)) : (null);
                // Observes the current first curator in slot 0, so a whole-object change on it
                // sets 0x1 and reruns the 0x23 path that refreshes zcrface.
                updateRegistration(0, detailCuratorsGetInt0);

                if (detailCuratorsGetInt0 != null) {
                    // read detail.curators.get(0).logo
                    detailCuratorsGetInt0Logo = detailCuratorsGetInt0.getLogo();
                }
        }

        if ((dirtyFlags & 0x23L) != 0) {

                // read (detail.curators != null ? detail.curators.size() > 0 : false) ? detail.curators.get(0).logo : ""
                zcrfaceLogo = ((detailCuratorssize0) ? (detailCuratorsGetInt0Logo) : (""));
        }
        // Listeners are attached only on a full refresh, which the constructor's invalidateAll
        // provides on the first pass.
        if ((dirtyFlags & 0x20L) != 0) {

            this.addBtId.setOnClickListener(mCallback21);
            this.followDetailAddImgId.setOnClickListener(mCallback22);
        }
        // Both buttons carry the isJoin boolean as their tag, so code that receives the clicked
        // view can read the current state from it.
        if ((dirtyFlags & 0x32L) != 0) {

            this.addBtId.setTag(detailIsJoin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addBtId, detailIsJoinStr);
            this.addBtId.setTextColor(detailIsJoinSkinDayColumnListTxtColorColorWhite);
            com.melnefen.torvitix.djh.adapter.base.BindingAdapter.setRoundBgResource(this.addBtId, detailIsJoinSkinSearchItemBgWzJiangbaoSelectTxtColorR);
            this.followDetailAddImgId.setTag(detailIsJoin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followDetailAddImgId, detailIsJoinStr);
            this.followDetailAddImgId.setTextColor(detailIsJoinSkinDayColumnListTxtColorColorWhiteR);
            com.melnefen.torvitix.djh.adapter.base.BindingAdapter.setRoundBgResource(this.followDetailAddImgId, detailIsJoinSkinSearchItemBgWzJiangbaoSelectTxtColor);
        }
        // The whole detail bean goes into circleTakeParts' tag, and the title is written to both
        // headlineGzTitleId and titleId.
        if ((dirtyFlags & 0x22L) != 0) {

            this.circleTakeParts.setTag(detail);
            com.melnefen.torvitix.djh.adapter.base.BindingAdapter.setImage(this.faceId, detailFace);
            this.group1.setVisibility(detailCuratorssize0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headlineGzTitleId, detailTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkId, detailMembersStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkTxtId, detailRemark);
            this.remarkTxtId.setVisibility(detailRemarkIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleId, detailTitle);
            com.melnefen.torvitix.djh.adapter.base.BindingAdapter.setCircleImage(this.userCoverId, detailBanner);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // group2 shows only while an active user is set.
            this.group2.setVisibility(activeNotNullViewVISIBLEViewGONE);
            com.melnefen.torvitix.djh.adapter.base.BindingAdapter.setFaceImage(this.zcrface1, activeLogo);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // zcrface shows the first curator's logo, or an empty string when the list is null or
            // empty.
            com.melnefen.torvitix.djh.adapter.base.BindingAdapter.setFaceImage(this.zcrface, zcrfaceLogo);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.melnefen.torvitix.djh.model.TopicDetailModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);




                if (viewModelJavaLangObjectNull) {



                    viewModel.addFlowCircle(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.melnefen.torvitix.djh.model.TopicDetailModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);




                if (viewModelJavaLangObjectNull) {



                    viewModel.addFlowCircle(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x20 before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
