package com.pribevan.xsb_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.xsb_live.mvvm.view.LiveFullScreenActivity;
import com.pribevan.xsb_live.mvvm.view.LiveRoomActivity;
import com.pribevan.xsb_live.mvvm.view.dialog.VideoPlayerDialog;
import com.pribevan.xsb_live.mvvm.view.fragment.ExternalLinkFragment;
import com.pribevan.xsb_live.mvvm.view.fragment.RichTextFragment;
import com.pribevan.xsb_live.mvvm.view.fragment.TextImageLiveFragment;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * From the main screen: on the home tab, the 体育 channel lists the backend's live room item
 * (data.json f122, its url the live room route /live/room?id=7001); a click on it opens the live
 * room, which shows the live's title from back-live getLiveDetail (live.json 7001), its comment tab
 * with the pinned comment (topComment) and the comment page (pageComment), and its 图文 tab the
 * image-text posts (pageGraphic, bound through the module's data-binding mapper) in the room's colours; its 介绍, 链接 and
 * 推荐 tabs show their content (queryTabInfo); the floating seat closes with its last page; the goods
 * sheet lists the live's goods and a tap is counted; full screen opens on the stream and closes back.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomFromMainJobTest {

    @Test
    public void aLiveRoomItemOpensTheRoomWithItsTabsSeatsGoodsAndFullScreen() throws Exception {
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
        // on the dark room the posts' author takes the room's userNameColor, and 倒序浏览 its light grey
        View posts = room.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TextImageLiveFragment).findFirst().get().getView();
        assertEquals(0xFF8CB8F0, MainScreen.findText(posts, "主持人").getCurrentTextColor());
        assertEquals(room.getColor(com.pribevan.xsb_live.R.color.publish_time_theme_dark), MainScreen.findText(posts, "倒序浏览").getCurrentTextColor());

        // 介绍 (rich text, type 2) and 链接 (type 3) show their tab's content (queryTabInfo), 推荐 (type 4) its recommendations
        ((View) MainScreen.findText(root, "介绍").getParent()).performClick();
        MainScreen.until(() -> loaded(room, RichTextFragment.class) != null && loaded(room, RichTextFragment.class).getLastLoadDataWithBaseURL() != null);
        assertTrue(loaded(room, RichTextFragment.class).getLastLoadDataWithBaseURL().data.contains("城市更新与美好生活"));
        ((View) MainScreen.findText(root, "链接").getParent()).performClick();
        MainScreen.until(() -> loaded(room, ExternalLinkFragment.class) != null && loaded(room, ExternalLinkFragment.class).getLastLoadedUrl() != null);
        assertEquals("http://127.0.0.1:18080/h5/live/7001/agenda", loaded(room, ExternalLinkFragment.class).getLastLoadedUrl());
        ((View) MainScreen.findText(root, "推荐").getParent()).performClick();
        MainScreen.until(() -> MainScreen.findText(root, "老街区改造见闻") != null);
        assertNotNull(MainScreen.findText(root, "城市更新十年回顾"));

        // the left seat (live_seats 8002) floats over the room; closing its last page closes the float
        View floating = room.findViewById(com.pribevan.xsb_live.R.id.bannerRecommend);
        assertNotNull("the floating seat", floating);
        MainScreen.until(() -> floating.findViewById(com.pribevan.xsb_live.R.id.close) != null);
        floating.findViewById(com.pribevan.xsb_live.R.id.close).performClick();
        MainScreen.run(500);
        assertNull("the float closed", room.findViewById(com.pribevan.xsb_live.R.id.bannerRecommend));

        // 商品 lists the live's goods (getProduct); a tap counts the click and opens the goods page
        JSONObject goods = StubServer.shared().store().find("live_products", "9301");
        long clicks = goods.getLongValue("clicks");
        room.findViewById(com.pribevan.xsb_live.R.id.bm_shoping).performClick();
        MainScreen.until(() -> sheet(room, "LiveBottomDialogFragment") != null && MainScreen.findText(sheet(room, "LiveBottomDialogFragment"), "论坛纪念册") != null);
        View goodsItem = MainScreen.findText(sheet(room, "LiveBottomDialogFragment"), "论坛纪念册");
        while (!goodsItem.hasOnClickListeners()) {
            goodsItem = (View) goodsItem.getParent();
        }
        goodsItem.performClick();
        MainScreen.until(() -> goods.getLongValue("clicks") == clicks + 1 && sheet(room, "LiveBottomWebDialogFragment") != null);
        assertEquals(clicks + 1, goods.getLongValue("clicks"));
        assertEquals(goods.getString("url"), web(sheet(room, "LiveBottomWebDialogFragment")).getLastLoadedUrl());

        // 全屏 plays the room's stream under the live's title; back, it hands the position to the room
        room.findViewById(com.pribevan.xsb_live.R.id.ivFullScreen).performClick();
        Activity full = MainScreen.next();
        assertTrue(String.valueOf(full), full instanceof LiveFullScreenActivity);
        assertEquals("城市发展论坛现场直播", ((TextView) full.findViewById(com.pribevan.xsb_live.R.id.liveTitle)).getText().toString());
        assertEquals("http://127.0.0.1:18080/live/7001.m3u8", ((LiveFullScreenActivity) full).getUrl());
        full.findViewById(com.pribevan.xsb_live.R.id.ivBack).performClick();
        assertTrue(full.isFinishing());
        shadowOf(room).receiveResult(full.getIntent(), shadowOf(full).getResultCode(), shadowOf(full).getResultIntent());
        MainScreen.run(500);
        assertTrue(shadowOf(full).getResultIntent().hasExtra(LiveFullScreenActivity.ARGS_SEEK_TO));
    }

    /** the video dialog open over the room when the room is recreated (a rotation): the room comes back without it */
    @Test
    public void theVideoDialogClosesWhenTheRoomIsRecreated() throws Exception {
        MainActivity main = MainScreen.open();
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> home.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(R.id.vtl_vTab), "体育") != null);
        MainScreen.findText(home.findViewById(R.id.vtl_vTab), "体育").performClick();
        MainScreen.until(() -> MainScreen.findText(home, "城市发展论坛现场直播") != null);
        clickable(MainScreen.findText(home, "城市发展论坛现场直播")).performClick();
        ActivityController<LiveRoomActivity> room = Robolectric.buildActivity(LiveRoomActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        MainScreen.run(2000);
        VideoPlayerDialog.Companion.show("http://127.0.0.1:18080/live/7001.mp4", room.get().getSupportFragmentManager(), () -> kotlin.Unit.INSTANCE);
        MainScreen.run(500);
        assertNotNull(room.get().getSupportFragmentManager().findFragmentByTag("VideoPlayerDialog"));
        room.recreate();
        MainScreen.run(500);
        assertNull(room.get().getSupportFragmentManager().findFragmentByTag("VideoPlayerDialog"));
        room.get().finish();
        MainScreen.run(500);
    }

    /**
     * The room's share: on a device with WeChat, 分享 opens the share panel with the live's share
     * title and link (live.json 7001): 微信 hands them to WeChat, 复制链接 copies the link; each share
     * is counted by the backend (live/share) and the room shows the count.
     */
    @Test
    public void theShareButtonSharesTheLiveAndCountsEachShare() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        MainActivity main = MainScreen.open();
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> home.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(R.id.vtl_vTab), "体育") != null);
        MainScreen.findText(home.findViewById(R.id.vtl_vTab), "体育").performClick();
        MainScreen.until(() -> MainScreen.findText(home, "城市发展论坛现场直播") != null);
        clickable(MainScreen.findText(home, "城市发展论坛现场直播")).performClick();
        LiveRoomActivity room = (LiveRoomActivity) MainScreen.next();
        View share = room.findViewById(com.pribevan.xsb_live.R.id.bm_share);
        MainScreen.until(() -> share.getVisibility() == View.VISIBLE);
        TextView count = room.findViewById(com.pribevan.xsb_live.R.id.tvShareCount);
        DataStore store = StubServer.shared().store();

        share.performClick();
        MainScreen.run(1000);
        clickable(MainScreen.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信")).performClick();
        MainScreen.until(() -> store.query("live_shares", s -> "7001".equals(s.getString("liveId"))).size() == 1);
        Intent sent = shadowOf(app).getNextStartedActivity();
        while (sent != null && !Intent.ACTION_SEND.equals(sent.getAction())) {
            sent = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(sent);
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("城市发展论坛", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).contains("http://127.0.0.1:18080/h5/live/7001"));
        assertEquals("1", count.getText().toString());

        share.performClick();
        MainScreen.run(1000);
        clickable(MainScreen.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接")).performClick();
        MainScreen.until(() -> store.query("live_shares", s -> "7001".equals(s.getString("liveId"))).size() == 2);
        assertEquals("2", count.getText().toString());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1:18080/h5/live/7001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        for (JSONObject counted : store.query("live_shares", s -> "7001".equals(s.getString("liveId")))) {
            store.remove("live_shares", counted.getString("id"));
        }
        // the share started UMeng for the process (its init flag, UMengTools' instance): a later test starts afresh
        for (Object[] f : new Object[][]{{com.umeng.commonsdk.UMConfigure.class, "initialized", false}, {com.pribevan.umeng_tools.UMengTools.class, "mInstance", null}}) {
            java.lang.reflect.Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            field.set(null, f[2]);
        }
        room.finish();
        MainScreen.run(500);
    }

    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** the web page of the room's tab of that fragment type, once it is there */
    private static ShadowWebView loaded(LiveRoomActivity room, Class<?> type) {
        View tab = room.getSupportFragmentManager().getFragments().stream().filter(f -> type.isInstance(f) && f.getView() != null).map(Fragment::getView).findFirst().orElse(null);
        return tab == null ? null : web(tab);
    }

    private static ShadowWebView web(View root) {
        BaseWebView web = root.findViewById(com.pribevan.xsb_live.R.id.webView);
        return shadowOf((WebView) web.getView());
    }

    /** the view of the room's bottom sheet of that tag, or null */
    private static View sheet(LiveRoomActivity room, String tag) {
        Fragment sheet = room.getSupportFragmentManager().findFragmentByTag(tag);
        return sheet == null ? null : sheet.getView();
    }
}
