/*
 * Walks the account-security screens from the main screen against the shared StubServer data
 * store: third-party bindings, the related-clients page and changing the phone number. Each test
 * opens the main screen, signs in through MineTabJobTest.signIn, clones the passport record for
 * OLD, and in a finally block restores that record and the account's phone fields, so later tests
 * find the original number. openAccountDetail reaches AccountDetailActivity and waits for its rows
 * to load. row() scrolls the list one position at a time to find a row by its text.
 * LoginJobTest.nextStarted and MainScreen.next take each started activity in the order the app
 * starts them.
 */
package com.pribevan.xsb.loginregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.xsb.loginregister.activity.AccountDetailActivity;
import com.pribevan.xsb.loginregister.activity.BindPhoneNumberActivity;
import com.pribevan.xsb.loginregister.activity.BindPhoneNumberInputActivity;
import com.pribevan.xsb.loginregister.activity.ChangePhoneActivity;
import com.pribevan.xsb.loginregister.constant.Constants;
import com.pribevan.xsb.loginregister.widget.PinEntryView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * From the main screen: signed in with a QQ account bound (the passport's third parties), Mine
 * tab → the name → 账号信息 lists 绑定手机号 (masked), QQ登录 已绑定 and 绑定微信账号 未绑定; 绑定微信账号 goes
 * to the WeChat SDK stand-in, which has no app to authorise, so nothing is bound; 解绑 on the QQ row
 * removes it (web/account/unbind_third_party). 关联客户端 lists the related apps under its title bar. 绑定手机号 → a new number gets an SMS code, the code
 * typed in changes the number (web/account/alter_phone_number): the passport and app account
 * move to it and the account screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityFromMainJobTest {
    /**
     * The rows show this number masked as 139****9023: the first three and last four digits are
     * kept.
     */
    static final String OLD = "13900139023"; // MineTabJobTest's account
    /**
     * Differs from OLD only in its last digit, so once the change is done the row reads
     * 139****9024.
     */
    static final String NEW = "13900139024";

    @Test
    public void unbindingQqAndChangingThePhoneNumber() throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        // The store is shared by every test, which is why both tests put back what they change.
        DataStore store = StubServer.shared().store();
        // Read after sign-in; the finally block uses it to reset the accounts record's phone
        // fields.
        String id = XSBCoreApplication.getInstance().getAccount().id;
        // Cloned before any update, so the saved copy is a separate JSONObject from the record the
        // test then changes.
        JSONObject passport = (JSONObject) store.find("passport_accounts", OLD).clone();
        Map<String, Object> qq = new HashMap<>();
        // A single third-party entry: the account screen shows it as 已绑定, and the third_parties
        // size starts at 1.
        qq.put("third_parties", JSON.parseArray("[{\"auth_type\":2,\"auth_uid\":\"qq9023\",\"nick_name\":\"用户9023\",\"name\":\"QQ\"}]"));
        store.update("passport_accounts", OLD, qq);
        try {
            AccountDetailActivity detail = openAccountDetail(main);
            RecyclerView rv = detail.findViewById(R.id.rv);
            // The phone row, the bound entry and later the unbound WeChat row must all be findable
            // after the adapter's first load.
            assertNotNull(row(rv, "139****9023"));
            assertNotNull(row(rv, "已绑定"));
            row(rv, "关联客户端").performClick();   // its page: the title bar with back, each client's icon small beside its name
            Activity clients = LoginJobTest.nextStarted();
            RecyclerView apps = clients.findViewById(R.id.rlv_content);
            // The client list fills only after the backend answers, so the test waits for a known
            // entry before measuring.
            MainScreen.until(() -> MainScreen.findText(apps, "南昌头条") != null);
            com.pribevan.mvp.widget.TitleView bar = clients.findViewById(R.id.xsb_view_title);
            assertEquals("关联客户端", bar.getTitle());
            // Checks that the first row's icon is small next to its name: its height must be under
            // a quarter of the list's width.
            assertTrue(apps.getChildAt(0).findViewById(R.id.img_header).getHeight() < apps.getWidth() / 4);
            bar.getImb_left_one().performClick();
            // The title bar's back button finishes the page, which returns the test to the account
            // list.
            assertTrue(clients.isFinishing());
            // Tapping the WeChat row binds nothing: the row still reads 未绑定 and the store still
            // holds exactly one third-party entry.
            row(rv, "绑定微信账号").performClick();
            MainScreen.run(1000);
            assertNotNull(row(rv, "未绑定"));
            assertEquals(1, store.find("passport_accounts", OLD).getJSONArray("third_parties").size());

            row(rv, "QQ登录").performClick();
            MainScreen.run(500);
            // After run(500), the newest dialog is the unbind confirmation raised by the bound
            // row.
            XSBDialog unbind = (XSBDialog) ShadowDialog.getLatestDialog();
            assertNotNull(MainScreen.findText(unbind.getWindow().getDecorView(), "是否解绑QQ登录"));
            unbind.getRightButton().performClick();
            // The store empties before the list refreshes, so the test waits on the store first
            // and then on the row disappearing.
            MainScreen.until(() -> store.find("passport_accounts", OLD).getJSONArray("third_parties").isEmpty());
            MainScreen.until(() -> row(rv, "QQ登录") == null);
            assertNull(row(rv, "QQ登录"));

            // The masked number row opens BindPhoneNumberActivity, which shows the full current
            // number.
            row(rv, "139****9023").performClick();
            Activity bind = LoginJobTest.nextStarted();
            assertTrue(String.valueOf(bind), bind instanceof BindPhoneNumberActivity);
            assertNotNull(MainScreen.findText(bind.getWindow().getDecorView(), "当前手机号：" + OLD));
            View heading = MainScreen.findText(bind.getWindow().getDecorView(), "更换手机号");   // under the title bar, whose back shows
            assertTrue(heading.getBottom() <= bind.findViewById(R.id.et_phonenum).getTop()
                    && ((com.pribevan.mvp.widget.TitleView) bind.findViewById(R.id.xsb_view_title)).getImb_left_one().isShown());
            ((EditText) bind.findViewById(R.id.et_phonenum)).setText(NEW);
            // The code screen starts only after the backend has issued a code for NEW, so
            // nextStarted polls until the app starts it.
            bind.findViewById(R.id.tv_send_sms).performClick();
            Activity input = LoginJobTest.nextStarted();
            assertTrue(String.valueOf(input), input instanceof BindPhoneNumberInputActivity);
            // The code is read from the store's sms_codes record that the backend wrote for NEW.
            String code = store.find("sms_codes", NEW).getString("code");
            PinEntryView pin = input.findViewById(R.id.pin_entry_border);
            // One digit goes into each PinEntryView cell, and no button is tapped. With a
            // six-digit code, cells 0 to 5 get one character each, and the change then starts on
            // its own.
            for (int i = 0; i < code.length(); i++) {
                ((TextView) pin.getChildAt(i)).setText(code.substring(i, i + 1));
            }
            // The app starts ChangePhoneActivity and then AccountDetailActivity, so both are taken
            // in that order.
            Activity change = LoginJobTest.nextStarted();
            assertTrue(String.valueOf(change), change instanceof ChangePhoneActivity);
            Activity shown = LoginJobTest.nextStarted();
            assertTrue(String.valueOf(shown), shown instanceof AccountDetailActivity);
            // The passport record has moved from the OLD key to the NEW key. Both the stored
            // account and the in-memory account now carry NEW.
            assertNull(store.find("passport_accounts", OLD));
            assertNotNull(store.find("passport_accounts", NEW));
            assertEquals(NEW, store.find("accounts", id).getString("phone_number"));
            assertEquals(NEW, XSBCoreApplication.getInstance().getAccount().phone_number);
            RecyclerView rows = shown.findViewById(R.id.rv);
            // The new screen's list loads asynchronously, so the test waits for the masked new
            // number.
            MainScreen.until(() -> row(rows, "139****9024") != null);
            assertNotNull(row(rows, "139****9024"));
        } finally {
            // Both keys are removed before the clone is added back, whichever step the test
            // stopped at. Both phone_number and mobile are reset to OLD.
            store.remove("passport_accounts", NEW);
            store.remove("passport_accounts", OLD);
            store.add("passport_accounts", passport);
            Map<String, Object> phone = new HashMap<>();
            phone.put("phone_number", OLD);
            phone.put("mobile", OLD);
            store.update("accounts", id, phone);
        }
    }

    /** a change put off earlier (稍后换绑): the code screen has the passport check the new number's code, then the number changes */
    @Test
    public void aChangePutOffEarlierChecksTheCodeThenChangesTheNumber() throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        DataStore store = StubServer.shared().store();
        String id = XSBCoreApplication.getInstance().getAccount().id;
        JSONObject passport = (JSONObject) store.find("passport_accounts", OLD).clone();
        try {
            row(openAccountDetail(main).findViewById(R.id.rv), "139****9023").performClick();
            Activity bind = LoginJobTest.nextStarted();
            ((EditText) bind.findViewById(R.id.et_phonenum)).setText(NEW);
            bind.findViewById(R.id.tv_send_sms).performClick();
            // Peeking leaves the intent queued. The extra is added before MainScreen.next builds
            // the activity, so the code screen starts in its put-off-change mode.
            MainScreen.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().putExtra(Constants.KEY_LATER_CHANGE_PHONE, true);
            Activity input = MainScreen.next();
            String code = store.find("sms_codes", NEW).getString("code");
            PinEntryView pin = input.findViewById(R.id.pin_entry_border);
            for (int i = 0; i < code.length(); i++) {
                ((TextView) pin.getChildAt(i)).setText(code.substring(i, i + 1));
            }
            // In this mode the typed code still leads to ChangePhoneActivity, but the test does
            // not wait for an account screen.
            Activity change = LoginJobTest.nextStarted();
            assertTrue(String.valueOf(change), change instanceof ChangePhoneActivity);
            // The number changes after the activity starts, so the test polls the stored account.
            MainScreen.until(() -> NEW.equals(store.find("accounts", id).getString("phone_number")));
            assertEquals(NEW, XSBCoreApplication.getInstance().getAccount().phone_number);
        } finally {
            store.remove("passport_accounts", NEW);
            store.remove("passport_accounts", OLD);
            store.add("passport_accounts", passport);
            Map<String, Object> phone = new HashMap<>();
            phone.put("phone_number", OLD);
            phone.put("mobile", OLD);
            store.update("accounts", id, phone);
        }
    }

    /** Mine tab → the name → 账号信息, as WithdrawAccountFromMainJobTest goes there */
    static AccountDetailActivity openAccountDetail(MainActivity main) throws Exception {
        Activity info = MineTabJobTest.openMineInfo(main);
        // The info screen's rows need time to load before item_account can be tapped.
        MainScreen.run(1000);
        info.findViewById(com.pribevan.xsb_mine.R.id.item_account).performClick();
        MainScreen.run(500);
        Activity detail = MainScreen.next();
        assertTrue(String.valueOf(detail), detail instanceof AccountDetailActivity);
        RecyclerView rv = detail.findViewById(R.id.rv);
        // The adapter can be set before its data arrives, so the wait is for more than one item,
        // not just for an adapter.
        MainScreen.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 1);
        return (AccountDetailActivity) detail;
    }

    /** the account screen's row showing text, scrolled into view; null if none */
    static View row(RecyclerView rv, String text) {
        // A list with no adapter has no rows, so the result is null, as for text that is not
        // found.
        if (rv.getAdapter() == null) {
            return null;
        }
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Scrolling alone does not lay out the new rows. Measuring and laying out at the
            // current size right away creates the view holder for position i; otherwise
            // findViewHolderForAdapterPosition returns null for rows beyond the screen.
            rv.scrollToPosition(i);
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom()); // the scroll laid out now
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            // A position with no holder is skipped. The first row whose views contain the text is
            // returned.
            if (holder != null && MainScreen.findText(holder.itemView, text) != null) {
                return holder.itemView;
            }
        }
        return null;
    }
}
