/*
 * Binds activity_im_message_new, whose LinearLayout root holds a status bar View, back and
 * settings ImageViews, a ViewPagerTabLayout, a ViewPager and a LoadingView. inflate builds the
 * tree from the layout resource and passes it to bind. bind looks up the six children by ID in
 * alphabetical order of ID. It either returns them together in one binding or throws for the first
 * ID not found, so every field is non-null once an instance exists.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pribevan.view.LoadingView;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.xsb_mine.R;

public final class ActivityImMessageNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LoadingView imLoadingView;

  @NonNull
  public final ViewPager imPager;

  @NonNull
  public final ViewPagerTabLayout imTitleTab;

  @NonNull
  public final ImageView settingIv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Private, so instances come only from bind, after each of the six views has been found.
   */
  private ActivityImMessageNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull LoadingView imLoadingView, @NonNull ViewPager imPager,
      @NonNull ViewPagerTabLayout imTitleTab, @NonNull ImageView settingIv,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.imLoadingView = imLoadingView;
    this.imPager = imPager;
    this.imTitleTab = imTitleTab;
    this.settingIv = settingIv;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImMessageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImMessageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView attaches when asked, so attachToParent set
    // to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_im_message_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImMessageNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Six lookups run in the order back_iv, im_loading_view, im_pager, im_title_tab, setting_iv,
    // view_status_bar. If im_pager and setting_iv were both absent, the error would name im_pager,
    // since the block exits there.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.im_loading_view;
      LoadingView imLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (imLoadingView == null) {
        break missingId;
      }

      id = R.id.im_pager;
      ViewPager imPager = ViewBindings.findChildViewById(rootView, id);
      if (imPager == null) {
        break missingId;
      }

      id = R.id.im_title_tab;
      ViewPagerTabLayout imTitleTab = ViewBindings.findChildViewById(rootView, id);
      if (imTitleTab == null) {
        break missingId;
      }

      id = R.id.setting_iv;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must receive the top view of this layout or
      // another LinearLayout.
      return new ActivityImMessageNewBinding((LinearLayout) rootView, backIv, imLoadingView, imPager,
          imTitleTab, settingIv, viewStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
