/*
 * Mutable holder whose fields all start as null, so any value that is never set stays null, and
 * callers must null-check each field before use.
 */
package com.pribevan.mvp.bean

class NewsWenJIQZRYBean {
    var addtime: String? = null
    var id: Int? = null
    var uid: Int? = null
    var area: Int? = null
    var territory: Int? = null
    var title: String? = null
    var city: String? = null
    var content: String? = null
    var zan: Int? = null
    var tj: Int? = null
    var audit: Int? = null
    var deltype: Int? = null
    var ip: String? = null
    var tjtime: String? = null
    var username: String? = null
}
