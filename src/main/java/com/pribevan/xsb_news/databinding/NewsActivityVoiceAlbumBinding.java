/*
 * Holds typed references to the twenty id-bearing views that the news_activity_voice_album layout
 * must contain, so callers read fields instead of repeating id lookups. Instances come only from
 * inflate, which builds the tree and passes its root to bind, or from bind on an existing tree.
 * bind either returns an instance with every field filled or throws, so no field of a returned
 * instance is null. All fields are final and there is no other state.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.LoadingView;
import com.pribevan.view.MyViewPager;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.widget.NewsVoiceAlbumPagerView;
import com.pribevan.xsb_news.R;

public final class NewsActivityVoiceAlbumBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is private and reached through getRoot, so the public fields hold
   * only the children found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civImg;

  @NonNull
  public final ConstraintLayout clScrollContent;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flIllustration;

  @NonNull
  public final MyViewPager headIllustration;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final NewsVoiceAlbumPagerView llContent;

  @NonNull
  public final LinearLayout llHandle;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final RoundTextView rtvCollection;

  @NonNull
  public final RoundTextView rtvIntroduction;

  @NonNull
  public final RoundTextView rtvName;

  @NonNull
  public final RoundTextView rtvPlayNum;

  @NonNull
  public final RoundTextView rtvTitle;

  @NonNull
  public final ScrollView slScroll;

  /**
   * Typed as plain View, so any view class carrying this id is accepted and subclass methods need
   * a cast.
   */
  @NonNull
  public final View viewChangeView;

  @NonNull
  public final ViewPager vpContent;

  @NonNull
  public final ViewPagerTabLayout vtlVTab;

  private NewsActivityVoiceAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civImg, @NonNull ConstraintLayout clScrollContent,
      @NonNull FrameLayout flContent, @NonNull FrameLayout flIllustration,
      @NonNull MyViewPager headIllustration, @NonNull ImageView imgBack, @NonNull ImageView imgShare,
      @NonNull NewsVoiceAlbumPagerView llContent, @NonNull LinearLayout llHandle,
      @NonNull ConstraintLayout llTitle, @NonNull LoadingView lvLoading,
      @NonNull RoundTextView rtvCollection, @NonNull RoundTextView rtvIntroduction,
      @NonNull RoundTextView rtvName, @NonNull RoundTextView rtvPlayNum,
      @NonNull RoundTextView rtvTitle, @NonNull ScrollView slScroll, @NonNull View viewChangeView,
      @NonNull ViewPager vpContent, @NonNull ViewPagerTabLayout vtlVTab) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.clScrollContent = clScrollContent;
    this.flContent = flContent;
    this.flIllustration = flIllustration;
    this.headIllustration = headIllustration;
    this.imgBack = imgBack;
    this.imgShare = imgShare;
    this.llContent = llContent;
    this.llHandle = llHandle;
    this.llTitle = llTitle;
    this.lvLoading = lvLoading;
    this.rtvCollection = rtvCollection;
    this.rtvIntroduction = rtvIntroduction;
    this.rtvName = rtvName;
    this.rtvPlayNum = rtvPlayNum;
    this.rtvTitle = rtvTitle;
    this.slScroll = slScroll;
    this.viewChangeView = viewChangeView;
    this.vpContent = vpContent;
    this.vtlVTab = vtlVTab;
  }

  /**
   * The ViewBinding interface lets the return type narrow to ConstraintLayout, so callers can use
   * layout methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params until it is added to a container.
   */
  @NonNull
  public static NewsActivityVoiceAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static NewsActivityVoiceAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root, while a non-null parent still
    // supplies layout params; passing true would return parent instead, and bind would then search
    // and cast the wrong view.
    View root = inflater.inflate(R.layout.news_activity_voice_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; otherwise the cast at the end throws ClassCastException,
   * but only after all twenty lookups succeed.
   */
  @NonNull
  public static NewsActivityVoiceAlbumBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // A failed lookup breaks out of this labelled block to the single error path below; only full
    // success returns from inside it.
    missingId: {
      // Lookups run in a fixed order and stop at the first failure, so if both rtv_name and
      // vp_content are absent the message names rtv_name only.
      id = R.id.civ_img;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has the id; a view of another class with this id fails at this assignment with
      // ClassCastException instead.
      CircleImageView civImg = ViewBindings.findChildViewById(rootView, id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.cl_scrollContent;
      ConstraintLayout clScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (clScrollContent == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_illustration;
      FrameLayout flIllustration = ViewBindings.findChildViewById(rootView, id);
      if (flIllustration == null) {
        break missingId;
      }

      id = R.id.head_illustration;
      MyViewPager headIllustration = ViewBindings.findChildViewById(rootView, id);
      if (headIllustration == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.ll_content;
      NewsVoiceAlbumPagerView llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_handle;
      LinearLayout llHandle = ViewBindings.findChildViewById(rootView, id);
      if (llHandle == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.rtv_collection;
      RoundTextView rtvCollection = ViewBindings.findChildViewById(rootView, id);
      if (rtvCollection == null) {
        break missingId;
      }

      id = R.id.rtv_introduction;
      RoundTextView rtvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (rtvIntroduction == null) {
        break missingId;
      }

      id = R.id.rtv_name;
      RoundTextView rtvName = ViewBindings.findChildViewById(rootView, id);
      if (rtvName == null) {
        break missingId;
      }

      id = R.id.rtv_playNum;
      RoundTextView rtvPlayNum = ViewBindings.findChildViewById(rootView, id);
      if (rtvPlayNum == null) {
        break missingId;
      }

      id = R.id.rtv_title;
      RoundTextView rtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvTitle == null) {
        break missingId;
      }

      id = R.id.sl_scroll;
      ScrollView slScroll = ViewBindings.findChildViewById(rootView, id);
      if (slScroll == null) {
        break missingId;
      }

      id = R.id.viewChangeView;
      View viewChangeView = ViewBindings.findChildViewById(rootView, id);
      if (viewChangeView == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      id = R.id.vtl_vTab;
      ViewPagerTabLayout vtlVTab = ViewBindings.findChildViewById(rootView, id);
      if (vtlVTab == null) {
        break missingId;
      }

      // Reached only when all twenty references are non-null.
      return new NewsActivityVoiceAlbumBinding((ConstraintLayout) rootView, civImg, clScrollContent,
          flContent, flIllustration, headIllustration, imgBack, imgShare, llContent, llHandle,
          llTitle, lvLoading, rtvCollection, rtvIntroduction, rtvName, rtvPlayNum, rtvTitle,
          slScroll, viewChangeView, vpContent, vtlVTab);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A tree lacking vp_content, for example, yields a message ending in id/vp_content.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
