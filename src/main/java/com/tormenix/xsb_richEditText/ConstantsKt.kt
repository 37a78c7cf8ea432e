/*
 * Helpers for the forum publishing screens, built around settings kept in SPUtil_MMKV under the
 * keys declared at the bottom. saveUserRecentPublishCircle and getUserRecentPublishCircle share
 * one JSON list under FORUM_RECENT_SELECTED_CIRCLES. getVideoLength fetches tenant info and writes
 * many of these keys, including the one showTopic reads, so readers see defaults until that
 * request succeeds. The remaining functions adjust views: a lambda-based drawer listener, a
 * grayscale toggle for a view, and a reflective widening of a DrawerLayout's right-edge drag zone.
 */
package com.tormenix.xsb_richEditText

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import androidx.customview.widget.ViewDragHelper
import androidx.drawerlayout.widget.DrawerLayout
import com.alibaba.fastjson.JSON
import com.tormenix.xsb_richEditText.api.NetApiInstance
import com.tormenix.xsb_richEditText.models.ForumSubjectData
import com.tormenix.xsb_richEditText.response.GetTenantInfoResponse
import com.pribevan.mvp.utils.SPUtil_MMKV
import com.pribevan.mvp.utils.img_zip_boolean
import com.pribevan.mvp.utils.img_zip_flag
import com.pribevan.utils.DensityUtil
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.factory.CreateTaskFactory

/**
 * Looks up the value by insertion-order index of the keys, or returns null when the map is null or
 * the index is past the end; for example {a→x, b→y} with position 1 gives "y".
 */
fun getImagePath(position: Int,linkHashMap: LinkedHashMap<String, String>?): String? {
    if (linkHashMap==null||position>=linkHashMap.size) return null
    val objects=linkHashMap.keys.toTypedArray()
    val valueBy = linkHashMap[objects[position]]
    return valueBy
}

//自定义drawerLayout的drawerlistener
inline fun DrawerLayout.addSimpleDrawerListener(
        crossinline onDrawerSlide: ((View, slideOffset: Float) -> Unit) = { _, _ -> },
        crossinline onDrawerOpened: ((View) -> Unit) = {},
        crossinline onDrawerClosed: ((View) -> Unit) = {},
        crossinline onDrawerStateChanged: ((newState: Int) -> Unit) = {}
): DrawerLayout.DrawerListener {
    // Each override forwards to the matching lambda, and the defaults are no-ops, so callers pass
    // only the events they need.
    val drawerListener = object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            onDrawerSlide(drawerView, slideOffset)
        }

        override fun onDrawerOpened(drawerView: View) {
            onDrawerOpened(drawerView)
        }

        override fun onDrawerClosed(drawerView: View) {
            onDrawerClosed(drawerView)
        }

        override fun onDrawerStateChanged(newState: Int) {
            onDrawerStateChanged(newState)
        }
    }
    addDrawerListener(drawerListener)
    // The listener is returned so the caller can later detach it with removeDrawerListener.
    return drawerListener
}

fun operateImgTvTopicTag(select: Boolean, imageView: View) {
    if (select) {
        //对图片进行颜色恢复
        imageView.setLayerType(View.LAYER_TYPE_NONE, null)
    } else {
        //对图片进行灰色处理
        val paint = Paint()
        val matrix = ColorMatrix()
        // Saturation 0 maps every color to gray; the filter takes effect through the paint of a
        // hardware layer, and switching back to LAYER_TYPE_NONE drops that paint, restoring the
        // colors.
        matrix.setSaturation(0f)
        paint.colorFilter = ColorMatrixColorFilter(matrix)
        imageView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }
}

