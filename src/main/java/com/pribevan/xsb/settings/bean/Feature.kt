package com.pribevan.xsb.settings.bean

/**
 * Single GeoJSON-style feature whose geometry is required.
 */
data class Feature(
    var type: String?,
    var properties: Properties?,
    var geometry: Geometry,
)
