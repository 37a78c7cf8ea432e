/*
 * Holds one chat message: an integer type plus content of any kind.
 */
package com.pribevan.xsb_live.mvvm.model.bean

data class ChatMessage(
    var type:Int ?=0,
    var content:Any ?=""
) {
    /**
     * Body property, so equals, hashCode, toString and copy ignore it.
     */
    var liveId:String ?=null
}
