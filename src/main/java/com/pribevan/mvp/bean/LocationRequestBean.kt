/*
 * Holds one location fix; every field has a default, so no-argument construction works.
 */
package com.pribevan.mvp.bean

data class LocationRequestBean(
        var status: Int = 1,
        var provider: Int = 2,
        var latitude: Double = 0.0,
        var longitude: Double = 0.0,
        var accuracy: Double = 0.0//精度
)
