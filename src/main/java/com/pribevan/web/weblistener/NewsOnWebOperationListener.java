/*
 * Decides, for each URL a web view is about to load, whether to handle it natively and return
 * true, or return false so the web view loads it itself. The checks run in a fixed order, and the
 * first one that consumes the URL wins: tenant jump routes, the search path, default_host_dj
 * links, ShoppingActivity redirects, the main-activity route, payopen, links that differ from the
 * first URL, news_switch_detail links, gaze_open or isOpenNew, share-host rewriting, and finally
 * resolution to an in-app activity. The hosting view is held weakly and re-read at each step, so
 * it can be null or change type midway. The private queryIntent overloads only resolve to
 * activities in this app's own package, and they exclude BaseWebActivity and DialogWebActivity.
 */
package com.pribevan.web.weblistener;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lorvivan.base.pugin.PluginManager;
import com.lorvivan.base.pugin.imp.SwitchPlugin;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.KotlinExtensionsKt;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.webview.IBaseWebView;
import com.pribevan.view.webview.OnWebOperationListener;
import com.pribevan.web.BaseWebActivity;
import com.pribevan.web.DialogWebActivity;
import com.pribevan.web.IWebView;
import com.pribevan.web.ShoppingActivity;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news.R;
import com.selrovel.passport.util.SharedPreferencesUtil;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class NewsOnWebOperationListener<V extends IBaseView> extends OnWebOperationListener {

    /**
     * Weak reference to the hosting view; every use calls get() again, so each use can see null
     * once the view has been collected.
     */
    private final WeakReference<V> wrf;
    /**
     * When true, any URL that reaches the gaze_open check is opened in a new page with request
     * code 4322 instead of loading in place.
     */
    private final boolean isOpenNew;

    private NewsOnWebOperationListener(WeakReference<V> weakReference, boolean openNew) {
        wrf = weakReference;
        isOpenNew = openNew;
    }

    /**
     * Factory that wraps the view in a weak reference; this is the only way to build the listener,
     * because the constructor is private.
     */
    public static <V extends IBaseView> NewsOnWebOperationListener get(V v, boolean openNew) {
        return new NewsOnWebOperationListener<>(Utils.weakRef(v), openNew);
    }

    /**
     * 是否存在可跳转的intent
     */
    private Intent queryIntent(String url, String baseClassName, String dialogClassName) {
        // Builds an implicit intent from the action string resource with the URL as data, then
        // defers to the four-argument overload; null means no in-app activity other than the two
        // web activities can take the URL.
        Intent intent = new Intent();
        intent.setAction(XSBCoreApplication.getInstance().getResources().getString(R.string.xsb_action));
        intent.setData(Uri.parse(url));
        return queryIntent(XSBCoreApplication.getInstance(), intent, baseClassName, dialogClassName);
    }

    @Override
    public Activity setParentVisibility(IBaseWebView webView, int visibility) {

        // The activity is returned only when the view's context is an Activity, and visibility is
        // applied only when the view is an IWebView; a collected view yields null and does
        // nothing.
        IBaseView v = wrf.get();
        Activity activity = null;
        if (v != null && v.getMyContext() instanceof Activity) {
            activity = (Activity) v.getMyContext();
        }
        if (v instanceof IWebView) {
            View rootView = ((IWebView) v).getWebViewParentView();
            Utils.setVisibilityIfChanged(rootView, visibility);
        }
        return activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(IBaseWebView view, WebResourceRequest webResourceRequest, String url) {
        LogUtils.logCallback("-----------NewsOnWebOperationListener--shouldOverrideUrlLoading---------->" + url);


        // A null or empty URL skips the tenant, search and default_host_dj routes and goes
        // straight to the later checks.
        if (!TextUtils.isEmpty(url)) {
            //判断是否是租户跳转协议
            if (url.contains(XSBCoreApplication.getInstance().getString(R.string.tenant_jump_route))) {
                //解析跳转对应的租户和onelink
                Uri uri = Uri.parse(url);
                // The scheme parameter is decoded a second time with Uri.decode, because
                // getQueryParameter has already decoded it once.
                String roaming = uri.getQueryParameter("roaming");
                String teanteId = uri.getQueryParameter("tenantId");
                String teanteName = uri.getQueryParameter("tenantName");
                String teanteScheme = uri.getQueryParameter("scheme");
                teanteScheme = Uri.decode(teanteScheme);
                //如果是应用间跳转
                if ("0".equals(roaming)) {
                    if (teanteScheme != null && !TextUtils.isEmpty(teanteScheme)) {
                        final String finalTeanteScheme = teanteScheme;
                        final String finalTeanteId = teanteId;
                        new AlertDialog.Builder(XSBCoreApplication.getInstance().getCurrentActivity()).setMessage("即将跳转到目标页面").setPositiveButton("确定", (dialog, which) -> {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalTeanteScheme));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                PackageManager packageManager = XSBCoreApplication.getInstance().getPackageManager();
                                List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, 0);
                                // If no installed activity resolves the scheme, a toast is shown,
                                // the current activity is finished unless it is the main
                                // activity's class, and the tenant version is requested when a
                                // tenant id is present.
                                if (infos.isEmpty()) {
                                    ToastUtils.showToast(XSBCoreApplication.getInstance().getCurrentActivity(), "暂未安装目标app");
                                    if (XSBCoreApplication.getInstance().getMainActivity().getClass() != XSBCoreApplication.getInstance().getCurrentActivity().getClass()) {
                                        XSBCoreApplication.getInstance().getCurrentActivity().finish();
                                    }
                                    //未安装目标app
                                    if (!TextUtils.isEmpty(finalTeanteId)) {
                                        XSBCoreApplication.getInstance().getTenantVersionWithOpen(finalTeanteId);
                                    }
                                } else {
                                    XSBCoreApplication.getInstance().getCurrentActivity().startActivity(intent);
                                }
                            } catch (ActivityNotFoundException activityNotFoundException) {
                                LogUtils.logErrorLong("跳转失败");
                            }
                        }).setNegativeButton("取消", (dialog, which) -> {
                            dialog.dismiss();
                            // Cancelling applies the same rule: the current activity is closed
                            // unless it is the main activity.
                            if (XSBCoreApplication.getInstance().getMainActivity().getClass() != XSBCoreApplication.getInstance().getCurrentActivity().getClass()) {
                                XSBCoreApplication.getInstance().getCurrentActivity().finish();
                            }
                        }).show();
                    }
                }
                //插件应用
                if ("1".equals(roaming) && teanteId != null && teanteName != null && !TextUtils.isEmpty(teanteId) && !TextUtils.isEmpty(teanteName)) {
                    if (!TextUtils.isEmpty(teanteScheme)) {
                        SharedPreferencesUtil.getInstance().putString("switch_open_url", teanteScheme);
                    }
                    PluginManager.getPlugin(SwitchPlugin.class).showSwitchDialog(teanteId, teanteName, null);
                }
                // Every URL containing the tenant route is consumed here, even when roaming is
                // neither "0" nor "1" or the scheme is empty.
                return true;
            }
            // 如果是搜索
            Uri uri = Uri.parse(url);
            // For example, a URL with path /webFunction/search and query keywords=abc opens
            // NewsSearchActivity with search_key_words set to "abc"; without keywords, the URL
            // falls through to the later checks.
            if (TextUtils.equals(uri.getPath(), "/webFunction/search")) {
                String keywords = uri.getQueryParameter("keywords");
                if (!TextUtils.isEmpty(keywords)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("search_key_words", keywords);
                    JumpUtils.activityJump(XSBCoreApplication.getInstance().getCurrentActivity(), R.string.NewsSearchActivity, bundle);
                    return true;
                }
            }
            //党建链接跳转
            if (url.contains(KotlinExtensionsKt.getResToString(R.string.default_host_dj))) {
                String url1 = JumpUtils.extractDJPath(url);
                // An empty result from extractDJPath lets the URL continue to the later checks
                // rather than consuming it.
                if (!url1.isEmpty()) {
                    JumpUtils.activityJump(view.getContext(), url1);
                    return true;
                }
            }
        }

        // The has_exec_sport_js flag on BaseWebActivity is reset for every URL that gets this far.
        if (wrf.get() instanceof BaseWebActivity) {
            ((BaseWebActivity) wrf.get()).has_exec_sport_js = false;
        }


        // Once openNewActivity is set, each further URL opens a new ShoppingActivity, marked as
        // coming from shopping and carrying the URL as its redirect; the current page finishes
        // only when its firstRedirect is non-empty and does not start with "http".
        if (wrf.get() instanceof ShoppingActivity && ((ShoppingActivity) wrf.get()).openNewActivity) {
            LogUtils.logCallback("----------NewsOnWebOperationListener---ShoppingActivity---------->" + url);

            Bundle bundle = new Bundle();
            bundle.putInt(ShoppingActivity.SHOPPING_isFromShoppingKEY, 1);
            bundle.putString(ShoppingActivity.SHOPPING_redirectKEY, url);
            JumpUtils.activityJump(view.getContext(), R.string.xsb_mine_activity_ShoppingActivity, bundle, 4322);
            if (!TextUtils.isEmpty(((ShoppingActivity) wrf.get()).firstRedirect) && !((ShoppingActivity) wrf.get()).firstRedirect.startsWith("http")) {
                ((ShoppingActivity) wrf.get()).finish();
            }
            return true;
        }
        // The first URL seen while openNewActivity is false only sets the flag and keeps going
        // through the rules below; later URLs take the branch above.
        if (wrf.get() instanceof ShoppingActivity && !((ShoppingActivity) wrf.get()).openNewActivity) {

            ((ShoppingActivity) wrf.get()).openNewActivity = true;

        }
        String gaze_open = null;
                /*支持首页路由模式的跳转*/
        if (!TextUtils.isEmpty(url)) {
            // Replacing '#' with %23 keeps any text after it inside the path or query instead of
            // splitting it off as a fragment, so gaze_open and payopen placed after a '#' are
            // still found.
            Uri target = Uri.parse(url.replaceAll("#", "%23"));
            String path = target.getPath();
            // A URL whose path equals the main-activity path is rebuilt as that path plus its
            // query, for example path P with query a=1 becomes "P?a=1", and is routed natively.
            if (TextUtils.equals(view.getContext().getString(R.string.main_activity_path), path)) {
                String query = target.getQuery();
                JumpUtils.activityJump(view.getContext(), path + (TextUtils.isEmpty(query) ? "" : ("?" + query)));
                return true;
            }
            gaze_open = target.getQueryParameter("gaze_open");
            String payopen = target.getQueryParameter("payopen");
            // payopen "0" returns false straight away, so the web view loads the URL itself and
            // none of the later rules run.
            if("0".equals(payopen)){
                return false;
            }
        }
        String firstUrl = view.getFirstUrl();
        if (!TextUtils.isEmpty(firstUrl) && !TextUtils.isEmpty(url)) {
            // The override applies only when the view allows it and the URL differs from the first
            // URL; a resolvable URL opens in a new page, and the current activity finishes if the
            // first URL carries gaze_open=1.
            boolean isShouldUrl = view.isShouldOverrideUrlLoading() && !TextUtils.equals(url, firstUrl);
            if (isShouldUrl) {
                Intent intent = queryIntent(url, BaseWebActivity.class.getCanonicalName(), DialogWebActivity.class.getCanonicalName());
                if (intent != null) {
                    JumpUtils.activityJump(view.getContext(), url, 4322);
                    Uri uri = Uri.parse(firstUrl.replaceAll("#", "%23"));
                    String gOpen = uri.getQueryParameter("gaze_open");
                    if (wrf.get() instanceof Activity) {
                        if (TextUtils.equals("1", gOpen)) {
                            ((Activity) wrf.get()).finish();
                        }
                    }
                    return true;
                } else {
                    // Returning false here also skips the gaze_open, isOpenNew, share-host and
                    // final resolution checks.
                    return false;
                }
            }
            // android_schema is URL-decoded and parsed as its own URI; only jump_type "1" shows
            // the news-detail switch dialog and consumes the URL.
            if (url.contains(KotlinExtensionsKt.getResToString(R.string.news_switch_detail))) {
                try {
                    Uri uri = Uri.parse(url);
                    String schema = uri.getQueryParameter("android_schema");
                    String decodedSchema = URLDecoder.decode(schema, "UTF-8");
                    Uri schemaUri = Uri.parse(decodedSchema);
                    String newsId = schemaUri.getQueryParameter("id");
                    String teanteId = schemaUri.getQueryParameter("tenantId");
                    String jump_type = schemaUri.getQueryParameter("jump_type");
                    // A missing android_schema or app_name makes URLDecoder.decode throw; the
                    // catch below logs it, and the URL continues to the later checks.
                    String app_name = URLDecoder.decode(schemaUri.getQueryParameter("app_name"), "UTF-8");
                    if ("1".equals(jump_type)) {
                        PluginManager.getPlugin(SwitchPlugin.class).showNewsDetailSwitchDialog(teanteId, app_name, decodedSchema, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                if (!TextUtils.isEmpty(firstUrl)) {
                                    SharedPreferencesUtil.getInstance().putString("switch_open_url", firstUrl);
                                } else {
                                    try {
                                        // The stored value is the decoded schema with its leading
                                        // custom scheme replaced by "https:".
                                        String ss = decodedSchema.replaceFirst("^jiangxixinwen:", "https:");
                                        SharedPreferencesUtil.getInstance().putString("switch_open_url", ss);
                                    } catch (Exception e) {
                                        LogUtils.logErrorLong(e.getMessage());
                                    }
                                }
                                return null;
                            }
                        });
                        return true;
                    }
                } catch (Exception e) {
                    LogUtils.logErrorLong(e.getMessage());
                }
            }
        }
        // gaze_open here comes from the current URL, not the first URL; a null URL reaches this
        // line with gaze_open still null.
        if (TextUtils.equals("1", gaze_open) || isOpenNew) {
            JumpUtils.activityJump(view.getContext(), url, 4322);
            return true;
        }
        if (!TextUtils.isEmpty(url)) {
            String host = Uri.parse(url).getHost();
            if (android.text.TextUtils.equals(AppBaseConfigUtils.getInstance().getShareUrl(), host)) {
                String new_url = url.replaceFirst(host, Uri.parse(XSBCoreApplication.getInstance().getBaseUrl()).getHost());
                if (queryIntent(new_url, BaseWebActivity.class.getCanonicalName(), DialogWebActivity.class.getCanonicalName()) != null) {
                    JumpUtils.activityJump(view.getContext(), new_url, 4322);
                    return true;
                }
            }
        }
        /*最后去询问是否能内部简单链接跳转*/
        Intent intent = queryIntent(url, BaseWebActivity.class.getCanonicalName(), DialogWebActivity.class.getCanonicalName());
        LogUtils.logCallback("---------NewsOnWebOperationListener----shouldOverrideUrlLoading---------->" + intent + "--->" + url);

        if (intent != null) {
            JumpUtils.activityJump(view.getContext(), url, 4322);
            return true;
        }
        // Before returning false, a Boolean stored under the webView_shouldOverrideUrlLoading tag
        // is cleared, so it affects only one pass.
        boolean hasIntercepted = view.getTag(R.id.webView_shouldOverrideUrlLoading) instanceof Boolean;
        if (hasIntercepted) {
            view.setTag(R.id.webView_shouldOverrideUrlLoading, null);
            LogUtils.logCallback("-------------webView_shouldOverrideUrlLoading---------->false");
        }
        return false;
    }

    /**
     * Queries with MATCH_ALL and scans only resolvers from this app's package, stopping at the
     * first whose class is neither of the two given names. For example, with [other app X,
     * BaseWebActivity, FooActivity], X is skipped, BaseWebActivity leaves the flag false, and
     * FooActivity sets it and breaks. If no resolver is found, or only other packages and the two
     * excluded classes match, the result is null.
     */
    private Intent queryIntent(Context context, Intent intent, String baseClassName, String dialogClassName) {
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL);
        if (infos.size() == 0) {
            return null;
        }
        ActivityInfo activity;
        try {
            ActivityInfo info = infos.get(0).activityInfo;
            boolean hasResolveIntent = false;
            for (int i = 0; i < infos.size(); i++) {
                if (infos.get(i).activityInfo.packageName.equals(context.getPackageName())) {
                    info = infos.get(i).activityInfo;
                    hasResolveIntent = !TextUtils.equals(baseClassName, info.name) && !TextUtils.equals(dialogClassName, info.name);
                    if (hasResolveIntent) {
                        break;
                    }
                }
            }
            if (hasResolveIntent) {
                activity = info;
                ComponentName componentName = new ComponentName(
                        activity.packageName, activity.name);
                // Setting the class name makes the intent explicit, so it targets the chosen
                // in-app activity.
                intent.setClassName(context, componentName.getClassName());//统一返回可跳转的intent
                return intent;
            } else {
                return null;
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
