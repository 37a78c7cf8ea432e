/*
 * Callbacks from the publish middle view for circles, topic input and topic choice.
 */
package com.tormenix.xsb_richEditText.widget

interface ForumPublishMiddleViewCallback {
    fun onDeleteCircles()
    fun onEnableInputTopic( enable:Boolean )
    fun onSelectTopic( topic: ForumTopicBean)

}
