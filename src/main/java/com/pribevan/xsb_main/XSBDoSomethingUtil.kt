/*
 * Routes integer action codes to app-wide actions. doSomething runs actions that give the caller
 * nothing back, such as one-shot location lookups, forum sharing, push-click reporting, forwarding
 * third-party activity results, web view teardown and tab refreshes. doSomethingWithResult fills a
 * map supplied by the caller with share-platform support results, or starts a share. Both read
 * their inputs by position, so each code expects its own order and types of arguments. Unknown
 * codes do nothing.
 */
package com.pribevan.xsb_main

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler

import androidx.fragment.app.Fragment

import com.alibaba.fastjson.JSONObject
import com.amap.api.location.AMapLocation
import com.tencent.smtt.sdk.WebView
import com.tormenix.xsb_permissions.PermissionsUtils
import com.tormenix.xsb_richEditText.utils.getForumDetailData
import com.tormenix.xsb_richEditText.utils.shareForumDetailData
import com.pribevan.mvp.location.LocationUtils
import com.pribevan.mvp.utils.AppManager
import com.pribevan.mvp.utils.ClickTracker
import com.pribevan.mvp.utils.UMengToolsInit
import com.pribevan.umeng_tools.UMengTools
import com.pribevan.umeng_tools.common.PlatformType
import com.pribevan.utils.logCallBack
import com.pribevan.view.webview.BaseWebView
import com.pribevan.web.weblistener.JsProxy
import com.pribevan.web.weblistener.NewsJavaScriptObjectInterface
import com.pribevan.xsb.loginregister.utils.SwitchUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.callBack.IDoSomethingCallBack
import com.pribevan.xsb_main.bean.PushBean
import com.pribevan.xsb_mine.activity.MinePersonalSidebarActivity
import com.pribevan.xsb_mine.fragment.MineFragment
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsNoPicForumItemViewHolder
import com.pribevan.xsb_news_common.bean.NewsForumBean

