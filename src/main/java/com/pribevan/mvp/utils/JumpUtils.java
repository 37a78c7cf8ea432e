/*
 * Routes navigation requests, given as a URL, a path or a string resource id, from either a
 * Fragment or a Context. Every activityJump overload ends in activityObjectJump. That method first
 * lets filterClassPath handle sidebar events and builds a Router for the caller. It then rewrites
 * known web URLs to in-app routes through extractDJPath and URL_RULES, and copies the query
 * parameters into the extras. Tenant-switch links are handled with a dialog; other URLs are handed
 * to the router. Helpers also read int and string values from intents and resolve explicit
 * intents.
 */
package com.pribevan.mvp.utils;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.torvavel.router.Router;

import com.lorvivan.base.pugin.PluginManager;
import com.lorvivan.base.pugin.imp.SwitchPlugin;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.lorvivan.base.utils.EventBusUtils;
import com.pribevan.mvp.R;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类描述：跳转工具类
 */
@SuppressWarnings("unused")
public class JumpUtils {

    /**
     * Maps web path fragments to in-app routes; the string resources and tenant id are read once,
     * when the class is initialized. Entry order matters because extractDJPath keeps the last
     * match. For "<dj host>/newspaper/5", "/news" matches first, but the later "/newspaper" entry
     * replaces it.
     */
    private static final Map<String, String> URL_RULES = new LinkedHashMap<String, String>() {
        {
            put("/users", KotlinExtensionsKt.getResToString(R.string.DJ_PATH_PERSONAL_DETAIL));
            put("/topics/users", KotlinExtensionsKt.getResToString(R.string.DJ_PATH_PERSONAL_DETAIL));
            put("/topics/news", KotlinExtensionsKt.getResToString(R.string.DJ_PATH_NEWS_DETAIL));
            put("/webDetails/topics/news", KotlinExtensionsKt.getResToString(R.string.DJ_PATH_NEWS_DETAIL));
            put("/topicals", KotlinExtensionsKt.getResToString(R.string.DJ_PATH_TOPICAL_DETAIL));
            put("/topics/topicals", KotlinExtensionsKt.getResToString(R.string.DJ_PATH_TOPICAL_DETAIL));
            put("/circles", KotlinExtensionsKt.getResToString(R.string.DJ_PATH_CIRCLE_DETAIL));
            put("/topics/circles", KotlinExtensionsKt.getResToString(R.string.DJ_PATH_CIRCLE_DETAIL));
            put("/news", KotlinExtensionsKt.getResToString(R.string.JUMP_PATH_NEWS_DETAIL) + "?dj=1");
            put("/newspaper", "/webFunction/newspaper");
            //专题路由映射
            put("/specials", "https://" + KotlinExtensionsKt.getResToString(R.string.default_host) + "/webDetails/dajiangSubject?dj=true&tenantId=" + XSBCoreApplication.getInstance().getTENANT_ID());
        }
    };

    /**
     * 功能描述:页面跳转 (支持url 和 path)
     */
    public static void activityJump(final Fragment fragment, String url, Bundle bundle, int requestCode) {
        // The Fragment itself is passed on, so activityObjectJump builds its router from the
        // fragment and not from a Context.
        activityObjectJump(fragment, url, bundle, requestCode);
    }

    /**
     * 功能描述:页面跳转 (支持url 和 path)
     */
    public static void activityJump(final Fragment fragment, String url) {
        // The shorter overloads default the bundle to null and the requestCode to -1.
        activityJump(fragment, url, null, -1);
    }

    /**
     * 功能描述:页面跳转 (支持url 和 path)
     */
    public static void activityJump(final Fragment fragment, String url, int requestCode) {
        activityJump(fragment, url, null, requestCode);
    }

    /**
     * 功能描述:页面跳转 (支持url 和 path)
     */
    public static void activityJump(final Fragment fragment, String url, Bundle bundle) {
        activityJump(fragment, url, bundle, -1);
    }

    /**
     * 功能描述:页面跳转 (支持url 和 path)
     */
    public static void activityJump(final Fragment fragment, int resId) {
        activityJump(fragment, resId, -1);
    }

    /**
     * 功能描述:页面跳转 (支持url 和 path)
     */
    public static void activityJump(final Fragment fragment, int resId, int requestCode) {
        activityJump(fragment, resId, null, requestCode);
    }

