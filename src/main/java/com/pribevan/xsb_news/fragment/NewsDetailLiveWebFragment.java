/*
 * Shows a live page in a BaseWebView inside a fragment. setQ stores the URL, and initView, and
 * later reLoad, pass it through loadData to the presenter, which sets up the web view and returns
 * the JavaScript bridge object. Activity results and permission results are passed on in turn to
 * the web view, that bridge and the JsProxy. A network-change receiver from the presenter is
 * registered in onResume and unregistered in onPause. onDestroy releases the web view, the media
 * uploader and the proxy.
 */
package com.pribevan.xsb_news.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.umeng_tools.UMengTools;
import com.pribevan.utils.NetUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.view.webview.IBaseWebView;
import com.pribevan.web.BaseWebPresenter;
import com.pribevan.web.IProgressWebView;
import com.pribevan.web.bean.Zjrb_Save_cp_subscribe_event;
import com.pribevan.web.weblistener.JsProxy;
import com.pribevan.web.weblistener.NewsJavaScriptObjectInterface;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news_common.VideoPlayerViewManager;
import com.pribevan.xsb_uploader_media.MediaUploader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 直播实时实时直播
 */
public class NewsDetailLiveWebFragment<P> extends BaseFragment<BaseWebPresenter> implements IProgressWebView, LoadingView.ReloadListener {
    /**
     * The loading view and progress bar are nullable so that a layout may leave them out; every
     * use checks them for null.
     */
    @BindView(R2.id.bwv_news_tab)
    public BaseWebView bwv_news_tab;
    @BindView(R2.id.lv_loading)
    @Nullable
    protected LoadingView lv_loading;
    @BindView(R2.id.pb_load)
    @Nullable
    ProgressBar pb_load;
    String q;
    /**
     * Set only by setQ and read only in loadData; when it is null or empty, no page is loaded.
     */
    String link;
    /**
     * 订阅事件
     */
    Zjrb_Save_cp_subscribe_event events;

    /**
     * Created lazily on the first non-empty load and reused on reloads; onDestroy sets it back to
     * null.
     */
    protected JsProxy<IBaseView> jsProxy;
    /**
     * Replaced by whatever the presenter returns on each load.
     */
    protected NewsJavaScriptObjectInterface javaScriptObjectInterface;
    /**
     * Keeps the most recently registered receiver so that onPause can unregister the same
     * instance.
     */
    BroadcastReceiver receiver;

    @Override
    public void initView(View rootView, BaseWebPresenter presenter) {
        if (lv_loading != null) lv_loading.setReloadListener(this);
        loadData();
    }

    /**
     * With no link, this only stops the loading indicator. Otherwise the presenter loads the link
     * into bwv_news_tab, using the shared jsProxy, and the bridge it returns is kept for later
     * callbacks.
     */
    protected void loadData() {
        if (TextUtils.isEmpty(link)) {
            disMissProgress();
        } else {
            if (jsProxy == null) {
                jsProxy = JsProxy.getInstance(this);
            }
            javaScriptObjectInterface = presenter.initUrlWebView((BaseActivity) getActivity(), link, bwv_news_tab, false, jsProxy);
        }
    }

    @Override
    public boolean reLoad(View v) {
        loadData();
        return true;
    }

    @Override
    public View getWebViewParentView() {
        // Returns null while the web view is not bound.
        return bwv_news_tab == null ? null : (View) bwv_news_tab.getParent();
    }

    @Override
    public IBaseWebView getWebView() {
        return bwv_news_tab;
    }

    @Override
    public void onLoadUrlTitle(IBaseWebView iBaseWebView, String url) {

    }

    @Override
    public ProgressBar getProgressBar() {
        return pb_load;
    }

    @Override
    public void showProgressDialog(String msg) {
        if (lv_loading != null) lv_loading.startLoading(msg);
    }

    @Override
    public void disMissProgress() {
        if (lv_loading != null) lv_loading.stopLoading();
    }

    @Override
    public void disMissProgressError(String msg, int loadingType) {
        boolean isConnected = NetUtils.isNetworkAvailable(getContext());
        if (!isConnected || loadingType == 804) {
            Utils.showLoadingError(lv_loading, loadingType == 804 ? 804 : 404);
        } else {
            disMissProgress();
        }
    }

    @Override
    public Zjrb_Save_cp_subscribe_event getSubscribeEvent() {
        return events;
    }

    @Override
    public NewsJavaScriptObjectInterface getJavaScriptObjectInterface() {
        return javaScriptObjectInterface;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (bwv_news_tab != null)
            bwv_news_tab.onActivityResult(requestCode, resultCode, data);
        NewsJavaScriptObjectInterface.onActivityResult(javaScriptObjectInterface, resultCode, requestCode, bwv_news_tab, data);
        if (jsProxy != null) {
            jsProxy.onActivityResult(requestCode, resultCode, data);
        }
        UMengTools.onActivityResult(getContext(), requestCode, resultCode, data);
    }

    /**
     * 请求权限回调的统一入口
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (bwv_news_tab != null)
            bwv_news_tab.onRequestPermissionsResult(requestCode, permissions, grantResults);
        NewsJavaScriptObjectInterface.onRequestPermissionsResult(javaScriptObjectInterface, requestCode, permissions, grantResults, bwv_news_tab);
        if (jsProxy != null) {
            // jsProxy takes lists, so grantResults is boxed into a List<Integer> and permissions
            // is wrapped with Arrays.asList.
            List<Integer> grantResultLists = new ArrayList<>();
            for (int grantResult : grantResults) {
                grantResultLists.add(grantResult);
            }
            jsProxy.onRequestPermissionsResult(requestCode, Arrays.asList(permissions), grantResultLists);
        }
    }

    /**
     * Must be called before initView for the page to load, because only loadData reads link; a
     * later change takes effect on the next reLoad.
     */
    public void setQ(String q, String link) {
        this.q = q;
        this.link = link;
    }

    @Override
    public void onDestroy() {
        // Releases resources in order: the web view, the uploader's static resources, then the
        // proxy. Clearing jsProxy makes any later loadData build a new one.
        super.onDestroy();
        if (bwv_news_tab != null) {
            bwv_news_tab.destroy();
        }
        //上传文件相关的资源
        MediaUploader.destroy();

        if (jsProxy != null) {
            jsProxy.onDestroy();
            jsProxy = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This registers again on every resume, balanced by the unregister in onPause.
        registerNetReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Exceptions are swallowed, for example the IllegalArgumentException that
        // unregisterReceiver throws for a receiver that is not registered.
        try {
            if (receiver != null) getActivity().unregisterReceiver(receiver);
        } catch (Exception e) {

        }
    }

    @Override
    public void registerNetReceiver() {
        // Fetches the receiver from the presenter on every registration and overwrites the stored
        // reference.
        receiver = presenter.getNetChangeReceiver();
        getActivity().registerReceiver(receiver, VideoPlayerViewManager.getNetChangeIntentFilter());
    }

    @Override
    public void saveSubscribeEvent(Zjrb_Save_cp_subscribe_event events) {
        // This value is what getSubscribeEvent returns later.
        this.events = events;
    }

    @Override
    public void subscribe_event(String event, String key, String value, String _cp_event) {
        // Hands off to the presenter, targeting this fragment's web view.
        presenter.subscribe_event(getWebView(), event, key, value, _cp_event);
    }
}
