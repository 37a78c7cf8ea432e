/*
 * Binds a layout whose FrameLayout root holds an XRecycleViewFlashView, a LinearLayout and a
 * RoundTextView. inflate builds the tree and calls bind, which looks up the three children by id
 * and builds the binding, or throws naming the first missing one. The root is exposed both by
 * getRoot and as the public field llXsbXrvHeader.
 */
package com.pribevan.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.R;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.xrecyclerview.XRecycleViewFlashView;

public final class XsbViewPulltorefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XRecycleViewFlashView flvImg;

  @NonNull
  public final LinearLayout llSmartPullHeaderRefresh;

  /**
   * Same object as rootView; it is the root, not a child.
   */
  @NonNull
  public final FrameLayout llXsbXrvHeader;

  @NonNull
  public final RoundTextView tvFlashText;

  private XsbViewPulltorefreshHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull XRecycleViewFlashView flvImg, @NonNull LinearLayout llSmartPullHeaderRefresh,
      @NonNull FrameLayout llXsbXrvHeader, @NonNull RoundTextView tvFlashText) {
    this.rootView = rootView;
    this.flvImg = flvImg;
    this.llSmartPullHeaderRefresh = llSmartPullHeaderRefresh;
    this.llXsbXrvHeader = llXsbXrvHeader;
    this.tvFlashText = tvFlashText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbViewPulltorefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbViewPulltorefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout root; the parent, if any, only supplies layout
    // params until attachToParent adds it.
    View root = inflater.inflate(R.layout.xsb_view_pulltorefresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbViewPulltorefreshHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups go flv_img, llSmartPullHeaderRefresh, tv_flashText; whichever is first absent is the
    // one reported, even if later ones are absent too.
    missingId: {
      id = R.id.flv_img;
      XRecycleViewFlashView flvImg = ViewBindings.findChildViewById(rootView, id);
      if (flvImg == null) {
        break missingId;
      }

      id = R.id.llSmartPullHeaderRefresh;
      LinearLayout llSmartPullHeaderRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llSmartPullHeaderRefresh == null) {
        break missingId;
      }

      // Taken from the root by cast, not searched for, so it leaves id unchanged and cannot fail a
      // null check; if tv_flashText is then missing, id names tv_flashText.
      FrameLayout llXsbXrvHeader = (FrameLayout) rootView;

      id = R.id.tv_flashText;
      RoundTextView tvFlashText = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashText == null) {
        break missingId;
      }

      return new XsbViewPulltorefreshHeaderBinding((FrameLayout) rootView, flvImg,
          llSmartPullHeaderRefresh, llXsbXrvHeader, tvFlashText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
