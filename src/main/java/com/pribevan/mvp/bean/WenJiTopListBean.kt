/*
 * Plain mutable holder for one list entry, where replyinfo nests another entry of the same type
 * and replyname defaults to empty, not null.
 */
package com.pribevan.mvp.bean

class WenJiTopListBean {
    var id = 0
    var content: String? = null
    var replyname: String? = ""
    var picsurl: String? = null
    var ptitle: String? = null
    var addtime: String? = null
    var title: String? = null
    var jynum = 0
    var rynum = 0
    var rtype = 0
    var cid = 0
    var hits = 0
    var jyhits = 0
    var optime: Long = 0
    var stime: Long = 0
    var replyinfo: WenJiTopListBean? = null
}
