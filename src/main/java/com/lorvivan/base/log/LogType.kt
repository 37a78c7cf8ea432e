/*
 * Defines the two valid log type codes, 1 and 2, and checks an int against them.
 */
package com.lorvivan.base.log

@Retention(AnnotationRetention.SOURCE)
annotation class LogType {
    companion object {
        const val LISTEN_NEWS = 1
        const val SWITCH = 2

        fun isAvailable(type: Int): Boolean {
            return type == LISTEN_NEWS||type == SWITCH
        }
    }
}
