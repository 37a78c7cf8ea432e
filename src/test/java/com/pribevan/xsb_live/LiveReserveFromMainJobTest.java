package com.pribevan.xsb_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.view.webview.BaseWebView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_live.mvvm.view.LiveRoomActivity;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;
import com.pribevan.xsb_news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/**
 * From the main screen: a signed-in viewer opens the coming live of the 体育 channel (data.json
 * f124 → live.json 7002), which has not started, and reserves it: the backend keeps the reservation,
 * so the room opened again shows it reserved; a second tap takes it back. The room's seat (live.json
 * live_seats 8004) has a one-minute watch task: its countdown ends, the backend keeps the task
 * done (watchFinish) and the seat then opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveReserveFromMainJobTest {

    @Test
    public void aComingLiveIsReservedAndItsSeatCountsTheWatchTime() throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        String reserve = "7002:" + XSBCoreApplication.getInstance().getAccount().id;
        StubServer server = StubServer.shared();

        TextView state = openRoom(main, "预约");
        assertEquals("未开始", ((TextView) state.getRootView().findViewById(com.pribevan.xsb_live.R.id.liveState)).getText().toString());
        state.performClick();
        MainScreen.until(() -> "已预约".contentEquals(state.getText()));
        assertNotNull(server.store().find("live_reserves", reserve));

        ((View) state.getRootView().findViewById(com.pribevan.xsb_live.R.id.close)).performClick();
        long opened = System.currentTimeMillis();
        TextView again = openRoom(main, "已预约");
        again.performClick();
        MainScreen.until(() -> "预约".contentEquals(again.getText()));
        assertNull(server.store().find("live_reserves", reserve));

        // the room's seat (live_seats 8004) counts down its one-minute watch task; at its end the
        // backend has the task done, so a tap on the seat opens the seat's page at once
        View seat = again.getRootView().findViewById(com.pribevan.xsb_live.R.id.right1);
        MainScreen.until(() -> seat.findViewById(com.pribevan.xsb_live.R.id.textView19) != null
                && ((TextView) seat.findViewById(com.pribevan.xsb_live.R.id.textView19)).getText().toString().startsWith("00:"));
        TextView countdown = seat.findViewById(com.pribevan.xsb_live.R.id.textView19);
        MainScreen.run(61000);
        String watched = "7002:8004:" + XSBCoreApplication.getInstance().getAccount().id;
        MainScreen.until(() -> server.store().find("live_watch_finishes", watched) != null
                && server.store().find("live_watch_finishes", watched).getLongValue("finishedAt") >= opened);
        assertEquals(View.GONE, countdown.getVisibility());
        ((View) seat.findViewById(com.pribevan.xsb_live.R.id.banner_image).getParent()).performClick();
        LiveRoomActivity room = (LiveRoomActivity) again.getContext();
        MainScreen.until(() -> room.getSupportFragmentManager().findFragmentByTag("LiveBottomWebDialogFragment") != null);
        BaseWebView page = room.getSupportFragmentManager().findFragmentByTag("LiveBottomWebDialogFragment").getView().findViewById(com.pribevan.xsb_live.R.id.webView);
        assertEquals(server.store().find("live_seats", "8004").getString("content"), shadowOf((WebView) page.getView()).getLastLoadedUrl());
    }

    /** the room of the coming live, opened from the 体育 channel, once its reservation reads label */
    private static TextView openRoom(MainActivity main, String label) throws Exception {
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> home.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(R.id.vtl_vTab), "体育") != null);
        MainScreen.findText(home.findViewById(R.id.vtl_vTab), "体育").performClick();
        MainScreen.until(() -> MainScreen.findText(home, "城市发展论坛现场直播") != null);
        // the item is last in the channel: the list is scrolled to it
        View list = MainScreen.findText(home, "城市发展论坛现场直播");
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        for (int i = 0; i < 20 && MainScreen.findText(home, "新年音乐会直播预告") == null; i++) {
            list.scrollBy(0, 200);
            MainScreen.run(200);
        }
        View item = MainScreen.findText(home, "新年音乐会直播预告");
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        LiveRoomActivity room = (LiveRoomActivity) MainScreen.next();
        TextView state = room.findViewById(com.pribevan.xsb_live.R.id.summaryState);
        MainScreen.until(() -> label.contentEquals(state.getText()));
        assertEquals(label, state.getText().toString());
        return state;
    }
}
