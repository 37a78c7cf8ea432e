package com.pribevan.xsb_mine.bean

/**
 * desc   : 勋章对象
 */
data class MineMedalBean(
        /**icon*/
        var icon :String?,
        /**名称*/
        var name :String?,
        /**id*/
        var id :String?,
        /**标题*/
        var profile :String?
)
