/*
 * Binds the message-center layout: a LinearLayout root holding a LoadingView, a RadioGroup, four
 * RadioButtons and four XRecyclerViews whose names match the buttons' (association, hot, notice,
 * reply). inflate builds the tree unattached, adds it to the parent when attachToParent is true,
 * and calls bind. bind resolves all ten children one after another and stops at the first absent
 * one, so an instance exists only when the whole set is present.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_mine.R;

public final class XsbMineActivityMessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final RadioButton rbAssociation;

  @NonNull
  public final RadioButton rbHot;

  @NonNull
  public final RadioButton rbNotice;

  @NonNull
  public final RadioButton rbReply;

  @NonNull
  public final RadioGroup rgBtn;

  @NonNull
  public final XRecyclerView rvAssociation;

  @NonNull
  public final XRecyclerView rvHot;

  @NonNull
  public final XRecyclerView rvNotice;

  @NonNull
  public final XRecyclerView rvReply;

  private XsbMineActivityMessageCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView lvLoading, @NonNull RadioButton rbAssociation,
      @NonNull RadioButton rbHot, @NonNull RadioButton rbNotice, @NonNull RadioButton rbReply,
      @NonNull RadioGroup rgBtn, @NonNull XRecyclerView rvAssociation, @NonNull XRecyclerView rvHot,
      @NonNull XRecyclerView rvNotice, @NonNull XRecyclerView rvReply) {
    this.rootView = rootView;
    this.lvLoading = lvLoading;
    this.rbAssociation = rbAssociation;
    this.rbHot = rbHot;
    this.rbNotice = rbNotice;
    this.rbReply = rbReply;
    this.rgBtn = rgBtn;
    this.rvAssociation = rvAssociation;
    this.rvHot = rvHot;
    this.rvNotice = rvNotice;
    this.rvReply = rvReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so that combination needs a real
    // parent.
    View root = inflater.inflate(R.layout.xsb_mine_activity_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineActivityMessageCenterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order is lv_loading, the four buttons, rg_btn, then the four lists. For example,
      // with rb_hot and rv_notice both absent, the break happens at rb_hot, id names rb_hot, and
      // rv_notice is never reached.
      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.rb_association;
      RadioButton rbAssociation = ViewBindings.findChildViewById(rootView, id);
      if (rbAssociation == null) {
        break missingId;
      }

      id = R.id.rb_hot;
      RadioButton rbHot = ViewBindings.findChildViewById(rootView, id);
      if (rbHot == null) {
        break missingId;
      }

      id = R.id.rb_notice;
      RadioButton rbNotice = ViewBindings.findChildViewById(rootView, id);
      if (rbNotice == null) {
        break missingId;
      }

      id = R.id.rb_reply;
      RadioButton rbReply = ViewBindings.findChildViewById(rootView, id);
      if (rbReply == null) {
        break missingId;
      }

      // The RadioGroup is looked up after the buttons, so if a button is missing too, the button's
      // id is the one reported.
      id = R.id.rg_btn;
      RadioGroup rgBtn = ViewBindings.findChildViewById(rootView, id);
      if (rgBtn == null) {
        break missingId;
      }

      // The four lists share the XRecyclerView type, so swapping their ids in the layout would
      // bind without error but put each list under the wrong field.
      id = R.id.rv_association;
      XRecyclerView rvAssociation = ViewBindings.findChildViewById(rootView, id);
      if (rvAssociation == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      XRecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.rv_notice;
      XRecyclerView rvNotice = ViewBindings.findChildViewById(rootView, id);
      if (rvNotice == null) {
        break missingId;
      }

      id = R.id.rv_reply;
      XRecyclerView rvReply = ViewBindings.findChildViewById(rootView, id);
      if (rvReply == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. The four RadioButtons share a
      // type, as do the four XRecyclerViews, so a swap here compiles but assigns views to the
      // wrong fields.
      return new XsbMineActivityMessageCenterBinding((LinearLayout) rootView, lvLoading,
          rbAssociation, rbHot, rbNotice, rbReply, rgBtn, rvAssociation, rvHot, rvNotice, rvReply);
    }
    // id holds the last assigned constant, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
