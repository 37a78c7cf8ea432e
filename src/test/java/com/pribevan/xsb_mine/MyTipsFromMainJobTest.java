/*
 * Drives my tips from the main screen's home sidebar through the stub server. The first test signs
 * in, opens my tips, and sends a tip with a picture and a kind from the tip screen. Because
 * Robolectric does not pass activity results between screens, the test feeds the tip screen's
 * result back to the list itself. It then checks the list row, the detail, the picture preview,
 * and that deleting the tip removes both the row and the backend's record. The second test builds
 * the picture preview by hand, delivers it a new intent, closes it, and compares AudioPlayer's
 * callback count before and after.
 */
package com.pribevan.xsb_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import cn.torvavel.news.listen.AudioPlayer;

import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.activity.MineBrokeNewsActivity;
import com.pribevan.xsb_mine.activity.MineBrokeNewsDetailActivity;
import com.pribevan.xsb_mine.activity.MineBrokeNewsDetailPreviewActivity;
import com.pribevan.xsb_mine.activity.MineSubmitNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * My tips from the main screen: signed in, the home sidebar's "新闻报料" (JUMP_PATH_NEWS_BROKEN) opens
 * my tips (account/mcn/revelation_list); its "我要报料" opens the tip screen (MineSubmitNewActivity), and the tip
 * sent there with a picture and a kind (account/mcn/channels_tags, account/mcn/add_revelation) comes back at the
 * top of the list with its kind; tapped, its detail shows its text, contact and picture, which opens the
 * tip's pictures (MineBrokeNewsDetailPreviewActivity); its delete button,
 * confirmed, takes it off the list and the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTipsFromMainJobTest {

    @Test
    public void aTipSentFromMyTipsIsListedWithItsDetailAndCanBeDeleted() throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        Activity list = myTips(main);

        // nanoTime makes the text unique, because earlier tests leave revelations in the shared
        // store.
        String text = "桥下积水没过脚踝 " + System.nanoTime();
        list.findViewById(R.id.rtv_wantBrokeNews).performClick();
        // The intent started for a result is kept so the tip screen's result code can be handed
        // back to the list once the tip screen finishes.
        Intent asked = shadowOf(list).getNextStartedActivityForResult().intent;
        MineSubmitNewActivity tip = (MineSubmitNewActivity) MainScreen.next();
        ((EditText) tip.findViewById(R.id.et_content)).setText(text);
        ((EditText) tip.findViewById(R.id.et_contact)).setText("李女士");
        NewsTipFromMainJobTest.addPicture(tip);
        tip.findViewById(R.id.rl_category).performClick();   // the kinds of account/mcn/channels_tags
        // The kinds open in a popup window, so they are searched in the latest popup's content
        // view rather than in the activity.
        View kinds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        MainScreen.until(() -> MainScreen.findText(kinds, "交通出行") != null);
        clickable(MainScreen.findText(kinds, "交通出行")).performClick();
        // The right button of the title bar sends the tip.
        tip.titleView.getTv_right_one().performClick();
        MainScreen.until(tip::isFinishing);
        // Delivers the tip screen's result to the list, which then shows the new tip; no data
        // intent is passed.
        shadowOf(list).receiveResult(asked, shadowOf(tip).getResultCode(), null);
        View root = list.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(root, text) != null);
        assertNotNull("its kind", MainScreen.findText(root, "交通出行"));

        // The row is kept so its delete button can be tapped after coming back from the detail and
        // preview screens.
        View row = clickable(MainScreen.findText(root, text));
        row.performClick();
        Activity detail = MainScreen.next();
        assertTrue(String.valueOf(detail), detail instanceof MineBrokeNewsDetailActivity);
        View page = detail.getWindow().getDecorView();
        assertNotNull(MainScreen.findText(page, text));
        assertNotNull(MainScreen.findText(page, "联系人：李女士"));
        XRecyclerView pictures = detail.findViewById(R.id.xrv_imgAndVideo);
        assertEquals("its picture", 1, pictures.getAdapter().getItemCount());
        clickable(pictures.findViewById(R.id.civ_img)).performClick();
        Activity preview = MainScreen.next();
        assertTrue(String.valueOf(preview), preview instanceof MineBrokeNewsDetailPreviewActivity);
        // The page indicator reads one of one; the test checks for the "/01" part.
        assertNotNull("page 1 of 1", MainScreen.findText(preview.getWindow().getDecorView(), "/01"));

        String accountId = XSBCoreApplication.getInstance().getAccount().id;
        DataStore store = StubServer.shared().store();
        row.findViewById(R.id.img_del).performClick();
        ((XSBDialog) ShadowDialog.getLatestDialog()).getRightButton().performClick();
        MainScreen.until(() -> MainScreen.findText(root, text) == null);
        // Checks the backend directly: no revelation of this account with this text remains.
        assertEquals(0, store.query("revelations", r -> accountId.equals(r.getString("account_id")) && text.equals(r.getString("content"))).size());
    }

    /** A tip's pictures opened again over themselves (a new intent) leave no audio callback once closed. */
    @Test
    public void tipPicturesOpenedAgainLeaveNoAudioCallbackWhenClosed() throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        // The tip is written straight into the store with one picture, so this test needs no tip
        // screen.
        Map<String, Object> tip = new HashMap<>();
        tip.put("account_id", XSBCoreApplication.getInstance().getAccount().id);
        tip.put("content", "断桥残雪 " + System.nanoTime());
        tip.put("picture_ids", "http://127.0.0.1:18080/files/snow.png");
        tip.put("created_at", System.currentTimeMillis());
        StubServer.shared().store().add("revelations", tip);
        View root = myTips(main).getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(root, (String) tip.get("content")) != null);
        clickable(MainScreen.findText(root, (String) tip.get("content"))).performClick();
        Activity detail = MainScreen.next();
        MainScreen.until(() -> detail.findViewById(R.id.civ_img) != null);
        clickable(detail.findViewById(R.id.civ_img)).performClick();
        // Only the intent is taken; the preview activity is then built by hand so its lifecycle
        // can be driven step by step.
        Intent pictures = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // AudioPlayer's callbacks field is read by reflection, and the count taken before the
        // preview opens is the baseline.
        List<?> callbacks = ReflectionHelpers.getField(AudioPlayer.getInstance(), "callbacks");
        int before = callbacks.size();
        Robolectric.buildActivity(MineBrokeNewsDetailPreviewActivity.class, pictures).setup()
                .newIntent(pictures).pause().stop().destroy();
        assertEquals(before, callbacks.size());
    }

    /** The home sidebar's 新闻报料: my tips. */
    private static Activity myTips(MainActivity main) throws Exception {
        MainScreen.until(() -> main.findViewById(com.pribevan.xsb_main.R.id.imgSidebar) != null);
        ((View) main.findViewById(com.pribevan.xsb_main.R.id.imgSidebar).getParent()).performClick();
        MainScreen.run(500);
        // The sidebar is a DialogFragment tagged "homeSidebar", so its items live in the dialog's
        // own window.
        View items = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("homeSidebar")).getDialog().getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(items, "新闻报料") != null);
        clickable(MainScreen.findText(items, "新闻报料")).performClick();
        Activity list = MainScreen.next();
        assertTrue(String.valueOf(list), list instanceof MineBrokeNewsActivity);
        return list;
    }

    /**
     * Climbs from a view to the nearest ancestor with a click listener. If none has one, it stops
     * at the top View and returns that view.
     */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }
}
