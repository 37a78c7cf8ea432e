/*
 * Sends article entry and exit events to a remote log server and builds app start and stop event
 * beans. getReportKey reads the id and tenantId query parameters from an article URL, finds the
 * matching entry in the bundled report_name.json asset, then fetches a key over HTTP on a
 * background coroutine. With that key, leaveOrComment fills the commin template, Gson serializes
 * it, and requestData posts it AES-encrypted. startOrStop fills the start template in the same way
 * but only returns the bean. applicationScope uses a SupervisorJob, so one failed launch does not
 * cancel later ones.
 */
package com.pribevan.xsb_statistics.report

import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import cn.torvavel.news.analytics.DeviceUtil
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import news.shuwen.analytics.ComminBean
import news.shuwen.analytics.OkhttpUtils
import news.shuwen.analytics.ReportCityData
import news.shuwen.analytics.StartOrStopBean
import news.shuwen.analytics.util.AESUtils
import news.shuwen.analytics.util.HashUtils
import news.shuwen.analytics.util.UniqueId
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Every leaveOrComment call parses this template again. Any field that call does not set keeps the
 * value written here.
 */
val commin = "{  \"eid\" : 65536,\n  \"ekey\" : \"comeIn\",  \"etime\" : 1762943829150,  \"eargs\" : {\n    \"access\" : \"1\",    \"siteId\" : \"18035\",    \"device_model\" : \"PD1932\",    \"targetId\" : \"12043204\",    \"ip\" : \"192.168.43.5\",    \"os\" : \"Android\",    \"url\" : \"https://news.example/webDetails/news?id=12659355&tenantId=312\",\n    \"brand\" : \"vivo\",\n    \"articleId\" : \"12659355\",    \"os_version\" : \"10\",    \"record_ts\" : \"1762943829146\"  },  \"sid\" : 1762943814650}"

/**
 * Declared as var, so reassigning it changes the template parsed by every later startOrStop call.
 */
var start = """{"eid" : 65536,"ekey" : "startApp","etime" : 1762936285825,"eargs" : {"access" : "1","call_type" : "0","siteId" : "526","userId" : "5a0000000000000000000001","device_model" : "PD1932","ip" : "192.168.43.5","os" : "Android","brand" : "vivo","os_version" : "10","record_ts" : "1762936285817"}}"""


/**
 * Runs on Dispatchers.IO because the coroutines it launches make blocking OkHttp execute calls.
 */
private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/**
 * Reads and parses the whole asset again on every call, with no caching. It returns null when the
 * asset cannot be opened or read. A Gson parse error is not an IOException, so it propagates to
 * the caller.
 */
private fun getObjectFromAssets(context: Context): ArrayList<ReportCityData>? {
    return try {
        val inputStream = context.assets.open("report_name.json")
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        val stringBuilder = StringBuilder()
        var line: String?
        while (bufferedReader.readLine().also { line = it } != null) {
            stringBuilder.append(line)
        }

        bufferedReader.close()
        inputStream.close()

        val gson = GsonBuilder().create()

        // The anonymous TypeToken keeps the generic element type that erasure would otherwise
        // lose, so Gson builds ReportCityData elements.
        gson.fromJson(stringBuilder.toString(), object : TypeToken<List<ReportCityData>>() {}.type)
    } catch (e: IOException) {
        null
    }
}

/**
 * 获取key
 */
