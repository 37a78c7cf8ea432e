/*
 * Binds the news_item_news_list_single_live layout: a LinearLayout root with a play button, a
 * video frame, a live-time label, a video tag, two ViewStubs and a nested place-number header
 * binding. Both inflate overloads create the root and then go through bind. bind resolves the
 * seven ids one after another below the root and constructs the binding only if every one is
 * found. The first absent id stops the lookups and is reported by name in a NullPointerException,
 * so a caller either gets all seven references or none.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public final class NewsItemNewsListSingleLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civPlayButton;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final RoundTextView rtvLiveTime;

  /**
   * tv_tag_video is also looked up by the single-activity binding. Each binding searches only
   * below its own root, so the shared id never picks up a view from the other layout.
   */
  @NonNull
  public final RoundTextView tvTagVideo;

  /**
   * Kept as an uninflated ViewStub. After a caller inflates it, the stub is gone from the
   * hierarchy and this reference no longer points at a displayed view.
   */
  @NonNull
  public final ViewStub vsBottomTitle;

  /**
   * A nested binding created from the view found under vs_PlaceNumber, not the raw view.
   */
  @NonNull
  public final NewsLayoutPlaceNumberHeaderLayoutBinding vsPlaceNumber;

  @NonNull
  public final ViewStub vsTopTitle;

  private NewsItemNewsListSingleLiveBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civPlayButton, @NonNull FrameLayout flVideo,
      @NonNull RoundTextView rtvLiveTime, @NonNull RoundTextView tvTagVideo,
      @NonNull ViewStub vsBottomTitle, @NonNull NewsLayoutPlaceNumberHeaderLayoutBinding vsPlaceNumber,
      @NonNull ViewStub vsTopTitle) {
    this.rootView = rootView;
    this.civPlayButton = civPlayButton;
    this.flVideo = flVideo;
    this.rtvLiveTime = rtvLiveTime;
    this.tvTagVideo = tvTagVideo;
    this.vsBottomTitle = vsBottomTitle;
    this.vsPlaceNumber = vsPlaceNumber;
    this.vsTopTitle = vsTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsListSingleLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: the root is inflated detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListSingleLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns this layout's root and still lets the parent
    // supply its layout params.
    View root = inflater.inflate(R.layout.news_item_news_list_single_live, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so a parent must be supplied whenever
      // attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListSingleLiveBinding bind(@NonNull View rootView) {
    // each lookup stores its id first so a missing view can be named in the exception
    int id;
    missingId: {
      id = R.id.civ_playButton;
      // The lookups run in this order. If several views are missing, only the first one in this
      // order appears in the exception.
      CircleImageView civPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (civPlayButton == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.rtv_LiveTime;
      RoundTextView rtvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (rtvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_tag_video;
      RoundTextView tvTagVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTagVideo == null) {
        break missingId;
      }

      id = R.id.vs_bottomTitle;
      ViewStub vsBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsBottomTitle == null) {
        break missingId;
      }

      id = R.id.vs_PlaceNumber;
      View vsPlaceNumber = ViewBindings.findChildViewById(rootView, id);
      if (vsPlaceNumber == null) {
        break missingId;
      }
      // Built as soon as its view is found. A later missing vs_topTitle discards it and throws.
      NewsLayoutPlaceNumberHeaderLayoutBinding binding_vsPlaceNumber = NewsLayoutPlaceNumberHeaderLayoutBinding.bind(vsPlaceNumber);

      id = R.id.vs_topTitle;
      ViewStub vsTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsTopTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root fails
      // with ClassCastException.
      return new NewsItemNewsListSingleLiveBinding((LinearLayout) rootView, civPlayButton, flVideo,
          rtvLiveTime, tvTagVideo, vsBottomTitle, binding_vsPlaceNumber, vsTopTitle);
    }
    // Converts the failing id into its package:id/entry resource name so the message says which
    // view is missing, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
