/*
 * Fills eighteen view fields of the member activity from a view tree and clears them all on
 * unbind. The one-argument constructor takes the window's decor view as that tree. Every lookup is
 * required: a missing id, or a view that is not of the declared type, throws while binding with
 * the field named in the message, rather than leaving a field null.
 */
package pribevan.com.xsb_vip.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.xrecyclerview.XRecyclerView;

import pribevan.com.xsb_vip.R;

/**
 * Binds the @BindView fields of MemberActivity (member centre: list, sign-in popup) and clears them on unbind.
 */
public class MemberActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind relies on it to refuse a second call.
   */
  private MemberActivity target;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target) {
    // The decor view covers the whole window, so ids anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    // Views bound by findRequiredView with no type, such as titleBg, accept any View subclass;
    // only the typed lookups are checked for type.
    target.titleBg = Utils.findRequiredView(source, R.id.titleBg, "field 'titleBg'");
    target.scrollBg = Utils.findRequiredView(source, R.id.scrollBg, "field 'scrollBg'");
    target.day_signExperience = Utils.findRequiredViewAsType(source, R.id.day_signExperience, "field 'day_signExperience'", TextView.class);
    target.tv_signIntegral = Utils.findRequiredViewAsType(source, R.id.tv_signIntegral, "field 'tv_signIntegral'", TextView.class);
    target.dayTime = Utils.findRequiredViewAsType(source, R.id.dayTime, "field 'dayTime'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.myTaskLayout = Utils.findRequiredViewAsType(source, R.id.myTaskLayout, "field 'myTaskLayout'", ConstraintLayout.class);
    target.signLayout = Utils.findRequiredView(source, R.id.signLayout, "field 'signLayout'");
    target.blurView = Utils.findRequiredView(source, R.id.blurView, "field 'blurView'");
    target.ll_dayType = Utils.findRequiredView(source, R.id.ll_dayType, "field 'll_dayType'");
    target.tv_dayType = Utils.findRequiredViewAsType(source, R.id.tv_dayType, "field 'tv_dayType'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.fl_popupLayout = Utils.findRequiredView(source, R.id.fl_popupLayout, "field 'fl_popupLayout'");
    target.close = Utils.findRequiredView(source, R.id.close, "field 'close'");
    // share is checked as a RoundTextView, so a layout that uses a plain TextView for this id
    // would throw here.
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", RoundTextView.class);
    target.rtv_jfAddFlag = Utils.findRequiredView(source, R.id.rtv_jfAddFlag, "field 'rtv_jfAddFlag'");
    target.rtv_jfName = Utils.findRequiredView(source, R.id.rtv_jfName, "field 'rtv_jfName'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberActivity target = this.target;
    // A second unbind throws. Nulling target first means any later call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's hold on the view tree. This list must match the
    // constructor's, or a stale view stays referenced.
    target.recyclerView = null;
    target.titleBg = null;
    target.scrollBg = null;
    target.day_signExperience = null;
    target.tv_signIntegral = null;
    target.dayTime = null;
    target.day = null;
    target.myTaskLayout = null;
    target.signLayout = null;
    target.blurView = null;
    target.ll_dayType = null;
    target.tv_dayType = null;
    target.loadingView = null;
    target.fl_popupLayout = null;
    target.close = null;
    target.share = null;
    target.rtv_jfAddFlag = null;
    target.rtv_jfName = null;
  }
}
