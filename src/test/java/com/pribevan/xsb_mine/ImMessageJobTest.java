/*
 * Runs ImMessageActivity on its own under Robolectric with the core application. It checks the IM
 * login the page performs and its empty-state text for signed-in and signed-out users. It also
 * checks that the page holds back notifications only while it is resumed.
 */
package com.pribevan.xsb_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_im.utils.ImUtils;
import com.pribevan.xsb_mine.activity.ImMessageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Private messages: the IM entry opens the conversation page on the IM stand-in, logged in
 * as the app's account; while the page is in front, new messages raise no notification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XSBCoreApplication.class)
public class ImMessageJobTest {

    @After
    public void tearDown() {
        ImUtils.getInstance().logout();
    }

    @Test
    public void imPageLogsInAsTheAccountAndKeepsNotificationsWhileInFront() {
        // An account with only an id set is enough for the page's IM login.
        Account account = new Account();
        account.id = "u1001";
        XSBCoreApplication.getInstance().setAccount(account);

        ActivityController<ImMessageActivity> controller = Robolectric.buildActivity(ImMessageActivity.class).setup();
        ImMessageActivity page = controller.get();
        // setup runs create through resume, so the login and the empty text are checked with the
        // page in front.
        assertEquals("u1001", ImUtils.getInstance().getCurrentLoginUser());
        assertEquals("暂无私信", page.mViewBinding.imLoadingView.getTv_emptyText().getText().toString());
        assertFalse(page.shouldShowNotification());

        // Once paused the page is no longer in front, so notifications are allowed again.
        controller.pause();
        assertTrue(page.shouldShowNotification());
    }

    @Test
    public void loggedOutTheImPageSaysSo() {
        // With no account the page logs nobody in and shows the signed-out text.
        XSBCoreApplication.getInstance().clearAccount();
        ImMessageActivity page = Robolectric.buildActivity(ImMessageActivity.class).setup().get();
        assertNull(ImUtils.getInstance().getCurrentLoginUser());
        assertEquals("用户未登录", page.mViewBinding.imLoadingView.getTv_emptyText().getText().toString());

    }
}
