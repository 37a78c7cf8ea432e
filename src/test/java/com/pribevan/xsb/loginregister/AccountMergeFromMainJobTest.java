/*
 * Runs the account screen's phone-change flow against the stub server's data store, with the
 * current account signed in and a second account seeded on the target number. Each test first
 * clones the old number's passport record and seeds the store, then calls changeNumberTo to walk
 * from 账号信息 to ChangePhoneActivity, then checks the screens and the store. restore runs in a
 * finally block, so the store is put back whether the asserts pass or fail. One test expects the
 * merge page and one merged account; the other, where both accounts bind the same platform,
 * expects a refusal dialog and an unchanged store.
 */
package com.pribevan.xsb.loginregister;

import static com.pribevan.xsb.loginregister.AccountSecurityFromMainJobTest.openAccountDetail;
import static com.pribevan.xsb.loginregister.AccountSecurityFromMainJobTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.xsb.loginregister.activity.AccountDetailActivity;
import com.pribevan.xsb.loginregister.activity.AccountMergeActivity;
import com.pribevan.xsb.loginregister.widget.PinEntryView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * From the main screen: 账号信息 → 绑定手机号 → a number that has an account of its own (WeChat
 * bound, 30 points): its SMS code proves the number, the backend offers the merge (100012), the
 * merge page shows both accounts; keeping the current one merges the other into it
 * (zbtxz/account_merge): one account, on the new number, with both accounts' points and bindings,
 * and the account screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountMergeFromMainJobTest {
    static final String OLD = AccountSecurityFromMainJobTest.OLD;
    /**
     * Example of masking: 13900139025 shows as 139****9025, the first three and last four digits,
     * which the account screen checks after the merge.
     */
    static final String OTHER = "13900139025";

    @Test
    public void changingToANumberWithAnAccountMergesTheTwo() throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        DataStore store = StubServer.shared().store();
        String id = XSBCoreApplication.getInstance().getAccount().id;
        // Cloned before anything changes, because the merge removes the record under OLD and
        // restore must add it back.
        JSONObject passport = (JSONObject) store.find("passport_accounts", OLD).clone();
        Map<String, Object> values = new HashMap<>();
        values.put("id", OTHER);
        values.put("phone_number", OTHER);
        // This WeChat binding belongs only to the other account, so the 微信登录 row after the merge
        // proves its bindings moved over.
        values.put("third_parties", JSON.parseArray("[{\"auth_type\":1,\"auth_uid\":\"wx9025\",\"nick_name\":\"微信9025\",\"name\":\"微信\"}]"));
        store.add("passport_accounts", values);
        values.clear();
        values.put("phone_number", OTHER);
        values.put("nick_name", "老账号9025");
        values.put("total_integral", 30);
        // store.add returns the new record; its generated id is kept to check that the account is
        // gone and to remove it in restore.
        String otherId = store.add("accounts", values).getString("id");
        try {
            changeNumberTo(main, store, OTHER);
            Activity merge = LoginJobTest.nextStarted();
            assertTrue(String.valueOf(merge), merge instanceof AccountMergeActivity);
            View current = merge.findViewById(R.id.current_acount);
            View other = merge.findViewById(R.id.other_account);
            assertNotNull(MainScreen.findText(current, "用户9023"));
            assertNotNull(MainScreen.findText(other, "老账号9025"));
            assertNotNull(MainScreen.findText(other, "30"));

            // Tapping the current account picks it as the one to keep; btn_right then confirms the
            // merge.
            current.performClick();
            merge.findViewById(R.id.btn_right).performClick();
            Activity shown = LoginJobTest.nextStarted();
            assertTrue(String.valueOf(shown), shown instanceof AccountDetailActivity);
            assertNull(store.find("accounts", otherId));
            assertEquals(OTHER, store.find("accounts", id).getString("phone_number"));
            // 150 is both accounts' points together: the other account brings 30, so the signed-in
            // account held 120 before the merge.
            assertEquals(150, store.find("accounts", id).getIntValue("total_integral"));
            assertNull(store.find("passport_accounts", OLD));
            assertEquals(OTHER, XSBCoreApplication.getInstance().getAccount().phone_number);
            RecyclerView rows = shown.findViewById(R.id.rv);
            // The rows fill in later, so the test waits for the new masked number before it checks
            // the WeChat row.
            MainScreen.until(() -> row(rows, "139****9025") != null);
            assertNotNull(row(rows, "微信登录"));
        } finally {
            restore(store, passport, id, otherId);
        }
    }

    /** Both accounts bind WeChat: they can't be one account, and the number stays where it was. */
    @Test
    public void accountsBindingOnePlatformAreNotMerged() throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        DataStore store = StubServer.shared().store();
        String id = XSBCoreApplication.getInstance().getAccount().id;
        JSONObject passport = (JSONObject) store.find("passport_accounts", OLD).clone();
        Map<String, Object> values = new HashMap<>();
        values.put("third_parties", JSON.parseArray("[{\"auth_type\":1,\"auth_uid\":\"wx9023\",\"name\":\"微信\"}]"));
        // The current account now binds auth_type 1 too, with a different uid than the other
        // number's binding.
        store.update("passport_accounts", OLD, values);
        // values still holds the update's third_parties; it is replaced below, and id and
        // phone_number are added, so the same map builds the new passport record.
        values.put("id", OTHER);
        values.put("phone_number", OTHER);
        values.put("third_parties", JSON.parseArray("[{\"auth_type\":1,\"auth_uid\":\"wx9025\",\"name\":\"微信\"}]"));
        store.add("passport_accounts", values);
        try {
            changeNumberTo(main, store, OTHER);
            // The refusal is an XSBDialog that shows once the server answers, so the test polls
            // for it.
            MainScreen.until(() -> ShadowDialog.getLatestDialog() instanceof XSBDialog);
            XSBDialog taken = (XSBDialog) ShadowDialog.getLatestDialog();
            assertNotNull(MainScreen.findText(taken.getWindow().getDecorView(), "该手机号已绑定其他账号\n请登录该手机号解绑后再进行绑定"));
            assertNotNull(store.find("passport_accounts", OLD));
            // No account_merges entry under OLD shows that the merge was never recorded.
            assertNull(store.find("account_merges", OLD));
            assertEquals(OLD, store.find("accounts", id).getString("phone_number"));
        } finally {
            // otherId is null because this test adds no second accounts record.
            restore(store, passport, id, null);
        }
    }

    /** 绑定手机号 on the account screen, the number, its SMS code: ChangePhoneActivity changes it */
    private static void changeNumberTo(MainActivity main, DataStore store, String number) throws Exception {
        AccountDetailActivity detail = openAccountDetail(main);
        // The bind row is found by the current number's masked text, so this must run while the
        // account still has OLD.
        row(detail.findViewById(R.id.rv), "139****9023").performClick();
        Activity bind = LoginJobTest.nextStarted();
        ((EditText) bind.findViewById(R.id.et_phonenum)).setText(number);
        bind.findViewById(R.id.tv_send_sms).performClick();
        Activity input = LoginJobTest.nextStarted();
        // The code is read from the store's sms_codes record for the number, which the server
        // keeps after tv_send_sms.
        String code = store.find("sms_codes", number).getString("code");
        PinEntryView pin = input.findViewById(R.id.pin_entry_border);
        // One character goes into each box; e.g. a code 4821 fills four boxes with 4, 8, 2 and 1.
        for (int i = 0; i < code.length(); i++) {
            ((TextView) pin.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        // Taking ChangePhoneActivity off the started list means the caller's next nextStarted sees
        // the screen that follows it.
        LoginJobTest.nextStarted(); // ChangePhoneActivity
    }

    /**
     * Removes both passport ids before adding the saved OLD record back, so no duplicate is left,
     * and sets phone_number and mobile back to OLD whether or not the change went through.
     */
    private static void restore(DataStore store, JSONObject passport, String id, String otherId) {
        store.remove("passport_accounts", OTHER);
        store.remove("passport_accounts", OLD);
        store.add("passport_accounts", passport);
        store.remove("accounts", otherId);
        store.remove("account_merges", OLD);
        Map<String, Object> phone = new HashMap<>();
        phone.put("phone_number", OLD);
        phone.put("mobile", OLD);
        store.update("accounts", id, phone);
    }
}
