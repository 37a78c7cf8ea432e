/*
 * Defines the draw-type id shared by advanced danmaku data, draw items and factory.
 */
package com.pribevan.mvp.view.danmaku

const val DRAW_TYPE_ADVANCED = 2000
