/*
 * Holds direct references to the views of the news_activity_community_report_video layout, whose
 * LinearLayout root is also exposed as flContent. inflate builds the view tree and hands its root
 * to bind. bind finds each remaining child by id and throws a NullPointerException naming the
 * first one that is absent. All fields are final and set once in the constructor.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

/**
 * A view binding for the layout resource {@code news_activity_community_report_video}.
 * <p>
 * The fields hold the layout's views, named after their IDs in the XML, converted from snake case
 * to camel case.
 */
public final class NewsActivityCommunityReportVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundEditTextView edtContent;

  /**
   * Same object as rootView; bind takes it from the root rather than searching the children.
   */
  @NonNull
  public final LinearLayout flContent;

  @NonNull
  public final RadioGroup rgRadioGroup;

  @NonNull
  public final RoundTextView rtvReport;

  @NonNull
  public final ScrollView scrollView;

  private NewsActivityCommunityReportVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RoundEditTextView edtContent, @NonNull LinearLayout flContent,
      @NonNull RadioGroup rgRadioGroup, @NonNull RoundTextView rtvReport,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.flContent = flContent;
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
  public static NewsActivityCommunityReportVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityCommunityReportVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself when attachToParent is set. With attachToParent
    // true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.news_activity_community_report_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityCommunityReportVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup so that a break reports the view that was just missing.
      // flContent needs no check because it is the root itself.
      id = R.id.edt_content;
      RoundEditTextView edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      LinearLayout flContent = (LinearLayout) rootView;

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

      // The earlier cast for flContent already requires a LinearLayout root, so by this point this
      // cast cannot fail.
      return new NewsActivityCommunityReportVideoBinding((LinearLayout) rootView, edtContent,
          flContent, rgRadioGroup, rtvReport, scrollView);
    }
    // Reached only through a break; converts the numeric id to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
