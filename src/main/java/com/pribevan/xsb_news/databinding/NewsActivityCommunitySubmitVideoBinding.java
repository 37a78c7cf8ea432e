/*
 * Binds the video-submission form layout to eleven typed children plus the root LinearLayout.
 * inflate creates the tree detached, adds it to parent only when asked, and delegates to bind.
 * bind runs one lookup per required view and stops at the first null. Only a complete set of views
 * reaches the constructor, so every public field of a returned binding is non-null. The fields are
 * final, so the binding reflects the tree exactly as it was at bind time.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.item.ItemLayout;
import com.pribevan.widget.DownloadProgressView;
import com.pribevan.xsb_news.R;

public final class NewsActivityCommunitySubmitVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civAddVideoIcon;

  @NonNull
  public final CircleImageView civVideoImg;

  @NonNull
  public final DownloadProgressView downloadProgressView;

  /**
   * This is the root view itself, taken by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout flContent;

  @NonNull
  public final ItemLayout ilChooseLocation;

  @NonNull
  public final ProgressBar pbBuffering;

  @NonNull
  public final RoundEditTextView retVideoTitle;

  @NonNull
  public final RoundTextView rtvTextCount;

  @NonNull
  public final RoundTextView rtvTextTotal;

  @NonNull
  public final RoundTextView tvProgress;

  /**
   * This field is typed as a plain View, so only View methods are available here without a cast by
   * the caller.
   */
  @NonNull
  public final View viewBG;

  private NewsActivityCommunitySubmitVideoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civAddVideoIcon, @NonNull CircleImageView civVideoImg,
      @NonNull DownloadProgressView downloadProgressView, @NonNull LinearLayout flContent,
      @NonNull ItemLayout ilChooseLocation, @NonNull ProgressBar pbBuffering,
      @NonNull RoundEditTextView retVideoTitle, @NonNull RoundTextView rtvTextCount,
      @NonNull RoundTextView rtvTextTotal, @NonNull RoundTextView tvProgress,
      @NonNull View viewBG) {
    this.rootView = rootView;
    this.civAddVideoIcon = civAddVideoIcon;
    this.civVideoImg = civVideoImg;
    this.downloadProgressView = downloadProgressView;
    this.flContent = flContent;
    this.ilChooseLocation = ilChooseLocation;
    this.pbBuffering = pbBuffering;
    this.retVideoTitle = retVideoTitle;
    this.rtvTextCount = rtvTextCount;
    this.rtvTextTotal = rtvTextTotal;
    this.tvProgress = tvProgress;
    this.viewBG = viewBG;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityCommunitySubmitVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityCommunitySubmitVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, while parent still supplies layout
    // parameters. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.news_activity_community_submit_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityCommunitySubmitVideoBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in field order, and each one assigns id first. If ret_videoTitle were
    // absent, the five earlier lookups would succeed, id would equal R.id.ret_videoTitle at the
    // break, and the message would name that entry.
    missingId: {
      id = R.id.civ_AddVideoIcon;
      CircleImageView civAddVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (civAddVideoIcon == null) {
        break missingId;
      }

      id = R.id.civ_videoImg;
      CircleImageView civVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (civVideoImg == null) {
        break missingId;
      }

      id = R.id.downloadProgressView;
      DownloadProgressView downloadProgressView = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressView == null) {
        break missingId;
      }

      // The root is cast without an id check. A root of another type throws a ClassCastException
      // here, partway through the sequence, even though the earlier lookups succeeded.
      LinearLayout flContent = (LinearLayout) rootView;

      id = R.id.il_chooseLocation;
      ItemLayout ilChooseLocation = ViewBindings.findChildViewById(rootView, id);
      if (ilChooseLocation == null) {
        break missingId;
      }

      id = R.id.pb_buffering;
      ProgressBar pbBuffering = ViewBindings.findChildViewById(rootView, id);
      if (pbBuffering == null) {
        break missingId;
      }

      id = R.id.ret_videoTitle;
      RoundEditTextView retVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (retVideoTitle == null) {
        break missingId;
      }

      id = R.id.rtv_textCount;
      RoundTextView rtvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (rtvTextCount == null) {
        break missingId;
      }

      id = R.id.rtv_textTotal;
      RoundTextView rtvTextTotal = ViewBindings.findChildViewById(rootView, id);
      if (rtvTextTotal == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      RoundTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.view_BG;
      View viewBG = ViewBindings.findChildViewById(rootView, id);
      if (viewBG == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The two CircleImageView values
      // and the three RoundTextView values share types, so swapping any pair would still compile
      // but would bind the wrong views.
      return new NewsActivityCommunitySubmitVideoBinding((LinearLayout) rootView, civAddVideoIcon,
          civVideoImg, downloadProgressView, flContent, ilChooseLocation, pbBuffering,
          retVideoTitle, rtvTextCount, rtvTextTotal, tvProgress, viewBG);
    }
    // getResourceName turns the numeric id into its full resource name, giving a readable message
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
