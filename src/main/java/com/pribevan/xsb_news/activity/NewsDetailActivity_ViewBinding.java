/*
 * Binds the views of the news detail screen to fields of NewsDetailActivity and sends their clicks
 * to the activity's onClick. Each view that gets a listener is also kept in a private field, so
 * unbind can detach the listener later. Views missing from the layout leave their field null and
 * get no listener. unbind clears everything and may run only once; a second call throws.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  private View collectionView;

  private View bottomZanView;

  private View bottomShareView;

  private View commentView;

  private View bottomCommentView;

  private View shareTvView;

  private View likeView;

  private View shareWxView;

  private View shareWxCircleView;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // The window's decor view serves as the search root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    // These optional lookups give null when the id is absent from the layout instead of failing.
    target.ll_bottom = Utils.findOptionalViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.xrv_newsDetail = Utils.findOptionalViewAsType(source, R.id.xrv_data, "field 'xrv_newsDetail'", XRecyclerView.class);
    target.lv_loading = Utils.findOptionalViewAsType(source, R.id.lv_loading, "field 'lv_loading'", LoadingView.class);
    // castView lets a missing view through as null but fails if the view is not the expected type.
    view = source.findViewById(R.id.itl_collection);
    target.itl_collection = Utils.castView(view, R.id.itl_collection, "field 'itl_collection'", ImgTextLayout.class);
    if (view != null) {
      collectionView = view;
      // The debouncing listener drops rapid repeat clicks, so a double tap calls onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Every bound view calls the same onClick, which must tell them apart by the clicked
          // view's id.
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.itl_bottom_zan);
    target.itl_bottom_zan = Utils.castView(view, R.id.itl_bottom_zan, "field 'itl_bottom_zan'", ImgTextLayout.class);
    if (view != null) {
      bottomZanView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.itl_bottom_share);
    target.itl_bottom_share = Utils.castView(view, R.id.itl_bottom_share, "field 'itl_bottom_share'", ImgTextLayout.class);
    if (view != null) {
      bottomShareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.itl_comment);
    target.itl_comment = Utils.castView(view, R.id.itl_comment, "field 'itl_comment'", ImgTextLayout.class);
    if (view != null) {
      commentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.rtv_bottom_comment);
    target.rtv_bottom_comment = Utils.castView(view, R.id.rtv_bottom_comment, "field 'rtv_bottom_comment'", RoundTextView.class);
    if (view != null) {
      bottomCommentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    // fl_content is only bound as a field and gets no click listener.
    target.fl_content = Utils.findOptionalViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    view = source.findViewById(R.id.nil_share_tv);
    target.nil_share_tv = Utils.castView(view, R.id.nil_share_tv, "field 'nil_share_tv'", ImgTextLayout.class);
    if (view != null) {
      shareTvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    // This view and the two share views after it get click listeners but are not assigned to any
    // field of the activity.
    view = source.findViewById(R.id.tvLike);
    if (view != null) {
      likeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.itl_bottom_share_wx);
    if (view != null) {
      shareWxView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.itl_bottom_share_wx_circle);
    if (view != null) {
      shareWxCircleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    // Clearing target first makes any later call hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity keeps no references to these views after unbinding.
    target.ll_bottom = null;
    target.xrv_newsDetail = null;
    target.lv_loading = null;
    target.itl_collection = null;
    target.itl_bottom_zan = null;
    target.itl_bottom_share = null;
    target.itl_comment = null;
    target.rtv_bottom_comment = null;
    target.fl_content = null;
    target.nil_share_tv = null;

    // The null checks skip views that were absent from the layout and so never got a listener.
    if (collectionView != null) {
      collectionView.setOnClickListener(null);
      collectionView = null;
    }
    if (bottomZanView != null) {
      bottomZanView.setOnClickListener(null);
      bottomZanView = null;
    }
    if (bottomShareView != null) {
      bottomShareView.setOnClickListener(null);
      bottomShareView = null;
    }
    if (commentView != null) {
      commentView.setOnClickListener(null);
      commentView = null;
    }
    if (bottomCommentView != null) {
      bottomCommentView.setOnClickListener(null);
      bottomCommentView = null;
    }
    if (shareTvView != null) {
      shareTvView.setOnClickListener(null);
      shareTvView = null;
    }
    // This view and the two share views below have no activity field, so removing their listeners
    // here is the only cleanup they get.
    if (likeView != null) {
      likeView.setOnClickListener(null);
      likeView = null;
    }
    if (shareWxView != null) {
      shareWxView.setOnClickListener(null);
      shareWxView = null;
    }
    if (shareWxCircleView != null) {
      shareWxCircleView.setOnClickListener(null);
      shareWxCircleView = null;
    }
  }
}
