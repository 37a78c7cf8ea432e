package com.pribevan.xsb_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.activity.MineInfoActivity;
import com.pribevan.xsb_mine.activity.MineVerifyActivity;
import com.pribevan.xsb_mine.activity.MineVerifyResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import stub.server.StubServer;

/**
 * Real-name verification from the main screen: signed in, the Mine tab's name opens the personal info screen, whose
 * 实名认证 row (shown by the backend's face_verify switch) opens the verify screen. A name the
 * backend's ID registry does not hold for the number fails (身份校验失败); the registered one
 * passes: the face is taken with the front camera, face_verify/describe says pass, the result
 * screen shows the verified name and number; back on the info screen the row reads 已认证 (the
 * backend's account) and opens the result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyFromMainJobTest {
    private static final String ID_NUMBER = "330106199003070022";

    @Test
    public void theVerifyRowVerifiesAsTheBackendDecides() throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        StubServer server = StubServer.shared();
        String id = XSBCoreApplication.getInstance().getAccount().id;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        try {
            Activity info = MineTabJobTest.openMineInfo(main);
            assertTrue(String.valueOf(info), info instanceof MineInfoActivity);
            View row = info.findViewById(R.id.item_verify);
            MainScreen.until(() -> row.getVisibility() == View.VISIBLE && MainScreen.findText(row, "未认证") != null);
            MainScreen.run(500);
            row.performClick();
            MainScreen.run(500);
            Activity verify = MainScreen.next();
            assertTrue(String.valueOf(verify), verify instanceof MineVerifyActivity);

            verifyAs(verify, "林小雨");
            MainScreen.until(() -> toast("身份校验失败"));
            assertTrue(toast("身份校验失败"));
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

            verifyAs(verify, "林晓雨");
            MainScreen.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            assertTrue(toast("身份校验成功"));
            Activity result = MainScreen.next();
            assertTrue(String.valueOf(result), result instanceof MineVerifyResultActivity);
            assertEquals("林晓雨", ((TextView) result.findViewById(R.id.tv_name)).getText().toString());
            assertEquals(ID_NUMBER, ((TextView) result.findViewById(R.id.tv_id)).getText().toString());
            assertEquals(1, server.store().find("accounts", id).getIntValue("is_face_verify"));
            MainScreen.until(verify::isFinishing);

            // back on the info screen (the verify screen's result, as Android hands it over): the
            // backend's account is verified, and the row now opens the result screen
            ((MineInfoActivity) info).onActivityResult(MineInfoActivity.REQUEST_CODE_REAL_VERIFY,
                    shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
            MainScreen.until(() -> MainScreen.findText(row, "已认证") != null);
            MainScreen.run(500);
            row.performClick();
            MainScreen.run(500);
            Activity again = MainScreen.next();
            assertTrue(String.valueOf(again), again instanceof MineVerifyResultActivity);
            assertEquals(ID_NUMBER, ((TextView) again.findViewById(R.id.tv_id)).getText().toString());
        } finally {
            Map<String, Object> restore = new HashMap<>();
            restore.put("is_face_verify", 0);
            restore.put("realname", null);
            restore.put("idcard", null);
            server.store().update("accounts", id, restore);
            for (com.alibaba.fastjson.JSONObject v : server.store().query("face_verifications", v -> id.equals(v.getString("account_id")))) {
                server.store().remove("face_verifications", v.getString("id"));
            }
            ShadowCamera.clearCameraInfo();
        }
    }

    private static boolean toast(String text) {
        return ShadowToast.getLatestToast() != null && MainScreen.findText(ShadowToast.getLatestToast().getView(), text) != null;
    }

    /** types the name and the ID number, taps 开始认证 and confirms the dialog */
    private static void verifyAs(Activity verify, String name) throws Exception {
        ((EditText) verify.findViewById(R.id.et_name)).setText(name);
        ((EditText) verify.findViewById(R.id.et_id)).setText(ID_NUMBER);
        MainScreen.run(600);
        verify.findViewById(R.id.btn_auth).performClick();
        MainScreen.run(600);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        MainScreen.run(600);
    }
}
