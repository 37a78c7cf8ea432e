/*
 * Loads a shopping web page whose starting address comes from the launching intent. When the
 * intent flag marks the page as opened from the shopping list, that address is loaded directly;
 * otherwise a network request carrying it is sent, and a successful response supplies the address
 * that is actually loaded. A local broadcast receiver, registered in initView and unregistered in
 * onDestroy, sends the request again after a login or "oa_action" broadcast. Failures show a top
 * toast and a loading error state.
 */
package com.pribevan.web;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pribevan.application.NewsApplication;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.web.bean.DuiBaRequest;
import com.pribevan.web.bean.DuiBaResponse;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;

public class ShoppingActivity extends BaseWebActivity {
    /**
     * Keeps the address exactly as read from the intent, while request.redirect is later
     * overwritten by the server result.
     */
    public String firstRedirect;

    @Override
    public String getWebUrl() {
        return JumpUtils.getString(SHOPPING_redirectKEY, getIntent());
    }

    @Override
    protected void loadData() {
        //页面内容在initView中加载

    }

    /**
     * Created once in initView and reused by every loadNetData call, so after a success a later
     * send carries the returned url, not firstRedirect.
     */
    DuiBaRequest request;
    int isFromShopping;
    public static String SHOPPING_redirectKEY = "redirect";
    public static String SHOPPING_isFromShoppingKEY = "SHOPPING_isFromShoppingKEY";
    LoginReceiver loginReceiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Any exception from unregistering is swallowed so teardown still completes.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
        } catch (Exception e) {
        }
    }

    public class LoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast alone does nothing unless the user is logged in at that moment.
            if (XSBCoreApplication.getInstance().isLogin())
                loadNetData();
        }
    }

    @Override
    public boolean reLoad(View curView) {
        // Retrying always sends the network request again rather than reloading the current page.
        loadNetData();
        return true;
    }

    /**
     * Starts true and is cleared in getSuccess just before the server-returned page loads.
     */
    public boolean openNewActivity = true;


    @Override
    public void initView(BaseWebPresenter presenter) {
        super.initView(presenter);

        //电商调取H5或商家的链接
        firstRedirect = getWebUrl();
        request = new DuiBaRequest();
        request.redirect = firstRedirect;
        isFromShopping = JumpUtils.getInt(SHOPPING_isFromShoppingKEY, getIntent());
        // Example: a flag of 1 loads firstRedirect straight away; any other value goes through the
        // network request first.
        if (isFromShopping == 1) {
            //来自商城列表
            loadWebUrlData(firstRedirect);
        } else {
            loadNetData();
        }
        loginReceiver = new LoginReceiver();

        // One receiver listens for both the "login_action" and "oa_action" local broadcasts.
        IntentFilter filter = new IntentFilter("login_action");
        filter.addAction("oa_action");
        LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver, filter);
    }

    public void loadNetData() {
        // Sends request as it stands now; getSuccess and getFail below are the annotated result
        // handlers.
        CreateTaskFactory.createTask(this, NewsApplication.getApi().loginDuiBa(request), 0);

    }

    @MvpNetResult
    public void getSuccess(DuiBaResponse url) {
        // A null or empty url counts as a failure and is routed to getFail with code 0.
        if (TextUtils.isEmpty(url.url)) {
            disMissProgress();
            getFail("没有获取到数据，请重试", 0);
            return;
        }
        openNewActivity = false;
        // The assignment stores the returned url in request.redirect before loading it, so later
        // retries send this url.
        loadWebUrlData(request.redirect = url.url);
    }


    @MvpNetResult(isSuccess = false)
    public void getFail(String message, int code) {
        ToastUtils.showTopToast(this, message);
        disMissProgress();
        Utils.showLoadingError(lv_loading, code);
    }
}
