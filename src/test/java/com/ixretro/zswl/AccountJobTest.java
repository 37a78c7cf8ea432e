/*
 * End-to-end Robolectric tests of the TV-station app's account screens, run against the backend
 * that TvBackend.start() returns. They use TvAppRunner with a paused main looper, so every step
 * that waits on the network or a posted task goes through TvAppRule.runUntil with a condition on
 * the screen, the toast or the server's store. The sign-in tests drive LoginOrRegisterActivity
 * from the code request to its result. The other two tests sign a member in through
 * LiveJobTest.signIn, launch HomeActivity and walk from the 我的 tab to other activities. Each of
 * those activities is built from the intent the screen before it fired, and the tests remove the
 * member rows they create at their end.
 */
package com.ixretro.zswl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixretro.zswl.activity.HomeActivity;
import com.ixretro.zswl.activity.mine.LoginOrRegisterActivity;
import com.ixretro.zswl.activity.mine.MyInfoActivity;
import com.ixretro.zswl.activity.mine.PushMsgListActivity;
import com.ixretro.zswl.activity.mine.SettingDetailActivity;
import com.ixretro.zswl.receiver.JpushReceiver;
import com.ixretro.zswl.data.DataModule;
import com.ixretro.zswl.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.server.StubServer;

/**
 * Signing in with an SMS code (the code the backend issued for a signed request) and the
 * member kept by the app; a wrong code signs nobody in; a pushed message is kept and listed under 推送;
 * 我的资料 and 设置 from 我的 (the name's dialog, clearing the cache, the update check).
 */
@RunWith(TvAppRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)

public class AccountJobTest {
    /**
     * Eleven digits. The masked nickname checked after sign-in keeps the first three and the last
     * four, so 13912345678 gives 139****5678.
     */
    private static final String MOBILE = "13912345678";

    /**
     * Used by both sign-in tests. It returns only once the server holds a code row keyed by this
     * number and the success toast has shown, so callers can read the issued code from the store
     * straight away.
     */
    private LoginOrRegisterActivity requestCode(StubServer server) throws Exception {
        LoginOrRegisterActivity login = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText(MOBILE);
        login.findViewById(R.id.login_code_get).performClick();
        TvAppRule.runUntil(() -> server.store().find("tv_captchas", MOBILE) != null
                && "已发送至您的手机，请查收".equals(ShadowToast.getTextOfLatestToast()));
        return login;
    }

    @Test
    public void signInWithTheIssuedSmsCode() throws Exception {
        StubServer server = TvBackend.start();
        LoginOrRegisterActivity login = requestCode(server);
        // Codes are stored under the phone number as key, so find() with MOBILE returns the row
        // holding the code to type.
        JSONObject issued = server.store().find("tv_captchas", MOBILE);
        assertNotNull("the backend issued a code for the signed request", issued);

        ((EditText) login.findViewById(R.id.login_code)).setText(issued.getString("code"));
        login.findViewById(R.id.login_go).performClick();
        // A successful sign-in finishes the login activity, and the result and preferences are
        // checked only after that.
        TvAppRule.runUntil(login::isFinishing);

        assertTrue(login.isFinishing());
        // 200 is the result code the login activity sets here, not Activity.RESULT_OK, which is
        // -1.
        assertEquals(200, shadowOf(login).getResultCode());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(DataModule.isLogined(login));
        assertEquals("139****5678", PreferencesUtil.getNickName(login));
        // the token the app keeps is the one the backend gave the member
        JSONObject member = server.store().query("tv_members", m -> MOBILE.equals(m.getString("mobile"))).get(0);
        // The saved session is tied to the exact member row the backend holds for this number.
        assertEquals(member.getString("token"), PreferencesUtil.getToken(login));
    }

