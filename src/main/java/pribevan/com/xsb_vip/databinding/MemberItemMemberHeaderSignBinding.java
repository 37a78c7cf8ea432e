/*
 * Binds the member_item_member_header_sign layout and exposes its four required children: an icon
 * ImageView, the LinearLayout ll_item and two RoundTextView labels. Calls flow from inflate to
 * bind, which checks img_icon, ll_item, tv_signDay and tv_signString in that order and builds the
 * binding only when all four exist. The first one not found stops the search and is reported by
 * name in a NullPointerException.
 */
package pribevan.com.xsb_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;

import pribevan.com.xsb_vip.R;

/**
 * Source: member_item_member_header_sign.xml<br>
 */
public final class MemberItemMemberHeaderSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RoundTextView tvSignDay;

  @NonNull
  public final RoundTextView tvSignString;

  /**
   * Private; bind is the only caller, and only after all four lookups have returned non-null.
   */
  private MemberItemMemberHeaderSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcon, @NonNull LinearLayout llItem,
      @NonNull RoundTextView tvSignDay, @NonNull RoundTextView tvSignString) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.llItem = llItem;
    this.tvSignDay = tvSignDay;
    this.tvSignString = tvSignString;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberItemMemberHeaderSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberItemMemberHeaderSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only to get layout params; the root is added by hand below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.member_item_member_header_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberItemMemberHeaderSignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      // The lookup searches only this layout's tree, so the same id name used in
      // MemberItemHeadNewBinding does not clash with it.
      id = R.id.tv_signDay;
      RoundTextView tvSignDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDay == null) {
        break missingId;
      }

      id = R.id.tv_signString;
      RoundTextView tvSignString = ViewBindings.findChildViewById(rootView, id);
      if (tvSignString == null) {
        break missingId;
      }

      return new MemberItemMemberHeaderSignBinding((ConstraintLayout) rootView, imgIcon, llItem,
          tvSignDay, tvSignString);
    }
    // Turns id, still set to the failed lookup, into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
