/*
 * Returns four fixed text size labels as a new list each call.
 */
package com.app.utils.kt

/**字号大小文字描述*/
internal object KtUtilsTextAllSizeStringClosure2 : () -> List<String> {
    override fun invoke(): List<String> = listOf("小", "标准", "大", "超大")
}
