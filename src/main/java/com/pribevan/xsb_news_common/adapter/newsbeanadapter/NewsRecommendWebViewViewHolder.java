/*
 * Shows a web page inside a list item. bindData sizes a container, a placeholder image and the web
 * view to the screen width less the item padding, loads web_view_url, and installs listeners for
 * page loading, in-page navigation, downloads and item clicks, all tied to the bound bean. The
 * is_jump_new_page flag decides how taps behave: when true, link overrides and downloads fall
 * through and a tap on the item opens web_view_url as a new page; when false, links and downloads
 * inside the page open through JumpUtils or an ACTION_VIEW intent. A failed load is remembered as
 * a tag on the web view, so the placeholder stays up until a later load finishes. Listeners are
 * replaced on every bind so each one captures the current bean.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.FontSwitcher;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.view.webview.IBaseWebView;
import com.pribevan.view.webview.OnWebOperationListener;
import com.pribevan.view.webview.OnWebViewLoadListener;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.pribevan.xsb_news_common.widget.NewsListItemWebViewParent;

public class NewsRecommendWebViewViewHolder extends NewsNoPicViewHolder {

    BaseWebView webView;
    NewsListItemWebViewParent webContent;
    View webViewContainer;
    ImageView replaceImage;
    int defaultHeight = 1000;
    View dividerLine, marginTopView;
    RoundTextView moreTag;

    NewsRecommendWebViewViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        webView = itemView.findViewById(R.id.webView);
        webContent = itemView.findViewById(R.id.llWebContent);
        webViewContainer = itemView.findViewById(R.id.flWebView);
        replaceImage = itemView.findViewById(R.id.imgWebReplace);
        dividerLine = itemView.findViewById(R.id.line);
        marginTopView = itemView.findViewById(R.id.nomargin_top);
        moreTag = itemView.findViewById(R.id.rtv_more);
    }

    @Override
    public int getItemBackground(@Nullable NewsBean news, int listStyle) {
        // White for every bean and list style.
        return R.color.white;
    }

    @Override
    public void bindData(int position, NewsBean news) {
        super.bindData(position, news);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) webViewContainer.getLayoutParams();
        NewsBean.getHeightWidthProportion(news.carousel_img_width, news.carousel_img_height);
        // Only the width is set here. Example: a screen width of 1080 and an item padding of 30
        // give 1020; the height stays as laid out.
        lp.width = (int) (screenWidth - itemPadding * 2.0F);
        // The exact path "/wzjx" swaps the divider for a top margin view; any other value, null
        // included, shows the divider.
        if ("/wzjx".equals(news.web_view_url)) {
            dividerLine.setVisibility(View.GONE);
            marginTopView.setVisibility(View.VISIBLE);
        } else {
            dividerLine.setVisibility(View.VISIBLE);
            marginTopView.setVisibility(View.GONE);
        }
        //占位图尺寸
        ViewGroup.LayoutParams replaceLp = replaceImage.getLayoutParams();
        // The placeholder and the web view take the container's width and its current height, so
        // the image covers exactly where the page would be.
        replaceLp.width = lp.width;
        replaceLp.height = lp.height;
        replaceImage.setLayoutParams(replaceLp);
        //网页尺寸
        ViewGroup.LayoutParams webViewLp = webView.getLayoutParams();
        webViewLp.width = lp.width;
        webViewLp.height = lp.height;
        webView.setLayoutParams(webViewLp);
        // Runs before loadUrl so the web view is passed to the application hook ahead of the page
        // load.
        XSBCoreApplication.getInstance().doSomething(1014, webView);
        webView.loadUrl(news.web_view_url);
        // Passes is_jump_new_page to the content container's intercept setting; the item click set
        // below only acts when this flag is true.
        webContent.setOnInterceptTouchEvent(news.is_jump_new_page);

        // The more tag shows when either more_url or channel_url is set.
        if(TextUtils.isEmpty(news.more_url) && TextUtils.isEmpty(news.channel_url)){
            moreTag.setVisibility(View.GONE);
        }else{
            moreTag.setVisibility(View.VISIBLE);
        }

        moreTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // more_url takes precedence over channel_url when both are set.
                if(!TextUtils.isEmpty(news.more_url)){
                    JumpUtils.activityJump(itemView.getContext(),news.more_url);
                }else if(!TextUtils.isEmpty(news.channel_url)){
                    JumpUtils.activityJump(itemView.getContext(),news.channel_url);
                }
            }
        });

        webView.setOnWebViewLoadListener(new OnWebViewLoadListener() {
            long loadStartTime = System.currentTimeMillis();

            @Override
            public void onLoadUrlStart(IBaseWebView baseWebView, String url) {
                loadStartTime = System.currentTimeMillis();
                replaceImage.setClickable(false);
                // An Integer error tag means the previous load failed, so the placeholder stays
                // visible during the retry; otherwise it is hidden.
                if (baseWebView.getTag(R.id.news_web_viewHolder_error) instanceof Integer) {
                    NewsCommonUtils.setVisibility(replaceImage, View.VISIBLE);
                } else {
                    NewsCommonUtils.setVisibility(replaceImage, View.GONE);
                }
            }

            @Override
            public void onLoadUrlProgress(IBaseWebView baseWebView, int progress) {

            }

            @Override
            public void onLoadUrlFinish(IBaseWebView baseWebView, String url) {
                // A finished load hides the placeholder and clears the error tag, so the next load
                // start hides the placeholder too.
                NewsCommonUtils.setVisibility(replaceImage, View.GONE);
                replaceImage.setClickable(false);
                baseWebView.setTag(R.id.news_web_viewHolder_error, null);
                // When a custom font is selected, the page is notified through a JavaScript call
                // after it finishes loading.
                if (!TextUtils.isEmpty(FontSwitcher.getInstance(baseWebView.getContext()).getCurrentFontName())) {
                    webView.loadUrl("javascript:receiveDataFromAndroid('djfont')");
                }
            }

            @Override
            public void onLoadUrlErrorCode(IBaseWebView baseWebView, int errorCode) {
                // The error code is stored for onLoadUrlStart to read; the placeholder shows the
                // first list picture, or gets null when the bean has none.
                baseWebView.setTag(R.id.news_web_viewHolder_error, errorCode);
                NewsCommonUtils.setVisibility(replaceImage, View.VISIBLE);//将默认图显示在webView的位置
                String unDoImg = null;
                if (news.list_pics != null && news.list_pics.size() != 0)
                    unDoImg = news.list_pics.get(0);
                displayImg(replaceImage, unDoImg);
                // The placeholder is clickable only while it shows an error; load start and load
                // finish reset this.
                replaceImage.setClickable(true);
            }
        });

        webView.setOnWebOperationListener(new OnWebOperationListener() {

            @Override
            public boolean shouldOverrideUrlLoading(IBaseWebView baseWebView, WebResourceRequest request, String url) {
                // When pages stay inline (is_jump_new_page false), any non-empty link opens
                // through JumpUtils, and returning true stops the web view from navigating itself;
                // otherwise the default handling runs.
                if (!TextUtils.isEmpty(url) && !news.is_jump_new_page) {
                    JumpUtils.activityJump(baseWebView.getContext(), url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(baseWebView, request, url);
            }
        });

        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            openDownloadUrl(news, url, userAgent, contentDisposition, mimetype, contentLength);
        });

        itemView.setOnClickListener(v -> {
            jumpToWebPage(news, v);
        });
    }

    private void openDownloadUrl(NewsBean newsBean, String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Uses the same condition as link overriding. Only url is used, and any exception from
        // starting the activity, such as no app being able to view it, is swallowed.
        if (!TextUtils.isEmpty(url) && !newsBean.is_jump_new_page) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                itemView.getContext().startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    private static void jumpToWebPage(NewsBean news, View view) {
        // Repeated taps inside the double-click window are dropped, and nothing opens unless the
        // bean is set to jump to a new page.
        if (ClickTracker.isDoubleClick())
            return;
        if (!news.is_jump_new_page)
            return;
        JumpUtils.activityJump(view.getContext(), news.web_view_url);
    }

    @Override
    public NewsNoPicViewHolder setTv_title(NewsBean news) {
        return super.setTv_title(news);
    }

    @Override
    public int getMaxLine(int listStyle) {
        return 1;
    }

    @Override
    public void showNewBottomLine(boolean newBottomLine) {
        super.showNewBottomLine(newBottomLine);
        // With the new bottom line, the divider is collapsed to zero size rather than hidden;
        // otherwise it is restored to match-parent width and wrap-content height. Both changes
        // apply only when its params are LinearLayout.LayoutParams.
        if (newBottomLine) {
            if (dividerLine.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams linearLayout = (LinearLayout.LayoutParams) dividerLine.getLayoutParams();
                linearLayout.height = 0;
                linearLayout.width = 0;
                dividerLine.setLayoutParams(linearLayout);
            }
        } else {
            if (dividerLine.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams linearLayout = (LinearLayout.LayoutParams) dividerLine.getLayoutParams();
                linearLayout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                linearLayout.width = ViewGroup.LayoutParams.MATCH_PARENT;
                dividerLine.setLayoutParams(linearLayout);
            }
        }
    }
}
