/*
 * Finds the message screen's radio group, four radio buttons, four XRecyclerView lists and loading
 * view inside a source view, and stores them into the matching fields of a MineMessageActivity.
 * Clicks on each of the four buttons go to target.onCheckedChanged. The constructor must run
 * before the activity reads those fields. unbind() reverses the work by nulling the fields and
 * detaching the click listeners, and it may run only once.
 */
package com.pribevan.xsb_mine.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_mine.R;

public class MineMessageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity so unbind() can clear its fields; a null value afterwards marks the
   * bindings as cleared.
   */
  private MineMessageActivity target;

  /**
   * The button views are kept apart from the target's fields so unbind() can still reach them to
   * remove their listeners after the target fields are nulled.
   */
  private View rbReplyView;
  private View rbHotView;
  private View rbNoticeView;
  private View rbAssociationView;

  @UiThread
  public MineMessageActivity_ViewBinding(MineMessageActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineMessageActivity_ViewBinding(final MineMessageActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown when the id is absent or the
    // view has the wrong type.
    target.mRgBtn = Utils.findRequiredViewAsType(source, R.id.rg_btn, "field 'mRgBtn'", RadioGroup.class);
    // view is assigned inside the call, so the same View is both cast into the field and kept to
    // receive the click listener.
    target.mRbReply = Utils.castView(view = Utils.findRequiredView(source, R.id.rb_reply, "field 'mRbReply' and method 'onCheckedChanged'"), R.id.rb_reply, "field 'mRbReply'", RadioButton.class);
    rbReplyView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and forwards the rest
    // to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
            // All four buttons share one handler, which tells them apart by the clicked view it
            // receives.
            target.onCheckedChanged(view);
      }
    });
    target.mRbHot = Utils.castView(view = Utils.findRequiredView(source, R.id.rb_hot, "field 'mRbHot' and method 'onCheckedChanged'"), R.id.rb_hot, "field 'mRbHot'", RadioButton.class);
    rbHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
            target.onCheckedChanged(view);
      }
    });
    target.mRbNotice = Utils.castView(view = Utils.findRequiredView(source, R.id.rb_notice, "field 'mRbNotice' and method 'onCheckedChanged'"), R.id.rb_notice, "field 'mRbNotice'", RadioButton.class);
    rbNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
            target.onCheckedChanged(view);
      }
    });
    target.mRbAssociation = Utils.castView(view = Utils.findRequiredView(source, R.id.rb_association, "field 'mRbAssociation' and method 'onCheckedChanged'"), R.id.rb_association, "field 'mRbAssociation'", RadioButton.class);
    rbAssociationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
            target.onCheckedChanged(view);
      }
    });
    target.mRvReply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'mRvReply'", XRecyclerView.class);
    target.mRvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'mRvNotice'", XRecyclerView.class);
    target.mRvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'mRvHot'", XRecyclerView.class);
    target.mRvAssociation = Utils.findRequiredViewAsType(source, R.id.rv_association, "field 'mRvAssociation'", XRecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMessageActivity target = this.target;
    // A second unbind() throws here instead of failing on the nulled fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgBtn = null;
    target.mRbReply = null;
    target.mRbHot = null;
    target.mRbNotice = null;
    target.mRbAssociation = null;
    target.mRvReply = null;
    target.mRvNotice = null;
    target.mRvHot = null;
    target.mRvAssociation = null;
    target.mLoadingView = null;

    // Removing each listener drops the anonymous listener's reference to the activity held by the
    // view.
    rbReplyView.setOnClickListener(null);
    rbReplyView = null;
    rbHotView.setOnClickListener(null);
    rbHotView = null;
    rbNoticeView.setOnClickListener(null);
    rbNoticeView = null;
    rbAssociationView.setOnClickListener(null);
    rbAssociationView = null;
  }
}
