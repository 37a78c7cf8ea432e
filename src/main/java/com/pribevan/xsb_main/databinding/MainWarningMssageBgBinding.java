/*
 * Binds a warning message layout whose CardView root carries two circular image views and three
 * text views. inflate creates the tree, optionally attaches it, then calls bind. bind looks up all
 * five children by id in a fixed order, and only when every one is found does the private
 * constructor store them, so fields are never null on a built instance.
 */
package com.pribevan.xsb_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_main.R;

public final class MainWarningMssageBgBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView civDelContent;

  @NonNull
  public final CircleImageView imgWaringImg;

  @NonNull
  public final RoundTextView rtvWarningContent;

  @NonNull
  public final RoundTextView rtvWarningTitle;

  @NonNull
  public final RoundTextView tvTitlePush;

  private MainWarningMssageBgBinding(@NonNull CardView rootView,
      @NonNull CircleImageView civDelContent, @NonNull CircleImageView imgWaringImg,
      @NonNull RoundTextView rtvWarningContent, @NonNull RoundTextView rtvWarningTitle,
      @NonNull RoundTextView tvTitlePush) {
    this.rootView = rootView;
    this.civDelContent = civDelContent;
    this.imgWaringImg = imgWaringImg;
    this.rtvWarningContent = rtvWarningContent;
    this.rtvWarningTitle = rtvWarningTitle;
    this.tvTitlePush = tvTitlePush;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainWarningMssageBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainWarningMssageBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is passed as false so the inflater returns the CardView rather than parent.
    // Attachment happens below, only when attachToParent is true, and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.main_warning_mssage_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainWarningMssageBgBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error below.
    int id;
    // Checks run civ_del_content, img_waringImg, rtv_warningContent, rtv_warningTitle, then
    // tv_title_push. A layout lacking only the last two reports rtv_warningTitle.
    missingId: {
      id = R.id.civ_del_content;
      CircleImageView civDelContent = ViewBindings.findChildViewById(rootView, id);
      if (civDelContent == null) {
        break missingId;
      }

      id = R.id.img_waringImg;
      CircleImageView imgWaringImg = ViewBindings.findChildViewById(rootView, id);
      if (imgWaringImg == null) {
        break missingId;
      }

      id = R.id.rtv_warningContent;
      RoundTextView rtvWarningContent = ViewBindings.findChildViewById(rootView, id);
      if (rtvWarningContent == null) {
        break missingId;
      }

      id = R.id.rtv_warningTitle;
      RoundTextView rtvWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvWarningTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_push;
      RoundTextView tvTitlePush = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePush == null) {
        break missingId;
      }

      // The CardView cast is the final check. A root of another type passes all five lookups and
      // then throws ClassCastException.
      return new MainWarningMssageBgBinding((CardView) rootView, civDelContent, imgWaringImg,
          rtvWarningContent, rtvWarningTitle, tvTitlePush);
    }
    // getResourceName maps the int id back to its package, type and entry name, so the message
    // shows the id as written in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
