package com.pribevan.xsb.settings.bean

/**
 * Four nesting levels fit multipolygon coordinates: polygons, rings, points, and values.
 */
data class Geometry(
    var type: String?,
    var coordinates: List<List<List<List<Float>>>>?,
)
