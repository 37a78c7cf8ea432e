/*
 * Gives typed access to the title and to the TextView named webview in djh_base_webview_layout.
 * inflate creates the layout and bind looks up both views by id, throwing if either one is absent.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnefen.torvitix.djh.R;

/**
 * View binding for djh_base_webview_layout (a rules page): the title and the text the page's
 * HTML is shown in.
 */
public final class DjhBaseWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView webview;

  private DjhBaseWebviewLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView webview) {
    this.rootView = rootView;
    this.title = title;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjhBaseWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjhBaseWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added only on request, so parent still
    // supplies the layout params; a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.djh_base_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjhBaseWebviewLayoutBinding bind(@NonNull View rootView) {
    TextView title = rootView.findViewById(R.id.title);
    TextView webview = rootView.findViewById(R.id.webview);
    // Both views are required; the message names the layout but not which id was missing.
    if (title == null || webview == null) {
      throw new NullPointerException("Missing required view in djh_base_webview_layout");
    }
    // The root must be a LinearLayout, or the cast throws.
    return new DjhBaseWebviewLayoutBinding((LinearLayout) rootView, title, webview);
  }
}
