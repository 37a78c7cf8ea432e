/*
 * Binds the xsb_mine_adapter_notice_item row: a LinearLayout holding title, time and content
 * texts, a feedback text, an image list, and a separate group of views whose names carry
 * MessageType5. inflate and bind work as in the other row bindings: bind looks up each child by
 * id, stops at the first missing one and throws a NullPointerException naming it. Unlike the
 * others, llContent is not looked up but taken from the root, so the binding holds the root under
 * two fields.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_news_common.widget.NestedRecyclerView;

public final class XsbMineAdapterNoticeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMessageType5Join;

  /**
   * Refers to the same LinearLayout as rootView and getRoot(), so changing its visibility or
   * padding changes the whole row.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMessageType5;

  @NonNull
  public final LinearLayout llMessageType5Join;

  @NonNull
  public final NestedRecyclerView rcvImage;

  @NonNull
  public final RoundTextView rtvTitleUnderContent;

  @NonNull
  public final RoundTextView tvContent;

  @NonNull
  public final RoundTextView tvFeedbackContent;

  @NonNull
  public final RoundTextView tvMessageType5Content;

  @NonNull
  public final RoundTextView tvMessageType5Join;

  @NonNull
  public final RoundTextView tvMessageType5Title;

  @NonNull
  public final RoundTextView tvTime;

  @NonNull
  public final RoundTextView tvTitle;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * llContent.
   */
  private XsbMineAdapterNoticeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMessageType5Join, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llMessageType5, @NonNull LinearLayout llMessageType5Join,
      @NonNull NestedRecyclerView rcvImage, @NonNull RoundTextView rtvTitleUnderContent,
      @NonNull RoundTextView tvContent, @NonNull RoundTextView tvFeedbackContent,
      @NonNull RoundTextView tvMessageType5Content, @NonNull RoundTextView tvMessageType5Join,
      @NonNull RoundTextView tvMessageType5Title, @NonNull RoundTextView tvTime,
      @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.imgMessageType5Join = imgMessageType5Join;
    this.llContent = llContent;
    this.llMessageType5 = llMessageType5;
    this.llMessageType5Join = llMessageType5Join;
    this.rcvImage = rcvImage;
    this.rtvTitleUnderContent = rtvTitleUnderContent;
    this.tvContent = tvContent;
    this.tvFeedbackContent = tvFeedbackContent;
    this.tvMessageType5Content = tvMessageType5Content;
    this.tvMessageType5Join = tvMessageType5Join;
    this.tvMessageType5Title = tvMessageType5Title;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineAdapterNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineAdapterNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate passes parent only for LayoutParams and attaches separately, so bind always receives
    // the inflated root.
    View root = inflater.inflate(R.layout.xsb_mine_adapter_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineAdapterNoticeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the first lookup; if it fails, id still holds R.id.imgMessageType5Join and that
      // name appears in the exception.
      id = R.id.imgMessageType5Join;
      ImageView imgMessageType5Join = ViewBindings.findChildViewById(rootView, id);
      if (imgMessageType5Join == null) {
        break missingId;
      }

      // llContent is the root view itself
      LinearLayout llContent = (LinearLayout) rootView;

      // By this point the root has already been cast for llContent. A root that is not a
      // LinearLayout therefore fails with ClassCastException before this lookup runs, not with a
      // missing-id error.
      id = R.id.llMessageType5;
      LinearLayout llMessageType5 = ViewBindings.findChildViewById(rootView, id);
      if (llMessageType5 == null) {
        break missingId;
      }

      id = R.id.llMessageType5Join;
      LinearLayout llMessageType5Join = ViewBindings.findChildViewById(rootView, id);
      if (llMessageType5Join == null) {
        break missingId;
      }

      id = R.id.rcvImage;
      NestedRecyclerView rcvImage = ViewBindings.findChildViewById(rootView, id);
      if (rcvImage == null) {
        break missingId;
      }

      id = R.id.rtvTitleUnderContent;
      RoundTextView rtvTitleUnderContent = ViewBindings.findChildViewById(rootView, id);
      if (rtvTitleUnderContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RoundTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_feedbackContent;
      RoundTextView tvFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackContent == null) {
        break missingId;
      }

      id = R.id.tvMessageType5Content;
      RoundTextView tvMessageType5Content = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageType5Content == null) {
        break missingId;
      }

      id = R.id.tvMessageType5Join;
      RoundTextView tvMessageType5Join = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageType5Join == null) {
        break missingId;
      }

      id = R.id.tvMessageType5Title;
      RoundTextView tvMessageType5Title = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageType5Title == null) {
        break missingId;
      }

      id = R.id.tv_time;
      RoundTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside llContent; both arguments are the same
      // object.
      return new XsbMineAdapterNoticeItemBinding((LinearLayout) rootView, imgMessageType5Join,
          llContent, llMessageType5, llMessageType5Join, rcvImage, rtvTitleUnderContent, tvContent,
          tvFeedbackContent, tvMessageType5Content, tvMessageType5Join, tvMessageType5Title, tvTime,
          tvTitle);
    }
    // Only the break paths reach this. Since llContent needs no lookup, it can never be the
    // reported id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
