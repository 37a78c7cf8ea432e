/*
 * Holds the app's base configuration as one lazily created shared instance, built from a
 * NewsConfigResponse that is cached in MMKV per tenant id. Most properties are read-through
 * caches: on first read, or whenever the value is still the "unset" marker (0, 0f, "" or null),
 * the getter derives a value from config.package_info and otherwise falls back to an Android
 * resource, an asset file or the package info. updateAppBaseConfig swaps the config and calls
 * clear() first, so every cached value is derived again on its next read. A few values (the
 * listen-news list, backup URL, force flag and tenant site ids) are stored in MMKV directly and
 * survive config changes.
 */
package com.lorvivan.base.utils

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import androidx.annotation.FractionRes
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorvivan.base.bean.ListenNewsConfigBean
import com.lorvivan.base.bean.NewsConfigResponse
import com.pribevan.mvp.R
import com.pribevan.mvp.bean.TenantListResponseData
import com.pribevan.mvp.utils.SPUtil_MMKV
import com.pribevan.mvp.utils.getResToInt
import com.pribevan.mvp.utils.getResToString
import com.pribevan.mvp.utils.getToBool
import com.pribevan.mvp.utils.getToColor
import com.pribevan.mvp.utils.withColorAlpha
import com.pribevan.utils.FileUtils
import com.pribevan.utils.LogUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import java.net.URI

class AppBaseConfigUtils {

    /**
     * Source for every derived getter; null until updateAppBaseConfig loads or receives a config,
     * in which case getters use their resource or asset fallbacks.
     */
    private var config: NewsConfigResponse? = null

    /**
     * Runs before the property initializers declared below it, so those initializers then
     * overwrite what clear() set with their own defaults; only config, declared above, keeps the
     * loaded value.
     */
    init {
        updateAppBaseConfig()
    }
    /**
     * Resets each cached value to the marker its getter treats as unset, so the next read
     * recomputes it from the current config. listIdent, the invite texts, the backup fields and
     * siteIdMap are not reset here.
     */
    private fun clear() {
        config = null
        userAgent = ""
        clientId = 0
        clientHost = ""
        shareUrl = ""
        //咨讯样式 服务列表
        serviceBannerPicRatio = 0f
        newsListHorizontalRatio = 0f
        appName = ""
        appLogo = null
        appVersion = null
        newsIsCommNewsTitleTop = null
        newsIsTopicNewsTitleTop = null
        newsIsActivityNewsTitleTop = null
        newsIsVideoNewsTitleTop = null
        newsIsLiveNewsTitleTop = null
        newsIsVideoAlbumNewsTitleTop = null
        appThemeColor = 0
        newsdetailspage_icon_changelisttype_Grid = null
        newsListOnePicRatio = 0f
        newsListOneVideoAlbumRatio = 0f
        newsListHeaderFraction = 0f
        newsListOneTopicRatio = 0f
        newsListOneActivityRatio = 0f
        newsListOneBigLivePicRatio = 0f
        newsListOneBigVideoPicRatio = 0f
        newsListOneBigPicRatio = 0f
        xsb_mine_header_bg_end_color = 0
        newsListTabBgColor = 0
        //ListenNews 语音播报
        listenNewsConfig = null
        listNewsConfigLocal = null
        // Marks the persisted network list as stale without dropping it, so its getter re-reads
        // MMKV under the current tenant key.
        listNewsConfigNetStale = true
        allowCopy = null
        news_detail_bottom_showShare = null
    }

    //--------------------------服务列表----------------------//

    //服务Banner图片比例
    var serviceBannerPicRatio: Float = 0f
        get() {
            // 0f means not yet computed, so a ratio that really comes out as 0 is derived again on
            // every read.
            if (field == 0f)
                field = getRatioPercent(config?.package_info?.service_img_config, R.fraction.service_banner_pic_ratio)
            return field
        }

    //资讯列表Tab背景色（主题色12%透明度）
    var newsListTabBgColor: Int = 0
        get() {
            if (field == 0)
                // Derived from appThemeColor, so after clear() both are recomputed together and
                // the tab color follows a new theme.
                field = appThemeColor.withColorAlpha(0.12f)

            return field
        }


    //-------------------------- 资讯列表配置----------------------//
    //资讯多图新样式-多图图片比例
    var newsListHorizontalRatio: Float = 0f
        get() {
            if (field == 0f)
                field = getRatioPercent(config?.package_info?.custom_img_config, R.fraction.news_list_horizontal_ratio)
            return field
        }

