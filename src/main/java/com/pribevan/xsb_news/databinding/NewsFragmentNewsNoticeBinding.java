/*
 * Holds typed references to the news notice layout: a LinearLayout root with a close image, a list
 * view and a rounded text view. The inflate overloads read the layout and pass the root to bind,
 * which finds each child by ID and fails at the first one that is absent.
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

import com.pribevan.view.RoundTextView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;

public final class NewsFragmentNewsNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final XRecyclerView rcvNoticeContent;

  @NonNull
  public final RoundTextView rtvNoNotice;

  private NewsFragmentNewsNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull XRecyclerView rcvNoticeContent, @NonNull RoundTextView rtvNoNotice) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rcvNoticeContent = rcvNoticeContent;
    this.rtvNoNotice = rtvNoNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentNewsNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params are dropped, and the caller must add the root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentNewsNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params only. The addView below
    // does the attaching, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.news_fragment_news_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentNewsNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view's ID.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rcv_noticeContent;
      XRecyclerView rcvNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvNoticeContent == null) {
        break missingId;
      }

      id = R.id.rtv_noNotice;
      RoundTextView rtvNoNotice = ViewBindings.findChildViewById(rootView, id);
      if (rtvNoNotice == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new NewsFragmentNewsNoticeBinding((LinearLayout) rootView, imgClose, rcvNoticeContent,
          rtvNoNotice);
    }
    // For example, if img_close is found but rcv_noticeContent is not, id still holds the list's
    // ID, so the message names it and rtv_noNotice is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
