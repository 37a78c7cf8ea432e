/*
 * Binds the member_item_head layout: a ConstraintLayout root with a background view, a
 * CircleImageView, two RoundTextViews and an included detail layout wrapped by
 * MemberLevelDetailBinding. bind checks the IDs in declaration order, throws on the first missing
 * one with its resource name, and otherwise hands every reference to the private constructor.
 */
package pribevan.com.xsb_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;

import pribevan.com.xsb_vip.R;

public final class MemberItemHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View, so only the presence of the ID is checked, not the view's subtype.
   */
  @NonNull
  public final View bgColor;

  /**
   * Holds the MemberLevelDetailBinding built from the view under R.id.detail, not that view
   * itself.
   */
  @NonNull
  public final MemberLevelDetailBinding detail;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final RoundTextView name;

  @NonNull
  public final RoundTextView nickName;

  private MemberItemHeadBinding(@NonNull ConstraintLayout rootView, @NonNull View bgColor,
      @NonNull MemberLevelDetailBinding detail, @NonNull CircleImageView icon,
      @NonNull RoundTextView name, @NonNull RoundTextView nickName) {
    this.rootView = rootView;
    this.bgColor = bgColor;
    this.detail = detail;
    this.icon = icon;
    this.name = name;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.member_item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberItemHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgColor;
      View bgColor = ViewBindings.findChildViewById(rootView, id);
      if (bgColor == null) {
        break missingId;
      }

      id = R.id.detail;
      // Looked up as a plain View because it is passed to MemberLevelDetailBinding.bind rather
      // than stored. The null check runs first, so that call never receives null.
      View detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }
      MemberLevelDetailBinding detailBinding = MemberLevelDetailBinding.bind(detail);

      id = R.id.icon;
      CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      RoundTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nickName;
      RoundTextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new MemberItemHeadBinding((ConstraintLayout) rootView, bgColor, detailBinding, icon,
          name, nickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
