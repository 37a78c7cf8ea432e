/*
 * Gives typed access to a header row whose layout holds one CheckBox and two RoundTextView
 * children under a FrameLayout root. Both inflate methods end in bind, and callers that already
 * have the view can call bind directly. bind looks the children up in a fixed order and either
 * returns a holder with all three fields set or throws on the first id it cannot find. The holder
 * keeps no state beyond these final view references.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsItemEditNewsTabMyHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox idEditMode;

  @NonNull
  public final RoundTextView idMyHeaderTipTv;

  @NonNull
  public final RoundTextView rtvMyTitle;

  private NewsItemEditNewsTabMyHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox idEditMode, @NonNull RoundTextView idMyHeaderTipTv,
      @NonNull RoundTextView rtvMyTitle) {
    this.rootView = rootView;
    this.idEditMode = idEditMode;
    this.idMyHeaderTipTv = idMyHeaderTipTv;
    this.rtvMyTitle = rtvMyTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemEditNewsTabMyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemEditNewsTabMyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params for the
    // root; attaching, when asked, is done by the addView call below.
    View root = inflater.inflate(R.layout.news_item_edit_news_tab_my_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemEditNewsTabMyHeaderBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run in the order check box, tip text, title. The first one that comes back null
    // breaks out with id still set to that view's id, and the later ones are never searched.
    missingId: {
      id = R.id.id_edit_mode;
      CheckBox idEditMode = ViewBindings.findChildViewById(rootView, id);
      if (idEditMode == null) {
        break missingId;
      }

      id = R.id.id_my_header_tip_tv;
      RoundTextView idMyHeaderTipTv = ViewBindings.findChildViewById(rootView, id);
      if (idMyHeaderTipTv == null) {
        break missingId;
      }

      id = R.id.rtv_myTitle;
      RoundTextView rtvMyTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvMyTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here rather than the exception below.
      return new NewsItemEditNewsTabMyHeaderBinding((FrameLayout) rootView, idEditMode,
          idMyHeaderTipTv, rtvMyTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
