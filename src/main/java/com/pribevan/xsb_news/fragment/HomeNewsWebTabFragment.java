/*
 * Shows a news home tab whose content is a web page in a BaseWebView and connects that page to
 * native features. loadData sets up the title bar's share button and, guarded by hasLoad, has the
 * presenter open the tab's nav_parameter in the web view through a JsProxy, keeping the returned
 * JavaScript interface. notifyFragmentFlash clears hasLoad to force that setup again. Activity
 * results, permission results and location callbacks are passed on to the web view, the JavaScript
 * interface and the JsProxy. A scroll listener keeps the deepest scroll offset for readPercent,
 * and onDestroy tears down the web view, proxy and timer.
 */
package com.pribevan.xsb_news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import butterknife.BindView;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.listen.AudioPlayerCompat;

import com.amap.api.location.AMapLocation;
import com.pribevan.LivePortViewModel;
import com.pribevan.application.NewsApplication;
import com.pribevan.mvp.bean.KafkaProperties;
import com.pribevan.mvp.bean.KafkaReportAction;
import com.pribevan.mvp.bean.KafkaReportBean;
import com.pribevan.mvp.news_title.MainTabBean;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.ShareUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.view.webview.IBaseWebView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.web.IProgressWebView;
import com.pribevan.web.weblistener.JsProxy;
import com.pribevan.web.weblistener.NewsJavaScriptObjectInterface;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.bean.NewsDetailBean;
import com.pribevan.xsb_news.presenter.NewsDetailPresenter;
import com.pribevan.xsb_news.presenter.NewsFragmentPresenter;
import com.pribevan.xsb_news.request.GetNewsDetailRequest;
import com.pribevan.xsb_news_common.bean.NewsTab;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.pribevan.xsb_news_common.widget.NewsReadCountdownView;
import com.pribevan.xsb_statistics.SWBuilder;

import java.util.Arrays;
import java.util.Timer;

/**
 * 新闻首页 Tab类型是h5的Fragment
 */
public class HomeNewsWebTabFragment extends HomeNewsTabFragment<NewsFragmentPresenter> implements IProgressWebView {
    private GetNewsDetailRequest mRequest;
    private String chlId;
    //标题内容
    private String title;
    private String news_id;
    private long commentNum;
    //点赞数
    private long likeCount;
    /**
     * Only read in this class: when non-null it drives the page-start reports in onPageStart and
     * playback in playVoice.
     */
    private NewsDetailBean article;
    private SWBuilder builder;

    /**
     * Makes loadData open the URL only once; it stays true until notifyFragmentFlash clears it, so
     * later loadData calls only refresh the title bar.
     */
    protected boolean hasLoad = false;
    @BindView(R2.id.bwv_news_tab)
    BaseWebView bwv_news_tab;//webView
    @BindView(R2.id.pb_load)
    ProgressBar pb_load;
    protected String gaze_reload = "0";
    protected NewsJavaScriptObjectInterface javaScriptObjectInterface;
    protected JsProxy jsProxy;
    private LivePortViewModel livePortViewModel;
    private String view_start;

    @Override
    protected boolean hasAds() {
        return false;
    }

    /**
     * 是否显示标题默认为显示
     *
     * @param isHide true为隐藏标题
     */
    public void hideOrShowTitleBar(boolean isHide) {
        // Stays 0 on the show branch, so showing the title resets the web view's top margin to
        // zero.
        int statueHeight = 0;
        if (isHide) {
            newsTitleView.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams mParams = (ViewGroup.MarginLayoutParams) bwv_news_tab.getLayoutParams();
            // When the title is hidden, the web view is pushed down by the system status bar
            // height; if the platform dimen is not found (identifier 0), the margin stays 0.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            statueHeight = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : statueHeight;
            mParams.topMargin = statueHeight;
            bwv_news_tab.setLayoutParams(mParams);
        } else {
            newsTitleView.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams mParams = (ViewGroup.MarginLayoutParams) bwv_news_tab.getLayoutParams();
            mParams.topMargin = statueHeight;
            bwv_news_tab.setLayoutParams(mParams);
        }
    }

    private Timer timer;
    private Pair<Handler, Runnable> uploadLoadTimePair;