    /**
     * 功能描述:页面跳转 (支持url 和 path)
     */
    public static void activityJump(final Fragment fragment, int resId, Bundle bundle) {
        activityJump(fragment, resId, bundle, -1);
    }

    /**
     * 功能描述:页面跳转 (支持url 和 path)
     */
    public static void activityJump(final Fragment fragment, int resId, Bundle bundle, int requestCode) {
        // The fragment must be attached, since its context is used to resolve the resource string.
        activityJump(fragment, fragment.getContext().getString(resId), bundle, requestCode);
    }


    /**
     * 功能描述:页面跳转 (支持url 和 path)
     */
    public static void activityJump(final Context context, String url, Bundle bundle, int requestCode) {
        activityObjectJump(context, url, bundle, requestCode);
    }

    /**
     * 功能描述:页面跳转 (支持url 和 path)
     */
    public static void activityJump(final Context context, String url) {
        activityJump(context, url, null, -1);
    }

    /**
     * 功能描述:页面跳转 (支持url 和 path)
     */
    public static void activityJump(final Context context, String url, int requestCode) {
        activityJump(context, url, null, requestCode);
    }

    /**
     * 功能描述:页面跳转 (支持url 和 path)
     */
    public static void activityJump(final Context context, String url, Bundle bundle) {
        activityJump(context, url, bundle, -1);
    }

    /**
     * 功能描述:页面跳转 (支持url 和 path)
     */
    public static void activityJump(final Context context, int resId) {
        activityJump(context, resId, -1);
    }

    /**
     * 功能描述:页面跳转 (支持url 和 path)
     */
    public static void activityJump(final Context context, int resId, int requestCode) {
        activityJump(context, resId, null, requestCode);
    }

    /**
     * 功能描述:页面跳转 (支持url 和 path)
     */
    public static void activityJump(final Context context, int resId, Bundle bundle) {
        activityJump(context, resId, bundle, -1);
    }

    /**
     * 功能描述:页面跳转 (支持url 和 path)
     */
    public static void activityJump(final Context context, int resId, Bundle bundle, int requestCode) {
        activityJump(context, context.getString(resId), bundle, requestCode);
    }