    @Test
    public void aWrongCodeSignsNobodyIn() throws Exception {
        StubServer server = TvBackend.start();
        LoginOrRegisterActivity login = requestCode(server);
        String code = server.store().find("tv_captchas", MOBILE).getString("code");
        // Picks a six-digit string that differs from the issued code: if the code is 000000 the
        // test types 111111, otherwise it types 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";

        ((EditText) login.findViewById(R.id.login_code)).setText(wrong);
        login.findViewById(R.id.login_go).performClick();
        // Waits on the error toast, since a failed sign-in leaves no finished activity to wait
        // for.
        TvAppRule.runUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The activity stays open and the app keeps no member.
        assertFalse(login.isFinishing());
        assertFalse(DataModule.isLogined(login));
    }

    @Test
    public void aPushedMessageShowsUnderPush() throws Exception {
        StubServer server = TvBackend.start();
        // Writes the same AppOption flag as HomeJobTest.agreed(); HomeJobTest's first-run test
        // leaves this write out and gets the agreement dialog on launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("AppOption", Context.MODE_PRIVATE).edit()
                .putBoolean("PrivacyAgreement", false).commit();
        // The returned member row lets the test remove it by id at the end.
        JSONObject member = LiveJobTest.signIn(server, "tok-push");
        HomeActivity home = TvAppRule.launch();
        // the push service hands the app's push receiver (of the manifest) a message with its content
        Intent push = new Intent(JpushReceiver.ACTION_MESSAGE_RECEIVED)
                .putExtra(JpushReceiver.EXTRA_TITLE, "南充新闻")
                .putExtra(JpushReceiver.EXTRA_MESSAGE, "灯光秀今晚加演一场")
                .putExtra(JpushReceiver.EXTRA_EXTRA, "{\"id\":9002,\"type\":\"article\",\"css_id\":1,"
                        + "\"link\":\"http://news-api.example/h5/article.html?id=9002\"}");
        // Delivered as a broadcast; the wait below ends once the app's stored push history has an
        // entry.
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        TvAppRule.runUntil(() -> !DataModule.getPushHistoryList(home).isEmpty());

        // 我的 → 推送 lists it
        home.findViewById(R.id.tab_mine).performClick();
        // The row may not exist yet right after the tab click, so the wait checks both that it
        // exists and that it is on screen before it is tapped.
        TvAppRule.runUntil(() -> home.findViewById(R.id.mine_ts) != null && home.findViewById(R.id.mine_ts).isShown());
        home.findViewById(R.id.mine_ts).performClick();
        // The home screen only records the intent, and the list activity is built from that intent
        // so it gets the same extras.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(PushMsgListActivity.class.getName(), open.getComponent().getClassName());
        PushMsgListActivity list = Robolectric.buildActivity(PushMsgListActivity.class, open).setup().get();
        TvAppRule.runUntil(() -> TvAppRule.texts(list.getWindow().getDecorView()).contains("灯光秀今晚加演一场"));
        assertTrue(TvAppRule.texts(list.getWindow().getDecorView()).contains("灯光秀今晚加演一场"));
        server.store().remove("tv_members", member.getString("id"));
    }

