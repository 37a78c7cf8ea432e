/*
 * Shows the expert-service web page inside a fragment. Its URL is built from the server root, a
 * route string and the tenant id. loadWebView wires the BaseWebView through BaseWebPresenter and a
 * JsProxy, and it runs again on reload and on refresh, replacing both objects each time. As an
 * IWebView, the fragment lets the web layer drive its loading view, share data and subscription
 * events. It passes activity and permission results on to the web view, the JS interface, UMeng
 * and the proxy.
 */
package com.torsadex.familyeducation.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.torsadex.familyeducation.FamilyEductionUtils;
import com.torsadex.familyeducation.R;
import com.torsadex.familyeducation.R2;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.umeng_tools.UMengTools;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.view.webview.IBaseWebView;
import com.pribevan.web.BaseWebPresenter;
import com.pribevan.web.IWebView;
import com.pribevan.web.MapHelper;
import com.pribevan.web.bean.Zjrb_Save_cp_subscribe_event;
import com.pribevan.web.weblistener.JsProxy;
import com.pribevan.web.weblistener.NewsJavaScriptObjectInterface;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.util.Arrays;

public class FamilyEducationExpertFragment extends BaseFragment<IBasePresenter> implements IWebView {
    @BindView(R2.id.webView_content)
    BaseWebView webView_content;
    @BindView(R2.id.loadingView)
    LoadingView loadingView;
    /**
     * Set once in initView; every later load, reloads included, reuses this URL.
     */
    String webUrl ;
    //js交互实体对象
    NewsJavaScriptObjectInterface<FamilyEducationExpertFragment> javaScriptObjectInterface;
    boolean isSetShare=false;
    /**
     * Starts empty and gets its title and link from onLoadUrlTitle while isSetShare is false.
     */
    UMengToolsInit.ShareBean shareBean = new UMengToolsInit.ShareBean(null, null, null, null);//分享数据
    //专家服务页面更新js
    public static final String updatePageJs = "javascript:updatePage()";

    @Override
    public void initView(View rootView, IBasePresenter iBasePresenter) {
        // This must be assigned before loadWebView runs below, because that call reads it;
        // tenantId is the only query parameter.
        webUrl = FamilyEductionUtils.getServerRootUrl()+ getResources().getString(R.string.FamilyEducationExpert_Router)+"?tenantId="+ XSBCoreApplication.getInstance().getTENANT_ID();
        loadingView.setReloadListener(new LoadingView.ReloadListener() {
            @Override
            public boolean reLoad(View v) {
               // Returning true reports the reload as handled after the whole web setup is
               // rebuilt.
               loadWebView();
                return true;
            }
        });
        // Stores this fragment on the web view under tag_fragment, so code that holds only the
        // view can reach it.
        webView_content.setTag(R.id.tag_fragment, this);
        loadWebView();
    }
    private JsProxy jsProxy;

    @Override
    public IBaseWebView getWebView() {
        return webView_content;
    }

    @Override
    public View getWebViewParentView() {
        return (View) webView_content.getParent();
    }

    @Override
    public NewsJavaScriptObjectInterface<FamilyEducationExpertFragment> getJavaScriptObjectInterface() {
        // Null until the first loadWebView call, then replaced on each reload or refresh.
        return javaScriptObjectInterface;
    }

    @Override
    public void showProgressDialog(String message) {
        loadingView.startLoading(message);
    }

    @Override
    public void disMissProgress() {
          loadingView.stopLoading();
    }

    @Override
    public void disMissProgressError(String errorText, int state) {
        // The state argument is not used; every error shows the same 404 image with errorText.
        loadingView.stopLoadingError(R.mipmap.default_page_404,errorText,true);
    }

    @Override
    public void registerNetReceiver() {

    }

    @Override
    public void onLoadUrlTitle(IBaseWebView webview, String title) {
        // A non-empty title updates the share title and link only if the current URL does not
        // contain that title text; otherwise the earlier share data stays.
        if (!isSetShare && !TextUtils.isEmpty(title) && shareBean != null) {
            if (!webView_content.getUrl().contains(title)) {
                shareBean.title = title;
                shareBean.link = webview.getUrl();
            }
        }
    }

    Zjrb_Save_cp_subscribe_event events;
    @Override
    public Zjrb_Save_cp_subscribe_event getSubscribeEvent() {
        // Returns whatever the web layer last stored through saveSubscribeEvent, or null before
        // that.
        return events;
    }
    @Override
    public void saveSubscribeEvent(Zjrb_Save_cp_subscribe_event events) {
        this.events =events;
    }
    @Override
    public void subscribe_event(String event, String key, String value, String _cp_event) {
        // Puts value under key as the data object. It then builds a subscribe_event script from
        // the event name, that data and _cp_event parsed into JSON, logs the script and runs it in
        // the page.
        JSONObject data = new JSONObject();
        data.put(key, value);
        String s = NewsJavaScriptObjectInterface.getJs("subscribe_event", MapHelper.create().put("event", event).put("data", data).put("_cp_event", Utils.convertToJsonObject(_cp_event)).build());
        LogUtils.logCallback("----------subscribe_event----->"+s);
        getWebView().loadUrl(s);
    }

    public void loadUpdatePageJs(){
        // Null-checked because the parent fragment can call this before this fragment's views are
        // bound.
        if(null !=webView_content){
            webView_content.loadUrl(updatePageJs);
        }
    }

    public void loadWebView(){
        // Each call gets a proxy for this fragment and builds a new JS interface, overwriting both
        // earlier references.
        jsProxy = JsProxy.getInstance(this);
        javaScriptObjectInterface = new BaseWebPresenter(this).initUrlWebView((BaseActivity) getActivity(), webUrl, webView_content, false, jsProxy);
    }

    @Override
    public void notifyFragmentFlash() {
        loadWebView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (webView_content != null)
            webView_content.onActivityResult(requestCode, resultCode, data);
        // Results go, in order, to the web view, the JS interface, UMeng and the proxy; the proxy
        // is skipped once onDestroy has cleared it.
        NewsJavaScriptObjectInterface.onActivityResult(javaScriptObjectInterface, resultCode, requestCode, webView_content, data);
        UMengTools.onActivityResult(getMyContext(), requestCode, resultCode, data);
        if (null !=jsProxy){
            jsProxy.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,@NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (webView_content != null)
            webView_content.onRequestPermissionsResult(requestCode, permissions, grantResults);
        NewsJavaScriptObjectInterface.onRequestPermissionsResult(javaScriptObjectInterface, requestCode, permissions, grantResults, webView_content);
        if (null !=jsProxy){
            // grantResults is passed as a one-element list holding the whole int array.
            jsProxy.onRequestPermissionsResult(requestCode, Arrays.asList(permissions), Arrays.asList(new int[][]{grantResults}));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null !=jsProxy){
            jsProxy.onDestroy();
            // Cleared so later result callbacks skip the released proxy.
            jsProxy=null;
        }
    }
}