    /**
     * 个人中心头部背景渐变结束色
     */
    var xsb_mine_header_bg_end_color: Int = 0
        get() {
            if (field == 0)
                // Same theme color at 60% alpha; any nonzero value assigned through the setter
                // sticks until clear().
                field = appThemeColor.withColorAlpha(0.6f)
            return field
        }

    /**
     * 一张焦点新闻图比例（单图/多图）
     */
    var newsListOnePicRatio: Float = 0f
        get() {
            if (field == 0f)
                field = getRatioPercent(config?.package_info?.new_list_img_config, R.fraction.news_list_one_pic_ratio)
            return field
        }

    /**
     * 一张活动新闻图（长图）
     */
    var newsListOneActivityRatio: Float = 0f
        get() {
            if (field == 0f)
                field = getRatioPercent(config?.package_info?.activity_list_img_config, R.fraction.news_list_one_Activity_ratio)
            return field
        }

    /**
     * 一张直播新闻图
     */
    var newsListOneBigLivePicRatio: Float = 0f
        get() {
            if (field == 0f)
                field = getRatioPercent(config?.package_info?.live_list_img_config, R.fraction.news_list_one_big_live_pic_ratio)
            return field
        }

    /**
     * 一张大图视频新闻图
     */
    var newsListOneBigVideoPicRatio: Float = 0f
        get() {
            if (field == 0f)
                field = getRatioPercent(config?.package_info?.video_list_big_img_config, R.fraction.news_list_one_big_video_pic_ratio)
            return field
        }

    /**
     * 一张大图的图片比例
     */
    var newsListOneBigPicRatio: Float = 0f
        get() {
            if (field == 0f)
                field = getRatioPercent(config?.package_info?.new_list_big_img_config, R.fraction.news_list_one_big_pic_ratio)
            return field
        }

    /**
     * 一张专题新闻图比例
     */
    var newsListOneTopicRatio: Float = 0f
        get() {
            if (field == 0f)
                field = getRatioPercent(config?.package_info?.subject_img_config, R.fraction.news_list_one_Topic_ratio)
            return field
        }

    /**
     * 一张系列新闻图比例
     */
    var newsListOneVideoAlbumRatio: Float = 0f
        get() {
            if (field == 0f)
                field = getRatioPercent(config?.package_info?.series_list_img_config, R.fraction.news_list_one_VideoAlbum_ratio)
            return field
        }

    /**
     * 头部标签比例
     */
    var newsListHeaderFraction: Float = 0f
        get() {
            if (field == 0f)
                field = getRatioPercent(config?.package_info?.focus_img_config, R.fraction.news_list_header_fraction)
            return field
        }


    //--------------------------语音播报配置----------------------//
    var listenNewsConfig: List<ListenNewsConfigBean>? = null
        get() {
            if (field == null) {
                // Prefers the list saved from the network when it has at least one entry;
                // otherwise it uses the bundled asset list for the tenant, which may itself be
                // null.
                field = if (!listNewsConfigNet.isNullOrEmpty()) listNewsConfigNet else listNewsConfigLocal
            }
            return field
        }
    var listNewsConfigLocal: List<ListenNewsConfigBean>? = null
        get() {
            if (field == null) {
                try {
                    val str = FileUtils.readAssetText("listen_news_config.json", XSBCoreApplication.getInstance())
                    // The asset is a JSON object keyed by tenant id, each holding that tenant's
                    // list; a tenant missing from it yields null.
                    val map: Map<String, List<ListenNewsConfigBean>> = Gson().fromJson(str, object : TypeToken<Map<String, List<ListenNewsConfigBean>>>() {}.type)
                    field = map[XSBCoreApplication.getInstance().tenanT_ID]
                } catch (e: Exception) {
                    // A failed read leaves the field null, so the asset is read and parsed again
                    // on the next access.
                    e.fillInStackTrace()
                }
            }
            return field
        }

    private var listNewsConfigNetStale = false

    var listNewsConfigNet: List<ListenNewsConfigBean>? = null
        get() {
            // Reloads when nothing is cached yet or clear() flagged the value stale; the flag is
            // reset first so one reload serves later reads.
            if (field == null || listNewsConfigNetStale) {
                listNewsConfigNetStale = false
                field = null
                try {
                    // The key is suffixed with the tenant id, so each tenant has its own saved
                    // list; an empty or unparsable string leaves the field null.
                    field = Gson().fromJson(
                        SPUtil_MMKV.get().getString("listen_config_net" + XSBCoreApplication.getInstance().tenanT_ID, ""),
                        object : TypeToken<List<ListenNewsConfigBean>>() {}.type
                    )
                } catch (e: Exception) {
                    e.fillInStackTrace()
                }
            }
            return field
        }
        set(value) {
            // Keeps the new list in memory and persists it as JSON under the same tenant key the
            // getter reads; a null list is stored as the JSON text null.
            try {
                field = value
                SPUtil_MMKV.get()
                        .put("listen_config_net" + XSBCoreApplication.getInstance().tenanT_ID, Gson().toJson(field))
            } catch (e: Exception) {
                e.fillInStackTrace()
            }
        }


