/*
 * Concrete binding for news_item_wenji_top that splits the mapped views between the parent's five
 * fields and its own LinearLayout root. mapBindings returns a six-slot array, and the constructor
 * reorders the slots into the parent's parameter order, then schedules a first bind. A single
 * dirty-flag word records whether a rebind is pending. executeBindings only clears it, since no
 * variables are bound.
 */
package com.pribevan.xsb_news_common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public class NewsItemWenjiTopBindingImpl extends NewsItemWenjiTopBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Layout order of ids: wenjiTop 1, img_wenji_top 2, head_tit 3, jynum 4, jyhits 5.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wenjiTop, 1);
    sViewsWithIds.put(R.id.img_wenji_top, 2);
    sViewsWithIds.put(R.id.head_tit, 3);
    sViewsWithIds.put(R.id.jynum, 4);
    sViewsWithIds.put(R.id.jyhits, 5);
  }
  @NonNull
  private final LinearLayout boundView0;

  public NewsItemWenjiTopBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private NewsItemWenjiTopBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots arrive out of order to match the parent's alphabetical parameters: headTit 3,
    // imgWenjiTop 2, jyhits 5, jynum 4, wenjiTop 1.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (RoundTextView) bindings[5]
        , (RoundTextView) bindings[4]
        , (FrameLayout) bindings[1]
        );
    // Slot 0 is the root LinearLayout, kept here because the parent has no field for it.
    this.boundView0 = (LinearLayout) bindings[0];
    this.boundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Setting bit 0 is enough for hasPendingBindings to report true until executeBindings runs.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
