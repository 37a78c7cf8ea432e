package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

/**
 * Use this class to access [news_popupwindow_layout_news_local] and its subviews.
 * <p>
 * Bind an inflated view to get a binding. For example,
 * <p>
 * NewsPopupwindowLayoutNewsLocalBinding binding = NewsPopupwindowLayoutNewsLocalBinding.bind(rootView);
 * <p>
 * or create a binding directly using {@link #inflate(LayoutInflater)}.
 * <p>
 * To create from your own resources, reference the included
 * {@link #bind(View)} function directly.
 * For example:
 * <pre>
 * {@code
 * <merge>
 *     <include layout="@layout/news_popupwindow_layout_news_local"/>
 * </merge>
 * }
 * </pre>
 *
 * ViewBinding for news_popupwindow_layout_news_local
 */
public final class NewsPopupwindowLayoutNewsLocalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView rtvMessage;

  /**
   * Private; instances come only from bind once rtv_message has been found, so rtvMessage is never
   * null.
   */
  private NewsPopupwindowLayoutNewsLocalBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView rtvMessage) {
    this.rootView = rootView;
    this.rtvMessage = rtvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsPopupwindowLayoutNewsLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes are not applied until a container adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsPopupwindowLayoutNewsLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned View is the layout root, not the parent.
    View root = inflater.inflate(R.layout.news_popupwindow_layout_news_local, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsPopupwindowLayoutNewsLocalBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.rtv_message;
      RoundTextView rtvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rtvMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new NewsPopupwindowLayoutNewsLocalBinding((FrameLayout) rootView, rtvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
