/*
 * Binds the signed-in screen layout, a RelativeLayout root with 28 required descendant views, and
 * exposes them as final fields. The inflate overloads inflate the layout and delegate to bind.
 * bind looks up every view by id in a fixed order and builds the instance only when all of them
 * are found, so a binding never holds a null view. An instance is immutable after construction,
 * and its fields simply reference views owned by the inflated hierarchy.
 */
package pribevan.com.xsb_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;

import pribevan.com.xsb_vip.R;

public final class MemberSignedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView allow;

  /**
   * The Barrier and the three Guideline fields are ConstraintLayout helpers rather than visible
   * content, yet bind requires them like any other view. Removing one from the layout makes bind
   * throw.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * close is typed as plain View, as are line, v1, v2 and viewDay. Callers get only View methods
   * and must cast explicitly to use a narrower type.
   */
  @NonNull
  public final View close;

  @NonNull
  public final RoundTextView date;

  @NonNull
  public final RoundTextView day;

  @NonNull
  public final RoundTextView daySignExperience;

  @NonNull
  public final RoundTextView dayTime;

  @NonNull
  public final RoundTextView dayTime2;

  @NonNull
  public final RoundTextView disallow;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final View line;

  @NonNull
  public final Guideline line1;

  @NonNull
  public final Guideline line2;

  @NonNull
  public final Guideline line3;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final RoundTextView rtvJfName;

  @NonNull
  public final RoundTextView share;

  /**
   * sign is a ConstraintLayout found among the descendants. It is separate from the RelativeLayout
   * root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout sign;

  @NonNull
  public final RoundTextView today;

  @NonNull
  public final RoundTextView tv1;

  @NonNull
  public final RoundTextView tv3;

  @NonNull
  public final RoundTextView tv4;

  @NonNull
  public final RoundTextView tvAppName;

  @NonNull
  public final RoundTextView tvSignIntegral;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View viewDay;

  /**
   * The constructor is private, so instances come only from bind, after all 28 lookups have
   * succeeded. The arguments must follow the field order exactly, because several share a type and
   * a swapped pair would still compile.
   */
  private MemberSignedBinding(@NonNull RelativeLayout rootView, @NonNull RoundTextView allow,
      @NonNull Barrier barrier, @NonNull View close, @NonNull RoundTextView date,
      @NonNull RoundTextView day, @NonNull RoundTextView daySignExperience,
      @NonNull RoundTextView dayTime, @NonNull RoundTextView dayTime2,
      @NonNull RoundTextView disallow, @NonNull ImageView imgIcon, @NonNull View line,
      @NonNull Guideline line1, @NonNull Guideline line2, @NonNull Guideline line3,
      @NonNull LinearLayout llDetail, @NonNull ImageView qrcode, @NonNull RoundTextView rtvJfName,
      @NonNull RoundTextView share, @NonNull ConstraintLayout sign, @NonNull RoundTextView today,
      @NonNull RoundTextView tv1, @NonNull RoundTextView tv3, @NonNull RoundTextView tv4,
      @NonNull RoundTextView tvAppName, @NonNull RoundTextView tvSignIntegral, @NonNull View v1,
      @NonNull View v2, @NonNull View viewDay) {
    this.rootView = rootView;
    this.allow = allow;
    this.barrier = barrier;
    this.close = close;
    this.date = date;
    this.day = day;
    this.daySignExperience = daySignExperience;
    this.dayTime = dayTime;
    this.dayTime2 = dayTime2;
    this.disallow = disallow;
    this.imgIcon = imgIcon;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.llDetail = llDetail;
    this.qrcode = qrcode;
    this.rtvJfName = rtvJfName;
    this.share = share;
    this.sign = sign;
    this.today = today;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvAppName = tvAppName;
    this.tvSignIntegral = tvSignIntegral;
    this.v1 = v1;
    this.v2 = v2;
    this.viewDay = viewDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberSignedBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the root gets no parent layout params and is never attached. Its
    // own layout attributes that need a parent are ignored until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberSignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView, so the method returns the inflated root rather than
    // the parent. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.member_signed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberSignedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in the order written, and the first null result ends the search. For
    // example, if both date and share are absent, the message names date, because date is checked
    // earlier. Fixing one missing view can therefore reveal the next one on the following run.
    missingId: {
      id = R.id.allow;
      RoundTextView allow = ViewBindings.findChildViewById(rootView, id);
      if (allow == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.date;
      RoundTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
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

      id = R.id.dayTime2;
      RoundTextView dayTime2 = ViewBindings.findChildViewById(rootView, id);
      if (dayTime2 == null) {
        break missingId;
      }

      id = R.id.disallow;
      RoundTextView disallow = ViewBindings.findChildViewById(rootView, id);
      if (disallow == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      Guideline line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      Guideline line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      Guideline line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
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

      id = R.id.sign;
      ConstraintLayout sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.today;
      RoundTextView today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      id = R.id.tv1;
      RoundTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv3;
      RoundTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      RoundTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_appName;
      RoundTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_signIntegral;
      RoundTextView tvSignIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIntegral == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.viewDay;
      View viewDay = ViewBindings.findChildViewById(rootView, id);
      if (viewDay == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException after every
      // lookup has already passed.
      return new MemberSignedBinding((RelativeLayout) rootView, allow, barrier, close, date, day,
          daySignExperience, dayTime, dayTime2, disallow, imgIcon, line, line1, line2, line3,
          llDetail, qrcode, rtvJfName, share, sign, today, tv1, tv3, tv4, tvAppName,
          tvSignIntegral, v1, v2, viewDay);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
