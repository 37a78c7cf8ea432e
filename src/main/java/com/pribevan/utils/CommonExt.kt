/*
 * Context extensions for putting plain text on the system clipboard and reading it back, plus two
 * formatters that turn a colour into a "#AARRGGBB" string, one from a colour int and one from a
 * colour resource id.
 */
package com.pribevan.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color

fun Context.copyToClipBoard(content: String) {
    val cm: ClipboardManager =  getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // 创建普通字符型ClipData
    val mClipData = ClipData.newPlainText("content", content)
    // 将ClipData内容放到系统剪贴板里。
    cm.setPrimaryClip(mClipData)
}

/**
 * Returns null when there is no clip or the clip has no items; only the first item is read.
 */
fun Context.getClipBoard(): String? {
    val cm: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = cm.primaryClip
    var content: String? = null
    if (clip != null && clip.itemCount > 0) {
        val item = clip.getItemAt(0)
        // The item's text, coerced to a string when the item holds a URI or intent.
        content = item?.coerceToText(this)?.toString()
    }
    return content
}

/**
 * Each channel, alpha first, is padded to two lowercase hex digits. For example, opaque red
 * 0xFFFF0000 gives "#ffff0000", and an alpha of 0x0A becomes "0a" rather than "a".
 */
fun getColorHexByColor(color: Int): String {
    val result: StringBuffer = StringBuffer()
    val a: String = Integer.toHexString(Color.alpha(color)).padStart(2, '0')
    result.append("#")
    result.append(a)
    val r: String = Integer.toHexString(Color.red(color)).padStart(2, '0')
    val g: String = Integer.toHexString(Color.green(color)).padStart(2, '0')
    val b: String = Integer.toHexString(Color.blue(color)).padStart(2, '0')
    result.append(r)
    result.append(g)
    result.append(b)
    return result.toString()
}

fun Context.getColorHexById(id: Int): String {
    val result = StringBuffer()
    // This uses the theme-less getColor, which throws Resources.NotFoundException for an unknown
    // id.
    val color = resources.getColor(id)
    result.append("#")
    val a: String = Integer.toHexString(Color.alpha(color)).padStart(2, '0')
    result.append(a)
    val r: String = Integer.toHexString(Color.red(color)).padStart(2, '0')
    val g: String = Integer.toHexString(Color.green(color)).padStart(2, '0')
    val b: String = Integer.toHexString(Color.blue(color)).padStart(2, '0')
    result.append(r)
    result.append(g)
    result.append(b)
    return result.toString()
}