//保存用户近期选择的发圈目标
fun saveUserRecentPublishCircle(subjectData: ForumSubjectData) {
    //先取出之前已经保存的的专题
    var recentCircleList: MutableList<ForumSubjectData> = ArrayList()
    val json = SPUtil_MMKV.get().getString(FORUM_RECENT_SELECTED_CIRCLES, "")
    // An empty string means nothing was saved yet, so the list stays empty.
    if (json.isNotEmpty())
        recentCircleList = JSON.parseArray(json, ForumSubjectData::class.java)

    // Covers a parse result that is null or empty, leaving a fresh mutable list for the inserts
    // below.
    if (recentCircleList.isNullOrEmpty())
        recentCircleList = ArrayList()
    //有已经选择过的相同的专题，那么移除之前的，将最新的放到最前面
    val iterator = recentCircleList.iterator()
    while (iterator.hasNext()) {
        val circle = iterator.next()

        // Only the first entry with the same id is removed before the loop stops; because every
        // save does this, the stored list holds each id at most once.
        if (circle.id == subjectData.id) {
            iterator.remove()
            break
        }
    }
    recentCircleList.add(0, subjectData)
    //只取前三个
    val subList = if (recentCircleList.size > 3) {
        recentCircleList.subList(0, 3)
    } else {
        recentCircleList
    }
    val jsonStr = JSON.toJSONString(subList)
    SPUtil_MMKV.get().put(FORUM_RECENT_SELECTED_CIRCLES, jsonStr)
}

fun getUserRecentPublishCircle(): MutableList<ForumSubjectData> {
    var recentSubjectList: MutableList<ForumSubjectData> = ArrayList()
    // Reads the list that saveUserRecentPublishCircle writes, and returns an empty list when
    // nothing is stored.
    val json = SPUtil_MMKV.get().getString(FORUM_RECENT_SELECTED_CIRCLES, "")
    if (json.isNotEmpty())
        recentSubjectList = JSON.parseArray(json, ForumSubjectData::class.java)
    return recentSubjectList
}

fun showTopic(): Int {
    // Returns the showTopic value stored by getVideoLength, or 0 before it has been stored.
    return SPUtil_MMKV.get().getInt(FORUM_PUBLISH_NEED_TOPIC, 0)
}

fun getVideoLength() {
    // Runs asynchronously, and failures are ignored, so previously stored settings stay in place
    // until a later successful response overwrites them.
    val baseTask = NetApiInstance.netApi.getTenantInfo()
    CreateTaskFactory.createTask(object : NetGoCallBack() {
        @MvpNetResult(isSuccess = false)
        fun onFail(msg: String?, code: Int) {
        }

        @MvpNetResult
        fun onNetSuccess(response: Any?) {
            val getTenantInfoResponse =
                response as GetTenantInfoResponse?
            if (getTenantInfoResponse != null) {
                val s = getTenantInfoResponse.videoLength
                SPUtil_MMKV.get().put(FORUM_VIDEO_LENGTH_KEY, s)
                if (!getTenantInfoResponse.frontName.isNullOrEmpty()) {
                    SPUtil_MMKV.get()
                        .put(FORUM_DEFAULT_SHARE_TITLE, getTenantInfoResponse.frontName)
                }
                if (!getTenantInfoResponse.originalSubjectName.isNullOrEmpty()) {
                    // The stored text is CHOOSE_TEXT followed by the subject name; an empty name
                    // removes the key instead of storing a bare prefix.
                    SPUtil_MMKV.get().put("forum_oldSelectTopicText", CHOOSE_TEXT + getTenantInfoResponse.originalSubjectName)
                }else{
                    SPUtil_MMKV.get().remove("forum_oldSelectTopicText")
                }
                SPUtil_MMKV.get().put("forum_oldSelectTopicIconNormal", getTenantInfoResponse.originalSubjectIcon)
                // The in-memory img_zip_boolean and the stored "forum_img_zip" are both true only
                // when imageCompression equals 1.
                img_zip_boolean = getTenantInfoResponse.imageCompression==1
                img_zip_flag = 1
                SPUtil_MMKV.get().put("forum_img_zip", (getTenantInfoResponse.imageCompression == 1))
                SPUtil_MMKV.get().put(FORUM_PUBLISH_NEED_TOPIC, getTenantInfoResponse.showTopic)
                SPUtil_MMKV.get().put(FORUM_openForumReporter, getTenantInfoResponse.showReporter == 1)
                SPUtil_MMKV.get().put(FORUM_postProcess, getTenantInfoResponse.postProcess)
                SPUtil_MMKV.get().put(FORUM_requiredSubject, getTenantInfoResponse.requiredSubject)
                SPUtil_MMKV.get().put(FORUM_postingSubjectStyle, getTenantInfoResponse.postingSubjectStyle)
                SPUtil_MMKV.get().put(FORUM_defaultSubjectIsAllowAudio, getTenantInfoResponse.defaultSubjectIsAllowAudio)
                // A null viewNumTypes removes the key rather than leaving an older value behind.
                if (getTenantInfoResponse.viewNumTypes != null) {
                    SPUtil_MMKV.get().put(FORUM_NEWS_LIST_SHOW_TYPE, getTenantInfoResponse.viewNumTypes)
                } else {
                    SPUtil_MMKV.get().remove(FORUM_NEWS_LIST_SHOW_TYPE)
                }
            }
        }
    }, baseTask, 0)
}

