/*
 * Turns the are_activity_report layout into a typed holder under a LinearLayout root: a
 * RoundEditTextView, five RadioButtons with their RadioGroup, a RoundTextView and a ScrollView,
 * each found by id. Both inflate overloads end in bind, which checks the ids in a fixed order and
 * throws, naming the first missing one. flContent gets no id lookup because it is the root object
 * itself, so it and getRoot() return the same view.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;

public final class AreActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundEditTextView edtContent;

  @NonNull
  public final LinearLayout flContent;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioButton rb5;

  @NonNull
  public final RadioGroup rgRadioGroup;

  @NonNull
  public final RoundTextView rtvReport;

  @NonNull
  public final ScrollView scrollView;

  private AreActivityReportBinding(@NonNull LinearLayout rootView,
      @NonNull RoundEditTextView edtContent, @NonNull LinearLayout flContent,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioButton rb3,
      @NonNull RadioButton rb4, @NonNull RadioButton rb5, @NonNull RadioGroup rgRadioGroup,
      @NonNull RoundTextView rtvReport, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.flContent = flContent;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.rgRadioGroup = rgRadioGroup;
    this.rtvReport = rtvReport;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved and the tree is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so a true flag requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.are_activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreActivityReportBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view. For example,
    // a layout without rb3 passes edt_content, rb1 and rb2, then stops with id holding R.id.rb3.
    missingId: {
      id = R.id.edt_content;
      RoundEditTextView edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      // The root view itself is the content container
      LinearLayout flContent = (LinearLayout) rootView;

      // The root cast for flContent happens before this lookup, so a root that is not a
      // LinearLayout throws ClassCastException once edt_content is found, before any radio button
      // is checked.
      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb4;
      RadioButton rb4 = ViewBindings.findChildViewById(rootView, id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rb5;
      RadioButton rb5 = ViewBindings.findChildViewById(rootView, id);
      if (rb5 == null) {
        break missingId;
      }

      id = R.id.rg_radioGroup;
      RadioGroup rgRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgRadioGroup == null) {
        break missingId;
      }

      id = R.id.rtv_report;
      RoundTextView rtvReport = ViewBindings.findChildViewById(rootView, id);
      if (rtvReport == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is handed in twice, once as rootView and once as flContent, and only after all
      // nine id lookups succeeded.
      return new AreActivityReportBinding((LinearLayout) rootView, edtContent, flContent, rb1, rb2,
          rb3, rb4, rb5, rgRadioGroup, rtvReport, scrollView);
    }
    // The message uses the package:id/name form, so the missing rb3 from the example above reads
    // as ending in :id/rb3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
