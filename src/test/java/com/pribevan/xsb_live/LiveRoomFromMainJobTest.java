package com.pribevan.xsb_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pribevan.xsb_live.mvvm.view.LiveRoomActivity;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J13 from the main screen: on the home tab, the 体育 channel lists the backend's live room item
 * (data.json f122, its url the live room route /live/room?id=7001); a click on it opens the live
 * room, which shows the live's title from back-live getLiveDetail (live.json 7001), its comment tab
 * with the pinned comment (topComment) and the comment page (pageComment), and its 图文 tab the
 * image-text posts (pageGraphic, bound through the module's data-binding mapper).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomFromMainJobTest {

    @Test
    public void aLiveRoomItemOpensTheRoomWithItsTitleAndComments() throws Exception {
        MainActivity main = MainScreen.open();
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> home.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(R.id.vtl_vTab), "体育") != null);
        MainScreen.findText(home.findViewById(R.id.vtl_vTab), "体育").performClick();
        MainScreen.until(() -> MainScreen.findText(home, "城市发展论坛现场直播") != null);
        View item = MainScreen.findText(home, "城市发展论坛现场直播");
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();

        Activity next = MainScreen.next();
        assertTrue(String.valueOf(next), next instanceof LiveRoomActivity);
        LiveRoomActivity room = (LiveRoomActivity) next;
        View root = room.getWindow().getDecorView();
        MainScreen.until(() -> room.findViewById(com.pribevan.xsb_live.R.id.liveTitle) != null
                && "城市发展论坛现场直播".contentEquals(((TextView) room.findViewById(com.pribevan.xsb_live.R.id.liveTitle)).getText()));
        assertEquals("城市发展论坛现场直播", ((TextView) room.findViewById(com.pribevan.xsb_live.R.id.liveTitle)).getText().toString());
        assertNotNull("comment tab", MainScreen.findText(root, "评论"));
        MainScreen.until(() -> MainScreen.findText(root, "画面很清楚") != null && MainScreen.findText(root, "欢迎大家来到直播间！") != null);
        assertNotNull("the pinned comment", MainScreen.findText(root, "欢迎大家来到直播间！"));
        assertNotNull("a comment of the page", MainScreen.findText(root, "画面很清楚"));

        // the 图文 tab (tabList type 0) lists the backend's image-text posts (pageGraphic), newest first
        ((View) MainScreen.findText(root, "图文").getParent()).performClick();
        MainScreen.until(() -> MainScreen.findText(root, "嘉宾围绕城市更新展开讨论") != null);
        assertNotNull("an image-text post", MainScreen.findText(root, "论坛开幕，市长致辞"));
    }
}
