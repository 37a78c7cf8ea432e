/*
 * Drives a WenzhangViewModel directly against the DjBackend that is started before each test.
 * Three recorders are attached to the model's handling, reply and comment event streams, the three
 * requests for column wz1 are issued back to back, and the test waits until every recorder holds
 * something. Each recorder must then hold exactly one state, a Success, whose payload the data
 * helper casts to the list type the assertions expect, so a failure, a second emission or an empty
 * list each fail the test.
 */
package com.melnefen.torvitix.djh

import org.robolectric.RuntimeEnvironment
import com.melnefen.torvitix.attendance.base.BaseViewModel.StateController
import com.melnefen.torvitix.djh.bean.wz.WzCommentListBean
import com.melnefen.torvitix.djh.bean.wz.WzReplyListBean
import com.melnefen.torvitix.djh.bean.wz.WzzbListBean
import com.melnefen.torvitix.djh.model.WenzhangViewModel
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The questions (问政) tabs list, through WenzhangViewModel's signed calls, the questions being
 * handled, the replied questions with their replies, and the comments on one column's questions, from the
 * replacement backend's data (stubs/server/data/dj.json).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = XSBCoreApplication::class)
class WenzhengJobTest {
    @Before
    fun setUp() {
        DjBackend.start(RuntimeEnvironment.getApplication())
    }

    /**
     * Unwraps one recorder: single() throws unless exactly one state arrived, and the cast to
     * Success throws on any other state; the unchecked cast to T is not checked here and only
     * fails where the list's items are read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> data(states: List<StateController<*>>): T =
        (states.single() as StateController.Success<*>).stateData as T

    @Test
    fun questionTabsListQuestionsRepliesAndComments() {
        val model = WenzhangViewModel()
        val handling = DjBackend.record(model.wzzbListEvents)
        val replied = DjBackend.record(model.replyListEvents)
        val comments = DjBackend.record(model.commentListEvents)

        model.getWzzb("wz1")
        model.getWzReply("wz1")
        model.getWzComment("wz1")
        DjBackend.waitFor { handling.isNotEmpty() && replied.isNotEmpty() && comments.isNotEmpty() }

        // newest first, only this column's questions without a reply
        assertEquals(listOf("河道垃圾清理", "菜市场噪音扰民", "小区门口路灯不亮"),
            data<List<WzzbListBean>>(handling).map { it.title })
        val replies = data<List<WzReplyListBean>>(replied)
        assertEquals(listOf("老旧小区加装电梯", "公交线路调整建议", "学校周边交通拥堵"), replies.map { it.title })
        assertEquals("市公交集团", replies[1].replyname)
        assertEquals(listOf("支持", "希望早日解决", "确实每天早上都很堵"), data<List<WzCommentListBean>>(comments).map { it.message })
    }
}
