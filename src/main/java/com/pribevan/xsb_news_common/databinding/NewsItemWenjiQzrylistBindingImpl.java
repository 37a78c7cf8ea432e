/*
 * Concrete binding for news_item_wenji_qzrylist. mapBindings fills a six-slot array from the root
 * and five id-carrying children, and the constructor hands those to the parent. The only state is
 * a dirty-flag word that invalidateAll sets to 1 and executeBindings clears to 0. No view is
 * written during binding, and no variable or observable field is tracked.
 */
package com.pribevan.xsb_news_common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.danmaku.render.engine.DanmakuView;
import com.lorvivan.view.RRTextView;
import com.pribevan.view.LoadingView;
import com.pribevan.xsb_news_common.R;

public class NewsItemWenjiQzrylistBindingImpl extends NewsItemWenjiQzrylistBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers follow layout order: bg 1, person_count 2, image 3, danmaku_view 4, loading 5;
   * slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg, 1);
    sViewsWithIds.put(R.id.person_count, 2);
    sViewsWithIds.put(R.id.image, 3);
    sViewsWithIds.put(R.id.danmaku_view, 4);
    sViewsWithIds.put(R.id.loading, 5);
  }

  public NewsItemWenjiQzrylistBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots: the root plus the five mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private NewsItemWenjiQzrylistBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parent parameters are alphabetical, so slots are taken out of order: bg from 1, danmakuView
    // from 4, image from 3, loading from 5, personCount from 2 and rootView from 0. Renumbering
    // the map above means changing these indexes too.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (DanmakuView) bindings[4]
        , (ImageView) bindings[3]
        , (LoadingView) bindings[5]
        , (RRTextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        );
    // rootView is slot 0, the root itself, so this clears the root's tag before setRootTag stores
    // this binding on it.
    this.rootView.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules a first bind.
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
