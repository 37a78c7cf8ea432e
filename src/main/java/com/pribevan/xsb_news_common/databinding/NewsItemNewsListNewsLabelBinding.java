/*
 * Binds the news label layout, whose root is a FrameLayout, to a RecyclerView, a head view, a
 * divider line, a background view and an inner FrameLayout content root. Both inflate overloads
 * delegate to bind, which resolves the five children in order and builds the binding only when all
 * exist. Otherwise it throws with the name of the first ID it could not find.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.widget.NewsHeadView;

public final class NewsItemNewsListNewsLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NewsHeadView topTitleLayout;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View vpBackground;

  @NonNull
  public final FrameLayout vpContentroot;

  private NewsItemNewsListNewsLabelBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull NewsHeadView topTitleLayout,
      @NonNull View viewLine, @NonNull View vpBackground, @NonNull FrameLayout vpContentroot) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topTitleLayout = topTitleLayout;
    this.viewLine = viewLine;
    this.vpBackground = vpBackground;
    this.vpContentroot = vpContentroot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsListNewsLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListNewsLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the optional addView afterwards keeps root as the
    // inflated item itself. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_news_list_news_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListNewsLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order matters for the error reported. recyclerView is checked first and
    // vp_contentroot last, and the exit reports whichever ID was assigned last. viewLine and
    // vpBackground are typed as plain View, so any view class with those IDs is accepted.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_title_layout;
      NewsHeadView topTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (topTitleLayout == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vp_background;
      View vpBackground = ViewBindings.findChildViewById(rootView, id);
      if (vpBackground == null) {
        break missingId;
      }

      id = R.id.vp_contentroot;
      FrameLayout vpContentroot = ViewBindings.findChildViewById(rootView, id);
      if (vpContentroot == null) {
        break missingId;
      }

      // Casting to FrameLayout fails with ClassCastException if bind is handed a view of another
      // root type.
      return new NewsItemNewsListNewsLabelBinding((FrameLayout) rootView, recyclerView,
          topTitleLayout, viewLine, vpBackground, vpContentroot);
    }
    // The int ID is resolved to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
