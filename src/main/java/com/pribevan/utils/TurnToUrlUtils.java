/*
 * Decides whether a URL should be handed to another app. startThirdApp takes the URL's scheme and
 * matches it by prefix against two string-array resources and a list stored on the application
 * under a view id. A match shows OpenOtherAppTipsDialog, whose proceed action calls openUri to
 * fire an ACTION_VIEW intent. The boolean result tells the caller whether the URL was handled here
 * (dialog shown or blocked) or should be loaded normally.
 */
package com.pribevan.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lorvivan.dialog.OpenOtherAppTipsDialog;
import com.pribevan.view.R;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class TurnToUrlUtils {

    /**
     * 若第三方跳转,则弹出提示dailog
     *
     * @param url
     * @param context
     * @param proceedListener 允许跳转第三方; cancel 取消; dismiss 点击dailog的取消按钮回调
     */
    public static boolean startThirdApp(String url, Context context,
                                        Function0<Unit> proceedListener,
                                        Function0<Unit> cancelListener,
                                        Function1<DialogInterface, Unit> dismissListener) {
        LogUtils.logCallback("-----------startThirdApp------>" + url);
        // An empty URL, and below a URL with no scheme, returns false, leaving it to the caller.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();


        if (!TextUtils.isEmpty(scheme)) {
            //来自res资源里白名单列表的url
            List<String> whiteNameArray = Arrays.asList(context.getResources().getStringArray(R.array.webViewOpenWhiteName));
            //来自res资源里产品方白名单列表的url
            List<String> tenantSelfSchemeArray = Arrays.asList(context.getResources().getStringArray(R.array.webViewOpenWhiteName_TenantSelf));
            //来自 产品方设置的url
            Object customSchemeArray = XSBCoreApplication.getInstance().getTag(R.id.xsb_view_startThirdApp, false);
            //默认不在白名单
            boolean hasScheme = false;


            //若属于所支持的app的scheme,弹出提示后跳转
            for (String webViewOpenWhiteName : whiteNameArray) {
                if (scheme.startsWith(webViewOpenWhiteName)) {
                    hasScheme = true;
                    break;
                }
            }
            // The sources are tried in order and the search stops at the first match, so the
            // tenant list is read only when the built-in list fails.
            if (!hasScheme) {
                for (String webViewOpenWhiteName : tenantSelfSchemeArray) {
                    if (scheme.startsWith(webViewOpenWhiteName)) {
                        hasScheme = true;
                        break;
                    }
                }
            }
            // The application tag is used only when it is a List; any other object, or a missing
            // one, is ignored, null entries are skipped, and other entries are compared by
            // toString.
            if (!hasScheme && customSchemeArray instanceof List) {
                for (Object customScheme : (List<?>) customSchemeArray) {
                    if (customScheme != null && scheme.startsWith(customScheme.toString())) {
                        hasScheme = true;
                        break;
                    }
                }
            }
            LogUtils.logCallback("-----------startThirdApp------>" + whiteNameArray + "---tenantSelfSchemeArray-->" + tenantSelfSchemeArray + "--->" + hasScheme);
            if (hasScheme) {
                // openUri and therefore proceedListener run only through the dialog's proceed
                // action; cancel and dismiss are passed straight to the dialog.
                new OpenOtherAppTipsDialog(context, () -> {
                    openUri(uri, context, proceedListener);
                    return null;
                }, cancelListener, dismissListener).show();
                // True is returned as soon as the dialog is shown, before the user chooses.
                return true;
            } else {
                // Covers http and https alike: such URLs return false so the caller can load them,
                // while any other unlisted scheme, such as ftp, returns true and nothing is
                // opened.
                if (scheme.startsWith("http")) {
                    //不在白名单的http链接,返回false
                } else {
                    //既不在白名单,也不是http协议,不打开
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * An ActivityNotFoundException, raised when no installed app handles the URI, shows a fixed
     * toast; any other exception is swallowed.
     */
    private static Unit openUri(Uri uri, Context context, Function0<Unit> proceedListener) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            //如果没有下载目标应用会提示,需要捕获异常
            intent.setData(uri);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(context, "\u65e0\u6cd5\u6253\u5f00\u8be5\u94fe\u63a5\uff0c\u8bf7\u68c0\u67e5\u662f\u5426\u5df2\u5b89\u88c5\u76f8\u5173\u5e94\u7528");
            e.fillInStackTrace();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        // proceedListener runs after every attempt, whether or not an activity was started.
        proceedListener.invoke();
        return null;
    }
}
