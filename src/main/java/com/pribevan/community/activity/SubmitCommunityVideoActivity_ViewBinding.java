/*
 * Wires the activity's views into its fields and sends their clicks to it, using ButterKnife. The
 * two-argument constructor finds each required view under a root view and assigns typed fields on
 * the target. It also keeps every view that gets a click listener, so unbind can later null those
 * fields and detach those listeners. Four views send their clicks to the single target.onClick, so
 * that method has to tell them apart by the clicked view. Construction has to come after the
 * activity's content is set, because a missing view makes the lookup fail.
 */
package com.pribevan.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.item.ItemLayout;
import com.pribevan.widget.DownloadProgressView;
import com.pribevan.xsb_news.R;

public class SubmitCommunityVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SubmitCommunityVideoActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other ClickView fields serve
   * the same purpose.
   */
  private View civVideoImgClickView;

  private View il_chooseLocationClickView;

  private View civ_AddVideoIconClickView;

  private View imb_right_oneClickView;

  @UiThread
  public SubmitCommunityVideoActivity_ViewBinding(SubmitCommunityVideoActivity target) {
    // The window's decor view is the root, so ids are searched across the whole window rather than
    // only the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitCommunityVideoActivity_ViewBinding(final SubmitCommunityVideoActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the failure message names this description.
    view = Utils.findRequiredView(source, R.id.civ_videoImg, "field 'civ_videoImg' and method 'onClick'");
    target.civ_videoImg = Utils.castView(view, R.id.civ_videoImg, "field 'civ_videoImg'", ImageView.class);
    civVideoImgClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a fast
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.il_chooseLocation, "field 'il_chooseLocation' and method 'onClick'");
    target.il_chooseLocation = Utils.castView(view, R.id.il_chooseLocation, "field 'il_chooseLocation'", ItemLayout.class);
    il_chooseLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_AddVideoIcon, "field 'civ_AddVideoIcon' and method 'onClick'");
    target.civ_AddVideoIcon = Utils.castView(view, R.id.civ_AddVideoIcon, "field 'civ_AddVideoIcon'", ImageView.class);
    civ_AddVideoIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ret_videoTitle = Utils.findRequiredViewAsType(source, R.id.ret_videoTitle, "field 'ret_videoTitle'", RoundEditTextView.class);
    target.rtv_textCount = Utils.findRequiredViewAsType(source, R.id.rtv_textCount, "field 'rtv_textCount'", RoundTextView.class);
    target.rtv_textTotal = Utils.findRequiredViewAsType(source, R.id.rtv_textTotal, "field 'rtv_textTotal'", TextView.class);
    target.pb_buffering = Utils.findRequiredViewAsType(source, R.id.pb_buffering, "field 'pb_buffering'", ProgressBar.class);
    target.downloadProgressView = Utils.findRequiredViewAsType(source, R.id.downloadProgressView, "field 'downloadProgressView'", DownloadProgressView.class);
    // Bound as a plain View, so no cast check is made.
    target.view_BG = Utils.findRequiredView(source, R.id.view_BG, "field 'view_BG'");
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    // This view gets a listener but no field, so afterwards it is reachable only through onClick's
    // argument.
    view = Utils.findRequiredView(source, R.id.imb_right_one, "method 'onClick'");
    imb_right_oneClickView = view;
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
    SubmitCommunityVideoActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_videoImg = null;
    target.il_chooseLocation = null;
    target.civ_AddVideoIcon = null;
    target.ret_videoTitle = null;
    target.rtv_textCount = null;
    target.rtv_textTotal = null;
    target.pb_buffering = null;
    target.downloadProgressView = null;
    target.view_BG = null;
    target.tv_progress = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity through them.
    civVideoImgClickView.setOnClickListener(null);
    civVideoImgClickView = null;
    il_chooseLocationClickView.setOnClickListener(null);
    il_chooseLocationClickView = null;
    civ_AddVideoIconClickView.setOnClickListener(null);
    civ_AddVideoIconClickView = null;
    imb_right_oneClickView.setOnClickListener(null);
    imb_right_oneClickView = null;
  }
}
