/*
 * Binds the xsb_mine_activity_about_us layout: two ItemLayout rows, a CircleImageView and two
 * RoundTextView children, all required, plus the LinearLayout root. inflate creates the tree, and
 * bind resolves each child by id before the private constructor stores them. So every field on a
 * built binding refers to a view inside getRoot().
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.item.ItemLayout;
import com.pribevan.xsb_mine.R;

public final class XsbMineActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemLayout itemCopyright;

  @NonNull
  public final ItemLayout itemProtocol;

  @NonNull
  public final CircleImageView ivLogo;

  @NonNull
  public final RoundTextView tvName;

  @NonNull
  public final RoundTextView tvVersion;

  private XsbMineActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLayout itemCopyright, @NonNull ItemLayout itemProtocol,
      @NonNull CircleImageView ivLogo, @NonNull RoundTextView tvName,
      @NonNull RoundTextView tvVersion) {
    this.rootView = rootView;
    this.itemCopyright = itemCopyright;
    this.itemProtocol = itemProtocol;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater never attaches; the addView below does it instead
    // and dereferences parent, which must then be non-null.
    View view = inflater.inflate(R.layout.xsb_mine_activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static XsbMineActivityAboutUsBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.item_copyright;
      // The found view is assigned to ItemLayout through the generic return, so a different view
      // class under this id fails here with ClassCastException.
      ItemLayout itemCopyright = ViewBindings.findChildViewById(rootView, id);
      if (itemCopyright == null) {
        break missingId;
      }

      id = R.id.item_protocol;
      ItemLayout itemProtocol = ViewBindings.findChildViewById(rootView, id);
      if (itemProtocol == null) {
        break missingId;
      }

      // If the logo view is absent, the two item lookups have already succeeded and id now holds
      // R.id.iv_logo, which the message then names.
      id = R.id.iv_logo;
      CircleImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      RoundTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      RoundTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new XsbMineActivityAboutUsBinding((LinearLayout) rootView, itemCopyright, itemProtocol,
          ivLogo, tvName, tvVersion);
    }
    // getResourceName turns the failing int id into its package:type/entry name, so the message
    // points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