    /**
     * 按“;”分割比例字符串，返回第二项与第一项之比（保留四位小数）
     */
    @SuppressLint("DefaultLocale")
    private fun getRatioPercent(size: String?, @FractionRes fId: Int): Float {
        // A missing string or one without ";" falls back to the fraction resource, read with base
        // 1 so the result is the raw fraction value.
        return if (size.isNullOrEmpty() || !size.contains(";")) {
            XSBCoreApplication.getInstance().resources.getFraction(fId, 1, 1)
        } else try {
            // For "750;422": a = 750, b = 422, round(422 * 10000 / 750) = round(5626.67) = 5627,
            // and 5627 / 10000f = 0.5627, the height-to-width ratio.
            val strings = size.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val a = strings[0].toFloat()
            val b = strings[1].toFloat()
            // A zero first value would divide by zero, so a ratio of 1 is returned instead.
            if (a == 0f) {
                1f
            } else Math.round(b * 10000 / a) / 10000f
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            // Non-numeric parts also give a square 1:1 ratio instead of the resource default.
            1f
        }
    }


    //-------------------------- app基础配置----------------------//
    //应用图标
    var appLogo: Any? = null
        get() {
            if (field == null)
                // Either the configured logo value or the bundled resource id, hence the Any type.
                field = config?.package_info?.app_logo
                        ?: R.mipmap.app_logo
            return field
        }

