package com.pribevan.xsb_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
 * J13 from the main screen: a signed-in viewer opens the coming live of the 体育 channel (data.json
 * f124 → live.json 7002), which has not started, and reserves it: the backend keeps the reservation,
 * so the room opened again shows it reserved; a second tap takes it back.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveReserveFromMainJobTest {

    @Test
    public void aComingLiveIsReservedAndTheServerKeepsIt() throws Exception {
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
        TextView again = openRoom(main, "已预约");
        again.performClick();
        MainScreen.until(() -> "预约".contentEquals(again.getText()));
        assertNull(server.store().find("live_reserves", reserve));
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