    //阅读倒计时
    private void tryShowCountdown() {
        // hasShowCountdown makes this run at most once per fragment instance, and only after a
        // successful add.
        if(hasShowCountdown) return;
        NewsTab newsTab = getTab();
        int countdownTime = NewsCommonUtils.getReadCountdownFromUrl(newsTab.nav_parameter);
        int defaultCountdownTime = NewsCommonUtils.getDefaultReadCountdownTime(countdownTime);
        // Only a positive time derived from the tab's nav_parameter shows the countdown view.
        if(defaultCountdownTime > 0) {
            NewsReadCountdownView readCountdownView = new NewsReadCountdownView(getActivity());
            readCountdownView.setCountdownTime(defaultCountdownTime);
            View webViewParentView = getWebViewParentView();
            // The overlay is added only when the web view's parent is a FrameLayout; otherwise
            // hasShowCountdown stays false, so a later call can try again.
            if(webViewParentView instanceof FrameLayout) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.END | Gravity.TOP;
                // Pins the countdown to the top-right corner, 42dp down and 5dp in from the right
                // edge, converted to pixels.
                params.topMargin = DensityUtil.dip2px(getActivity(), 42.0F);
                params.rightMargin = DensityUtil.dip2px(getActivity(), 5.0F);
                ((FrameLayout) webViewParentView).addView(readCountdownView , params);
                readCountdownView.startCountdown();
                hasShowCountdown = true;
            }
        }
    }

    @Override
    public void afterSingleLogin() {
        // Reloads the page so it is fetched again after the login completes.
        if (bwv_news_tab != null) {
            bwv_news_tab.reload();
        }
    }

    @Override
    public ProgressBar getProgressBar() {
        return pb_load;
    }

    @Override
    public NewsTab getTab() {
        // Returns the NewsTab stored under TAB_ARG_KEY, or null without arguments; loadData,
        // onClick and reloadWeb read nav_parameter from it directly, so the arguments must be set
        // before those run.
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getParcelable(TAB_ARG_KEY);
        }
        return null;
    }

    @Override
    public IBaseWebView getWebView() {
        return (BaseWebView) bwv_news_tab;
    }

    @Override
    public View getWebViewParentView() {
        // The web view's parent serves as the host for the countdown overlay.
        return (View) bwv_news_tab.getParent();
    }

    @Override
    protected boolean isOnCallBackLocation() {
        return true;
    }

    @Override
    public boolean isRecyclerViewFragment() {
        return false;
    }

    @Override
    public void loadData(LoadType loadType) {
        // FLASH loads skip the nav title setup; notifyFragmentFlash passes null, which is not
        // FLASH, so a forced reload does run it.
        if (getNewsFragment() != null && loadType != LoadType.FLASH) {
            getNewsFragment().initNavTitle(this);//标题里按钮等显示
        }

        if (!hasLoad) {
            String nav_parameter = getTab().nav_parameter;
            MainTabBean mainTabBean;
            // Picks the share icon. If the title view and its mainTabBean exist, isStatusBarDark
            // true gives app_navigation_icon_share and false gives the white variant. A missing
            // view or bean falls back to app_navigation_icon_share.
            Utils.setTitleRightIcon(nav_parameter, newsTitleView,
                    (newsTitleView != null && (mainTabBean = newsTitleView.mainTabBean) != null) ? mainTabBean.isStatusBarDark ? R.drawable.app_navigation_icon_share : R.drawable.app_navigation_icon_share_white : R.drawable.app_navigation_icon_share);

            // Creates the presenter if none has been supplied yet; reloadWeb relies on it
            // existing.
            if (presenter == null) {
                presenter = new NewsFragmentPresenter(this);
            }
            // One JsProxy is kept across reloads and reused.
            if (this.jsProxy == null) {
                this.jsProxy = JsProxy.getInstance(this);
            }
            // The presenter opens nav_parameter in the web view; the returned interface is kept so
            // activity and permission results can be passed to it.
            javaScriptObjectInterface = presenter.initUrlWebViewOpenNew(this, nav_parameter, bwv_news_tab, jsProxy);
            hasLoad = true;
        }

        if (newsTitleView != null) {
            // Runs on every loadData call. It labels the right title button as share and routes
            // its clicks to this fragment's onClick.
            newsTitleView.setRightLayoutText(getString(R.string.news_title_share), -1);
            // A resource boolean decides whether the web template also gets the immersive status
            // bar colour.
            if (getResources().getBoolean(R.bool.news_homeWebFragment_hasStatusBar)) {//网页模板也支持沉浸式状态栏
                Utils.setVisibilityIfChanged(newsTitleView.statusBarView, View.VISIBLE);
                newsTitleView.statusBarView.setBackgroundColor(getResources().getColor(R.color.news_homeWebFragmentStatusBarColor));
            }
            if (newsTitleView.getTitle_layout_right_extra() != null) {
                newsTitleView.getTitle_layout_right_extra().setOnClickListener(this);
            }
        }

        // Sets the scroll listener again on every load; scrollHeight itself is not reset here.
        initWebViewSettings();
    }

    @Override
    public void notifyFragmentFlash() {
        // Clearing hasLoad first makes the following loadData reopen the URL.
        hasLoad = false;
        loadData(null);
        if (getNewsFragment() != null)
            getNewsFragment().closeSmartRefreshLayout(1000);
    }


    @Override
    public void initView(View rootView, NewsFragmentPresenter presenter) {
        super.initView(rootView, presenter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the web view, then the JavaScript interface, then the JsProxy; each is
        // skipped when null.
        if (bwv_news_tab != null) {
            bwv_news_tab.onActivityResult(requestCode, resultCode, data);
        }
        if (javaScriptObjectInterface != null) {
            // This static helper takes resultCode before requestCode.
            NewsJavaScriptObjectInterface.onActivityResult(javaScriptObjectInterface, resultCode, requestCode, bwv_news_tab, data);
        }
        if (jsProxy != null) {
            jsProxy.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        //在这里点击分享弹出对话框
        int i = v.getId();
        if (i == R.id.title_layout_right_extra) {
            String nav_parameter = getTab().nav_parameter;
            // Sharing happens only when the control digit read from nav_parameter is non-zero,
            // with 0 as the default.
            int gazeControlDigit = Utils.getGazeControlDigit(nav_parameter, 0);
            if (gazeControlDigit != 0) {
                // An empty page title falls back to the default share title, and the current page
                // URL is shared.
                String shareTitle = TextUtils.isEmpty(getWebView().getTitle()) ? getString(R.string.share_default_title_link) : getWebView().getTitle();
                UMengToolsInit.ShareBean bean = new UMengToolsInit.ShareBean(shareTitle, getWebView().getUrl(), null, getString(R.string.share_default_summary));
                ShareUtils.showShareDialog(getActivity(), bean, null);
            }
        }
    }


    @Override
    public void onDestroy() {
        // After the base teardown, the web view is destroyed and the proxy is nulled so later
        // callbacks skip it. The timer is then cancelled and the scheduled upload pair is
        // cancelled.
        super.onDestroy();
        if (bwv_news_tab != null) {
            bwv_news_tab.destroy();
        }
        if (jsProxy != null) {
            jsProxy.onDestroy();
            jsProxy = null;
        }
        if (timer != null) {
            timer.cancel();
        }
        NewsApplication.cancelScheduled(uploadLoadTimePair);
    }


    @Override
    public void onLoadUrlTitle(IBaseWebView iBaseWebView, String title) {
    }

    @Override
    public void onLocationCallBack(AMapLocation aMapLocation, int errorCode) {
        // The location is always given to the web view's JavaScript side; the JsProxy also
        // receives the error code.
        NewsJavaScriptObjectInterface.onLocationCallBack(getWebView(), aMapLocation);
        if (jsProxy != null) {
            jsProxy.onGetLocation(aMapLocation, errorCode);
        }
    }

    @Override
    public void onPageStart() {
        // Uses a local copy so the null check and the reads below see the same article.
        NewsDetailBean article = this.article;
        if(article!=null){
            //上报统计
            Analytics.createPageBuilder(requireActivity().getApplicationContext(), "APS0010", "新闻详情页", true)
                    .setEventName("页面停留时长").setObjectID(article.mlf_id).setSelfObjectID(article.id_2).setClassifyID(article.channel_id).setClassifyName(article.channel_name).setObjectName(article.doc_title).setUrl(article.url)
                    .setObjectType("C01")
                    .build()
                    .send();
            //上报kafka
            KafkaProperties properties = new KafkaProperties();
            // Reports the page entry with the article's content id, URL and channel.
            properties.setContentId(article.id_2);
            properties.setUrl(article.url);
            properties.setChannelId(article.channel_id);
            XSBCoreApplication.getInstance().reportKafka(new KafkaReportBean(KafkaReportAction.COMEIN.getValue(), properties));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        IBaseWebView iBaseWebView = this.getWebView();
        // Only a BaseWebView receives the native permission callback.
        if (iBaseWebView instanceof BaseWebView) {
            ((BaseWebView) iBaseWebView).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        NewsJavaScriptObjectInterface.onRequestPermissionsResult(javaScriptObjectInterface, requestCode, permissions, grantResults, iBaseWebView);

        if (jsProxy != null) {
            // Permissions become a list of strings; grantResults, being an int array, becomes a
            // one-element list holding that array.
            jsProxy.onRequestPermissionsResult(requestCode, Arrays.asList(permissions), Arrays.asList(grantResults));
        }
    }

    public void playVoice() {
        if (article != null) {
            // Starts audio for the article, stamped with the current time in milliseconds.
            AudioPlayerCompat.playBean(article, System.currentTimeMillis());
        }
    }

    public String readPercent() {
        // Reading progress is computed from the web view and the deepest scroll offset reached.
        return NewsDetailPresenter.readPercent(bwv_news_tab, scrollHeight, true);
    }

    //重新刷新webview
    public void reloadWeb() {
        // Reopens the URL without checking hasLoad; presenter must already exist, which loadData
        // ensures.
        String nav_parameter = getTab().nav_parameter;
        if (jsProxy == null) {
            jsProxy = JsProxy.getInstance(this);
        }
        javaScriptObjectInterface = presenter.initUrlWebViewOpenNew(this, nav_parameter, bwv_news_tab, jsProxy);

    }

    /**
     * The largest vertical scroll offset seen so far, kept for readPercent.
     */
    private int scrollHeight;
    private long start, startReadTime;
    private boolean hasShowCountdown = false;
    // 记录网页滚动到的最大高度，用于计算阅读进度
    private void initWebViewSettings() {
        if (bwv_news_tab != null) {
            bwv_news_tab.setOnScrollListener(new BaseWebView.OnScrollListener() {
                @Override
                public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Only ever grows: scrolling to 800 then back to 300 leaves it at 800.
                    if (scrollY > scrollHeight) {
                        scrollHeight = scrollY;
                    }
                }
            });
        }
    }
}
