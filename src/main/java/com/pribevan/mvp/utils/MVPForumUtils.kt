/*
 * Builds cloud-storage image URLs or Uris that carry resize parameters for a target width, using
 * Tencent or Aliyun syntax as the is_img_zip_by_tencent resource selects. The compression switch
 * is read once from MMKV: img_zip_flag marks whether it has been loaded, and img_zip_boolean holds
 * the cached value. Topic button text and icon are also read from MMKV.
 */
package com.pribevan.mvp.utils

import android.net.Uri
import com.pribevan.mvp.R
import com.pribevan.utils.DensityUtil
import com.pribevan.xsb_core_net.application.XSBCoreApplication

const val img_zip = "forum_img_zip" //是否开启图片压缩  , 压缩开关开启之后有下面两个值
/**
 * -1 means the MMKV switch has not been read yet; getImageZip sets it to 1 after the first read.
 */
var img_zip_flag = -1
var img_zip_boolean = true

//screenWidth 为图片压缩的默认宽度，未传宽度或宽度为负数时使用
var screenWidth = DensityUtil.getScreenWidth(XSBCoreApplication.getInstance())

const val oldSelectTopicText = "forum_oldSelectTopicText"              //话题按钮文本
const val oldSelectTopicIconNormal = "forum_oldSelectTopicIconNormal"  //话题按钮图标

/**
 * @param realWidth 需要压缩的图片宽度
 * 阿里云的压缩
 */
fun getAliImage(imgUrl: String, realWidth: Int): String {
    // For example "a.jpg" with width 720 gives
    // "a.jpg?x-oss-process=image/resize,w_720,m_mfit&imageView2/2/w/720".
    return if (imgUrl.contains("?"))//防止用户所传链接带有参数，在后面加&x....
        "$imgUrl&x-oss-process=image/resize,w_" + realWidth + ",m_mfit&imageView2/2/w/" + realWidth
    else
        "$imgUrl?x-oss-process=image/resize,w_" + realWidth + ",m_mfit&imageView2/2/w/" + realWidth
}

/**
 * @param realWidth 需要压缩的图片宽度
 * 腾讯云的压缩
 */
fun getTencentImage(imgUrl: String, realWidth: Int): String {
    // For example "a.jpg?v=1" with width 300 gives "a.jpg?v=1&imageMogr2/thumbnail/300x".
    return if (imgUrl.contains("?"))//防止用户所传链接带有参数，在后面加&....
        "$imgUrl&imageMogr2/thumbnail/" + realWidth + "x"
    else
        "$imgUrl?imageMogr2/thumbnail/" + realWidth + "x"
}


/**
 * 获取压缩用Url
 */
fun getImgZipUrl(imgUrl: String?): String? = getImgZipUrl(imgUrl, screenWidth)

fun getImgZipUrl(imgUrl: String?, width: Int?): String? {
    // Loads the switch before first use, so the check below sees the stored value rather than the
    // initial true.
    if (img_zip_flag == -1) getImageZip()
    if (imgUrl == null) return null
    //需要压缩的图片宽度，如果为空或负数则默认为设备宽度
    val realWidth = if (width != null && width >= 0) width else screenWidth
    return if (!img_zip_boolean) {//img_zip_boolean 为 false 时拼接压缩参数
        //判断是否是腾讯云
        if (XSBCoreApplication.getInstance().resources.getBoolean(R.bool.is_img_zip_by_tencent)) getTencentImage(imgUrl, realWidth)
        else getAliImage(imgUrl, realWidth)
    } else imgUrl
}

/**
 * 获取压缩后Uri对象
 */
fun getImgZipUri(imgUrl: String?): Uri? = getImgZipUri(imgUrl, screenWidth)

fun getImgZipUri(imgUrl: String?, width: Int?): Uri? {
    if (img_zip_flag == -1) getImageZip()
    if (imgUrl == null) return null
    //需要压缩的图片宽度，如果为空或负数则默认为设备宽度
    val realWidth = if (width != null && width >= 0) width else screenWidth
    return if (!img_zip_boolean) {//img_zip_boolean 为 false 时拼接压缩参数
        //判断是否是腾讯云
        if (XSBCoreApplication.getInstance().resources.getBoolean(R.bool.is_img_zip_by_tencent)) Uri.parse(getTencentImage(imgUrl, realWidth))
        else Uri.parse(getAliImage(imgUrl, realWidth))
    } else Uri.parse(imgUrl)
}


/**
 * 用户选择了图片是否压缩
 */
fun getImageZip(): Boolean {
    if (img_zip_flag == -1) {
        img_zip_flag = 1
        // Defaults to true when the key was never stored, which leaves URLs unmodified.
        img_zip_boolean = SPUtil_MMKV.get().getBoolean(img_zip, true)
    }
    return img_zip_boolean
}

fun getOldSelectTopicText(): String? {//话题按钮文字
    return SPUtil_MMKV.get().getString(oldSelectTopicText, XSBCoreApplication.getInstance().getString(R.string.forum_select_subject_default_text))
}

fun getOldSelectTopicIconNormal(): String? {//话题按钮图标
    return SPUtil_MMKV.get().getString(oldSelectTopicIconNormal, null)
}
