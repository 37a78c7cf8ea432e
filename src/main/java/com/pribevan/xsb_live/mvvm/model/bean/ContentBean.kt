/*
 * Pairs a Content with its live id, account id and type, and gives every field a default.
 */
package com.pribevan.xsb_live.mvvm.model.bean

data class ContentBean(
    var liveId: Int = 0,
    var accountId: String = "",
    var type: Int = 0,
    var content: Content = Content()
) {

}
