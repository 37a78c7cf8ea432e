package com.pribevan.xsb.settings.bean

/**
 * Top-level collection. The features list may be null.
 */
data class FeatureCollection(
    var type: String?,
    var features: MutableList<Feature>?,
)
