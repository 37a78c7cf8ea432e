/*
 * Key constants for a selected video's path and URI.
 */
package com.tormenix.xsb_richEditText.activities

const val SELECT_VIDEO_PATH = "SELECT_VIDEO_PATH"
const val SELECT_VIDEO_URI = "SELECT_VIDEO_URI"
