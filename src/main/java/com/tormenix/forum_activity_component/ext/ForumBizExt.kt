/*
 * Provides count limits and an EditText extension that cuts overlong text to a maximum length,
 * keeping the cursor where it can and warning with a toast when the cursor had been past the cut.
 */
package com.tormenix.forum_activity_component.ext

import android.text.Editable
import android.text.Selection
import android.widget.EditText
import android.widget.Toast

val questionMinCount = 1
val questionMaxCount = 3

val selectorMinCount = 2
val selectorMaxCount = 5

/**
 * 限制输入框最大输入长度maxLength
 */
fun EditText.limitInputMaxLength(maxLength: Int) {
    val editable = text
    val str = editable.toString()
    val len = editable?.length ?: 0

    if (len > maxLength) {
        // The cursor end is read before setText, because replacing the text moves the selection.
        var selEndIndex: Int = Selection.getSelectionEnd(editable)
        val newStr = str.substring(0, maxLength)
        setText(newStr)
        val newEditable: Editable? = text

        val newLen = newEditable!!.length
        // 旧光标位置超过字符串长度
        if (selEndIndex > newLen) {
            selEndIndex = newEditable.length
            // For example, with maxLength 5, "abcdefg" and the cursor at 7, the text becomes
            // "abcde", the cursor moves to 5 and the toast shows; a cursor at 3 stays without a
            // toast.
            Toast.makeText(context, "最多只能输入${maxLength}个字", Toast.LENGTH_SHORT).show()
        }
        // 设置新光标所在的位置
        Selection.setSelection(newEditable, selEndIndex)
    }
}
