/*
 * Mutable data holder whose fields are all nullable, so any property may be absent; being a data
 * class, it supplies equality and copy.
 */
package com.pribevan.xsb.settings.bean

data class Properties(
    var adcode: Int?,
    var name: String?,
    var center: List<Float>?,
    var centroid: List<Float>?,
    var childrenNum: Int?,
    var cid: Int?,
    var index: Int?,
    var level: String?,
    var parent: Parent?,
    var subFeatureIndex: Int?,
    var acroutes: List<Int>?
)
