/*
 * Binds MineEditAvatarActivity's single RecyclerView field from R.id.rvAvatar and nulls it in
 * unbind; the field name mRvAvatar differs from the id.
 */
package com.pribevan.xsb_mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.xsb_mine.R;

/**
 * ButterKnife binding of the system avatar picker: its grid.
 */
public class MineEditAvatarActivity_ViewBinding implements Unbinder {
  private MineEditAvatarActivity target;

  @UiThread
  public MineEditAvatarActivity_ViewBinding(MineEditAvatarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineEditAvatarActivity_ViewBinding(MineEditAvatarActivity target, View source) {
    this.target = target;

    // Throws during binding if rvAvatar is missing or is not a RecyclerView.
    target.mRvAvatar = Utils.findRequiredViewAsType(source, R.id.rvAvatar, "field 'mRvAvatar'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineEditAvatarActivity target = this.target;
    // Calling unbind twice throws here, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAvatar = null;
  }
}
