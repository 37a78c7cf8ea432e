/*
 * Converts any value to its string form; null gives "null".
 */
package com.pribevan.xsb_uploader_video.slice.utils

internal object ExtJoinToSelfStringClosure : (Any?) -> CharSequence {
    override fun invoke(it: Any?): CharSequence = it.toString()
}
