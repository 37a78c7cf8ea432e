/*
 * Implements the circle item binding. It copies a user's face image, name and vip marker from the
 * bean, and styles the follow control's text, background and text colour according to whether the
 * user is already followed. Separate bits record a new item, a follow-state change and a full
 * refresh. executeBindings snapshots and clears the mask, then recomputes and writes only the view
 * groups those bits select, so a follow-state change touches just the follow control.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.R;

public class DjhActiveCircleListItemLayoutBindingImpl extends DjhActiveCircleListItemLayoutBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no id-only views, all five slots are filled from the layout's bound views. The text
    // view in slot 3 has no field in the base class, so it is kept here as mboundView3.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final com.melnefen.torvitix.attendance.view.CustormListTextTitle mboundView3;

  public DjhActiveCircleListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DjhActiveCircleListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 goes to the follow control and slot 2 to the vip image, following the base
    // constructor's parameter order. The argument 1 is the single observed object, the item in
    // slot 0.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.melnefen.torvitix.view.roundimage.RoundedImageView) bindings[1]
        , (com.pribevan.view.RoundTextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        );
    this.bgroot.setTag(null);
    this.face.setTag(null);
    this.mboundView3 = (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[3];
    this.mboundView3.setTag(null);
    this.userFollowItemClickId.setTag(null);
    this.vip.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-refresh bit 0x4, which lies inside both the 0x5 and 0x7 masks, so
        // every view group is rewritten on the next pass.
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
    if (BR.bindingId17 == variableId) {
      setItem((com.melnefen.torvitix.djh.bean.user.UserFollowListBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.melnefen.torvitix.djh.bean.user.UserFollowListBean Item) {
    // Registers the new bean as the observed object in slot 0, so that its later change
    // notifications reach onFieldChange.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.bindingId17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((com.melnefen.torvitix.djh.bean.user.UserFollowListBean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(com.melnefen.torvitix.djh.bean.user.UserFollowListBean Item, int fieldId) {
    // A change under BR.bindingId0 sets 0x1 and refreshes every view. A change under
    // BR.bindingId12 sets only 0x2, which refreshes the follow control but not the name, face or
    // vip views. Any other id returns false and triggers no rebind.
    if (fieldId == BR.bindingId0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.bindingId12) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melnefen.torvitix.djh.bean.user.UserFollowListBean Item = mItem;
    int ItemIdent = 0;
    java.lang.String ItemLogo = null;
    boolean ItemHasFollow = false;
    java.lang.String ItemName = null;
    boolean ItemIdentIsVip = false;
    int VipVisibility = 0;
    int UserFollowItemClickIdTextColor = 0;
    java.lang.String UserFollowItemClickIdText = null;
    android.graphics.drawable.Drawable UserFollowItemClickIdBackground = null;

    // Example: a follow-only change leaves dirtyFlags at 0x2. Since 0x2 & 0x7 is non-zero, the
    // follow styling is recomputed; since 0x2 & 0x5 is zero, name, logo and ident are not read,
    // and those views are not written.
    if ((dirtyFlags & 0x7L) != 0) {



                // With a null item, hasFollow stays false, so the not-followed text, background
                // and colour are chosen.
                if (Item != null) {
                    // read Item.hasFollow
                    ItemHasFollow = Item.isHasFollow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(ItemHasFollow) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


            // read Item.hasFollow ? @drawable/headline_subscribe_new_yes_add_bg : @drawable/headline_subscribe_new_add_bg
            UserFollowItemClickIdBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(userFollowItemClickId.getContext(), ((ItemHasFollow) ? (R.drawable.headline_subscribe_new_yes_add_bg) : (R.drawable.headline_subscribe_new_add_bg)));
            // read Item.hasFollow ? @color/app_main_color : @color/clock_sign_misscolor
            UserFollowItemClickIdTextColor = getColorFromResource(userFollowItemClickId, ((ItemHasFollow) ? (R.color.app_main_color) : (R.color.clock_sign_misscolor)));
            // read Item.hasFollow ? "已关注" : "+关注"
            UserFollowItemClickIdText = ((ItemHasFollow) ? ("\u5df2\u5173\u6ce8") : ("+\u5173\u6ce8"));
        // This block is nested inside the 0x7 block because 0x5 is a subset of 0x7. It runs for a
        // new item or a full refresh, but not for a follow-only change.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves name and logo null and ident at 0, which makes the vip image
                // GONE.
                if (Item != null) {
                    // read Item.name
                    ItemName = Item.getName();
                    // read Item.logo
                    ItemLogo = Item.getLogo();
                    // read Item.ident
                    ItemIdent = Item.getIdent();
                }


                // read Item.ident == 1
                ItemIdentIsVip = ItemIdent == 1;
                if((dirtyFlags & 0x5L) != 0) {
                    // Only an ident of exactly 1 shows the vip image; any other value, including
                    // the default 0, hides it without keeping its space.
                    if(ItemIdentIsVip) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

            // read Item.ident == 1 ? View.VISIBLE : View.GONE
            VipVisibility = ((ItemIdentIsVip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    // The write phase reuses the read phase's masks, so a view is written only when its values
    // were recomputed above. Otherwise it would receive the locals' defaults and lose its current
    // content.
    if ((dirtyFlags & 0x5L) != 0) {

        com.melnefen.torvitix.djh.adapter.base.BindingAdapter.setFaceImage(this.face, ItemLogo);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ItemName);
        this.vip.setVisibility(VipVisibility);
    }
    // Text, background and text colour are applied together under one mask, so the follow control
    // never shows one state's text with the other state's styling.
    if ((dirtyFlags & 0x7L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userFollowItemClickId, UserFollowItemClickIdText);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.userFollowItemClickId, UserFollowItemClickIdBackground);
        this.userFollowItemClickId.setTextColor(UserFollowItemClickIdTextColor);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Item
      flag 1 (0x2L): Item.hasFollow
      flag 2 (0x4L): null
    flag mapping end*/
}
