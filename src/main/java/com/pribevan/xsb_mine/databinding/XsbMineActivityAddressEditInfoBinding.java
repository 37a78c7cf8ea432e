/*
 * Binds the single RoundEditTextView child of the xsb_mine_activity_address_edit_info resource to
 * a public field. inflate builds the LinearLayout tree and bind looks the child up. The binding is
 * created only when the child is found; otherwise a NullPointerException names the missing id.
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

import com.pribevan.view.RoundEditTextView;
import com.pribevan.xsb_mine.R;

public final class XsbMineActivityAddressEditInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundEditTextView retInfo;

  private XsbMineActivityAddressEditInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RoundEditTextView retInfo) {
    this.rootView = rootView;
    this.retInfo = retInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineActivityAddressEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineActivityAddressEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the addView below needs a non-null parent when
    // attachToParent is true.
    View view = inflater.inflate(R.layout.xsb_mine_activity_address_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static XsbMineActivityAddressEditInfoBinding bind(@NonNull View rootView) {
    // On a missing child, leave the block and report its id.
    int id;
    missingId: {
      // With one child, the labeled block still follows the same error path, and id is always
      // R.id.ret_info when the break is taken.
      id = R.id.ret_info;
      RoundEditTextView retInfo = ViewBindings.findChildViewById(rootView, id);
      if (retInfo == null) {
        break missingId;
      }

      return new XsbMineActivityAddressEditInfoBinding((LinearLayout) rootView, retInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
