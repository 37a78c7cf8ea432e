/*
 * Carries a quoted reply's content, id and tenant id, and any of them may be null.
 */
package com.tormenix.xsb_richEditText.models

import java.io.Serializable

data class ReplyQuoteVO(
    var content: String?,
    var id: String?,
    var tenantId: String?
) : Serializable
