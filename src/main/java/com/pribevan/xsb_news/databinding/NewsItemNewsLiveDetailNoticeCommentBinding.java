/*
 * Binds the news_item_news_live_detail_notice_comment layout, a LinearLayout root with eight
 * required children: a CircleImageView, an ImageView, a LinearLayout and five RoundTextViews. Both
 * inflate overloads end in bind. bind looks each child up under the root in the order the fields
 * are declared. The first id that cannot be found stops the search, and bind throws a
 * NullPointerException with that id's resource name. Otherwise bind returns a binding whose fields
 * all refer to found views.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsItemNewsLiveDetailNoticeCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final ImageView imgShangBang;

  /**
   * Typed as LinearLayout because bind looks it up as one; assigning a view of another class to
   * this id fails at runtime.
   */
  @NonNull
  public final LinearLayout rlvContent;

  @NonNull
  public final RoundTextView rtvContent;

  @NonNull
  public final RoundTextView rtvOriginal;

  @NonNull
  public final RoundTextView rtvTime;

  @NonNull
  public final RoundTextView rtvUserName;

  @NonNull
  public final RoundTextView rtvUserNameDesc;

  private NewsItemNewsLiveDetailNoticeCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHeader, @NonNull ImageView imgShangBang,
      @NonNull LinearLayout rlvContent, @NonNull RoundTextView rtvContent,
      @NonNull RoundTextView rtvOriginal, @NonNull RoundTextView rtvTime,
      @NonNull RoundTextView rtvUserName, @NonNull RoundTextView rtvUserNameDesc) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.imgShangBang = imgShangBang;
    this.rlvContent = rlvContent;
    this.rtvContent = rtvContent;
    this.rtvOriginal = rtvOriginal;
    this.rtvTime = rtvTime;
    this.rtvUserName = rtvUserName;
    this.rtvUserNameDesc = rtvUserNameDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsLiveDetailNoticeCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsLiveDetailNoticeCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself and bind receives it
    // directly. The parent, when given, only supplies layout params until addView runs. That call
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_news_live_detail_notice_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsLiveDetailNoticeCommentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; only its value at the moment of a break matters.
    int id;
    // The eight lookups share one exit through this label: each null result breaks out, skipping
    // the remaining lookups and the constructor.
    missingId: {
      id = R.id.civ_header;
      CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.img_shangBang;
      ImageView imgShangBang = ViewBindings.findChildViewById(rootView, id);
      if (imgShangBang == null) {
        break missingId;
      }

      id = R.id.rlv_content;
      LinearLayout rlvContent = ViewBindings.findChildViewById(rootView, id);
      if (rlvContent == null) {
        break missingId;
      }

      id = R.id.rtv_content;
      RoundTextView rtvContent = ViewBindings.findChildViewById(rootView, id);
      if (rtvContent == null) {
        break missingId;
      }

      id = R.id.rtv_original;
      RoundTextView rtvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (rtvOriginal == null) {
        break missingId;
      }

      id = R.id.rtv_time;
      RoundTextView rtvTime = ViewBindings.findChildViewById(rootView, id);
      if (rtvTime == null) {
        break missingId;
      }

      id = R.id.rtv_userName;
      RoundTextView rtvUserName = ViewBindings.findChildViewById(rootView, id);
      if (rtvUserName == null) {
        break missingId;
      }

      // Last of eight checks. If the seven earlier views all resolve but rtv_userName_desc does
      // not, id holds R.id.rtv_userName_desc after the break, and the thrown message names it.
      id = R.id.rtv_userName_desc;
      RoundTextView rtvUserNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (rtvUserNameDesc == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameter order, which differs from the lookup
      // order only in being positional. Swapping two RoundTextView arguments would compile but
      // bind the wrong views to the fields.
      return new NewsItemNewsLiveDetailNoticeCommentBinding((LinearLayout) rootView, civHeader,
          imgShangBang, rlvContent, rtvContent, rtvOriginal, rtvTime, rtvUserName, rtvUserNameDesc);
    }
    // Only reached by break, so id refers to a required view that findChildViewById did not find
    // below the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
