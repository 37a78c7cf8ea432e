/*
 * Binds the extra views of the newer search screen on top of the bindings its parent class makes,
 * and releases them in the opposite order. The constructor lets the superclass bind its fields
 * from the same source view first, then adds twelve of its own. unbind nulls those twelve and then
 * hands over to the superclass's unbind. Each class keeps its own target reference, so each side
 * checks and clears its own.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribevan.view.RoundTextView;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.widget.ScrollTextSwitcher;
import com.pribevan.xsb_news.R;

/**
 * Binds the @BindView fields NewsSearch_NewActivity adds (service and topic rows, the result
 * filters, the tab bar, the hot-article switcher) on top of NewsSearchActivity's bindings, as
 * ButterKnife generates it for a subclass.
 */
public class NewsSearch_NewActivity_ViewBinding extends NewsSearchActivity_ViewBinding {
  /**
   * Typed as the subclass so its added fields can be set directly; the superclass's unbind does
   * not clear this reference.
   */
  private NewsSearch_NewActivity target;

  @UiThread
  public NewsSearch_NewActivity_ViewBinding(NewsSearch_NewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsSearch_NewActivity_ViewBinding(NewsSearch_NewActivity target, View source) {
    // Java requires super first, which also means a missing id the parent needs fails before any
    // of this class's lookups run.
    super(target, source);

    this.target = target;

    target.ll_TopContent = Utils.findRequiredView(source, R.id.ll_TopContent, "field 'll_TopContent'");
    target.rcv_service = Utils.findRequiredViewAsType(source, R.id.rcv_service, "field 'rcv_service'", RecyclerView.class);
    target.rcv_forum_topic = Utils.findRequiredViewAsType(source, R.id.rcv_forum_topic, "field 'rcv_forum_topic'", RecyclerView.class);
    target.rbCondition = Utils.findRequiredView(source, R.id.rbCondition, "field 'rbCondition'");
    target.rbConditionAll = Utils.findRequiredViewAsType(source, R.id.rbConditionAll, "field 'rbConditionAll'", RoundTextView.class);
    target.rbConditionTitle = Utils.findRequiredViewAsType(source, R.id.rbConditionTitle, "field 'rbConditionTitle'", RoundTextView.class);
    target.rbConditionContent = Utils.findRequiredViewAsType(source, R.id.rbConditionContent, "field 'rbConditionContent'", RoundTextView.class);
    target.rbConditionAutoType = Utils.findRequiredViewAsType(source, R.id.rbConditionAutoType, "field 'rbConditionAutoType'", RoundTextView.class);
    target.rbConditionTimeType = Utils.findRequiredViewAsType(source, R.id.rbConditionTimeType, "field 'rbConditionTimeType'", RoundTextView.class);
    target.vtl_vTab = Utils.findRequiredViewAsType(source, R.id.vtl_vTab, "field 'vtl_vTab'", ViewPagerTabLayout.class);
    target.scrollTextSwitcher = Utils.findRequiredViewAsType(source, R.id.scrollTextSwitcher, "field 'scrollTextSwitcher'", ScrollTextSwitcher.class);
    target.viewConditionTypeLine = Utils.findRequiredView(source, R.id.viewConditionTypeLine, "field 'viewConditionTypeLine'");
  }

  @Override
  public void unbind() {
    NewsSearch_NewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_TopContent = null;
    target.rcv_service = null;
    target.rcv_forum_topic = null;
    target.rbCondition = null;
    target.rbConditionAll = null;
    target.rbConditionTitle = null;
    target.rbConditionContent = null;
    target.rbConditionAutoType = null;
    target.rbConditionTimeType = null;
    target.vtl_vTab = null;
    target.scrollTextSwitcher = null;
    target.viewConditionTypeLine = null;

    // Runs after this class's fields are cleared, so the superclass releases its own fields and
    // reference last.
    super.unbind();
  }
}
