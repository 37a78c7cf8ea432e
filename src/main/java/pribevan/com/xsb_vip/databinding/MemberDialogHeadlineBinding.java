/*
 * Binds the member_dialog_headline layout: a ConstraintLayout holding a background, a close
 * control, a logo, an ImageView for a QR code and three RoundTextView labels. The inflate
 * overloads create the view tree and hand it to bind. bind finds all seven children by ID and
 * stops at the first absent one with a NullPointerException that names it. Otherwise it passes
 * them all to the private constructor.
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

public final class MemberDialogHeadlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bg, close and logo are declared as plain View. Callers get only View methods on them and must
   * cast if they need a more specific class.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final View close;

  @NonNull
  public final View logo;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final RoundTextView text;

  @NonNull
  public final RoundTextView tip;

  @NonNull
  public final RoundTextView title;

  private MemberDialogHeadlineBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull View close, @NonNull View logo, @NonNull ImageView qrcode,
      @NonNull RoundTextView text, @NonNull RoundTextView tip, @NonNull RoundTextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.close = close;
    this.logo = logo;
    this.qrcode = qrcode;
    this.text = text;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDialogHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberDialogHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced false, so the addView below is the only attach. Asking
    // for attachment with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.member_dialog_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberDialogHeadlineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // The seven lookups run from bg to title in declaration order. A miss at any step skips all
    // later lookups, so a layout lacking both logo and tip reports only logo.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      id = R.id.tip;
      RoundTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      RoundTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout surfaces here as
      // ClassCastException.
      return new MemberDialogHeadlineBinding((ConstraintLayout) rootView, bg, close, logo, qrcode,
          text, tip, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
