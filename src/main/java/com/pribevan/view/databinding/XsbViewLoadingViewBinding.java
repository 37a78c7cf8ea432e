/*
 * Gives callers typed references to seven child views of one inflated layout plus its FrameLayout
 * root. Both inflate methods build the tree and pass its root to bind, which looks up each child
 * by id and hands them to the private constructor. A binding is only created when every lookup
 * succeeds; otherwise bind throws, naming the first id it could not find.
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

import com.pribevan.view.CircleImageView;
import com.pribevan.view.R;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.xrecyclerview.XRecycleViewFlashView;

public final class XsbViewLoadingViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to FrameLayout, so a root of another type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The public view fields are never null: bind reaches the constructor only after every lookup
   * returned a view.
   */
  @NonNull
  public final CircleImageView civError;

  @NonNull
  public final XRecycleViewFlashView flvEmptyImg;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RoundTextView rtvReload;

  @NonNull
  public final RoundTextView tvEmptyText;

  @NonNull
  public final RoundTextView tvLoadText;

  private XsbViewLoadingViewBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView civError,
      @NonNull XRecycleViewFlashView flvEmptyImg, @NonNull LinearLayout llError,
      @NonNull LinearLayout llLoading, @NonNull RoundTextView rtvReload,
      @NonNull RoundTextView tvEmptyText, @NonNull RoundTextView tvLoadText) {
    this.rootView = rootView;
    this.civError = civError;
    this.flvEmptyImg = flvEmptyImg;
    this.llError = llError;
    this.llLoading = llLoading;
    this.rtvReload = rtvReload;
    this.tvEmptyText = tvEmptyText;
    this.tvLoadText = tvLoadText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbViewLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbViewLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false because with true LayoutInflater returns the parent, not the
    // layout root, and bind would search the wrong view; parent still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.xsb_view_loading_view, parent, false);
    // A true flag needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbViewLoadingViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The lookups stop at the first null. If civ_error is found but flv_empty_img is not, id is
    // left on flv_empty_img and the five later lookups never run.
    missingId: {
      id = R.id.civ_error;
      CircleImageView civError = ViewBindings.findChildViewById(rootView, id);
      if (civError == null) {
        break missingId;
      }

      id = R.id.flv_empty_img;
      XRecycleViewFlashView flvEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (flvEmptyImg == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.rtv_reload;
      RoundTextView rtvReload = ViewBindings.findChildViewById(rootView, id);
      if (rtvReload == null) {
        break missingId;
      }

      id = R.id.tv_emptyText;
      RoundTextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_loadText;
      RoundTextView tvLoadText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadText == null) {
        break missingId;
      }

      return new XsbViewLoadingViewBinding((FrameLayout) rootView, civError, flvEmptyImg, llError,
          llLoading, rtvReload, tvEmptyText, tvLoadText);
    }
    // Turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
