/*
 * Starts DjBackend before each test, then sends three requests from one
 * FreelyListOfTopicsViewModel without waiting between them: pages 1 and 2 of the topic list, and
 * page 1 of a search. DjBackend.waitFor polls until all three onSuccess callbacks have filled
 * their variables, and only then are the lists checked.
 */
package com.melnefen.torvitix.djh

import org.robolectric.RuntimeEnvironment
import com.melnefen.torvitix.djh.bean.FreelyListResponse
import com.melnefen.torvitix.djh.model.FreelyListOfTopicsViewModel
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Topics: FreelyListOfTopicsViewModel pages the topic list 20 at a time, newest first, and
 * the search lists the topics whose title holds the text, from the replacement backend's data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = XSBCoreApplication::class)
class TopicsJobTest {
    @Before
    fun setUp() {
        DjBackend.start(RuntimeEnvironment.getApplication())
    }

    @Test
    fun topicListPagesAndSearchFinds() {
        val model = FreelyListOfTopicsViewModel()
        var first: List<FreelyListResponse>? = null
        var second: List<FreelyListResponse>? = null
        var found: List<FreelyListResponse>? = null
        model.getFreelyListData(1, onSuccess = { first = it })
        model.getFreelyListData(2, onSuccess = { second = it })
        // The extra "南昌" argument makes this the search request, not a plain page.
        model.getFreelyListData(1, "南昌", onSuccess = { found = it })
        DjBackend.waitFor { first != null && second != null && found != null }

        // Page 1 comes back full at 20 topics.
        assertEquals(20, first!!.size)
        assertEquals("赣菜大赛", first!![0].title)
        // Page 2 arrives newest first, as 南昌美食地图, 庐山云海, 赣江新区建设; reversing it gives the order
        // listed here.
        assertEquals(listOf("赣江新区建设", "庐山云海", "南昌美食地图"), second!!.map { it.title }.reversed())
        assertEquals(listOf("老南昌记忆", "南昌马拉松", "南昌地铁新线", "南昌美食地图"), found!!.map { it.title })
    }
}
