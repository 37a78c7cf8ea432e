/*
 * Concrete binding for dialog_layout_switch_city that only maps views. The static table assigns
 * each view id a slot from 1 to 9, and the public constructor has the library fill a 10-slot array
 * from the root, with slot 0 holding the ConstraintLayout root itself. The private constructor
 * then casts the slots into the parent's fields. No expressions or observed fields exist, so a
 * rebind only clears the dirty flag.
 */
package com.pribevan.xsb.loginregister.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.view.RRTextView;
import com.pribevan.xsb.loginregister.R;

public class DialogLayoutSwitchCityBindingImpl extends DialogLayoutSwitchCityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set so the binding counts as pending. invalidateAll then narrows it to
   * the single bit 0x1.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  static {
    sIncludes = null;
    // Maps view ids to binding-array slots. For example, R.id.cancel_btn goes to slot 8, which the
    // private constructor hands to cancelBtn.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_card, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_message, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
    sViewsWithIds.put(R.id.tv_des, 5);
    sViewsWithIds.put(R.id.reminder_week, 6);
    sViewsWithIds.put(R.id.line_top, 7);
    sViewsWithIds.put(R.id.cancel_btn, 8);
    sViewsWithIds.put(R.id.confirm_btn, 9);
  }

  public DialogLayoutSwitchCityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the array size: the root at index 0 plus the nine ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private DialogLayoutSwitchCityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.lorvivan.view.RRTextView) bindings[8]
        , (com.lorvivan.view.RRTextView) bindings[9]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.view.View) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.CheckBox) bindings[6]
        , (com.lorvivan.view.RRTextView) bindings[5]
        , (com.lorvivan.view.RRTextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag before setRootTag stores this binding on the view, so the
    // binding can later be looked up from it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Guards mDirtyFlags, which hasPendingBindings and executeBindings also read or reset under
    // the same lock.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields nothing is observed, so no field change ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound from expressions, so executing only resets the flag, after which
    // hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
