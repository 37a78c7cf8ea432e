package com.melnefen.torvitix.djh;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.jingbin.library.ByRecyclerView;
import stub.server.DataStore;
import stub.server.StubServer;

/**
 * A signed-in user who follows 南昌发布 sees its dynamics on the 订阅 page of the 大江号 tab,
 * under the strip of the creators they follow, among them the 九江融媒 article it shared. The article's × offers 拉黑作者：九江融媒; taken, the
 * backend keeps 九江融媒 on the user's black list (users/{id}/black), and the page pulled again
 * leaves out 九江融媒's article while 南昌发布's stay.
 */
@RunWith(RobolectricTestRunner.class)
public class DjBlackListFromMainJobTest {

    @Test
    public void blockedAuthorLeavesTheFeed() throws Exception {
        DjSocial.reachBackend();
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        String me = XSBCoreApplication.getInstance().getAccount().id;
        DataStore store = StubServer.shared().store();
        DjSocial.follows(me, 501);

        View tab = DjSocial.subscriptions(main);
        // the strip of the followed creators sits above the rows
        MainScreen.until(() -> MainScreen.findText(tab, "庐山西海生态保护见成效") != null && DjSocial.byId(tab, R.id.name_id, "南昌发布") != null);
        assertNotNull("the followed creators' strip", DjSocial.byId(tab, R.id.name_id, "南昌发布"));
        DjSocial.row(MainScreen.findText(tab, "庐山西海生态保护见成效")).findViewById(R.id.delete_id).performClick();
        MainScreen.run(500);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNotNull("the × offers to block the author", MainScreen.findText(menu, "拉黑作者：九江融媒"));
        menu.findViewById(R.id.blackAuthorLayout).performClick();
        MainScreen.until(() -> store.find("dj_blacks", me + "_502") != null);
        assertNotNull("the backend keeps the block", store.find("dj_blacks", me + "_502"));

        ((ByRecyclerView) tab.findViewById(R.id.recyclerView)).setRefreshing(true);
        MainScreen.until(() -> MainScreen.findText(tab, "庐山西海生态保护见成效") == null);
        assertNull("the blocked author's article is left out", MainScreen.findText(tab, "庐山西海生态保护见成效"));
        assertNotNull("南昌发布's stay", MainScreen.findText(tab, "南昌地铁新线开通运营"));
    }

    @After
    public void forgetTheBlock() throws Exception {
        if (XSBCoreApplication.getInstance().getAccount() != null) {
            String me = XSBCoreApplication.getInstance().getAccount().id;
            DjSocial.follows(me);
            StubServer.shared().store().remove("dj_blacks", me + "_502");
        }
        DjSocial.forget();
    }
}
