/*
 * Binds the recommend web-view item layout, whose root is a NewsListItemWebViewParent. It exposes
 * a web view, its FrameLayout holder, a replacement image, a title, a more button, a ViewStub and
 * two nested line bindings. Both inflate overloads route to bind, which resolves the children by
 * id in a fixed order and throws NullPointerException naming the first one absent. The two
 * included line layouts are found as plain views and then wrapped by
 * NewsLayoutNewsListLineNoMarginTopBinding.bind, so this binding holds child bindings for them
 * rather than raw views. llWebContent is never looked up: it is the root itself, so it and getRoot
 * return the same object.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.widget.AlignCornerTextView;
import com.pribevan.xsb_news_common.widget.NewsListItemWebViewParent;

public final class NewsItemNewsListRecommendWebviewItemBinding implements ViewBinding {
  @NonNull
  private final NewsListItemWebViewParent rootView;

  @NonNull
  public final FrameLayout flWebView;

  @NonNull
  public final ImageView imgWebReplace;

  /**
   * Wraps the included layout found under id line, not a single view.
   */
  @NonNull
  public final NewsLayoutNewsListLineNoMarginTopBinding line;

  @NonNull
  public final NewsListItemWebViewParent llWebContent;

  /**
   * Same nested binding type as line, built from the view under nomargin_top.
   */
  @NonNull
  public final NewsLayoutNewsListLineNoMarginTopBinding nomarginTop;

  @NonNull
  public final RoundTextView rtvMore;

  @NonNull
  public final AlignCornerTextView tvTitle;

  @NonNull
  public final ViewStub vsTopTitle;

  @NonNull
  public final BaseWebView webView;

  private NewsItemNewsListRecommendWebviewItemBinding(@NonNull NewsListItemWebViewParent rootView,
      @NonNull FrameLayout flWebView, @NonNull ImageView imgWebReplace,
      @NonNull NewsLayoutNewsListLineNoMarginTopBinding line,
      @NonNull NewsListItemWebViewParent llWebContent,
      @NonNull NewsLayoutNewsListLineNoMarginTopBinding nomarginTop,
      @NonNull RoundTextView rtvMore, @NonNull AlignCornerTextView tvTitle,
      @NonNull ViewStub vsTopTitle, @NonNull BaseWebView webView) {
    this.rootView = rootView;
    this.flWebView = flWebView;
    this.imgWebReplace = imgWebReplace;
    this.line = line;
    this.llWebContent = llWebContent;
    this.nomarginTop = nomarginTop;
    this.rtvMore = rtvMore;
    this.tvTitle = tvTitle;
    this.vsTopTitle = vsTopTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public NewsListItemWebViewParent getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsListRecommendWebviewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListRecommendWebviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view; attaching happens afterwards, so
    // bind still receives that root.
    View root = inflater.inflate(R.layout.news_item_news_list_recommend_webview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListRecommendWebviewItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flWebView;
      FrameLayout flWebView = ViewBindings.findChildViewById(rootView, id);
      if (flWebView == null) {
        break missingId;
      }

      id = R.id.imgWebReplace;
      ImageView imgWebReplace = ViewBindings.findChildViewById(rootView, id);
      if (imgWebReplace == null) {
        break missingId;
      }

      id = R.id.line;
      // Looked up as a plain View because it is the root of an included layout; the typed binding
      // is made from it in the next step.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind is never handed null; any check of that
      // layout's own children happens inside that bind.
      NewsLayoutNewsListLineNoMarginTopBinding binding_line = NewsLayoutNewsListLineNoMarginTopBinding.bind(line);

      // No lookup or null check here: the root is reused and cast, which throws ClassCastException
      // if the layout root is of another type.
      NewsListItemWebViewParent llWebContent = (NewsListItemWebViewParent) rootView;

      id = R.id.nomargin_top;
      View nomarginTop = ViewBindings.findChildViewById(rootView, id);
      if (nomarginTop == null) {
        break missingId;
      }
      NewsLayoutNewsListLineNoMarginTopBinding binding_nomarginTop = NewsLayoutNewsListLineNoMarginTopBinding.bind(nomarginTop);

      id = R.id.rtv_more;
      RoundTextView rtvMore = ViewBindings.findChildViewById(rootView, id);
      if (rtvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AlignCornerTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vs_topTitle;
      ViewStub vsTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsTopTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new NewsItemNewsListRecommendWebviewItemBinding((NewsListItemWebViewParent) rootView,
          flWebView, imgWebReplace, binding_line, llWebContent, binding_nomarginTop, rtvMore,
          tvTitle, vsTopTitle, webView);
    }
    // The message names the id that ended the chain. For example, a layout that has every earlier
    // view but no webView reports webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
