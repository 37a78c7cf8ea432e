/*
 * Gives typed access to the views of the news_preview_file layout, whose root must be a
 * LinearLayout. The inflate overloads inflate that layout and pass its root to bind. bind looks up
 * nine child views by id in a fixed order and throws a NullPointerException naming the first
 * absent one; otherwise it builds the binding through the private constructor. flContent is not
 * looked up: it is the root itself, so it and getRoot always refer to the same LinearLayout.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.photoview.PhotoView;
import com.pribevan.widget.DownloadProgressView;
import com.pribevan.xsb_news.R;

/**
 * Use this class to access [news_preview_file] and its subviews.
 * <p>
 * Bind an inflated view to get a binding. For example,
 * <p>
 * NewsPreviewFileBinding binding = NewsPreviewFileBinding.bind(rootView);
 * <p>
 * or create a binding directly using {@link #inflate(LayoutInflater)}.
 * <p>
 * To create from your own resources, reference the included
 * {@link #bind(View)} function directly.
 * For example:
 * <pre>
 * {@code
 * <merge>
 *     <include layout="@layout/news_preview_file"/>
 * </merge>
 * }
 * </pre>
 *
 * ViewBinding for news_preview_file
 */
public final class NewsPreviewFileBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance that flContent holds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civImg;

  @NonNull
  public final DownloadProgressView downloadProgressView;

  /**
   * Aliases rootView, so it can never be missing, and changes made through it affect the view
   * tree's root.
   */
  @NonNull
  public final LinearLayout flContent;

  @NonNull
  public final PhotoView imgFile;

  @NonNull
  public final FrameLayout previewContent;

  @NonNull
  public final RelativeLayout rlFile;

  @NonNull
  public final RoundTextView rtvDown;

  @NonNull
  public final RoundTextView rtvError;

  @NonNull
  public final RoundTextView rtvFileName;

  @NonNull
  public final RoundTextView rtvFileSize;

  /**
   * Reached only from bind after all nine lookups succeed, so no field is ever null.
   */
  private NewsPreviewFileBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView civImg,
      @NonNull DownloadProgressView downloadProgressView, @NonNull LinearLayout flContent,
      @NonNull PhotoView imgFile, @NonNull FrameLayout previewContent,
      @NonNull RelativeLayout rlFile, @NonNull RoundTextView rtvDown,
      @NonNull RoundTextView rtvError, @NonNull RoundTextView rtvFileName,
      @NonNull RoundTextView rtvFileSize) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.downloadProgressView = downloadProgressView;
    this.flContent = flContent;
    this.imgFile = imgFile;
    this.previewContent = previewContent;
    this.rlFile = rlFile;
    this.rtvDown = rtvDown;
    this.rtvError = rtvError;
    this.rtvFileName = rtvFileName;
    this.rtvFileSize = rtvFileSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsPreviewFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsPreviewFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params, because attachToRoot is false; attaching
    // happens in addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_preview_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsPreviewFileBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // The order fixes which id is reported: with img_file and rtv_error both absent, id holds
    // R.id.img_file at the break and only that name appears in the message.
    missingId: {
      id = R.id.civ_img;
      CircleImageView civImg = ViewBindings.findChildViewById(rootView, id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.downloadProgressView;
      DownloadProgressView downloadProgressView = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressView == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot break out. A root that is not a
      // LinearLayout throws ClassCastException here, before img_file and the later views are
      // checked.
      LinearLayout flContent = (LinearLayout) rootView;

      id = R.id.img_file;
      PhotoView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.preview_Content;
      FrameLayout previewContent = ViewBindings.findChildViewById(rootView, id);
      if (previewContent == null) {
        break missingId;
      }

      id = R.id.rl_file;
      RelativeLayout rlFile = ViewBindings.findChildViewById(rootView, id);
      if (rlFile == null) {
        break missingId;
      }

      id = R.id.rtv_down;
      RoundTextView rtvDown = ViewBindings.findChildViewById(rootView, id);
      if (rtvDown == null) {
        break missingId;
      }

      id = R.id.rtv_error;
      RoundTextView rtvError = ViewBindings.findChildViewById(rootView, id);
      if (rtvError == null) {
        break missingId;
      }

      id = R.id.rtv_fileName;
      RoundTextView rtvFileName = ViewBindings.findChildViewById(rootView, id);
      if (rtvFileName == null) {
        break missingId;
      }

      id = R.id.rtv_fileSize;
      RoundTextView rtvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (rtvFileSize == null) {
        break missingId;
      }

      // The same root is cast a second time, so rootView and flContent end up identical.
      return new NewsPreviewFileBinding((LinearLayout) rootView, civImg, downloadProgressView,
          flContent, imgFile, previewContent, rlFile, rtvDown, rtvError, rtvFileName, rtvFileSize);
    }
    // getResourceName gives "package:id/name"; a missing rtv_fileSize produces a message ending in
    // "id/rtv_fileSize".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
