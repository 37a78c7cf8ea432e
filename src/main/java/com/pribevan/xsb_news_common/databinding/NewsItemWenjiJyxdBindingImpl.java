/*
 * Concrete binding for news_item_wenji_jyxd that finds the root LinearLayout and its two
 * id-carrying children through mapBindings and hands the children to the abstract parent. Binding
 * state is a single dirty-flag word. Construction calls invalidateAll, which sets the word to 1
 * and requests a rebind, and executeBindings later resets it to 0 without writing to any view. No
 * variables or observable fields are tracked.
 */
package com.pribevan.xsb_news_common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public class NewsItemWenjiJyxdBindingImpl extends NewsItemWenjiJyxdBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each child's view id to its slot in the bindings array; slot 0 is left for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.jianyan_title, 1);
    sViewsWithIds.put(R.id.wenji_jianyan_list, 2);
  }
  @NonNull
  private final LinearLayout boundView0;

  public NewsItemWenjiJyxdBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks for 3 slots: the root at 0 plus the two ids at 1 and 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private NewsItemWenjiJyxdBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields are observed; slot 1 becomes the title and slot 2 the list.
    super(bindingComponent, root, 0
        , (RoundTextView) bindings[1]
        , (RecyclerView) bindings[2]
        );
    this.boundView0 = (LinearLayout) bindings[0];
    // Clears the tag on the root before setRootTag stores this binding there, so a later lookup on
    // that view finds this object.
    this.boundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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

  /**
   * Returns true for any id while storing nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole bind step, and hasPendingBindings then reports false until
    // invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
