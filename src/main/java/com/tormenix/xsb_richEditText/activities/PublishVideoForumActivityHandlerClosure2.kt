/*
 * Builds a fresh Handler on the main looper each time it is invoked.
 */
package com.tormenix.xsb_richEditText.activities

import android.os.Handler
import android.os.Looper

internal object PublishVideoForumActivityHandlerClosure2 : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
