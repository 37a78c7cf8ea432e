/*
 * Binds the activity's status bar, pager and two tab views. Taps on the two tabs, the back image
 * and the records view all go to the activity's single onClick. Each tap listener is a debouncing
 * one, so a rapid second tap is dropped. The clickable views are also kept in this object, because
 * unbind must remove their listeners after the activity fields are gone.
 */
package pribevan.com.xsb_vip.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.view.RoundTextView;

import pribevan.com.xsb_vip.R;

/**
 * Binds the @BindView fields and the @OnClick taps (back, records, the new / old friends tabs) of
 * InviteFriends_NewActivity, and clears them on unbind.
 */
public class InviteFriends_NewActivity_ViewBinding implements Unbinder {
  private InviteFriends_NewActivity target;

  /**
   * Kept only so unbind can remove the tap listeners. img_back and tv_right have no field on the
   * activity, so these are their only references here.
   */
  private View view_img_back;
  private View view_tv_right;
  private View view_tv_newFriend;
  private View view_tv_oldFriend;

  @UiThread
  public InviteFriends_NewActivity_ViewBinding(InviteFriends_NewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriends_NewActivity_ViewBinding(final InviteFriends_NewActivity target, View source) {
    this.target = target;

    View view;
    target.view_status_bar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'view_status_bar'");
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    // The lookup text names both the field and the method, so the error for a missing id says
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_oldFriend, "field 'tv_oldFriend' and method 'onClick'");
    // castView checks the type of the view already found instead of searching again, so one lookup
    // serves both the field and the listener.
    target.tv_oldFriend = Utils.castView(view, R.id.tv_oldFriend, "field 'tv_oldFriend'", RoundTextView.class);
    view_tv_oldFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newFriend, "field 'tv_newFriend' and method 'onClick'");
    target.tv_newFriend = Utils.castView(view, R.id.tv_newFriend, "field 'tv_newFriend'", RoundTextView.class);
    view_tv_newFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view_img_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    view_tv_right = view;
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
    InviteFriends_NewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_status_bar = null;
    target.vp_content = null;
    target.tv_oldFriend = null;
    target.tv_newFriend = null;

    // Removing the listeners stops the views from reaching the activity after unbind; the local
    // references are then dropped.
    view_tv_oldFriend.setOnClickListener(null);
    view_tv_oldFriend = null;
    view_tv_newFriend.setOnClickListener(null);
    view_tv_newFriend = null;
    view_img_back.setOnClickListener(null);
    view_img_back = null;
    view_tv_right.setOnClickListener(null);
    view_tv_right = null;
  }
}
