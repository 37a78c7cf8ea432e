/*
 * Looks up the editor's input field, the remark text and the remark container in a view tree and
 * stores them in the activity's fields, and unbind clears them again. The one-argument constructor
 * uses the window's decor view as that tree, so the activity's content view must already be set
 * when it runs.
 */
package com.pribevan.xsb_mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.view.RoundEditTextView;
import com.pribevan.xsb_mine.R;

/**
 * ButterKnife binding of the nickname / invitation code editor: the input and the review remark.
 */
public class MineEditInfoActivity_ViewBinding implements Unbinder {
  private MineEditInfoActivity target;

  @UiThread
  public MineEditInfoActivity_ViewBinding(MineEditInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineEditInfoActivity_ViewBinding(MineEditInfoActivity target, View source) {
    this.target = target;

    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", RoundEditTextView.class);
    target.nickname_remark = Utils.findRequiredViewAsType(source, R.id.nickname_remark, "field 'nickname_remark'", TextView.class);
    target.ll_nickname_remark = Utils.findRequiredView(source, R.id.ll_nickname_remark, "field 'll_nickname_remark'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MineEditInfoActivity target = this.target;
    // The first unbind sets target to null, so a second unbind throws here; each binding can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.nickname_remark = null;
    target.ll_nickname_remark = null;
  }
}
