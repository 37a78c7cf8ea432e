/*
 * Compares two nullable lists by content and order; two nulls count as equal.
 */
package com.pribevan.xsb_mine.utils

class ListUtils {
    companion object {
        /**
         * 判断两个集合的内容是否相等
         */
        fun <T> isEqual(first: List<T>?, second: List<T>?): Boolean {
            return first == second
        }
    }
}
