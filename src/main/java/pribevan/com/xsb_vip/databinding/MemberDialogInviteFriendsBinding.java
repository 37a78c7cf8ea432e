/*
 * Binds the member_dialog_invite_friends layout to nineteen typed view references. These are two
 * RecyclerView lists, three ImageViews, several RoundTextView labels and a number of plain View
 * fields. Either inflate overload builds the tree and calls bind, which can also receive an
 * existing root. bind searches for each ID in a fixed order and throws a NullPointerException
 * naming the first one missing; otherwise it hands every view to the private constructor. Unlike
 * the main-screen binding, main here is a child found by ID, not the root.
 */
package pribevan.com.xsb_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;

import pribevan.com.xsb_vip.R;

public final class MemberDialogInviteFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final RecyclerView bottomRecyclerView;

  @NonNull
  public final RoundTextView cancelAction;

  @NonNull
  public final View container;

  @NonNull
  public final RoundTextView from;

  @NonNull
  public final View left;

  @NonNull
  public final ImageView leftBt;

  @NonNull
  public final View logo;

  /**
   * main is found by an ID search under the root rather than taken from rootView. Callers that
   * need the outer layout should use getRoot.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final View right;

  @NonNull
  public final ImageView rightBt;

  @NonNull
  public final RoundTextView text;

  @NonNull
  public final RoundTextView title;

  @NonNull
  public final RecyclerView topRecyclerView;

  @NonNull
  public final RoundTextView tv1;

  @NonNull
  public final RoundTextView tvShareToText;

  @NonNull
  public final RoundTextView tvSubTitle;

  @NonNull
  public final View viewLine;

  private MemberDialogInviteFriendsBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull RecyclerView bottomRecyclerView, @NonNull RoundTextView cancelAction,
      @NonNull View container, @NonNull RoundTextView from, @NonNull View left,
      @NonNull ImageView leftBt, @NonNull View logo, @NonNull ConstraintLayout main,
      @NonNull ImageView qrcode, @NonNull View right, @NonNull ImageView rightBt,
      @NonNull RoundTextView text, @NonNull RoundTextView title,
      @NonNull RecyclerView topRecyclerView, @NonNull RoundTextView tv1,
      @NonNull RoundTextView tvShareToText, @NonNull RoundTextView tvSubTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottomRecyclerView = bottomRecyclerView;
    this.cancelAction = cancelAction;
    this.container = container;
    this.from = from;
    this.left = left;
    this.leftBt = leftBt;
    this.logo = logo;
    this.main = main;
    this.qrcode = qrcode;
    this.right = right;
    this.rightBt = rightBt;
    this.text = text;
    this.title = title;
    this.topRecyclerView = topRecyclerView;
    this.tv1 = tv1;
    this.tvShareToText = tvShareToText;
    this.tvSubTitle = tvSubTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDialogInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: there is no parent for layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberDialogInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters, and the add happens below
    // when requested. Requesting it with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.member_dialog_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberDialogInviteFriendsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Adding a view means adding a lookup, a final field, a constructor parameter and its
    // assignment together. With nineteen checks, the exception names only the earliest missing ID
    // in this order: if both cancel_action and tv1 are absent, cancel_action is reported.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottomRecyclerView;
      RecyclerView bottomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecyclerView == null) {
        break missingId;
      }

      id = R.id.cancel_action;
      RoundTextView cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.from;
      RoundTextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.left;
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.left_bt;
      // findChildViewById is generic. A child with this ID that is not an ImageView fails with
      // ClassCastException at this assignment instead of taking the missing-view path.
      ImageView leftBt = ViewBindings.findChildViewById(rootView, id);
      if (leftBt == null) {
        break missingId;
      }

      id = R.id.logo;
      View logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.main;
      // Unlike the root, main must be present as a descendant carrying R.id.main. A null result
      // here reports main as the missing ID.
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.right;
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.right_bt;
      ImageView rightBt = ViewBindings.findChildViewById(rootView, id);
      if (rightBt == null) {
        break missingId;
      }

      id = R.id.text;
      RoundTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      RoundTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topRecyclerView;
      RecyclerView topRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv1;
      RoundTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_shareToText;
      RoundTextView tvShareToText = ViewBindings.findChildViewById(rootView, id);
      if (tvShareToText == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      RoundTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Many share a type such as View
      // or RoundTextView, so swapping two would still compile but wire the wrong views to fields.
      return new MemberDialogInviteFriendsBinding((ConstraintLayout) rootView, bg, bottomRecyclerView,
          cancelAction, container, from, left, leftBt, logo, main, qrcode, right, rightBt, text,
          title, topRecyclerView, tv1, tvShareToText, tvSubTitle, viewLine);
    }
    // Reached only after a break, with id holding the failed lookup. getResourceName converts it
    // to the readable package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
