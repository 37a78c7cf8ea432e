/*
 * Keeps two nullable URL strings in one shared instance, created on the first read of instance and
 * returned unchanged afterwards.
 */
package com.lorvivan.base.utils

/**
 * 存储的一些变量
 */
class ShareDataManagerUtils {
    var weatherLogoUrl: String? = null
    var apkLinkUrl: String? = null

    companion object {
        private var utils: ShareDataManagerUtils? = null
        val instance: ShareDataManagerUtils?
            get() {
                if (utils == null) {
                    utils = ShareDataManagerUtils()
                }
                return utils
            }
    }
}
