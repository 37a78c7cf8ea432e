package com.melnefen.torvitix.djh

import com.melnefen.torvitix.attendance.utils.UserUtils
import com.melnefen.torvitix.djh.bean.CircleListResponse
import com.melnefen.torvitix.djh.model.CircleListViewModel
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Circles: CircleListViewModel lists the circles 20 a page, recommended ones first; a guest
 * (no token) who tries to join is refused by the server, gets the error callback, and no
 * membership is recorded locally.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = XSBCoreApplication::class)
class CirclesJobTest {
    @Before
    fun setUp() {
        DjBackend.start(RuntimeEnvironment.getApplication())
    }

    @Test
    fun circleListShowsRecommendedFirst() {
        var circles: List<CircleListResponse>? = null
        CircleListViewModel().getCircleListData(1, onSuccess = { circles = it })
        DjBackend.waitFor { circles != null }
        assertEquals(listOf("赣鄱摄影圈", "南昌吃货团", "跑步爱好者", "读书会", "萌宠日记"), circles!!.map { it.title })
    }

    @Test
    fun guestCannotJoinACircle() {
        var failed = false
        var joined = false
        CircleListViewModel().joinCircle(801, onSuccess = { joined = true }, onError = { failed = true })
        DjBackend.waitFor { failed || joined }
        assertTrue(failed)
        assertFalse(UserUtils.isJoinCircle(801))
    }
}
