/*
 * Five playback commands: set data, play, pause, set speed and play next.
 */
package com.lorvivan.listen_news.config

enum class ServiceAction {
    ACTION_SET_DATA, ACTION_PLAY, ACTION_PAUSE,ACTION_SET_SPEED,ACTION_PLAY_NEXT
}
