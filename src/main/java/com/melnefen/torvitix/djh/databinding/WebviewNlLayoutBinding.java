/*
 * Binds the web page layout: a WebView, a ProgressBar and a LinearLayout under a RelativeLayout
 * root. The inflate overloads delegate to bind, which looks up the children in the order
 * nl_webview_id, progressBar1, web_root_id. bind stops at the first child not found with a
 * NullPointerException naming it.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;

public final class WebviewNlLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView nlWebviewId;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * A child LinearLayout found by its own id; rootView, the RelativeLayout returned by getRoot, is
   * a separate reference.
   */
  @NonNull
  public final LinearLayout webRootId;

  private WebviewNlLayoutBinding(@NonNull RelativeLayout rootView, @NonNull WebView nlWebviewId,
      @NonNull ProgressBar progressBar1, @NonNull LinearLayout webRootId) {
    this.rootView = rootView;
    this.nlWebviewId = nlWebviewId;
    this.progressBar1 = progressBar1;
    this.webRootId = webRootId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewNlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewNlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params; attaching is done explicitly
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.webview_nl_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewNlLayoutBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the exception.
    int id;
    // id is updated before each lookup, so if progressBar1 is the first view missing, the message
    // names progressBar1 even when web_root_id is also absent.
    missingId: {
      id = R.id.nl_webview_id;
      WebView nlWebviewId = ViewBindings.findChildViewById(rootView, id);
      if (nlWebviewId == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.web_root_id;
      LinearLayout webRootId = ViewBindings.findChildViewById(rootView, id);
      if (webRootId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new WebviewNlLayoutBinding((RelativeLayout) rootView, nlWebviewId, progressBar1,
          webRootId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
