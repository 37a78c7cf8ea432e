/*
 * A news tab that decides from its nav_parameter whether to show its content inside the fragment
 * or to jump elsewhere and move the pager back. When it shows content in place, the current web
 * view gets the JS bridge objects as tags and is added to the host BaseActivity's currentWebViews
 * list. onDestroy removes it from that list and then destroys it. Activity results, permission
 * results and location updates are forwarded to the web view and the JS bridge objects.
 */
package com.pribevan.xsb_news.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.amap.api.location.AMapLocation;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.NewsJumpUtils;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.view.webview.IBaseWebView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.web.weblistener.NewsJavaScriptObjectInterface;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_news.presenter.NewsFragmentPresenter;
import com.pribevan.xsb_news.response.NewsListResponse;
import com.pribevan.xsb_news_common.bean.NewsTab;

import java.util.ArrayList;

public class NewsTabWebFragment extends NewsTabFragment {
    @Override
    protected boolean isOnCallBackLocation() {
        // Returns true; a location that arrives in onLocationCallBack is forwarded to the web
        // view.
        return true;
    }

    @Override
    @MvpNetResult(netRequestCode = 1)
    protected void getNewsListSuccess(final NewsListResponse response, LoadType loadType) {
        super.getNewsListSuccess(response, loadType);
    }

    @Override
    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    protected void getNewsListFail(String msg, int responseCode, LoadType loadType) {
        super.getNewsListFail(msg, responseCode, loadType);
    }

    @Override
    public boolean isRecyclerViewFragment() {
        // Returns false even though loadData may still go through loadRecyclerData.
        return false;
    }

    @Override
    public void loadData(final LoadType loadType) {
        // A FLASH load skips the nav title refresh; a null loadType, as passed from
        // notifyFragmentFlash, does not.
        if (this.getNewsFragment() != null && loadType != LoadType.FLASH)
            this.getNewsFragment().initNavTitle(this);
        NewsTab newsTab = getTab();
        if (presenter != null && newsTab != null) {
            if (ClickTracker.isDoubleClick())
                return;
            if (loadEnableLayout(newsTab))
                return;
            //根据NavParemeter()的内容是否以http开头，来判断navtype跳转哪个blogic
            String navParemeter = newsTab.nav_parameter;
            if (navParemeter.startsWith("http")
                    && !("1".equals(Uri.parse(navParemeter.replaceAll("#", "%23")).getQueryParameter("gaze_open")))) {
                if (!NewsJumpUtils.isWebTab(newsTab))
                    loadRecyclerData(newsTab, loadType);
                else
                    loadWebView(loadType);
                // currentWeb is tagged after either branch, so the JS bridge objects can be
                // retrieved from the view with getTag under these ids.
                currentWeb.setTag(com.pribevan.xsb_news.R.id.xsb_view_WebViewNewsJavaScriptObjectInterface, javaScriptObjectInterface);
                currentWeb.setTag(com.pribevan.xsb_news.R.id.xsb_view_WebViewNewsJavaScriptObjectInterface_jsProxy, jsProxy);
                // register the web view with the host activity
                if (getContext() instanceof BaseActivity) {
                    final BaseActivity baseActivity = (BaseActivity) getContext();
                    if (currentWeb != null) {
                        // The list is created on first use, and the contains check stops repeated
                        // loads from adding the same view twice.
                        if (baseActivity.currentWebViews == null) {
                            baseActivity.currentWebViews = new ArrayList<>();
                        }
                        if (!baseActivity.currentWebViews.contains(currentWeb))
                            baseActivity.currentWebViews.add(currentWeb);
                    }
                }
            } else {
                // For a non-http parameter or gaze_open=1, the target is opened and, after 300 ms,
                // the pager returns to the previous index; -1 means there is none.
                JumpUtils.activityJump(this, newsTab.nav_parameter);
                if (getINewsFragment() != null && getINewsFragment().getViewPager() != null && getINewsFragment().getBeforeIndex() != -1) {
                    getINewsFragment().getViewPager().postDelayed(() -> getINewsFragment().getViewPager().setCurrentItem(getINewsFragment().getBeforeIndex()), 300);
                }
            }
        }
    }

    @Override
    public void notifyFragmentFlash() {
        // Clearing hasLoad before loadData forces a fresh load, and the refresh layout is closed
        // with a 1000 argument.
        hasLoad = false;
        loadData(null);
        if (this.getNewsFragment() != null)
            this.getNewsFragment().closeSmartRefreshLayout(1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each receiver is null-checked on its own. The static handler still gets webView when it
        // is null.
        BaseWebView webView = getCurrentWebView();
        if (webView != null)
            webView.onActivityResult(requestCode, resultCode, data);
        if (javaScriptObjectInterface != null) {
            NewsJavaScriptObjectInterface.onActivityResult(javaScriptObjectInterface, resultCode, requestCode, webView, data);
        }

        if (jsProxy != null) {
            jsProxy.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void afterSingleLogin() {
        notifyFragmentFlash();
    }

    @Override
    public void initView(View v, NewsFragmentPresenter presenter) {
        super.initView(v, presenter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        IBaseWebView baseWebView = getWebView();
        // Only a BaseWebView gets the permission result directly; the static JS interface handler
        // is called either way, even with a null interface.
        if (baseWebView instanceof BaseWebView)
            ((BaseWebView) baseWebView).onRequestPermissionsResult(requestCode, permissions, grantResults);
        NewsJavaScriptObjectInterface.onRequestPermissionsResult(javaScriptObjectInterface, requestCode, permissions, grantResults, baseWebView);
    }

    @Override
    public void onDestroy() {//销毁
        // The view is unregistered from the host list before destroy, and super.onDestroy runs
        // last.
        if (getContext() instanceof BaseActivity) {
            final BaseActivity baseActivity = (BaseActivity) getContext();
            if (currentWeb != null && baseActivity.currentWebViews != null) {
                baseActivity.currentWebViews.remove(currentWeb);
            }
        }
        if (currentWeb != null)
            currentWeb.destroy();
        super.onDestroy();
    }

    @Override
    public void onLocationCallBack(AMapLocation location, int errorCode) {
        // errorCode is ignored; only the location is passed to the web view.
        NewsJavaScriptObjectInterface.onLocationCallBack(getWebView(), location);
    }
}
