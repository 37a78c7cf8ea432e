/*
 * One channel entry from the channel list request; every field is nullable and starts as null.
 */
package com.lorvivan.tvlive.bean

class LiveDetailBean {
    var activityId: String? = null
    var id: Int? = null
    var name: String? = null
    var link: String? = null
    var pic: String? = null
    var share_link: String? = null
    var shareSummary: String? = null
    var shareTitle: String? = null
    var tenantId: Int? = null
    var type: Int? = null
}