class XSBDoSomethingUtil {
    companion object {
        // region 放到DoSomething方法里面的不需要回调操作类
        fun doSomething(type: Int, vararg obj: Any?) {
            // Arguments in obj are positional per code; codes that index obj[0] directly throw on
            // a call with no arguments, while others check the size first.
            when (type) {
                //请求已开启的功能权限---gps
                1019 -> {
                    // Both location permissions are checked, and either one being granted is
                    // enough to start locating without a request.
                    val permissions = arrayOf(
                        (Manifest.permission.ACCESS_COARSE_LOCATION),
                        (Manifest.permission.ACCESS_FINE_LOCATION)
                    );
                    // The current activity is used both to read permission status and for the
                    // permission request below.
                    val activity = XSBCoreApplication.getInstance().currentActivity
                    val checprestCoarse =
                        PermissionsUtils.getPermissionStatus(activity, permissions[0]);
                    val checprestFine = PermissionsUtils.getPermissionStatus(
                        activity, permissions[1]
                    );
                    //一个广播的用法
                    val intentFilter = IntentFilter("LocationService_ACTION")
                    // One-shot receiver: it turns the first location broadcast into a JSON string
                    // for the IDoSomethingCallBack passed as obj[0], then unregisters itself, so
                    // each call of code 1019 waits for exactly one result.
                    val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
                        override fun onReceive(context: Context?, intent: Intent?) {
                            // Reads the location parcel with the typed getParcelableExtra on API
                            // 33 and above and the deprecated untyped form below; a missing intent
                            // or extra gives null, and every location value written below is then
                            // null too.
                            val locationReult =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    intent?.getParcelableExtra(
                                        "LocationService_ACTION_Key",
                                        AMapLocation::class.java
                                    )
                                } else {
                                    @Suppress("DEPRECATION")
                                    intent?.getParcelableExtra<AMapLocation>("LocationService_ACTION_Key")
                                }
                            // Without a callback as the first argument the location is dropped,
                            // but the receiver still unregisters below.
                            if (obj.isNotEmpty() && obj[0] is IDoSomethingCallBack) {
                                val jsonObj = JSONObject()
                                jsonObj["longitude"] = locationReult?.longitude
                                jsonObj["latitude"] = locationReult?.latitude
                                jsonObj["provinces"] = locationReult?.province
                                jsonObj["city"] = locationReult?.city
                                jsonObj["area"] = locationReult?.district
                                jsonObj["street"] = locationReult?.street
                                jsonObj["address"] = locationReult?.address
                                val jsonStr = jsonObj.toJSONString()
                                "onReceive: $jsonStr"
                                (obj[0] as IDoSomethingCallBack).doCallBack(jsonStr)
                            }
                            XSBCoreApplication.getInstance()
                                .unregisterReceiver(this)//只是注销本次广播监听，只可使用一次
                        }
                    }
                    // The receiver is registered before the permission check, so a location found
                    // once the user allows it reaches the callback as well. It is registered as not
                    // exported on every API level, so only broadcasts from inside this app reach
                    // it: below API 33 the flag is ignored, so a signature permission of this app
                    // guards it instead.
                    com.pribevan.utils.Utils.registerNotExportedReceiver(XSBCoreApplication.getInstance(), broadcastReceiver, intentFilter)
                    // With a permission already granted no dialog is shown:
                    // onRequestPermissionsResult is called directly with both results set to 0,
                    // which is PackageManager.PERMISSION_GRANTED, so LocationUtils proceeds as it
                    // would after a granted request.
                    if (checprestCoarse == PackageManager.PERMISSION_GRANTED || checprestFine == PackageManager.PERMISSION_GRANTED) {
                        LocationUtils.setLocationIng(true)

                        val grantResults = intArrayOf(0, 0)
                        LocationUtils.onRequestPermissionsResult(
                            101, permissions, grantResults
                        )

                    } else {
                        //没有开启GPS权限
                        LocationUtils.setLocationIng(true)
                        // Otherwise LocationUtils checks the permissions against the current
                        // activity; the receiver registered above stays registered until a
                        // location broadcast arrives.
                        LocationUtils.checkPermissions(activity)
                    }
                }
                //仅检查参数，不做处理
                1020 ->
                    try {
                        if (obj.isNotEmpty() && obj[0] is MutableMap<*, *>) {
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                /**
                 * 评论转发处
                 * */
                1021 -> {
                    // Expected order: a Context used as an Activity, an optional Fragment, the
                    // NewsForumBean and an optional share listener; nothing happens without both a
                    // context and a bean.
                    val context = obj.getOrNull(0) as? Context
                    val fragment = obj.getOrNull(1) as? Fragment
                    val newsForumBean = obj.getOrNull(2) as? NewsForumBean
                    val onForumShareOperateListener =
                        obj.getOrNull(3) as? NewsNoPicForumItemViewHolder.OnForumShareOperateListener
                    if (context != null && newsForumBean != null) {
                        // shareLinkUrl is preferred as the share link and url is used when it is
                        // null; isReporter is converted to Int, or passed as null when absent.
                        val forumDetailData = newsForumBean.run {
                            getForumDetailData(
                                id,
                                api_simple_user_vo.user_id,
                                title,
                                temporarilyTitle,
                                shareLinkUrl ?: url,
                                link_pic,
                                post_type,
                                url,
                                link_url,
                                isReporter?.toInt()
                            )
                        }
                        // The context is cast to Activity here, so it must be one. The listener's
                        // failure, result and completion hooks each receive the forum item's id,
                        // and a null listener turns them into no-ops.
                        shareForumDetailData(
                            context as Activity,
                            fragment,
                            forumDetailData,
                            { detailData, code ->
                                onForumShareOperateListener?.onShareFailed(
                                    detailData.id,
                                    code
                                )
                            },
                            null,
                            null,
                            { detailData, shareMedia ->
                                "-------doSomething-1021-onShareResult------->".logCallBack()
                                onForumShareOperateListener?.onShareResult(
                                    detailData.id,
                                    shareMedia
                                )
                            },
                            { detailData ->
                                onForumShareOperateListener?.onShareCompleted(
                                    detailData.id
                                )
                            },
                            null,
                            null,
                            false
                        )
                    }
                }
                //统计事件注册
                1022 -> {
                    "----------TransitActivity-----离线推送点击埋点--->".logCallBack()
                    (obj[0] as? PushBean)?.let { pushBean ->
                        Handler(XSBCoreApplication.getInstance().mainLooper).postDelayed({
                            //上报统计离线推送点击
                            Utils.reportPushClick(
                                XSBCoreApplication.getInstance().currentActivity,
                                pushBean
                            )
                        }, 1000)
                    }
                }
                /**
                 * 三方回调处理
                 * */
                1023 ->
                    (obj.takeIf { it.size == 4 }?.getOrNull(0) as? Activity)?.let {
                        // Forwards an activity result to UMengTools only when exactly four
                        // arguments arrive as Activity, request code, result code and Intent; a
                        // missing or non-Int code returns from let and skips the call, while the
                        // Intent may be null.
                        UMengTools.onActivityResult(
                            it,
                            (obj.getOrNull(1) as? Int) ?: return@let,
                            (obj.getOrNull(2) as? Int) ?: return@let,
                            obj.getOrNull(3) as? Intent
                        )
                    }
                /**
                 * 跳转MainActivity
                 * */
                1024 -> (obj[0] as? Activity)?.apply {
                    // Starts MainActivity from the activity in obj[0]; any other first argument
                    // does nothing.
                    startActivity(
                        Intent(
                            this,
                            MainActivity::class.java
                        )
                    )
                }
                /**
                 * 设置H5支付参数
                 * */
                1025 ->
                    (obj[0] as? Activity)?.apply {
                        // The activity only gates the call and is not passed on; the application
                        // instance must be an XSBApplication, and obj[1] is passed as a WebView or
                        // as null.
                        XSBCoreApplication.getInstance().run {
                            PayUtils.bindPayWebView(
                                this as XSBApplication,
                                obj[1] as? WebView
                            )
                        }
                    }
                /**
                 * h5回收后销毁
                 * */
                1026 ->
                    if (obj.size > 1) (obj.getOrNull(1) as? BaseWebView)?.apply {
                        // The BaseWebView comes from obj[1] and is used only when at least two
                        // arguments are given; the JS bridge objects kept in its view tags are
                        // then released, each one skipped when its tag is absent or of another
                        // type.
                        destroy()//优先执行webview销毁
                        (getTag(R.id.xsb_view_WebViewNewsJavaScriptObjectInterface) as? NewsJavaScriptObjectInterface<*>)?.onDestroy()
                        (getTag(R.id.xsb_view_WebViewNewsJavaScriptObjectInterface_jsProxy) as? JsProxy<*>)?.onDestroy()
                    }
                /**
                 * FragmentMine全体刷新
                 * */
                1027 -> {
                    // A trigger that ClickTracker reports as a double click skips the whole
                    // refresh.
                    if (ClickTracker.isDoubleClick()) return
                    XSBCoreApplication.getInstance().let {
                        // Tab badges are refreshed through the application cast to XSBApplication,
                        // and then code 1011 is handed to the application's own doSomething.
                        XSBApplicationUtils.refreshTabBadges(it as XSBApplication, 1)
                    }
                    XSBCoreApplication.getInstance().doSomething(1011)
                    //更新个人中心未读消息数量
                    AppManager.getAppManager()
                        .findActivity(MinePersonalSidebarActivity::class.java)?.let { activity ->
                            if (!activity.isDestroyed && !activity.isFinishing) {
                                // The sidebar activity is updated only while it is neither
                                // finishing nor destroyed; the MineFragment is then looked up by
                                // its tab name string and skipped when it is not found.
                                activity.updateUnreadMessageCount()
                            }
                        }
                    //更新用户相关信息
                    ((XSBCoreApplication.getInstance() as? XSBApplication)?.findMainTabFragment(
                        XSBCoreApplication.getInstance().getString(R.string.xsb_mine_Fragment)
                    ) as? MineFragment)?.updateSidebarAndMessageCount()
                }

                //强制切换昼夜模式
                9999 ->
                    (XSBCoreApplication.getInstance().mainActivity as MainActivity).setNightAndDayMode(
                        true,
                        true
                    )

                //强制切换昼夜模式
                9998 ->
                    (XSBCoreApplication.getInstance().mainActivity as MainActivity).setNightAndDayMode(
                        false,
                        false
                    )

                // Starts a tenant list sync with both arguments null.
                9997 ->
                    SwitchUtils.syncTenantList(null, null)

                else -> {}
            }
        }
        // endregion

        // region 放到doSomethingWithResult方法里面的需要回调操作类
        fun doSomethingWithResult(
            type: Int,
            map: MutableMap<String, Any>?
        ): Map<String, Any>? {
            // Only codes 0 and 1 do anything, and the method returns null in every case, so
            // callers read any result from the map they passed in.
            when (type) {
                // Puts the UMengTools.isSupported result for each platform under the keys wechat,
                // qq, weibo and dingding; with a null map the safe calls skip both the put and the
                // check.
                0 -> {
                    val activity = XSBCoreApplication.getInstance().currentActivity
                    map?.put(
                        "wechat",
                        UMengTools.isSupported(
                            activity,
                            PlatformType.WEIXIN,
                            null
                        )
                    )
                    map?.put(
                        "qq",
                        UMengTools.isSupported(activity, PlatformType.QQ, null)
                    )
                    map?.put(
                        "weibo",
                        UMengTools.isSupported(
                            activity,
                            PlatformType.SINA,
                            null
                        )
                    )

                    map?.put(
                        "dingding",
                        UMengTools.isSupported(
                            activity,
                            PlatformType.DINGDING,
                            null
                        )
                    )
                }

                // Shares to the platform named by shareTo: wechat, qq, weibo and wechat_circle map
                // to a PlatformType, and any other value or a missing key does nothing.
                1 -> map?.apply {
                    val activity = XSBCoreApplication.getInstance().currentActivity
                    var shareType: PlatformType? = when (this["shareTo"] as? String) {
                        "wechat" -> PlatformType.WEIXIN
                        "qq" -> PlatformType.QQ
                        "weibo" -> PlatformType.SINA
                        "wechat_circle" -> PlatformType.WEIXIN_CIRCLE
                        else -> null
                    }
                    if (shareType != null) {
                        // title, url, imageUrl and description are read as Strings; a missing or
                        // non-String value becomes null in the ShareBean.
                        val bean: UMengToolsInit.ShareBean = UMengToolsInit.ShareBean(
                            map["title"] as? String,
                            map["url"] as? String,
                            map["imageUrl"] as? String,
                            map["description"] as? String
                        )
                        UMengToolsInit.sharePlatformType(activity, shareType, bean, null)
                    }
                }
            }
            return null
        }
        // end region
    }


}
