/*
 * Holds direct references to the views of the activity_dialog_web layout, with no data binding
 * involved. inflate creates the layout and hands its root to bind. bind looks up each required
 * child by id and throws a NullPointerException naming the first one it cannot find. The root
 * itself is a LinearLayout and is exposed both through getRoot and as llWebContent.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.xsb_news.R;

public final class ActivityDialogWebBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseWebView bwvNewsTab;

  @NonNull
  public final FrameLayout flWebParent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llWebContent;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RoundTextView tvWebError;

  private ActivityDialogWebBinding(@NonNull LinearLayout rootView, @NonNull BaseWebView bwvNewsTab,
      @NonNull FrameLayout flWebParent, @NonNull ImageView ivClose,
      @NonNull LinearLayout llWebContent, @NonNull LoadingView lvLoading,
      @NonNull ProgressBar pbLoad, @NonNull RoundTextView tvWebError) {
    this.rootView = rootView;
    this.bwvNewsTab = bwvNewsTab;
    this.flWebParent = flWebParent;
    this.ivClose = ivClose;
    this.llWebContent = llWebContent;
    this.lvLoading = lvLoading;
    this.pbLoad = pbLoad;
    this.tvWebError = tvWebError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards only when asked. This way bind
    // always gets the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_dialog_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogWebBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break the id names the missing view. The
    // labelled block lets every failure share one throw.
    missingId: {
      id = R.id.bwv_news_tab;
      BaseWebView bwvNewsTab = ViewBindings.findChildViewById(rootView, id);
      if (bwvNewsTab == null) {
        break missingId;
      }

      id = R.id.flWebParent;
      FrameLayout flWebParent = ViewBindings.findChildViewById(rootView, id);
      if (flWebParent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root view itself serves as llWebContent. The cast requires the layout's root to be a
      // LinearLayout.
      LinearLayout llWebContent = (LinearLayout) rootView;

      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.tv_webError;
      RoundTextView tvWebError = ViewBindings.findChildViewById(rootView, id);
      if (tvWebError == null) {
        break missingId;
      }

      return new ActivityDialogWebBinding((LinearLayout) rootView, bwvNewsTab, flWebParent, ivClose,
          llWebContent, lvLoading, pbLoad, tvWebError);
    }
    // getResourceName gives the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