    @Test
    public void myInfoAndSettingsFromMineShowTheirWordsAndWork() throws Exception {
        StubServer server = TvBackend.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("AppOption", Context.MODE_PRIVATE).edit()
                .putBoolean("PrivacyAgreement", false).commit();
        JSONObject member = LiveJobTest.signIn(server, "tok-info");
        HomeActivity home = TvAppRule.launch();
        home.findViewById(R.id.tab_mine).performClick();
        TvAppRule.runUntil(() -> home.findViewById(R.id.tv_info) != null && home.findViewById(R.id.tv_info).isShown());

        // 我的资料: each value under its label; the name's input, 取消 and 确定 are in its dialog, not on the page
        home.findViewById(R.id.tv_info).performClick();
        // Each call takes the next intent from home's queue: here the one from tv_info, later the
        // one from tv_setting.
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        List<String> texts = TvAppRule.texts(info.getWindow().getDecorView());
        // indexOfSubList needs all six texts side by side and in this order, so a label moved away
        // from its value fails even if every word is still present. The failure message prints the
        // whole list.
        assertTrue(texts.toString(), java.util.Collections.indexOfSubList(texts, List.of("返回", "个人资料", "头像", "昵称", "136****0051", "手机号")) >= 0);
        // Looked up in the activity's own views: the confirm button exists only inside the name
        // dialog.
        assertNull(info.findViewById(R.id.choosepage_sure));
        info.findViewById(R.id.nameLayout).performClick();
        // The latest dialog is the one the tap on the name row opened.
        assertTrue(TvAppRule.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(List.of("取消", "确定")));
        ((android.widget.EditText) ShadowDialog.getLatestDialog().findViewById(R.id.choosepage_edittext)).setText("江边晨跑");
        ShadowDialog.getLatestDialog().findViewById(R.id.choosepage_sure).performClick();
        TvAppRule.runUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new name reaches the server: the member row's nick_name now holds it.
        assertEquals("江边晨跑", server.store().find("tv_members", member.getString("id")).getString("nick_name"));
        // 头像 → 相册: the picked picture is uploaded, kept as the member's avatar and shown
        android.net.Uri picked = android.net.Uri.parse("content://media/external/images/media/53");
        // The path is read relative to the working directory of the test run.
        byte[] picture = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/files/xishan1.jpg"));
        // Answers every open of the picked URI with a fresh stream over the same bytes, so a
        // second read also starts from the beginning.
        shadowOf(info.getContentResolver()).registerInputStreamSupplier(picked, () -> new java.io.ByteArrayInputStream(picture));
        info.findViewById(R.id.rel_photo).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Item 0 of the photo dialog asks for a picture with ACTION_GET_CONTENT.
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Hands the activity a RESULT_OK reply whose data is the picked URI, as a picker app
        // would.
        shadowOf(info).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(picked));
        TvAppRule.runUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        String avatar = server.store().find("tv_members", member.getString("id")).getString("avatar_url");
        // The uploaded address must start with the media host's files path and equal the face URL
        // kept in preferences; the message shows the actual value.
        assertTrue(avatar, avatar.startsWith("http://media-files.example/files/") && avatar.equals(PreferencesUtil.getUrl_Face(info)));
        assertNotNull(((android.widget.ImageView) info.findViewById(R.id.img_photo)).getDrawable());
        // 头像 → 拍照: the camera is handed a content URI for the photo's file
        shadowOf(info.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // CAMERA is granted before the tap, and item 1 is then expected to start an activity at
        // once.
        info.findViewById(R.id.rel_photo).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent camera = shadowOf(info).getNextStartedActivity();
        // The photo's target is passed as a content URI, not a file one.
        assertEquals("content", ((android.net.Uri) camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getScheme());

        // 设置: 清除缓存 asks first and clears; 检查更新 asks the backend for the app's newest version
        home.findViewById(R.id.tv_setting).performClick();
        // Built from home's next intent, the one the tv_setting tap fired.
        SettingDetailActivity settings = Robolectric.buildActivity(SettingDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(TvAppRule.texts(settings.getWindow().getDecorView()).containsAll(List.of("返回", "系统设置", "清除缓存", "检查更新")));
        settings.findViewById(R.id.set_clean).performClick();
        // Waits until the confirm dialog's right button has been laid out with a height before
        // tapping it.
        TvAppRule.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.button_right).getHeight() > 0);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.button_right).getHeight() > 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_right).performClick();
        // Read without a wait: the cache clear and its toast follow directly from the tap.
        assertEquals("已清除缓存", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.tv_vision).performClick();
        // Unlike the cache toast above, the version check's toast has to be waited for.
        TvAppRule.runUntil(() -> "当前是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("当前是最新版本", ShadowToast.getTextOfLatestToast());
        server.store().remove("tv_members", member.getString("id"));
    }
}
