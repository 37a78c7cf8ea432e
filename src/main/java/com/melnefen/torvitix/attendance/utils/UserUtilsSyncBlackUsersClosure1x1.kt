/*
 * Supplies the header block for both sync requests, reading ids from the application instance at
 * request time.
 */
package com.melnefen.torvitix.attendance.utils

import com.drake.net.request.UrlRequest
import com.pribevan.xsb_core_net.application.XSBCoreApplication

// Adds the current session and account ids as request headers.
internal object UserUtilsSyncBlackUsersClosure1x1 : (UrlRequest) -> Unit {
    override fun invoke(request: UrlRequest) {
        // A missing session falls back to an empty header value rather than omitting the header.
        request.addHeader(
            "X-SESSION-ID",
            XSBCoreApplication.getInstance().sessionId?.id ?: ""
        )
        request.addHeader(
            "X-ACCOUNT-ID",
            XSBCoreApplication.getInstance().account.id ?: ""
        )
    }
}
