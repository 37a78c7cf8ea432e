/*
 * Binds the include_app_webview_write_toolbar resource: an AppToolbar root with two separate back
 * controls, each inside its own LinearLayout, plus a right-side image, a title root and a
 * MarqueTextViewToolBar title. Both inflate methods route every inflation through bind. bind looks
 * up eight children in order and builds the binding only if none is missing, otherwise throwing
 * with the first missing id's resource name. The root appears both as getRoot's result and as the
 * toolbar field.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.AppToolbar;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.newsdetail.MarqueTextViewToolBar;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is
 * non-null once it returns.
 */
public final class IncludeAppWebviewWriteToolbarBinding implements ViewBinding {
  @NonNull
  private final AppToolbar rootView;

  @NonNull
  public final ImageView appTitleBack;

  @NonNull
  public final LinearLayout appTitleBackRoot;

  @NonNull
  public final ImageView appTitleRightId;

  @NonNull
  public final LinearLayout appTitleRightRoot;

  @NonNull
  public final RelativeLayout appTitleRootId;

  @NonNull
  public final MarqueTextViewToolBar appTitleTxtId;

  @NonNull
  public final LinearLayout appTitleWebBackRoot;

  @NonNull
  public final ImageView appWebTitleBack;

  /**
   * Shares its object with rootView.
   */
  @NonNull
  public final AppToolbar toolbar;

  private IncludeAppWebviewWriteToolbarBinding(@NonNull AppToolbar rootView,
      @NonNull ImageView appTitleBack, @NonNull LinearLayout appTitleBackRoot,
      @NonNull ImageView appTitleRightId, @NonNull LinearLayout appTitleRightRoot,
      @NonNull RelativeLayout appTitleRootId, @NonNull MarqueTextViewToolBar appTitleTxtId,
      @NonNull LinearLayout appTitleWebBackRoot, @NonNull ImageView appWebTitleBack,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.appTitleBack = appTitleBack;
    this.appTitleBackRoot = appTitleBackRoot;
    this.appTitleRightId = appTitleRightId;
    this.appTitleRightRoot = appTitleRightRoot;
    this.appTitleRootId = appTitleRootId;
    this.appTitleTxtId = appTitleTxtId;
    this.appTitleWebBackRoot = appTitleWebBackRoot;
    this.appWebTitleBack = appWebTitleBack;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAppWebviewWriteToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAppWebviewWriteToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view itself afterward; calling with true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.include_app_webview_write_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAppWebviewWriteToolbarBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // id is reassigned before every lookup so that, after a break, it still names the view that
    // was not found.
    missingId: {
      id = R.id.app_title_back;
      ImageView appTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (appTitleBack == null) {
        break missingId;
      }

      id = R.id.app_title_back_root;
      LinearLayout appTitleBackRoot = ViewBindings.findChildViewById(rootView, id);
      if (appTitleBackRoot == null) {
        break missingId;
      }

      id = R.id.app_title_right_id;
      ImageView appTitleRightId = ViewBindings.findChildViewById(rootView, id);
      if (appTitleRightId == null) {
        break missingId;
      }

      id = R.id.app_title_right_root;
      LinearLayout appTitleRightRoot = ViewBindings.findChildViewById(rootView, id);
      if (appTitleRightRoot == null) {
        break missingId;
      }

      id = R.id.app_title_root_id;
      RelativeLayout appTitleRootId = ViewBindings.findChildViewById(rootView, id);
      if (appTitleRootId == null) {
        break missingId;
      }

      id = R.id.app_title_txt_id;
      MarqueTextViewToolBar appTitleTxtId = ViewBindings.findChildViewById(rootView, id);
      if (appTitleTxtId == null) {
        break missingId;
      }

      // The web back container is checked before its image, so if both are absent the message
      // names app_title_web_back_root.
      id = R.id.app_title_web_back_root;
      LinearLayout appTitleWebBackRoot = ViewBindings.findChildViewById(rootView, id);
      if (appTitleWebBackRoot == null) {
        break missingId;
      }

      id = R.id.app_web_title_back;
      ImageView appWebTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (appWebTitleBack == null) {
        break missingId;
      }

      // There is no lookup for the toolbar: it is the root cast to AppToolbar, so a root of
      // another type fails with ClassCastException instead of the missing-view message.
      AppToolbar toolbar = (AppToolbar) rootView;

      return new IncludeAppWebviewWriteToolbarBinding((AppToolbar) rootView, appTitleBack,
          appTitleBackRoot, appTitleRightId, appTitleRightRoot, appTitleRootId, appTitleTxtId,
          appTitleWebBackRoot, appWebTitleBack, toolbar);
    }
    // Turns the failed id into its package-qualified resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
