/*
 * Binds the member_head_layout header, whose root is a ConstraintLayout, to the back image, the
 * tvNewFriend, tvOldFriend and tvRight texts, their viewNewSelected and viewOldSelected views, and
 * a nested viewAnchor layout. It can be inflated on its own. MemberFragmentInviteRuiAnOldBinding
 * also calls bind on the view it finds under R.id.head. In either case a missing child makes bind
 * throw a NullPointerException naming that child's ID.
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

public final class MemberHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind assigns the root here instead of looking it up, so conHead
   * and getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout conHead;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RoundTextView tvNewFriend;

  @NonNull
  public final RoundTextView tvOldFriend;

  @NonNull
  public final RoundTextView tvRight;

  /**
   * A nested ConstraintLayout found among the root's descendants, so it is a different object from
   * conHead.
   */
  @NonNull
  public final ConstraintLayout viewAnchor;

  @NonNull
  public final View viewNewSelected;

  @NonNull
  public final View viewOldSelected;

  private MemberHeadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conHead, @NonNull ImageView imgBack,
      @NonNull RoundTextView tvNewFriend, @NonNull RoundTextView tvOldFriend,
      @NonNull RoundTextView tvRight, @NonNull ConstraintLayout viewAnchor,
      @NonNull View viewNewSelected, @NonNull View viewOldSelected) {
    this.rootView = rootView;
    this.conHead = conHead;
    this.imgBack = imgBack;
    this.tvNewFriend = tvNewFriend;
    this.tvOldFriend = tvOldFriend;
    this.tvRight = tvRight;
    this.viewAnchor = viewAnchor;
    this.viewNewSelected = viewNewSelected;
    this.viewOldSelected = viewOldSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.member_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberHeadLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken directly because findChildViewById searches only descendants and would
      // not find the root's own ID. The cast throws ClassCastException before any child lookup if
      // the root is not a ConstraintLayout.
      ConstraintLayout conHead = (ConstraintLayout) rootView;

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_newFriend;
      RoundTextView tvNewFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFriend == null) {
        break missingId;
      }

      id = R.id.tv_oldFriend;
      RoundTextView tvOldFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvOldFriend == null) {
        break missingId;
      }

      id = R.id.tv_right;
      RoundTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.view_anchor;
      ConstraintLayout viewAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewAnchor == null) {
        break missingId;
      }

      id = R.id.view_new_selected;
      View viewNewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewNewSelected == null) {
        break missingId;
      }

      id = R.id.view_old_selected;
      View viewOldSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewOldSelected == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as conHead.
      return new MemberHeadLayoutBinding((ConstraintLayout) rootView, conHead, imgBack,
          tvNewFriend, tvOldFriend, tvRight, viewAnchor, viewNewSelected, viewOldSelected);
    }
    // When this bind runs inside MemberFragmentInviteRuiAnOldBinding.bind, the message names the
    // header child that is missing, such as R.id.tv_right, not the outer R.id.head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