//重置drawerLayout的拖拉距离
fun DrawerLayout.setDrawerEdgeSize(displayWidthPercentage: Float) {
    // Only the right-side dragger and callback are changed. A missing field or denied access is
    // printed and the rest is skipped, but any fields already set before that point keep their new
    // values.
    try {
        //找到 rightDragger 对象
        val rightDraggerField =
            javaClass.getDeclaredField("mRightDragger")
        rightDraggerField.isAccessible = true
        val rightDraggerObj: Any = rightDraggerField.get(this)

        //改 mEdgeSize 字段值
        val mEdgeSizeField =
            rightDraggerObj.javaClass.getDeclaredField("mDefaultEdgeSize")
        mEdgeSizeField.isAccessible = true

        val mEdgeSizeField2 =
            rightDraggerObj.javaClass.getDeclaredField("mEdgeSize")
        mEdgeSizeField2.isAccessible = true

        // Edge width in pixels is the given fraction of DensityUtil.getScreenWidth(context); for example, 0.5
        // of 1080 gives 540.
        val measure =
            (displayWidthPercentage * DensityUtil.getScreenWidth(context)).toInt()

        // Both the current and the default edge size get the same width.
        mEdgeSizeField2.setInt(rightDraggerObj, measure)
        mEdgeSizeField.setInt(rightDraggerObj, measure)


        //找到 ViewDragHelper.callback 对象
        val rightCallbackField =
            javaClass.getDeclaredField("mRightCallback")
        rightCallbackField.isAccessible = true
        val rightCallbackObj = rightCallbackField.get(this) as ViewDragHelper.Callback

        //替换 callback 中的 mPeekRunnable 对象
        val mPeekRunnableField =
            rightCallbackObj.javaClass.getDeclaredField("mPeekRunnable")
        mPeekRunnableField.isAccessible = true

        // Replacing the callback's peek runnable with an empty one means the scheduled peek does
        // nothing, so a touch held in the widened edge zone no longer slides the drawer partly
        // open.
        mPeekRunnableField[rightCallbackObj] = Runnable {
            // with no modification
        }
    } catch (e: NoSuchFieldException) {
        e.printStackTrace()
    } catch (e: IllegalAccessException) {
        e.printStackTrace()
    }
}

/**
 * SP存储相关key值
 */
const val FORUM_RECENT_SELECTED_CIRCLES = "forum_recent_selected_circles"
const val FORUM_PUBLISH_NEED_TOPIC = "showTopicKey"
const val FORUM_DEFAULT_SHARE_TITLE: String = "forum_default_share_title"
const val FORUM_VIDEO_LENGTH_KEY = "FORUM_VIDEO_LENGTH_KEY"
const val FORUM_openForumReporter = "openForumReporterKey"
const val FORUM_postProcess = "forum_postProcess"
const val FORUM_requiredSubject = "forum_requiredSubject"
const val FORUM_NEWS_LIST_SHOW_TYPE = "viewNumTypesKey"

const val FORUM_VIDEO_LENGTH_DEFAULT = 600
const val FORUM_postingSubjectStyle = "forum_postingSubjectStyle"
const val FORUM_defaultSubjectIsAllowAudio = "forum_defaultSubjectIsAllowAudio"

const val CHOOSE_TEXT="选择"
