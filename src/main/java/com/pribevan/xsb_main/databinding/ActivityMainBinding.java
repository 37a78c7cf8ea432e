/*
 * Wraps the activity_main layout in a binding whose fields point at its download-progress views
 * and content containers. inflate builds the tree and hands the root to bind. bind resolves seven
 * required children by ID and uses the root itself as the eighth view. It then constructs the
 * binding or throws, naming the first ID it could not find; nothing changes after construction.
 */
package com.pribevan.xsb_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_main.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView downloadProgressClose;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ConstraintLayout llProgress;

  /**
   * This is the same object that getRoot returns, typed as FrameLayout; bind never looks it up by
   * ID.
   */
  @NonNull
  public final FrameLayout newsMainFlMain;

  @NonNull
  public final LinearLayout newsMainLlDownloadProgress;

  @NonNull
  public final ProgressBar pbDownUpdate;

  @NonNull
  public final RoundTextView tvDownProgress;

  @NonNull
  public final RoundTextView tvMainDownText;

  /**
   * The constructor is private so that bind is the only way in, which means every view argument
   * was found before the binding exists.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView downloadProgressClose, @NonNull FrameLayout flContent,
      @NonNull ConstraintLayout llProgress, @NonNull FrameLayout newsMainFlMain,
      @NonNull LinearLayout newsMainLlDownloadProgress, @NonNull ProgressBar pbDownUpdate,
      @NonNull RoundTextView tvDownProgress, @NonNull RoundTextView tvMainDownText) {
    this.rootView = rootView;
    this.downloadProgressClose = downloadProgressClose;
    this.flContent = flContent;
    this.llProgress = llProgress;
    this.newsMainFlMain = newsMainFlMain;
    this.newsMainLlDownloadProgress = newsMainLlDownloadProgress;
    this.pbDownUpdate = pbDownUpdate;
    this.tvDownProgress = tvDownProgress;
    this.tvMainDownText = tvMainDownText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only to supply its layout params. The
    // addView below does the attaching, so a true attachToParent with a null parent fails at that
    // call.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If downloadProgressClose, fl_content and llProgress resolve but news_main_llDownloadProgress
    // does not, id still holds that ID when the block is left. The later lookups never run, and
    // the exception names news_main_llDownloadProgress.
    missingId: {
      id = R.id.downloadProgressClose;
      ImageView downloadProgressClose = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressClose == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.llProgress;
      ConstraintLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      // The root is reused here instead of being searched for, so this step cannot fail and does
      // not change id. The cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout newsMainFlMain = (FrameLayout) rootView;

      id = R.id.news_main_llDownloadProgress;
      LinearLayout newsMainLlDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (newsMainLlDownloadProgress == null) {
        break missingId;
      }

      id = R.id.pbDownUpdate;
      ProgressBar pbDownUpdate = ViewBindings.findChildViewById(rootView, id);
      if (pbDownUpdate == null) {
        break missingId;
      }

      id = R.id.tvDownProgress;
      RoundTextView tvDownProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownProgress == null) {
        break missingId;
      }

      id = R.id.tvMainDownText;
      RoundTextView tvMainDownText = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDownText == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, downloadProgressClose, flContent,
          llProgress, newsMainFlMain, newsMainLlDownloadProgress, pbDownUpdate, tvDownProgress,
          tvMainDownText);
    }
    // This is reached only through a break. getResourceName turns the stored integer ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
