/*
 * Rewrites rich-text HTML by plain string replacement. Jsoup is used only to find span styles or
 * img sources, and each value found is replaced in the original string, so the result keeps the
 * input's own markup rather than Jsoup's reformatted output. Null or empty input comes back
 * unchanged.
 */
@file:JvmName("HtmlRepairContentKt")

package com.tormenix.xsb_richEditText.utils

import com.pribevan.mvp.utils.getImgZipUrl
import com.pribevan.mvp.utils.getImageZip
import org.jsoup.Jsoup

/**
 * 在富文本 span 的 style 属性中的分号后补空格
 */
fun formatHtmlContent(content: String?): String? {
    if (content.isNullOrEmpty()) return content
    Jsoup.parse(content)?.let { document ->   //文档编辑
        var replace: String = content
        val elementsByTag = document.getElementsByTag("span")      // 获取内容span
        for (item in elementsByTag) {
            //<span style="font-family: 微软雅黑; color: #E9091C; font-size: 13.0012px;">峰鹿谨防</span>
            val span = item.getElementsByTag("span").eq(0)
            val attr = span.attr("style")
            // For example "color: red;font-size: 13px" becomes "color: red; font-size: 13px", and
            // the new text replaces every occurrence of the old style text.
            val newStyle = attr.replace(";", "; ")
            replace = replace.replace(attr, newStyle) //修复内容空格的问题
        }
        return replace
    }
    return content
}

/**
 * 未开启图片压缩时，把富文本中的图片地址替换为压缩地址
 */
fun repairHtmlContent(content: String?): String? {
    // Runs only when getImageZip() is false and there is content; otherwise the input is returned
    // as is.
    if (!getImageZip() && !content.isNullOrEmpty()) {
        var replace: String = content
        Jsoup.parse(content)?.let { document ->   //文档编辑
            val elementsByTag = document.getElementsByTag("img")                               // 获取图片
            for (item in elementsByTag) {
                val oldUrl = item.getElementsByTag("img").eq(0).attr("src")                   //获取原始图片url
                val zipImgUrl = getImgZipUrl(oldUrl)                           // 压缩url
                // If getImgZipUrl gives null the source stays as it was. Every occurrence of the
                // old URL in the string is replaced.
                replace = replace.replace(oldUrl, zipImgUrl ?: oldUrl)  //修复内容图片的问题
            }
        }
        return replace
    }
    return content

}
