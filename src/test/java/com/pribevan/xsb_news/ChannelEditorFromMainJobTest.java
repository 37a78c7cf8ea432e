package com.pribevan.xsb_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_news.adapter.editnewstab.EditNewsTabAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

/**
 * J4's channel editor from the home tab (imb_editTab): a tap on 科技 among the other channels adds
 * it, 编辑 then a tap on 视频 removes it, and 体育 dragged to the front leads; closed, the home
 * tab shows that order, and the backend keeps it (app_nav/update_by_user): the home tab opened
 * again shows it too.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelEditorFromMainJobTest {

    @Test
    public void theEditorAddsRemovesAndReordersAndTheOrderIsKept() throws Exception {
        forgetOrders(); // an order another test kept (NewsFeedJobTest) would hide 体育
        try {
            edit();
        } finally {
            forgetOrders();
        }
    }

    private static void forgetOrders() throws Exception {
        for (com.alibaba.fastjson.JSONObject order : StubServer.shared().store().query("nav_orders", o -> true)) {
            StubServer.shared().store().remove("nav_orders", order.get("id"));
        }
    }

    private static void edit() throws Exception {
        MainActivity main = MainScreen.open();
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> home.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(R.id.vtl_vTab), "体育") != null);
        home.findViewById(R.id.imb_editTab).performClick();
        MainScreen.run(500);
        Dialog editor = ShadowDialog.getLatestDialog();
        RecyclerView tabs = editor.findViewById(R.id.rlv_tabs);
        MainScreen.until(() -> MainScreen.findText(tabs, "科技") != null);

        cell(tabs, "科技").performClick();
        MainScreen.run(500);
        editor.findViewById(R.id.id_edit_mode).performClick();
        MainScreen.run(500);
        cell(tabs, "视频").performClick();
        MainScreen.run(500);
        // the drag ItemTouchHelper hands to the adapter: 体育 to the first place
        View sport = cell(tabs, "体育");
        ((EditNewsTabAdapter) tabs.getAdapter()).onItemMove(tabs.getChildAdapterPosition(sport), 1);
        editor.dismiss();
        MainScreen.run(2000);

        assertOrder(home);
        MainActivity again = MainScreen.open();
        View shown = again.getWindow().getDecorView();
        MainScreen.until(() -> shown.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(shown.findViewById(R.id.vtl_vTab), "科技") != null);
        assertOrder(shown);
    }

    /** 体育 leads, 科技 is added, 视频 is gone */
    private static void assertOrder(View home) {
        View strip = home.findViewById(R.id.vtl_vTab);
        assertNotNull(MainScreen.findText(strip, "科技"));
        assertNull(MainScreen.findText(strip, "视频"));
        assertTrue(left(MainScreen.findText(strip, "体育")) < left(MainScreen.findText(strip, "推荐")));
    }

    private static int left(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0];
    }

    /** the editor's cell showing the channel */
    private static View cell(RecyclerView tabs, String name) {
        View view = MainScreen.findText(tabs, name);
        assertNotNull(name, view);
        while (view.getParent() != tabs) {
            view = (View) view.getParent();
        }
        assertEquals(R.id.fl_other, view.getId());
        return view;
    }
}