    /**
     * 功能描述:页面跳转 (支持url 和 path)
     *
     * @return true:如果是app内部跳转的类
     */
    public static boolean activityObjectJump(final Object mContext, String url, Bundle bundle, int requestCode) {
        //先过滤内部切换类
        if (filterClassPath(url, bundle)) return true;
        //快速跳转
        Router router;
        // Only Context and Fragment callers can navigate; any other object returns false and
        // nothing happens.
        if (mContext instanceof Context) {
            router = new Nav((Context) mContext);
        } else if (mContext instanceof Fragment) {
            router = new Nav((Fragment) mContext);
        } else {
            return false;
        }
        String urlNew = extractDJPath(url);
        // The caller's bundle, when given, is filled in place, and URL values overwrite keys of
        // the same name.
        router.setExtras(extractUrlParameters(urlNew, bundle));

        //多租户切换
        if (urlNew.contains(XSBCoreApplication.getInstance().getString(R.string.tenant_jump_route))) {
            Uri uri = Uri.parse(urlNew);
            //是否是漫游
            String roaming = uri.getQueryParameter("roaming");
            //跳转租户 的 租户id
            String tenantId = uri.getQueryParameter("tenantId");
            String tenantName = uri.getQueryParameter("tenantName");
            // The scheme parameter is decoded again, so a target URL that was encoded inside the
            // query comes through intact.
            String jumpScheme = Uri.decode(uri.getQueryParameter("scheme"));


            // Roaming "0" with a non-empty scheme asks the user before leaving the app. The method
            // returns true at once, before any button is pressed.
            if ("0".equals(roaming) && jumpScheme != null && !TextUtils.isEmpty(jumpScheme)) {
                //非漫游

                new AlertDialog.Builder(XSBCoreApplication.getInstance().getCurrentActivity())
                        .setMessage("即将跳转到目标页面")
                        .setPositiveButton("确定", (dialog, which) -> {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpScheme));

                                // The activity is started through the current activity, and the
                                // intent also carries NEW_TASK so the target opens in its own
                                // task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                //检查是否安装目标app
                                if (XSBCoreApplication.getInstance().getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
                                    ToastUtils.showToast(XSBCoreApplication.getInstance().getCurrentActivity(), "暂未安装目标app");
                                    //请求指定app信息
                                    if (!TextUtils.isEmpty(tenantId)) {
                                        XSBCoreApplication.getInstance().getTenantVersionWithOpen(tenantId);
                                    }

                                } else {
                                    XSBCoreApplication.getInstance().getCurrentActivity().startActivity(intent);
                                }

                            } catch (ActivityNotFoundException e) {
                                LogUtils.logErrorLong("跳转失败");
                            }
                        })
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                        .show();
                return true;

            } else if ("1".equals(roaming) && tenantId != null && tenantName != null && !TextUtils.isEmpty(tenantId) && !TextUtils.isEmpty(tenantName)) {
                //漫游
                PluginManager.getPlugin(SwitchPlugin.class).showSwitchDialog(tenantId, tenantName, null);

                //保存目标app配置的跳转scheme
                if (!TextUtils.isEmpty(jumpScheme)) {
                    // The scheme is stored under "switch_open_url" so it can be opened after the
                    // tenant switch.
                    XSBCoreApplication.getInstance().saveKeyValue("switch_open_url", jumpScheme);
                }
                return true;

            }

        }


        // Relative paths and the applet route go through toPath; everything else goes through to.
        if (urlNew.startsWith("/") || urlNew.contains("/webFunction/longmeitiApplet")) {
            return router.toPath(urlNew, requestCode);
        }
        return router.to(urlNew, requestCode);
    }


    /**
     * DJ专题跳转正则
     */
    public static String extractDJPath(String url) {
        if (AppBaseConfigUtils.getInstance().isDJNews()) {
            String djHost = KotlinExtensionsKt.getResToString(R.string.default_host_dj);
            String pathTrans = "";
            for (Map.Entry<String, String> entry : URL_RULES.entrySet()) {
                if (url.contains(djHost + entry.getKey())) {
                    pathTrans = entry.getValue();
                }
            }
            try {
                //路由匹配到
                if (!pathTrans.isEmpty()) {
                    //去除结尾的/
                    if (url.endsWith("/")) {
                        url = url.substring(0, url.length() - 1); // 去掉结尾的/
                    }

                    String id = getIdFromUrl(url);
                    if (null != id) {
                        //替换映射的路由与id
                        url = pathTrans + (pathTrans.contains("?") ? "&" : "?") + "id=" + id;
                    }
                }
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }

        return url;
    }

    /**
     * 提取URL中的参数并存入Bundle
     */
    private static Bundle extractUrlParameters(String urlString, Bundle bundle) {
        // 如果入参为null,创建新的Bundle
        if (bundle == null) {
            bundle = new Bundle();
        }

        try {
            Uri uri = Uri.parse(urlString);

            // 获取所有参数名
            Set<String> paramNames = uri.getQueryParameterNames();

            // 遍历所有参数
            for (String paramName : paramNames) {
                // 获取参数值
                String paramValue = uri.getQueryParameter(paramName);

                // 将参数存入Bundle
                if (paramValue != null) {
                    bundle.putString(paramName, paramValue);
                }
            }
        } catch (Exception e) {
            // 处理解析异常
            e.fillInStackTrace();
        }

        return bundle;
    }


    /**
     * 过滤跳转外部类 进行内部跳转
     */
    private static boolean filterClassPath(String tag, Bundle args) {
        // An empty tag counts as handled, so activityObjectJump returns true without navigating.
        if (TextUtils.isEmpty(tag)) return true;
        if (tag.contains(XSBCoreApplication.getInstance().getApplicationContext().getString(R.string.JUMP_PATH_HOME_SIDEBAR))) {
            // The bundle is posted on the EventBus channel named by the same sidebar route string,
            // and no activity is started.
            EventBusUtils.INSTANCE.get(XSBCoreApplication.getInstance().getApplicationContext().getString(R.string.JUMP_PATH_HOME_SIDEBAR)).post(args);
        } else {
            return false;
        }
        return true;
    }


    public static String getIdFromUrl(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }

        try {
            Uri uri = Uri.parse(url);
            // A query "id" takes priority over a number in the path.
            String idParam = uri.getQueryParameter("id");
            if (idParam != null && !idParam.isEmpty()) {
                return idParam;
            }

            // 从路径部分提取ID
            Pattern pattern = Pattern.compile("/(\\d+)(?:$|\\?)");
            Matcher matcher = pattern.matcher(url);

            if (matcher.find()) {
                return matcher.group(1);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return null;
    }


    /**
     * 获取intent中的整型数据
     *
     * @param key key
     */
    public static int getInt(String key, Intent intent) {
        if (intent == null) {
            return -1;
        }
        // Extras are checked before the data URI. An Integer is returned as is, a String is
        // trimmed and parsed, and any other type falls through to the URI.
        Bundle extras = intent.getExtras();
        if (extras != null && extras.containsKey(key)) {
            Object extra = extras.get(key);
            if (extra instanceof Integer) {
                return (Integer) extra;
            }
            if (extra instanceof String) {
                try {
                    return Integer.parseInt(((String) extra).trim());
                } catch (Exception e) {
                }
            }
        }
        Uri uri = intent.getData();
        String value = null;
        if (uri != null) {
            // Opaque URIs such as "mailto:x" cannot be queried, so only hierarchical URIs are
            // read. A missing or unparseable value yields -1, the same as a stored -1.
            if (!uri.isOpaque())
                value = uri.getQueryParameter(key);
            if (!TextUtils.isEmpty(value)) {
                try {
                    return Integer.valueOf(value);
                } catch (Exception e) {
                }
            }
        }
        return -1;
    }

    /**
     * 获取intent中的整型数据
     *
     * @param key key
     */
    public static int getIntIndex(String key, Intent intent) {
        // Unlike getInt, extras are ignored and only the data URI's query is read.
        if (intent == null) {
            return -1;
        }

        String value = null;

        Uri uri = intent.getData();
        Log.e("API_LOGh5跳转链接", String.valueOf(uri));
        if (uri != null) {
            if (!uri.isOpaque())
                value = uri.getQueryParameter(key);
            if (!TextUtils.isEmpty(value)) {
                try {
                    return Integer.valueOf(value);
                } catch (Exception e) {
                }
            }
        }
        return -1;
    }


    /**
     * 获取intent中的字符串数据
     *
     * @param key key
     */
    public static String getString(String key, Intent intent) {
        if (intent == null) {
            return null;
        }
        Bundle extras = intent.getExtras();
        if (extras != null && extras.containsKey(key)) {
            // A key present in the extras with a non-String value gives null here, without
            // checking the URI.
            return extras.getString(key);
        }
        if (key == null) {
            // A null key returns the whole data URI string.
            return intent.getDataString();
        }
        Uri uri = intent.getData();
        if (uri != null && !uri.isOpaque()) {
            return uri.getQueryParameter(key);
        }
        return null;
    }


    public static Bundle getToWebBundle(String web_title, String web_share) {
        // Returns null when both values are empty, and otherwise includes only the non-empty ones.
        if (TextUtils.isEmpty(web_title) && TextUtils.isEmpty(web_share)) {
            return null;
        }
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(web_title)) {
            bundle.putString("web_title", web_title);
        }
        if (!TextUtils.isEmpty(web_share)) {
            bundle.putString("web_share", web_share);
        }
        return bundle;
    }

    /**
     * 功能描述:按path查找匹配的Activity
     */
    public static Intent queryIntent(@NonNull Context context, @NonNull String path) {
        if (TextUtils.isEmpty(path)) return null;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // This call replaces ACTION_VIEW, so the intent's action is the one from xsb_action. The
        // path is expected to start with "/", since it is appended straight after the host.
        intent.setAction(context.getString(R.string.xsb_action));
        intent.setData(Uri.parse(context.getString(R.string.default_scheme) + "://" +
                context.getString(R.string.default_host) + path));
        return queryIntent(context, intent);
    }


    /**
     * 功能描述:查找匹配的Activity,优先本应用内的
     */
    public static Intent queryIntent(@NonNull Context context, @NonNull Intent intent) {

        // Resolves like the ClassUtils version but returns null directly on no match. The intent
        // passed in is changed and returned.
        List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL);
        try {
            if (apps == null || apps.size() == 0) {
                return null;

            } else {
                ActivityInfo info = apps.get(0).activityInfo;
                for (int i = 0; i < apps.size(); i++) {
                    if (apps.get(i).activityInfo.packageName.equals(context.getPackageName())) {
                        info = apps.get(i).activityInfo;
                        break;
                    }
                }
                intent.setClassName(info.packageName, info.name);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return intent;
    }
}
