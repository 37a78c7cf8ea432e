/*
 * Implements the group card binding with a dirty bit mask. setItem, invalidateAll and item change
 * notifications set bits in the mask, and executeBindings consumes them. On each pass the mask is
 * copied and cleared under the object's lock. If bit 0x1 (item set or changed) or bit 0x2 (full
 * refresh) is set, the item's name is read and written to the group title. The other child views
 * are found once at construction and bindings never write to them.
 */
package com.melnefen.torvitix.djh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.attendance.view.CustormTextTitle;
import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.GanFriendCircleRespone;
import com.pribevan.mvp.widget.shadow.ShadowLayout;

import me.jingbin.library.ByRecyclerView;

public class DjhCircleSquareGroupItemLayoutBindingImpl extends DjhCircleSquareGroupItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps the ids of views that carry no bound expression to slots 2 through 6 of the bindings
    // array. Slots 0 and 1 are filled by tag lookup.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topfg, 2);
    sViewsWithIds.put(R.id.jiahao, 3);
    sViewsWithIds.put(R.id.more, 4);
    sViewsWithIds.put(R.id.click, 5);
    sViewsWithIds.put(R.id.list, 6);
  }

  private long mDirtyFlags = -1L;

  public DjhCircleSquareGroupItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fills seven slots: 0 is the ShadowLayout root, 1 the group title, and 2 to 6 come from the
    // id map above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DjhCircleSquareGroupItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves slot 0 for the item. Each cast assumes the slot holds the
    // declared widget type.
    super(bindingComponent, root, 1
        , (View) bindings[5]
        , (CustormListTextTitle) bindings[1]
        , (CustormTextTitle) bindings[3]
        , (ByRecyclerView) bindings[6]
        , (ImageView) bindings[4]
        , (ShadowLayout) bindings[0]
        , (ImageView) bindings[2]
        );
    // Only the root and the title are cleared. The views found through the id map are left as they
    // are.
    this.grouptitle.setTag(null);
    this.rootId.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the mask with 0x2, so the next executeBindings rewrites the title whatever item
      // bit was set before.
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
    // Any id other than BR.item returns false, which tells the caller the variable does not belong
    // to this binding.
    if (BR.item == variableId) {
      setItem((GanFriendCircleRespone) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable GanFriendCircleRespone Item) {
    // Moves the change listener in slot 0 from the previous item to this one, so the new item's
    // notifications reach onFieldChange.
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
        return onChangeItem((GanFriendCircleRespone) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(GanFriendCircleRespone Item, int fieldId) {
    // Only BR._all marks the card dirty. A notification carrying any single property id returns
    // false and does not refresh the title.
    if (fieldId == BR._all) {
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
    // Taken under the lock, so a bit set while the views update waits for the next pass instead of
    // being cleared.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GanFriendCircleRespone item = mItem;
    String itemName = null;

    // Example: a new item sets 0x1, and 0x1 & 0x3 is nonzero, so its name is read. A null item
    // leaves itemName null, and the title is set to empty text.
    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
          // read item.name
          itemName = item.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.grouptitle, itemName);
    }
  }
}
