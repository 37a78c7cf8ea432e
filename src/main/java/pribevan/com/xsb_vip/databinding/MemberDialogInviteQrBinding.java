/*
 * Binds the member_dialog_invite_qr layout to a cancel label, a content view, a QR ImageView, a
 * stub view and a title label under a ConstraintLayout root. The two inflate overloads build the
 * tree and delegate to bind. bind checks the five IDs in order and throws a NullPointerException
 * naming the first one that is absent.
 */
package pribevan.com.xsb_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;

import pribevan.com.xsb_vip.R;

public final class MemberDialogInviteQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView cancelAction;

  @NonNull
  public final View content;

  @NonNull
  public final ImageView qrcode;

  /**
   * stub is bound as a plain View and is required like the others, so the layout must contain a
   * view with this ID when bind runs.
   */
  @NonNull
  public final View stub;

  @NonNull
  public final RoundTextView title;

  private MemberDialogInviteQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView cancelAction, @NonNull View content, @NonNull ImageView qrcode,
      @NonNull View stub, @NonNull RoundTextView title) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.content = content;
    this.qrcode = qrcode;
    this.stub = stub;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDialogInviteQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberDialogInviteQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. attachToParent decides the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.member_dialog_invite_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberDialogInviteQrBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.cancel_action;
      RoundTextView cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      // If cancel_action was found but content is missing, id now holds R.id.content and the
      // message names content. No later lookup runs.
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.stub;
      View stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.title;
      RoundTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so getRoot returns exactly the view passed to
      // bind.
      return new MemberDialogInviteQrBinding((ConstraintLayout) rootView, cancelAction, content,
          qrcode, stub, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
