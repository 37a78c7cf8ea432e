/*
 * Binds the member_layout_signed layout, whose root is a LinearLayout holding eleven required
 * views: an ImageView, a FrameLayout, a nested LinearLayout and eight RoundTextView fields.
 * inflate turns the layout resource into a view tree, and bind walks the ids in a fixed order,
 * stopping at the first one that is absent. Only when all eleven are present does the private
 * constructor store them, and instances hold these references and nothing else.
 */
package pribevan.com.xsb_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;

import pribevan.com.xsb_vip.R;

public final class MemberLayoutSignedBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because it is typed LinearLayout, bind rejects any other root type with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RoundTextView day;

  @NonNull
  public final RoundTextView daySignExperience;

  @NonNull
  public final RoundTextView dayTime;

  @NonNull
  public final FrameLayout flPopupLayout;

  /**
   * This nested LinearLayout is separate from rootView; both have the type LinearLayout, so only
   * the id tells them apart.
   */
  @NonNull
  public final LinearLayout llDayType;

  @NonNull
  public final RoundTextView rtvJfAddFlag;

  @NonNull
  public final RoundTextView rtvJfName;

  @NonNull
  public final RoundTextView share;

  @NonNull
  public final RoundTextView tvDayType;

  @NonNull
  public final RoundTextView tvSignIntegral;

  private MemberLayoutSignedBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull RoundTextView day, @NonNull RoundTextView daySignExperience,
      @NonNull RoundTextView dayTime, @NonNull FrameLayout flPopupLayout,
      @NonNull LinearLayout llDayType, @NonNull RoundTextView rtvJfAddFlag,
      @NonNull RoundTextView rtvJfName, @NonNull RoundTextView share,
      @NonNull RoundTextView tvDayType, @NonNull RoundTextView tvSignIntegral) {
    this.rootView = rootView;
    this.close = close;
    this.day = day;
    this.daySignExperience = daySignExperience;
    this.dayTime = dayTime;
    this.flPopupLayout = flPopupLayout;
    this.llDayType = llDayType;
    this.rtvJfAddFlag = rtvJfAddFlag;
    this.rtvJfName = rtvJfName;
    this.share = share;
    this.tvDayType = tvDayType;
    this.tvSignIntegral = tvSignIntegral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberLayoutSignedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with a null parent and no attach; the caller must add the
    // result to a hierarchy before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberLayoutSignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent.
    // Attaching is done by addView only when attachToParent is true, and a null parent there would
    // call addView on null.
    View root = inflater.inflate(R.layout.member_layout_signed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberLayoutSignedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Eleven lookups run in field order, and the first null result breaks out with id still set,
    // so each call reports at most one missing id. For example, if both share and close are
    // absent, close is checked first and is the one named in the exception.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.day;
      RoundTextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.day_signExperience;
      RoundTextView daySignExperience = ViewBindings.findChildViewById(rootView, id);
      if (daySignExperience == null) {
        break missingId;
      }

      id = R.id.dayTime;
      RoundTextView dayTime = ViewBindings.findChildViewById(rootView, id);
      if (dayTime == null) {
        break missingId;
      }

      id = R.id.fl_popupLayout;
      FrameLayout flPopupLayout = ViewBindings.findChildViewById(rootView, id);
      if (flPopupLayout == null) {
        break missingId;
      }

      id = R.id.ll_dayType;
      LinearLayout llDayType = ViewBindings.findChildViewById(rootView, id);
      if (llDayType == null) {
        break missingId;
      }

      id = R.id.rtv_jfAddFlag;
      RoundTextView rtvJfAddFlag = ViewBindings.findChildViewById(rootView, id);
      if (rtvJfAddFlag == null) {
        break missingId;
      }

      id = R.id.rtv_jfName;
      RoundTextView rtvJfName = ViewBindings.findChildViewById(rootView, id);
      if (rtvJfName == null) {
        break missingId;
      }

      id = R.id.share;
      RoundTextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tv_dayType;
      RoundTextView tvDayType = ViewBindings.findChildViewById(rootView, id);
      if (tvDayType == null) {
        break missingId;
      }

      id = R.id.tv_signIntegral;
      RoundTextView tvSignIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIntegral == null) {
        break missingId;
      }

      // All eleven locals are non-null at this point; the constructor only stores them and makes
      // no further checks.
      return new MemberLayoutSignedBinding((LinearLayout) rootView, close, day, daySignExperience,
          dayTime, flPopupLayout, llDayType, rtvJfAddFlag, rtvJfName, share, tvDayType,
          tvSignIntegral);
    }
    // getResourceName maps the saved id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
