/*
 * Holds the views of the news_layout_img_with_tag layout: a FrameLayout root, a nested binding for
 * an included image layout, and three ViewStubs. bind first binds the included layout through
 * NewsLayoutNewsListImgBinding.bind. It then takes the root itself as flImgTag and looks up the
 * three stubs in a fixed order. Any missing view ends the call with an exception naming its id.
 * The nested binding is built before the stubs are checked, so a failure inside the included
 * layout surfaces first.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news_common.R;

public final class NewsLayoutImgWithTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a binding object, not a view. Its own getRoot gives the included view.
   */
  @NonNull
  public final NewsLayoutNewsListImgBinding civPicWithTag;

  @NonNull
  public final FrameLayout flImgTag;

  /**
   * ViewStub.inflate() removes a stub from the hierarchy, so these three fields keep pointing at
   * the stubs rather than at whatever they inflate into.
   */
  @NonNull
  public final ViewStub imgVoiceTag;

  @NonNull
  public final ViewStub vsVideoDuration;

  @NonNull
  public final ViewStub vsVideoIcon;

  private NewsLayoutImgWithTagBinding(@NonNull FrameLayout rootView,
      @NonNull NewsLayoutNewsListImgBinding civPicWithTag, @NonNull FrameLayout flImgTag,
      @NonNull ViewStub imgVoiceTag, @NonNull ViewStub vsVideoDuration,
      @NonNull ViewStub vsVideoIcon) {
    this.rootView = rootView;
    this.civPicWithTag = civPicWithTag;
    this.flImgTag = flImgTag;
    this.imgVoiceTag = imgVoiceTag;
    this.vsVideoDuration = vsVideoDuration;
    this.vsVideoIcon = vsVideoIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutImgWithTagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutImgWithTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, and it requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.news_layout_img_with_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutImgWithTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The included layout is located by the id given to it in this layout, and its own children
      // are resolved by the nested bind.
      id = R.id.civ_pic_with_tag;
      View civPicWithTag = ViewBindings.findChildViewById(rootView, id);
      if (civPicWithTag == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if a view inside the included layout
      // is missing, before any stub here is checked.
      NewsLayoutNewsListImgBinding binding_civPicWithTag = NewsLayoutNewsListImgBinding.bind(civPicWithTag);

      // flImgTag is the root itself, the same object getRoot returns, so it needs no lookup and
      // cannot be missing.
      FrameLayout flImgTag = (FrameLayout) rootView;

      // Stubs are checked in this order. With both the voice and duration stubs absent, the
      // message names img_voice_tag.
      id = R.id.img_voice_tag;
      ViewStub imgVoiceTag = ViewBindings.findChildViewById(rootView, id);
      if (imgVoiceTag == null) {
        break missingId;
      }

      id = R.id.vs_video_duration;
      ViewStub vsVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (vsVideoDuration == null) {
        break missingId;
      }

      id = R.id.vs_video_icon;
      ViewStub vsVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (vsVideoIcon == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, the same cast already made for flImgTag.
      return new NewsLayoutImgWithTagBinding((FrameLayout) rootView, binding_civPicWithTag,
          flImgTag, imgVoiceTag, vsVideoDuration, vsVideoIcon);
    }
    // Turns the failing id into its package:type/name form for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
