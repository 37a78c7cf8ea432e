/*
 * Callbacks the topic hint popup uses to ask for a new topic or report a chosen one.
 */
package com.tormenix.xsb_richEditText.widget

interface ForumInputHintPopupWindowInterface {

    /**
     * 请求可能包含新话题名称的选择
     */
    fun onRequestAddNewTopic(name:String?)

    /**
     * 选择后的点击话题
     */
    fun onSelectTopic(topic: ForumTopicBean)

}
