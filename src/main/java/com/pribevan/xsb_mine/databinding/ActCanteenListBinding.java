/*
 * Binds the act_canteen_list layout: a balance TextView, three Buttons and a QR code ImageView,
 * each held as a final field next to the ConstraintLayout root. inflate creates the tree from
 * R.layout.act_canteen_list and passes it to bind. bind resolves the five children by ID in
 * declaration order and returns them in one instance. If any child cannot be found, no binding is
 * built, and a NullPointerException names the resource of the first missing ID.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_mine.R;

public final class ActCanteenListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aclBalanceTv;

  @NonNull
  public final Button aclGoHistoryBtn;

  @NonNull
  public final Button aclQrcodeBtn;

  @NonNull
  public final ImageView aclQrcodeIv;

  @NonNull
  public final Button aclUserBtn;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument against null.
   */
  private ActCanteenListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aclBalanceTv,
      @NonNull Button aclGoHistoryBtn, @NonNull Button aclQrcodeBtn,
      @NonNull ImageView aclQrcodeIv, @NonNull Button aclUserBtn) {
    this.rootView = rootView;
    this.aclBalanceTv = aclBalanceTv;
    this.aclGoHistoryBtn = aclGoHistoryBtn;
    this.aclQrcodeBtn = aclQrcodeBtn;
    this.aclQrcodeIv = aclQrcodeIv;
    this.aclUserBtn = aclUserBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCanteenListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCanteenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView separately gives the same tree whether or
    // not it is attached. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.act_canteen_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCanteenListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order: balance text, history button, QR code button, QR code image,
    // user button. If both the QR code image and the user button were missing, only acl_qrcode_iv
    // would be reported, because the block exits at the first null.
    missingId: {
      id = R.id.acl_balance_tv;
      TextView aclBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (aclBalanceTv == null) {
        break missingId;
      }

      id = R.id.acl_go_history_btn;
      Button aclGoHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (aclGoHistoryBtn == null) {
        break missingId;
      }

      id = R.id.acl_qrcode_btn;
      Button aclQrcodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (aclQrcodeBtn == null) {
        break missingId;
      }

      id = R.id.acl_qrcode_iv;
      ImageView aclQrcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (aclQrcodeIv == null) {
        break missingId;
      }

      id = R.id.acl_user_btn;
      Button aclUserBtn = ViewBindings.findChildViewById(rootView, id);
      if (aclUserBtn == null) {
        break missingId;
      }

      return new ActCanteenListBinding((ConstraintLayout) rootView, aclBalanceTv, aclGoHistoryBtn,
          aclQrcodeBtn, aclQrcodeIv, aclUserBtn);
    }
    // getResourceName turns the numeric ID into its resource name, so the message identifies the
    // view by the name used in the layout rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
