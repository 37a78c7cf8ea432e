/*
 * Holds typed references to the news_item_wenji_jianyan layout: a FrameLayout root with seven
 * RoundTextViews and a reply LinearLayout. inflate produces the view tree and delegates to bind.
 * bind looks up each child by id in a fixed order and throws, naming the first one it cannot find.
 * The root itself is exposed twice, once through getRoot and once through jianyanLayout, so both
 * give the same FrameLayout.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public final class NewsItemWenjiJianyanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView content;

  @NonNull
  public final RoundTextView hits;

  /**
   * Not looked up by id: bind assigns the root view here, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout jianyanLayout;

  @NonNull
  public final RoundTextView ptitle;

  @NonNull
  public final RoundTextView replyContent;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final RoundTextView replyname;

  @NonNull
  public final RoundTextView time;

  @NonNull
  public final RoundTextView title;

  /**
   * Only bind calls this. By then every child has been resolved, and jianyanLayout and rootView
   * refer to the same view.
   */
  private NewsItemWenjiJianyanBinding(@NonNull FrameLayout rootView, @NonNull RoundTextView content,
      @NonNull RoundTextView hits, @NonNull FrameLayout jianyanLayout,
      @NonNull RoundTextView ptitle, @NonNull RoundTextView replyContent,
      @NonNull LinearLayout replyLayout, @NonNull RoundTextView replyname,
      @NonNull RoundTextView time, @NonNull RoundTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.hits = hits;
    this.jianyanLayout = jianyanLayout;
    this.ptitle = ptitle;
    this.replyContent = replyContent;
    this.replyLayout = replyLayout;
    this.replyname = replyname;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemWenjiJianyanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemWenjiJianyanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the FrameLayout root, and not the parent, is handed to
    // bind.
    View root = inflater.inflate(R.layout.news_item_wenji_jianyan, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemWenjiJianyanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup updates id first, so a break leaves id naming the view that was not found. For
    // example, with content and hits present but ptitle absent, the error names ptitle.
    missingId: {
      id = R.id.content;
      RoundTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.hits;
      RoundTextView hits = ViewBindings.findChildViewById(rootView, id);
      if (hits == null) {
        break missingId;
      }

      // jianyanLayout is the root itself, so no lookup or null check is needed here and id keeps
      // its previous value. This cast throws a ClassCastException if the root is not a
      // FrameLayout.
      FrameLayout jianyanLayout = (FrameLayout) rootView;

      id = R.id.ptitle;
      RoundTextView ptitle = ViewBindings.findChildViewById(rootView, id);
      if (ptitle == null) {
        break missingId;
      }

      id = R.id.reply_content;
      RoundTextView replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.reply_layout;
      // reply_layout is the one required child of a type other than RoundTextView here; it must be
      // a LinearLayout in the layout.
      LinearLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.replyname;
      RoundTextView replyname = ViewBindings.findChildViewById(rootView, id);
      if (replyname == null) {
        break missingId;
      }

      id = R.id.time;
      RoundTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      RoundTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as jianyanLayout, so both fields refer
      // to the same FrameLayout.
      return new NewsItemWenjiJianyanBinding((FrameLayout) rootView, content, hits, jianyanLayout,
          ptitle, replyContent, replyLayout, replyname, time, title);
    }
    // Runs only after a break, so id always holds one of the seven looked-up ids, never the
    // root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
