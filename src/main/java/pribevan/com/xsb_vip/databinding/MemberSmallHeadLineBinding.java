/*
 * Binds the small headline layout, whose root is a ConstraintLayout, to five required child views
 * held as final fields. The inflate overloads inflate the layout and delegate to bind. bind finds
 * each child by id in order and builds the instance only if none is missing; otherwise it throws
 * and names the first missing one.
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

public final class MemberSmallHeadLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  /**
   * logo is typed as plain View, so callers must cast to reach anything beyond View methods.
   */
  @NonNull
  public final View logo;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final RoundTextView text;

  @NonNull
  public final RoundTextView title;

  private MemberSmallHeadLineBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull View logo, @NonNull ImageView qrcode, @NonNull RoundTextView text,
      @NonNull RoundTextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.logo = logo;
    this.qrcode = qrcode;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberSmallHeadLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberSmallHeadLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the return value as the inflated root. A
    // true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.member_small_head_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberSmallHeadLineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the current lookup, so a failure reports the first missing child. For example, if
    // qrcode and title are both absent, the message names qrcode, because it is checked first.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.logo;
      View logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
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

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new MemberSmallHeadLineBinding((ConstraintLayout) rootView, bg, logo, qrcode, text,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
