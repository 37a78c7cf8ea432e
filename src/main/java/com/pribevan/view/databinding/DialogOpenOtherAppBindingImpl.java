/*
 * Concrete binding for dialog_open_other_app. Its constructor collects the layout's views into a
 * six-slot array through mapBindings, passes slots 1 to 5 to the parent class and keeps slot 0,
 * the RConstraintLayout root. Nothing is observed and no expressions are bound, so the binding
 * cycle only moves mDirtyFlags: the constructor marks it dirty and requests a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.pribevan.view.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvivan.view.RRTextView;
import com.ruffian.library.widget.RConstraintLayout;
import com.pribevan.view.R;
import com.pribevan.view.RoundTextView;

public class DialogOpenOtherAppBindingImpl extends DialogOpenOtherAppBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Maps each view id to its slot in the bindings array, with slot 0 left for the root; for
    // example, the view with id txt_title lands at index 1 and is passed on as txtTitle.
    sViewsWithIds.put(R.id.txt_title, 1);
    sViewsWithIds.put(R.id.txt_content, 2);
    sViewsWithIds.put(R.id.select, 3);
    sViewsWithIds.put(R.id.cancel, 4);
    sViewsWithIds.put(R.id.confirm, 5);
  }
  @NonNull
  private final RConstraintLayout mboundView0;

  public DialogOpenOtherAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the slot count: the root plus the five ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogOpenOtherAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (RRTextView) bindings[4]
      , (RRTextView) bindings[5]
      , (CheckBox) bindings[3]
      , (RoundTextView) bindings[2]
      , (RoundTextView) bindings[1]
      );
    this.mboundView0 = (RConstraintLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit used; any nonzero value makes hasPendingBindings report true
        // until executeBindings resets it to 0.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Stores nothing and reports success for every variableId.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no expressions to apply, clearing the flags under the lock is the whole update.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with all 64 bits set; the constructor's invalidateAll then replaces this with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
