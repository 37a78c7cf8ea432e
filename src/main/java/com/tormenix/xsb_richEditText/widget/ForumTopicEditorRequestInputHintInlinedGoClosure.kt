/*
 * Handles the server's keyword hint reply by building the list of topics to show, with the user's
 * own typed topic first when no returned name matches it exactly. After a 100 ms delay it opens
 * the hint popup above the keyboard, or refreshes the one already open. An empty list hides the
 * popup instead. Picking a topic replaces the current input topic in the editor and closes the
 * popup.
 */
package com.tormenix.xsb_richEditText.widget

import android.os.Handler
import android.view.View
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult

/**
 * Description : 输入关键字，服务器吐关键词标签时回调
 */
class ForumTopicEditorRequestInputHintInlinedGoClosure(
    private val searchTopic: String?,
    private val currentInputTopic: String?,
    private val editor: ForumTopicEditor
) : NetGoCallBack() {
    //关键词标签匹配成功
    @MvpNetResult
    fun onNetSuccess(response: Any?) {
        // A null response counts as no matches.
        val topics = response as List<ForumTopicBean>?
        val showTopicList = ArrayList<ForumTopicBean>()

        //没找到词条才手动建一条
        if (!searchTopic.isNullOrEmpty()) {
            var isTopicExist: Boolean = false       //自己填的topic是否存在
            topics?.let { list ->
                list.forEach {
                    // The match test uses searchTopic, but the manual entry added below carries
                    // currentInputTopic; for example, searching "cat" against ["cats"] gives
                    // [currentInputTopic, "cats"].
                    if (it.topicName == searchTopic) {
                        isTopicExist = true
                    }
                }
            }
            if (!isTopicExist) {
                showTopicList.add(ForumTopicBean().apply {
                    topicName = currentInputTopic
                })
            }
        }

        if (!topics.isNullOrEmpty()) {
            // Server topics are appended after any manual entry, so that entry stays first.
            showTopicList.addAll(topics!!)
        }

        if (showTopicList.isNotEmpty()) {               //返回结果有topic匹配到则显示
            editor.mBinding.inputHintPlaceHolder.visibility = View.VISIBLE
            Handler().postDelayed(Runnable {
                // A new popup opens only when none exists and the keyboard height is known; with
                // no popup and zero height, nothing is shown.
                if (editor.inputHintPopupWindow == null && editor.keyboardHeight > 0) {     //窗口为空且有键盘高度
                    editor.inputHintPopupWindow = ForumInputHintPopupWindow.showForumInputHintPopupWindow(
                        editor.isEnableCreateNewTopic,
                        editor.decorView, editor.keyboardHeight, editor.context, object :
                            ForumInputHintPopupWindowInterface {
                            override fun onSelectTopic(forumTopicBean: ForumTopicBean) {
                                forumTopicBean.topicName?.let {
                                    editor.replaceCurrentInputTopic(it)
                                }
                                editor.hideHintPopupWindow()
                            }

                            // A request to add a new topic only closes the popup.
                            override fun onRequestAddNewTopic(topic: String?) {
                                editor.hideHintPopupWindow()
                            }
                        })
                    editor.forumTopicEditorListener?.onShowInputHintPop(true)
                    editor.inputHintPopupWindow?.onUpdateInput(showTopicList)
                } else {        //有窗口则更新数据
                    editor.inputHintPopupWindow?.onUpdateInput(showTopicList)
                }
            }, 100)
        } else {
            editor.hideHintPopupWindow()
        }
    }

    /**
     * Failures are ignored, so an open popup keeps its last data.
     */
    @MvpNetResult(isSuccess = false)
    fun onFail(msg: String?, code: Int) {

    }
}
