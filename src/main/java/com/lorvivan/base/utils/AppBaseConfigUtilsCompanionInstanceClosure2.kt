/*
 * Singleton function object that builds a new AppBaseConfigUtils on each invoke.
 */
package com.lorvivan.base.utils

internal object AppBaseConfigUtilsCompanionInstanceClosure2 : () -> AppBaseConfigUtils {
    override fun invoke(): AppBaseConfigUtils {
        return AppBaseConfigUtils()
    }
}
