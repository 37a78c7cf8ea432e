/*
 * Holds shared mutable flags and the timing-type codes that the setting dialogs compare against
 * the manager's timingType.
 */
package com.lorvivan.listen_news.config

import kotlin.jvm.JvmField

object ListenNewsConfig {

    var mCloseListen = false

    @JvmField
    var FLOAT_VIEW_TAG = "FLOAT_VIEW_TAG"

    var TINING_SETTING_CURRENT = -1

    var TINING_SETTING_15 = 15

    var TINING_SETTING_30 = 30

    var TINING_SETTING_CLOSE = 0

    var TINING_SETTING_SELF = -2

}
