package com.pribevan.xsb_main.uniapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import io.dcloud.feature.sdk.DCUniMPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J34: the service 市民卡 (services_edu.json, route /uniapp?id=__UNI__C1TYCARD&path=pages/card/balance)
 * opens the uni-app host; it asks the backend for the mini program (uniapp/detail, uniapp.json),
 * downloads its wgt, releases it into the SDK's run path and opens it at the route's page: the mini
 * program shows its name from the wgt's manifest. Its capsule close ends the mini program and the host.
 */
@RunWith(RobolectricTestRunner.class)
public class UniAppFromMainJobTest {

    @Test
    public void aServiceOpensItsMiniProgram() throws Exception {
        MainActivity main = MainScreen.open();
        MainScreen.tab(main, "服务").performClick();
        MainScreen.frames(main, 4000);
        MainScreen.until(() -> main.currentShowFragment.getView() != null
                && MainScreen.findText(main.currentShowFragment.getView(), "市民卡") != null);
        View service = MainScreen.findText(main.currentShowFragment.getView(), "市民卡");
        while (!(service.getParent() instanceof RecyclerView)) {
            service = (View) service.getParent();
        }
        service.performClick();
        Activity host = MainScreen.next();
        assertTrue(String.valueOf(host), host instanceof UniHostActivity);

        MainScreen.until(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && DCUniMPActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Activity miniProgram = MainScreen.next();
        assertTrue(String.valueOf(miniProgram), miniProgram instanceof DCUniMPActivity);
        View page = miniProgram.getWindow().getDecorView();
        assertNotNull("the wgt's name", MainScreen.findText(page, "市民卡服务"));
        assertNotNull("the route's page", MainScreen.findText(page, "pages/card/balance"));

        MainScreen.findText(page, "关闭").performClick();
        MainScreen.run(500);
        assertTrue(miniProgram.isFinishing());
        assertTrue(host.isFinishing());
    }
}
