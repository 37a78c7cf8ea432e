/*
 * Binds the activity's annotated view fields to views found under a source view and routes clicks
 * on the submit and close views to onClick. The one-argument constructor uses the activity
 * window's decor view as the source. Missing views or views of the wrong type make the
 * findRequired helpers throw during construction. unbind reverses everything: it nulls each field,
 * detaches both click listeners and throws if called a second time.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public class NewsReplyNewsDetailActivity_ViewBinding implements Unbinder {
  private NewsReplyNewsDetailActivity target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View submitView;
  private View closeView;

  @UiThread
  public NewsReplyNewsDetailActivity_ViewBinding(NewsReplyNewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsReplyNewsDetailActivity_ViewBinding(final NewsReplyNewsDetailActivity target,
      View source) {
    this.target = target;

    target.cv_card = Utils.findRequiredView(source, R.id.cv_card, "field 'cv_card'");
    target.vdv_drag = Utils.findRequiredViewAsType(source, R.id.vdv_drag, "field 'vdv_drag'", FrameLayout.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.rtv_title = Utils.findRequiredViewAsType(source, R.id.rtv_title, "field 'rtv_title'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    View view;
    // One lookup serves both the rtv_submit field and its click listener.
    view = Utils.findRequiredView(source, R.id.rtv_submit, "field 'rtv_submit' and method 'onClick'");
    target.rtv_submit = Utils.castView(view, R.id.rtv_submit, "field 'rtv_submit'", RoundTextView.class);
    submitView = view;
    // The debouncing listener ignores further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rtv_textCount = Utils.findRequiredViewAsType(source, R.id.rtv_textCount, "field 'rtv_textCount'", RoundTextView.class);
    target.rtv_hasInput_textCount = Utils.findRequiredViewAsType(source, R.id.rtv_hasInput_textCount, "field 'rtv_hasInput_textCount'", RoundTextView.class);
    target.view_bg = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg'");
    target.imgOpenEmoji = Utils.findRequiredViewAsType(source, R.id.imgOpenEmoji, "field 'imgOpenEmoji'", ImageView.class);
    target.flEmojiContain = Utils.findRequiredViewAsType(source, R.id.flEmojiContain, "field 'flEmojiContain'", FrameLayout.class);
    // The close view has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsReplyNewsDetailActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_card = null;
    target.vdv_drag = null;
    target.tv_tag = null;
    target.rtv_title = null;
    target.et_content = null;
    target.rtv_submit = null;
    target.rtv_textCount = null;
    target.rtv_hasInput_textCount = null;
    target.view_bg = null;
    target.imgOpenEmoji = null;
    target.flEmojiContain = null;

    // Listeners are removed so the views no longer call back into the activity.
    submitView.setOnClickListener(null);
    submitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
