/*
 * Holds the three play URL formats for a temporary stream, each defaulting to empty.
 */
package com.lorvivan.tvlive.bean

class GenerateTempBean {
    var hlsUrl: String = ""
    var hdlUrl: String = ""
    var rtmpUrl: String = ""
}
