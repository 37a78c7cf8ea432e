/*
 * Tests the agreement dialog that DialogUtil.createDialogWithFlags builds on top of a
 * GuideActivity. Each test calls it with a callback that counts agreements. setUp sets
 * SHOW_AGREEMENT_DIALOG_KEY to true first, because once the key is false the same call returns
 * null, which the agree test checks. Declining is counted across clicks on the same dialog: the
 * first decline keeps the dialog with a toast, and the second starts FirstOpenAppWebActivity and
 * finishes the host. toastText digs the toast's message out of its view tree.
 */
package com.pribevan.xsb.loginregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.xsb.loginregister.activity.FirstOpenAppWebActivity;
import com.pribevan.xsb.loginregister.utils.DialogUtil;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_splash.activity.GuideActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The first-install agreement dialog (DialogUtil, as CreateHomeTab shows it): agree needs the
 * checkbox; a first "disagree" explains with a toast, a second one leaves for the basic version
 * (FirstOpenAppWebActivity), whose title button asks again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XSBCoreApplication.class)
public class AgreementDialogTest {

    @Before
    public void setUp() {
        // Without this, an earlier agree would leave the key false, and createDialogWithFlags
        // would return no dialog.
        SPUtil.get().put(DialogUtil.SHOW_AGREEMENT_DIALOG_KEY, true);
    }

    @Test
    public void decliningTwiceOpensTheBasicVersion() {
        GuideActivity host = Robolectric.buildActivity(GuideActivity.class).setup().get();
        AtomicInteger agreed = new AtomicInteger();
        // The callback runs only on a checked agree. The counter lets a test show that no callback
        // has run.
        XSBDialog dialog = DialogUtil.createDialogWithFlags(host, true, v -> agreed.incrementAndGet(), true);
        assertTrue(dialog.isShowing());

        // With cb_agree unticked, the right button neither closes the dialog nor calls the
        // callback.
        dialog.getRightButton().performClick();   // agree without the checkbox
        assertTrue(dialog.isShowing());
        assertEquals(0, agreed.get());

        dialog.getLeftButton().performClick();    // first decline: a toast naming the app
        assertTrue(dialog.isShowing());
        // The toast is posted through the main looper, so it must be idled before ShadowToast can
        // see it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您需要同意用户协议和隐私政策后才能使用新闻的全部功能", toastText(ShadowToast.getLatestToast().getView()));

        // The same dialog remembers the first decline, so this click dismisses it instead of
        // showing the toast again.
        dialog.getLeftButton().performClick();    // second decline: the basic version
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FirstOpenAppWebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(host.isFinishing());

        // The activity is built from the captured intent, so it gets the same extras the dialog
        // sent.
        FirstOpenAppWebActivity basic = Robolectric.buildActivity(FirstOpenAppWebActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1:18080/h5/basic", basic.mViewBinding.webView.getUrl());
        assertEquals("同意协议，使用完整功能", basic.mViewBinding.xsbTitleText.getText().toString());
    }

    /**
     * Searches depth-first and returns the first non-empty TextView text. A toast whose view holds
     * no text gives null.
     */
    private static String toastText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = toastText(((ViewGroup) view).getChildAt(i));
                if (text != null && !text.isEmpty()) return text;
            }
        }
        return null;
    }

    @Test
    public void agreeingWithTheCheckboxIsKept() {
        GuideActivity host = Robolectric.buildActivity(GuideActivity.class).setup().get();
        AtomicInteger agreed = new AtomicInteger();
        XSBDialog dialog = DialogUtil.createDialogWithFlags(host, true, v -> agreed.incrementAndGet(), true);
        CheckBox agree = dialog.findViewById(R.id.cb_agree);
        assertNotNull(agree);
        // Ticking the box is the precondition for the right button to act.
        agree.setChecked(true);
        dialog.getRightButton().performClick();

        assertEquals(1, agreed.get());
        assertFalse(dialog.isShowing());
        // Agreeing stores false under the key, with true as the default for a missing value.
        assertFalse(SPUtil.get().getBoolean(DialogUtil.SHOW_AGREEMENT_DIALOG_KEY, true));
        // Once the key is false, no dialog is built, so the null callback is never used.
        assertNull(DialogUtil.createDialogWithFlags(host, true, null, true));
    }
}
