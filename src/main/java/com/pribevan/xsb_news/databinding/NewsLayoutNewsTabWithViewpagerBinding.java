/*
 * Binds the news_layout_news_tab_with_viewpager layout, a LinearLayout root with nine required
 * children, two of them ViewStubs. Both inflate overloads inflate the layout and send its root to
 * bind. bind finds each child below the root in a fixed order and builds the binding, or throws a
 * NullPointerException naming the first id not found. The fields are final, so the binding keeps
 * the views found at bind time.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsLayoutNewsTabWithViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civClose;

  /**
   * Despite the fl prefix, this is bound as a LinearLayout. A view of another type under this id
   * fails the cast inside findChildViewById.
   */
  @NonNull
  public final LinearLayout flInputCode;

  @NonNull
  public final CircleImageView imbEditTab;

  @NonNull
  public final ConstraintLayout llTabs;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final ViewPager mvpNews;

  @NonNull
  public final RoundTextView rtvInputCode;

  /**
   * After inflation, this stub is replaced in the hierarchy by the view it inflates. The field
   * keeps pointing at the detached stub, not at that view.
   */
  @NonNull
  public final ViewStub vsSecondLocalTabFragment;

  /**
   * Carries the same caveat as vsSecondLocalTabFragment: this field does not track the view
   * inflated from the stub.
   */
  @NonNull
  public final ViewStub vsUnreadMessageNotify;

  private NewsLayoutNewsTabWithViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civClose, @NonNull LinearLayout flInputCode,
      @NonNull CircleImageView imbEditTab, @NonNull ConstraintLayout llTabs,
      @NonNull LoadingView lvLoading, @NonNull ViewPager mvpNews, @NonNull RoundTextView rtvInputCode,
      @NonNull ViewStub vsSecondLocalTabFragment, @NonNull ViewStub vsUnreadMessageNotify) {
    this.rootView = rootView;
    this.civClose = civClose;
    this.flInputCode = flInputCode;
    this.imbEditTab = imbEditTab;
    this.llTabs = llTabs;
    this.lvLoading = lvLoading;
    this.mvpNews = mvpNews;
    this.rtvInputCode = rtvInputCode;
    this.vsSecondLocalTabFragment = vsSecondLocalTabFragment;
    this.vsUnreadMessageNotify = vsUnreadMessageNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutNewsTabWithViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutNewsTabWithViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching makes the inflater return this layout's root
    // rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.news_layout_news_tab_with_viewpager, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutNewsTabWithViewpagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The lookup order decides which id is reported when several are missing. The first absent one
    // in this sequence wins.
    missingId: {
      id = R.id.civ_close;
      CircleImageView civClose = ViewBindings.findChildViewById(rootView, id);
      if (civClose == null) {
        break missingId;
      }

      id = R.id.fl_inputCode;
      LinearLayout flInputCode = ViewBindings.findChildViewById(rootView, id);
      if (flInputCode == null) {
        break missingId;
      }

      id = R.id.imb_editTab;
      CircleImageView imbEditTab = ViewBindings.findChildViewById(rootView, id);
      if (imbEditTab == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      ConstraintLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.mvp_news;
      ViewPager mvpNews = ViewBindings.findChildViewById(rootView, id);
      if (mvpNews == null) {
        break missingId;
      }

      id = R.id.rtv_inputCode;
      RoundTextView rtvInputCode = ViewBindings.findChildViewById(rootView, id);
      if (rtvInputCode == null) {
        break missingId;
      }

      id = R.id.vs_secondLocalTabFragment;
      ViewStub vsSecondLocalTabFragment = ViewBindings.findChildViewById(rootView, id);
      if (vsSecondLocalTabFragment == null) {
        break missingId;
      }

      id = R.id.vs_unread_message_notify;
      ViewStub vsUnreadMessageNotify = ViewBindings.findChildViewById(rootView, id);
      if (vsUnreadMessageNotify == null) {
        break missingId;
      }

      // The cast runs only after all nine children are found. A root of another type then throws
      // ClassCastException rather than the missing-view error.
      return new NewsLayoutNewsTabWithViewpagerBinding((LinearLayout) rootView, civClose,
          flInputCode, imbEditTab, llTabs, lvLoading, mvpNews, rtvInputCode,
          vsSecondLocalTabFragment, vsUnreadMessageNotify);
    }
    // id holds the last assigned lookup. For example, if civ_close through rtv_inputCode are found
    // but vs_secondLocalTabFragment is not, the message ends with
    // package:id/vs_secondLocalTabFragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
