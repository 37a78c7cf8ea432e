/*
 * Fills the picture row from a news list bean. setItem or setVariable stores the bean, sets bit
 * 0x1 in mDirtyFlags and requests a rebind, while invalidateAll sets bit 0x2 instead. On the
 * rebind pass, executeBindings snapshots and clears the flags under the lock and reads five bean
 * fields. It then unboxes the counts and timestamp with safeUnbox, trims the title and takes the
 * first picture. It writes all of these to the views when either bit is set. Each access to
 * mDirtyFlags is synchronized on the binding.
 */
package com.melnefen.torvitix.djh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.R;

public class WzDiaochaListItemLayoutBindingImpl extends WzDiaochaListItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * icon1 and icon2 are found by id and put in slots 6 and 7. The tagged views take slots 1 to 5
   * and the root takes 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.icon1, 6);
    sViewsWithIds.put(R.id.icon2, 7);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  /**
   * Every bit is set at first; the constructor's invalidateAll then sets it to 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public WzDiaochaListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 8 slots cover indexes 0 through 7, which the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private WzDiaochaListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.melnefen.torvitix.view.roundimage.RoundedImageView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[3]
        , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[5]
        , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[2]
        , (com.melnefen.torvitix.attendance.view.CustormListTextTitle) bindings[4]
        );
    // Clears the marker tags that the slot mapping read. setRootTag then records this binding on
    // the root view.
    this.icon.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.seenumber.setTag(null);
    this.time.setTag(null);
    this.title.setTag(null);
    this.zannumber.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending bits with 0x2. That bit lies inside the 0x3 mask, so every view
        // is rewritten on the next pass.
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
    // Any id other than BR.item returns false without touching the binding.
    if (BR.item == variableId) {
      setItem((com.melnefen.torvitix.djh.bean.wz.WzNewsListBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.melnefen.torvitix.djh.bean.wz.WzNewsListBean Item) {
    // The bean is only stored here; its getters run later, inside executeBindings.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshot, then clear, under the lock: a setItem that lands during this pass sets a new bit
    // and requests another rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer itemLikeCountConfig = null;
    com.melnefen.torvitix.djh.bean.wz.WzNewsListBean item = mItem;
    java.lang.Long itemPublishedAt = null;
    java.lang.Integer itemReadCountConfig = null;
    int itemReadCountConfigItemInt0 = 0;
    java.lang.String itemDocTitle = null;
    java.lang.String itemListPicsGetJavaLangObjectIntIndex = null;
    int itemLikeCountConfigItemInt = 0;
    java.util.ArrayList<java.lang.String> itemListPics = null;
    long itemPublishedAtItemLong = 0;

    if ((dirtyFlags & 0x3L) != 0) {



                // safeUnbox turns a null wrapper into zero, so a null item or a null field still
                // yields numbers. For example, like_count_config null gives 0 and shows "0",
                // read_count_config 12 shows "12", and published_at null passes 0L to
                // formatTimestamp.
                if (item != null) {
                    // read item.like_count_config
                    itemLikeCountConfig = item.getLike_count_config();
                    // read item.published_at
                    itemPublishedAt = item.getPublished_at();
                    // read item.doc_title
                    itemDocTitle = item.getDoc_title();
                    // read item.read_count_config
                    itemReadCountConfig = item.getRead_count_config();
                    // read item.list_pics
                    itemListPics = item.getList_pics();
                }


                // read ItemLikeCountConfig.ItemInt
                itemLikeCountConfigItemInt = androidx.databinding.ViewDataBinding.safeUnbox(itemLikeCountConfig);
                // read ItemPublishedAt.ItemLong
                itemPublishedAtItemLong = androidx.databinding.ViewDataBinding.safeUnbox(itemPublishedAt);
                // read ItemReadCountConfig.ItemInt
                itemReadCountConfigItemInt0 = androidx.databinding.ViewDataBinding.safeUnbox(itemReadCountConfig);
            // Trimming drops leading and trailing whitespace, so "  Survey results " is shown as
            // "Survey results". A null title stays null.
            if(itemDocTitle != null) {
                // read ItemDocTitle.trim()
                itemDocTitle = itemDocTitle.trim();
            }
            // Only the first picture is shown; a null or empty list
            // leaves the image unset.
            if (itemListPics != null && !itemListPics.isEmpty()) {
                // read ItemListPics.get(int index)
                itemListPicsGetJavaLangObjectIntIndex = itemListPics.get(0);
            }
    }
    java.lang.String stringValueOfItemLikeCountConfigItemInt = null;
    java.lang.String formattedPublishedAt = null;
    java.lang.String stringValueOfItemReadCountConfigItemInt0 = null;
    // Counts become text through String.valueOf, so 1500 is shown as "1500" with no grouping.
    if ((dirtyFlags & 0x3L) != 0) {

            // read String.valueOf(ItemLikeCountConfig.ItemInt)
            stringValueOfItemLikeCountConfigItemInt = java.lang.String.valueOf(itemLikeCountConfigItemInt);

                // read com.melnefen.torvitix.attendance.utils.AppUtils.formatTimestamp(ItemPublishedAt.ItemLong, "yyyy-MM-dd HH:mm:ss")
                formattedPublishedAt = com.melnefen.torvitix.attendance.utils.AppUtils.formatTimestamp(itemPublishedAtItemLong, "yyyy-MM-dd HH:mm:ss");
            // read String.valueOf(ItemReadCountConfig.ItemInt)
            stringValueOfItemReadCountConfigItemInt0 = java.lang.String.valueOf(itemReadCountConfigItemInt0);
    }

    if ((dirtyFlags & 0x3L) != 0) {

        // The cover goes through the app's own BindingAdapter.setImage with the picture string
        // picked above.
        com.melnefen.torvitix.djh.adapter.base.BindingAdapter.setImage(this.icon, itemListPicsGetJavaLangObjectIntIndex);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seenumber, stringValueOfItemReadCountConfigItemInt0);
        // The time text is formatted twice: the timestamp first becomes a "yyyy-MM-dd HH:mm:ss"
        // string, and that string then passes through formatRelativeDate before display.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, com.melnefen.torvitix.attendance.utils.AppUtils.formatRelativeDate(formattedPublishedAt, "", true));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemDocTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zannumber, stringValueOfItemLikeCountConfigItemInt);
    }
  }
}
