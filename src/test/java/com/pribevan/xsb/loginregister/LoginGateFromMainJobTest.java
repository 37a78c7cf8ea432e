/*
 * Follows a signed-out reader from a home-feed article through the login route and back.
 * openArticle taps the article and waits for its detail screen. The 收藏 tap starts BridgeActivity,
 * which opens LoginMainActivity. The request intent is kept so that, after sign-in, the bridge's
 * result can be handed back to the article, which then stores the favourite. The shared store is
 * checked at each step, and the favourite is removed in a finally block.
 */
package com.pribevan.xsb.loginregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pribevan.xsb.loginregister.activity.BridgeActivity;
import com.pribevan.xsb.loginregister.activity.LoginInputSmsActivity;
import com.pribevan.xsb.loginregister.activity.LoginMainActivity;
import com.pribevan.xsb.loginregister.widget.PinEntryView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_news.activity.NewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * From the main screen: signed out, 收藏 on an article opened from the home feed opens the login
 * route; with the agreement box unticked, 获取验证码 only shows the agreement dialog with the code's
 * message (no code is issued); ticked, the code is sent; a wrong code is refused (验证码错误) and the
 * issued one signs in, after which the article is favourited for the account (favorite/collect).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi") // a phone's screen: on a smaller one the rows it reads are below the screen, not laid out
public class LoginGateFromMainJobTest {
    /**
     * The same number as LoginJobTest, so both tests sign in to the same backend account.
     */
    static final String PHONE = LoginJobTest.PHONE; // the backend's account u1001 测试用户

    @Test
    public void aFavouriteWhileSignedOutAsksForLoginThenIsKept() throws Exception {
        DataStore store = StubServer.shared().store();
        MainActivity main = MainScreen.open();
        // Clearing any earlier code lets the later assertNull prove that the unticked attempt
        // issued none.
        store.remove("sms_codes", PHONE);
        NewsDetailActivity detail = openArticle(main);
        View collect = detail.findViewById(com.pribevan.xsb_news.R.id.itl_collection);
        collect.performClick();
        // Peeked, not taken, so the same intent can later be passed to receiveResult as the
        // request the article made.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        BridgeActivity bridge = (BridgeActivity) MainScreen.next();
        LoginMainActivity login = (LoginMainActivity) LoginJobTest.nextStarted();

        ((EditText) login.findViewById(R.id.et_phonenum)).setText(PHONE);
        login.findViewById(R.id.tv_send_sms).performClick();
        MainScreen.run(1000);
        // With cb_agree unticked, the send button opens only the agreement dialog.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        assertNotNull(MainScreen.findText(agreement.getWindow().getDecorView(), "请阅读并同意《用户协议》和《隐私政策》后进行登录"));
        agreement.findViewById(R.id.loginregisterCancel).performClick();
        MainScreen.run(1000);
        assertNull(store.find("sms_codes", PHONE));
        // Cancelling leaves no code in the store and no activity queued.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        login.findViewById(R.id.cb_agree).performClick();
        login.findViewById(R.id.tv_send_sms).performClick();
        // Once ticked, the code screen starts only after the backend has issued the code.
        LoginInputSmsActivity input = (LoginInputSmsActivity) LoginJobTest.nextStarted();
        String code = store.find("sms_codes", PHONE).getString("code");
        PinEntryView pin = input.findViewById(R.id.pin_entry_border);
        // The typed code always differs from the issued one: if the issued code is 000000 the test
        // types 111111, and otherwise it types 000000.
        type(pin, code.equals("000000") ? "111111" : "000000");
        MainScreen.until(() -> ShadowToast.getLatestToast() != null
                && MainScreen.findText(ShadowToast.getLatestToast().getView(), "验证码错误") != null);
        assertNotNull(MainScreen.findText(ShadowToast.getLatestToast().getView(), "验证码错误"));
        assertFalse(XSBCoreApplication.getInstance().isLogin());
        // A refused code keeps the input screen open and the app signed out.
        assertFalse(input.isFinishing());

        // The cells are cleared so the correct code fills them from the first one.
        pin.clearText();
        type(pin, code);
        // The bridge finishing marks the end of sign-in.
        MainScreen.until(bridge::isFinishing);
        String me = XSBCoreApplication.getInstance().getAccount().id;
        // The favorites record's key joins the signed-in account id and f102.
        String kept = me + ":f102";
        try {
            assertEquals("测试用户", XSBCoreApplication.getInstance().getAccount().nick_name);
            // The bridge's result code and intent are delivered to the article, as the system
            // would, so it finishes the favourite it asked for.
            shadowOf(detail).receiveResult(request, shadowOf(bridge).getResultCode(), shadowOf(bridge).getResultIntent());
            MainScreen.until(() -> store.find("favorites", kept) != null);
            assertNotNull(store.find("favorites", kept));
            MainScreen.run(1000);
            // The label changes to 已收藏 only after the favourite is stored, so a run of 1000 ms is
            // given first.
            assertNotNull(MainScreen.findText(collect, "已收藏"));
        } finally {
            store.remove("favorites", kept);
        }
    }

    /** the home feed's article 本周末全市将迎来降温, opened as a reader taps it */
    public static NewsDetailActivity openArticle(MainActivity main) throws Exception {
        // The feed loads asynchronously, so the test waits until the article's title is shown.
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(home, "本周末全市将迎来降温") != null);
        View item = MainScreen.findText(home, "本周末全市将迎来降温");
        // The title's TextView may not be clickable itself, so the test climbs to the nearest
        // ancestor with a click listener, which is the list item a reader taps.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        Activity detail = MainScreen.next();
        assertTrue(String.valueOf(detail), detail instanceof NewsDetailActivity);
        // The favourite button becomes visible once the article has loaded, so the test waits for
        // both the button and the title.
        MainScreen.until(() -> detail.findViewById(com.pribevan.xsb_news.R.id.itl_collection).getVisibility() == View.VISIBLE
                && MainScreen.findText(detail.getWindow().getDecorView(), "本周末全市将迎来降温") != null);
        return (NewsDetailActivity) detail;
    }

    private static void type(PinEntryView pin, String code) throws Exception {
        for (int i = 0; i < code.length(); i++) {
            ((TextView) pin.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        // The 500 ms run lets the screen act on the full code before the caller checks the result.
        MainScreen.run(500);
    }
}