fun getReportKey(httpurl: String?, leave: Boolean) {
    // A null or empty URL sends nothing.
    if (TextUtils.isEmpty(httpurl))
        return
    val parse = Uri.parse(httpurl)
    val targentId = parse.getQueryParameter("id")
    val tenantId = parse.getQueryParameter("tenantId")
    // An event is reported only when both id and tenantId are present in the query string.
    if (TextUtils.isEmpty(tenantId) || TextUtils.isEmpty(targentId))
        return
    if (tenantId == null)
        return
    val instance = XSBCoreApplication.getInstance()
    val objectFromAssets = getObjectFromAssets(instance)
    var thisApply: ReportCityData? = null
    if (objectFromAssets != null) {
        // The loop does not break, so the last matching entry wins. For example, if two entries
        // both match "312", the second one is used.
        for (index in objectFromAssets) {
            if (index.e() == tenantId) {
                thisApply = index
            }
        }
    }
    if (thisApply != null) {
        try {
            // Launches the work and returns at once. The caller gets no result and no signal when
            // reporting finishes or fails.
            applicationScope.launch {
                // The hash input concatenates the results of c() and then a(), so swapping their
                // order changes the key request.
                val md5 = HashUtils.md5(thisApply.c() + thisApply.a())
                val uniqueId = UniqueId.getUniqueId(XSBCoreApplication.getInstance())
                val url =
                    "https://dot.xinhuazhiyun.com/logserver/key?appkeyx=${Uri.encode(md5)}&pkg=${Uri.encode(thisApply.c())}&uid=${Uri.encode(uniqueId)}"
                val header = Request.Builder()
                header.get()
                val request = header.url(url).build()
                val newCall = OkhttpUtils.c().b().newCall(request)
                // 网络失败时直接放弃，避免协程中未捕获的异常
                val response = try {
                    newCall.execute()
                } catch (_: IOException) {
                    return@launch
                }
                // The finally block closes the response on success, on early return and on a
                // caught exception.
                try {
                    val body = response.body
                    if (body != null) {
                        val string = body.string()
                        if (string != null) {
                            // Missing "data" or "key" fields make JSONObject throw JSONException,
                            // which the catch below swallows.
                            val jsonObject1 = JSONObject(string)
                            val data =
                                jsonObject1.getJSONObject("data")
                            if (data != null) {
                                val key = data.getString("key")
                                if (TextUtils.isEmpty(key))
                                    return@launch
                                // A false leave reports "comeIn" and a true leave reports "leave".
                                // Both paths share the same key, uid and package.
                                if (!leave) {
                                    // requestData runs inside this try block, so an IOException
                                    // from its upload is swallowed by the catch below.
                                    requestData(
                                        key,
                                        uniqueId,
                                        thisApply.c(),
                                        Gson().toJson(
                                            leaveOrComment(
                                                "comeIn",
                                                httpurl,
                                                targentId,
                                                thisApply.d()
                                            )
                                        )
                                    )
                                } else {
                                    requestData(
                                        key,
                                        uniqueId,
                                        thisApply.c(),
                                        Gson().toJson(
                                            leaveOrComment(
                                                "leave",
                                                httpurl,
                                                targentId,
                                                thisApply.d()
                                            )
                                        )
                                    )
                                }
                            }

                        }
                    }
                } catch (_: IOException) {

                } catch (_: JSONException) {

                } finally {
                    response.close()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }
}

/**
 * Each call parses a fresh bean, so calls share no mutable state. The timestamps come from
 * separate currentTimeMillis calls and can differ by a few milliseconds. Device fields are
 * overwritten from Build and the local IP address.
 */
fun leaveOrComment(type: String, url: String?, tid: String?, sid: String?): ComminBean {
    val comminBean = Gson().fromJson(commin, ComminBean::class.java)
    comminBean.i(System.currentTimeMillis())
    comminBean.a().t(sid)
    comminBean.a().s(System.currentTimeMillis().toString())
    comminBean.a().v(url)
    comminBean.a().u(tid)
    comminBean.j(System.currentTimeMillis())
    comminBean.h(type)
    comminBean.a().s(System.currentTimeMillis().toString())
    comminBean.a().r(Build.VERSION.RELEASE)
    comminBean.a().o(Build.DEVICE)
    comminBean.a().n(Build.BRAND)
    comminBean.a().q("Android")
    comminBean.a().p(DeviceUtil.getLocalIpAddress())
    // Random.nextInt(6) yields a value from 0 to 5, sent as a string.
    comminBean.a().l(Random.nextInt(6).toString())
    return comminBean
}

/**
 * 上报
 */
private fun requestData(key: String, uid: String?, packageName: String, json: String) {
    val encrypt = AESUtils.encrypt(key, json)
    val url =
        "https://dot.xinhuazhiyun.com/logserver/submit?type=1&uid=${Uri.encode(uid)}&pkg=${Uri.encode(packageName)}"
    val mediaType = "text/plain; charset=utf-8".toMediaTypeOrNull()
    val body = encrypt.toRequestBody(mediaType)
    val request = Request.Builder().post(body).url(url).build()
    val client = OkhttpUtils.c().b()
    val call = client.newCall(request)
    val response = call.execute()
    response.close()
}


/**
 * A type of 0 gives "0" and "startApp". Any other value, for example 2, gives "1" and "stopApp".
 * The !! throws if the template parses to null. A missing account passes a null id through to the
 * bean.
 */
fun startOrStop(type: Int, sid: String?): StartOrStopBean {
    val fromJson = Gson().fromJson(start, StartOrStopBean::class.java)!!
    fromJson.a().m(if (type == 0) "0" else "1")
    fromJson.h(System.currentTimeMillis())
    fromJson.a().s(sid)
    fromJson.a().r((System.currentTimeMillis()).toString())
    fromJson.a().q(Build.VERSION.RELEASE)
    fromJson.a().t(XSBCoreApplication.getInstance().account?.id)
    fromJson.a().n(Build.DEVICE)
    fromJson.a().l(Build.BRAND)
    fromJson.a().o(DeviceUtil.getLocalIpAddress())
    fromJson.a().k(Random.nextInt(6).toString())
    fromJson.a().p("Android")
    fromJson.g(if (type == 0) "startApp" else "stopApp")
    return fromJson
}