    //应用名称
    var appName: String = ""
        get() {
            // The configured name wins; when it is missing or empty, the installed application's
            // label is used.
            if (field.isEmpty()) {
                field = config?.package_info?.name
                        ?: ""
                if (field.isEmpty()) {
                    val pm = XSBCoreApplication.getInstance().packageManager
                    val mPackageName = XSBCoreApplication.getInstance().packageName
                    //Android 13 及以上使用 PackageInfoFlags
                    val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        pm.getPackageInfo(mPackageName, PackageManager.PackageInfoFlags.of(0L))
                    } else {
                        pm.getPackageInfo(mPackageName, 0)
                    }
                    field = packageInfo.applicationInfo?.loadLabel(pm)?.toString() ?: ""
                }
            }
            return field
        }

    //app版本号
    var appVersion: String? = null
        get() {
            if (field == null) {
                field = XSBCoreApplication.getInstance().appVersion
            }
            return field
        }

    //分享的域名url地址
    var shareUrl: String = ""
        get() {
            if (field.isEmpty()) {
                field = java.net.URI.create(config?.package_info?.share_url ?: "").host ?: getResToString(R.string.router_default_shareUrl_host)
            }
            return field
        }

    var clientHost: String = ""
        get() {
            if (field.isEmpty())
                // No fallback: with no configured host this stays "" and is looked up again on
                // each read.
                field = config?.package_info?.txz_host
                        ?: ""
            return field
        }
    var clientId: Int = 0
        get() {
            if (field == 0)
                // A configured 0 counts as unset, so the resource client id is used for it as
                // well.
                field = config?.package_info?.zbtxz_client_id
                        ?: getResToInt(R.integer.app_client_id)
            return field
        }
    //列表缩进
    var listIdent: Int = 0
        get() {
            // Not cached: each read takes the current config value, and when it is absent the last
            // value seen, or 0, is kept.
            config?.package_info?.list_indent?.let {
                field = it
            }
            return field
        }



    //当前租户是否为 DJ 新闻（租户id 312）
    val isDJNews: Boolean
        get() = XSBCoreApplication.getInstance().tenanT_ID == "312"

    //--------------------------是否支持app长按操作文本--------------------------//
    var allowCopy: Boolean? = null
        get() {
            if (field == null) {
                // Without package_info the resource default applies; with it, copying is allowed
                // unless allow_copy is exactly 0, so a null allow_copy also means allowed.
                field = if (config?.package_info == null) getToBool(R.bool.news_web_detail_longClickable)
                else config?.package_info?.allow_copy != 0
            }
            return field
        }

    //---------------------------资讯列表/资讯栏目下新闻标题是否显示在上方--------------------------//
    //公共新闻标题显示在上方  true:是 false:不是
    var newsIsCommNewsTitleTop: Boolean? = null
        get() {
            if (field == null) {
                // -1 selects the resource default and 1 means title on top; any other value,
                // including no config at all (null is not -1), gives false. The title-position
                // getters below follow the same rule with their own fields.
                field = if (config?.package_info?.pics_style == -1)
                    getToBool(R.bool.news_isCommNewsTitleTop)
                else config?.package_info?.pics_style == 1
            }
            return field
        }

    /**
     * 专题新闻标题是否置顶
     */
    var newsIsTopicNewsTitleTop: Boolean? = null
        get() {
            if (field == null) {
                field = if (config?.package_info?.group_big_img_style == -1)
                    getToBool(R.bool.news_isTopicNewsTitleTop)
                else config?.package_info?.group_big_img_style == 1
            }
            return field
        }

    /**
     * 活动新闻标题是否置顶
     */
    var newsIsActivityNewsTitleTop: Boolean? = null
        get() {
            if (field == null) {
                field = if (config?.package_info?.activity_big_img_style == -1)
                    getToBool(R.bool.news_isActivityNewsTitleTop)
                else config?.package_info?.activity_big_img_style == 1
            }
            return field
        }

    /**
     * 视频新闻标题是否置顶
     */
    var newsIsVideoNewsTitleTop: Boolean? = null
        get() {
            if (field == null) {
                field = if (config?.package_info?.video_big_img_style == -1)
                    getToBool(R.bool.news_isVideoNewsTitleTop)
                else config?.package_info?.video_big_img_style == 1
            }
            return field
        }

    /**
     * 直播新闻标题是否置顶
     */
    var newsIsLiveNewsTitleTop: Boolean? = null
        get() {
            if (field == null) {
                field = if (config?.package_info?.live_big_img_style == -1)
                    getToBool(R.bool.news_isLiveNewsTitleTop)
                else config?.package_info?.live_big_img_style == 1
            }
            return field
        }

    /**
     * 系列新闻标题是否置顶
     */
    var newsIsVideoAlbumNewsTitleTop: Boolean? = null
        get() {
            if (field == null) {
                field = if (config?.package_info?.video_album_big_img_style == -1)
                    getToBool(R.bool.news_isVideoAlbumNewsTitleTop)
                else config?.package_info?.video_album_big_img_style == 1
            }
            return field
        }

    var userAgent: String = ""
        get() {
            if (field.isEmpty())
                // The configured client code becomes the WebView user agent; without it the
                // resource string is used.
                field = config?.package_info?.client_code
                        ?: getResToString(R.string.xsb_view_webView_userAgent)
            return field
        }
    var invite_share_title: String = XSBCoreApplication.getInstance().getString(R.string.share_default_title)
        get() {
            // A non-empty configured title always wins; the field only keeps the default read at
            // construction or a value set through the setter.
            config?.package_info?.invite_share_title?.let { if (it.isNotEmpty()) return it }
            return field
        }
    var invite_share_desc: String = ""
        get() {
            // Same rule as the title, but with no built-in default the description stays "" unless
            // set.
            config?.package_info?.invite_share_desc?.let { if (it.isNotEmpty()) return it }
            return field
        }
    var appThemeColor: Int = 0
        get() {
            if (field == 0)
                // Called with let, not ?.let, so a missing config still reaches the block with
                // null and takes the resource color.
                config?.package_info?.app_theme_color.let {
                    field = (if (it.isNullOrEmpty())
                        getToColor(R.color.color_normal_theme)
                    else
                        Color.parseColor(if (it.startsWith("#")) it else "#$it")
                            )
                }
            return field
        }

    //资讯列表切换图标是否为宫格样式
    var newsdetailspage_icon_changelisttype_Grid: Boolean? = null
        get() {
            if (field == null) {
                val navListStyle = config?.package_info?.app_nav_list_style
                // A non-empty style selects the grid icon only when it is exactly "1"; other
                // values give false.
                field = if (navListStyle.isNullOrEmpty())
                    getToBool(R.bool.newsdetailspage_icon_changelisttype_Grid)
                else
                    navListStyle == "1"
            }
            return field
        }


    //备用接口地址，返回其域名
    var backup_base_url: String? = null
        get() {
            // Getter has two stages: make sure the stored URL is non-empty, then return only its
            // host.
            field?.let {
                if (it.isEmpty()) {
                    field = XSBCoreApplication.getInstance().getString(R.string.net_url_host_app)
                }
            } ?: run {
                // First read loads the saved URL, with the bundled host string as default; an
                // empty saved value is replaced by that string below.
                field = SPUtil_MMKV.get().getString("backup_url", XSBCoreApplication.getInstance().getString(R.string.net_url_host_app))
                try {
                    if (field!!.isEmpty()) {
                        field = XSBCoreApplication.getInstance().getString(R.string.net_url_host_app)
                    }
                } catch (e: Exception) {
                    LogUtils.logErrorLong(e.message)
                }
            }
            return try {
                val url = field
                if (url.isNullOrEmpty())
                    url
                else
                    URI(url).host.let { if (it.isNullOrEmpty()) url else it }
            } catch (e: Exception) {
                LogUtils.logErrorLong("提取域名失败: ${e.message}")
                // If the string cannot be parsed as a URI, the stored value is returned as is.
                field
            }
        }
        set(value) {
            // The full URL is stored and persisted, while the getter returns only its host.
            field = value
            SPUtil_MMKV.get().put("backup_url", field)
        }

    /**
     * Read from MMKV once, when the instance is built; the setter keeps memory and storage in
     * step.
     */
    var force_backup_base_url: Int = SPUtil_MMKV.get().getInt("force_backup", 0)
        get() = field
        set(value) {
            field = value
            SPUtil_MMKV.get().put("force_backup", field)
        }
    /**
     * Kept in memory only, so it starts false for each new instance and is not persisted.
     */
    var use_backup_base_url: Boolean = false


    //新闻详情底部是否显示分享
    var news_detail_bottom_showShare: Boolean? = null
        get() {
            if (field == null) {
                try {
                    val str = FileUtils.readAssetText("news_detail_bottom_showShare.json", XSBCoreApplication.getInstance())
                    val map: Map<String, Boolean> = Gson().fromJson(str, object : TypeToken<Map<String, Boolean>>() {}.type)
                    // A tenant missing from the asset map gives false; only a failed read or parse
                    // leaves null, which makes the next access try again.
                    field = map[XSBCoreApplication.getInstance().tenanT_ID] == true
                } catch (e: Exception) {
                    e.fillInStackTrace()
                }
            }

            return field
        }

    /**
     * 设置/获取 租户id和站点id 的对应关系
     * key 租户id,value 租户配置的site_id
     */
    private val siteIdMap = mutableMapOf<String, String>()

    /**
     * @return 租户对应的站点id，获取不到时返回 unknown
     */
    fun getTenantSiteId(tenantId: String = XSBCoreApplication.getInstance().tenanT_ID): String {
        // Cached ids are returned without touching storage; ids not found are not cached, so each
        // call for them reads MMKV again.
        if (siteIdMap.containsKey(tenantId)) {
            siteIdMap[tenantId]?.let { return it }
        }
        try {
            // Parses the tenant's stored tenant-list entry, caches its site_id under the tenant id
            // and returns it; a missing entry or site_id falls through to "unknown".
            Gson().fromJson(SPUtil_MMKV.get().getString("tenant_list_locatino_file" + tenantId), TenantListResponseData::class.java)?.site_id?.apply { siteIdMap[tenantId] = this }?.also {
                return it
            }
        } catch (e: Exception) {
            LogUtils.logErrorLong(e.message)
        }
        return "unknown"
    }

    /**
     * config 不为null配置则更新,为null获取配置
     *
     * 内部存了型号，所以不用返回，可以获取
     */
    fun updateAppBaseConfig(config: NewsConfigResponse? = null) {
        // Logs the full incoming config as JSON before it is stored.
        if (config != null)
            LogUtils.logError("hhw", Gson().toJson(config))
        val cacheKey = "NewsConfigResponse_" + XSBCoreApplication.getInstance().tenanT_ID
        // Must run before the new config is assigned so no cached value from the old config
        // outlives the switch.
        clear()
        if (config == null)
            // Without an argument the config cached for the current tenant is loaded; with one, it
            // is kept and written back under that tenant's key.
            this.config = JSON.parseObject(SPUtil_MMKV.get().getString(cacheKey), NewsConfigResponse::class.java)
        else {
            this.config = config
            SPUtil_MMKV.get().put(cacheKey, JSON.toJSONString(config))
        }
    }

    companion object {
        @get:JvmName("getSharedInstance")
        val instance: AppBaseConfigUtils by lazy { AppBaseConfigUtils() }

        @JvmStatic
        fun getInstance(): AppBaseConfigUtils = instance
    }
}
