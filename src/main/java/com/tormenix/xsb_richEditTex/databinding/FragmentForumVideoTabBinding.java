/*
 * Holds typed references to the views of the fragment_forum_video_tab layout. inflate builds the
 * tree and forwards its root to bind. bind looks up ten ids in order, wraps the clTitle include in
 * its own binding, and only then builds the object. A missing id ends the lookups at that id and
 * throws a NullPointerException with its resource name, so every field of a returned instance is
 * set.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.widget.MySwipeRefreshLayout;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.xrecyclerview.XRecycleViewFlashView;

public final class FragmentForumVideoTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This holds a binding of an included layout, not a view, built from the view whose id is
   * clTitle.
   */
  @NonNull
  public final AreLayoutForumVideoTitleBinding clTitle;

  @NonNull
  public final XRecycleViewFlashView flvRefresh;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final XRecycleViewFlashView loadMoreFlashView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RoundTextView rtvLoadMore;

  @NonNull
  public final RoundTextView rtvRefresh;

  @NonNull
  public final MySwipeRefreshLayout srlRefresh;

  /**
   * Same field name as vpVideo in the detail binding, but here it is a ViewPager2, a different
   * type.
   */
  @NonNull
  public final ViewPager2 vpVideo;

  private FragmentForumVideoTabBinding(@NonNull FrameLayout rootView,
      @NonNull AreLayoutForumVideoTitleBinding clTitle,
      @NonNull XRecycleViewFlashView flvRefresh, @NonNull ConstraintLayout llBottom,
      @NonNull ConstraintLayout llTop, @NonNull XRecycleViewFlashView loadMoreFlashView,
      @NonNull LoadingView loadingView, @NonNull RoundTextView rtvLoadMore,
      @NonNull RoundTextView rtvRefresh, @NonNull MySwipeRefreshLayout srlRefresh,
      @NonNull ViewPager2 vpVideo) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.flvRefresh = flvRefresh;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.loadMoreFlashView = loadMoreFlashView;
    this.loadingView = loadingView;
    this.rtvLoadMore = rtvLoadMore;
    this.rtvRefresh = rtvRefresh;
    this.srlRefresh = srlRefresh;
    this.vpVideo = vpVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumVideoTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumVideoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, which bind
    // needs. Attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_forum_video_tab, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout. Otherwise the cast at the end throws ClassCastException, even
   * when every id is present.
   */
  @NonNull
  public static FragmentForumVideoTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // On any failed lookup, the code leaves this block with id set to that view, so only the first
    // missing one in this order is reported.
    missingId: {
      id = R.id.clTitle;
      View clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }
      // Nested binding of the include. Anything thrown inside it propagates directly instead of
      // passing through the missingId message below.
      AreLayoutForumVideoTitleBinding clTitleBinding = AreLayoutForumVideoTitleBinding.bind(clTitle);

      id = R.id.flvRefresh;
      XRecycleViewFlashView flvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (flvRefresh == null) {
        break missingId;
      }

      id = R.id.llBottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llTop;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.loadMoreFlashView;
      XRecycleViewFlashView loadMoreFlashView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreFlashView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rtvLoadMore;
      RoundTextView rtvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (rtvLoadMore == null) {
        break missingId;
      }

      id = R.id.rtvRefresh;
      RoundTextView rtvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rtvRefresh == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      MySwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.vpVideo;
      ViewPager2 vpVideo = ViewBindings.findChildViewById(rootView, id);
      if (vpVideo == null) {
        break missingId;
      }

      // Reached only when all ten lookups have found their views.
      return new FragmentForumVideoTabBinding((FrameLayout) rootView, clTitleBinding, flvRefresh,
          llBottom, llTop, loadMoreFlashView, loadingView, rtvLoadMore, rtvRefresh, srlRefresh,
          vpVideo);
    }
    // The numeric id becomes a readable name such as package:id/srlRefresh for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
