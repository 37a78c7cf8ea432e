/*
 * Binds the news_item_news_voice_album_programme_sort layout, a ConstraintLayout root with three
 * RoundTextViews. The inflate overloads inflate the layout and pass its root to bind, which looks
 * up the three text views by id. vgSort and the root are the same object. Any missing id makes
 * bind throw rather than return a binding.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsItemNewsVoiceAlbumProgrammeSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView tvAllNumber;

  @NonNull
  public final RoundTextView tvDi;

  @NonNull
  public final RoundTextView tvSort;

  /**
   * Not a separate child: bind assigns the root itself here, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout vgSort;

  private NewsItemNewsVoiceAlbumProgrammeSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView tvAllNumber, @NonNull RoundTextView tvDi,
      @NonNull RoundTextView tvSort, @NonNull ConstraintLayout vgSort) {
    this.rootView = rootView;
    this.tvAllNumber = tvAllNumber;
    this.tvDi = tvDi;
    this.tvSort = tvSort;
    this.vgSort = vgSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsVoiceAlbumProgrammeSortBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so nothing is attached and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsVoiceAlbumProgrammeSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it below, and only when attachToParent is true, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.news_item_news_voice_album_programme_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsVoiceAlbumProgrammeSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so after a break it names the first of tv_allNumber, tv_di
    // or tv_sort that could not be found.
    missingId: {
      id = R.id.tv_allNumber;
      RoundTextView tvAllNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNumber == null) {
        break missingId;
      }

      id = R.id.tv_di;
      RoundTextView tvDi = ViewBindings.findChildViewById(rootView, id);
      if (tvDi == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      RoundTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it cannot trigger the missing-view exception.
      ConstraintLayout vgSort = (ConstraintLayout) rootView;

      return new NewsItemNewsVoiceAlbumProgrammeSortBinding((ConstraintLayout) rootView,
          tvAllNumber, tvDi, tvSort, vgSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
