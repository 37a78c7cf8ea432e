package com.melnefen.torvitix.djh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.core.network.ApiManager;
import com.ixretro.zswl.TvBackend;
import com.melnefen.torvitix.attendance.http.NetInitConfig;
import com.melnefen.torvitix.djh.activity.DjhPersonalDetailActivity;
import com.melnefen.torvitix.djh.activity.editer.EditerSetCoverActivity;
import com.melnefen.torvitix.djh.activity.editer.NewEditorMainActivity;
import com.melnefen.torvitix.djh.activity.editer.NewEditorViewModleUploadFileClosure2;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;
import com.melnefen.torvitix.djh.fragment.FreelyAllSendDialog;
import com.melnefen.torvitix.djh.fragment.PersonalTabFragment;
import com.melnefen.torvitix.view.EditorWebView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.config.HeaderInterceptor;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;
import com.pribevan.xsb_uploader_video.bean.UploadedVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import stub.server.StubServer;

/**
 * On the main screen's 大江号 tab a signed-in user taps 发布 (the channel's publish sheet), picks
 * 写文章, writes a title and a body in the article editor and publishes: the backend keeps the
 * article (下一步, then 发布 on the cover step) as the user's, waiting for review (sblog/manage/news, examine 0); another one is kept as
 * a draft (存草稿, sblog/manage/news/drafts, then 返回). The user's own homepage (我的 → 个人主页) lists the
 * article under 审核中 (portal's djh/listByUser, newsType 0) and the draft under 草稿箱 (djh/reddraftsbox).
 */
@RunWith(RobolectricTestRunner.class)
public class DjPublishArticleFromMainJobTest {

    @Test
    public void anArticleWrittenInTheChannelWaitsForReviewOnTheCreatorsHomepage() throws Exception {
        MainActivity main = channel();
        String title = "赣江边的晨跑 " + System.nanoTime();

        write(main, title, "清晨沿赣江跑了十公里。\n江风很舒服。", "发布");
        String draft = "秋日滕王阁 " + System.nanoTime();
        write(main, draft, "", "存草稿");

        String user = String.valueOf(XSBCoreApplication.getInstance().getAccount().id);
        JSONObject kept = null;
        for (JSONObject m : StubServer.shared().store().query("dj_manuscripts", m -> title.equals(m.getString("title")))) {
            kept = m;
        }
        assertNotNull("the backend keeps the article", kept);
        assertEquals(user, kept.getString("user_id"));
        assertEquals("it waits for review", 0, kept.getIntValue("examine"));
        assertEquals("清晨沿赣江跑了十公里。<br />江风很舒服。", kept.getString("content"));
        assertEquals("the draft is kept apart", 1, StubServer.shared().store().query("dj_drafts", d -> draft.equals(d.getString("title"))).size());

        // 我的 → 个人主页 (the own homepage), its 审核中 tab
        MainScreen.tab(main, "我的").performClick();
        MainScreen.until(() -> main.findViewById(com.pribevan.xsb_mine.R.id.person_detail) != null
                && main.findViewById(com.pribevan.xsb_mine.R.id.person_detail).hasOnClickListeners());
        main.findViewById(com.pribevan.xsb_mine.R.id.person_detail).performClick();
        Activity home = MainScreen.next();
        assertTrue(String.valueOf(home), home instanceof DjhPersonalDetailActivity);
        assertEquals("审核中 lists the article", title, shown(home, "审核中").getItemData(0).getTitle());
        assertEquals("草稿箱 lists the draft", draft, shown(home, "草稿箱").getItemData(0).getTitle());
    }

    @Test
    public void aTitleWithAnApostropheReachesTheEditorPageAsOneString() throws Exception {
        Activity editor = editor(channel(), "", "");
        EditorWebView page = editor.findViewById(R.id.editor);
        page.installTitle("Tom's news");
        assertEquals("document.querySelector('[name=\"title\"]').value=\"Tom's news\";titleChange();",
                shadowOf((android.webkit.WebView) page.getView()).getLastEvaluatedJavascript());
        assertFalse(((android.webkit.WebView) page.getView()).getSettings().getAllowUniversalAccessFromFileURLs());
    }

    /** A video the uploader reports as failed (as VideoUploader_New does) is told to the writer with the uploader's message. */
    @Test
    public void aVideoThatFailedToUploadIsToldToTheWriter() throws Exception {
        NewEditorMainActivity editor = (NewEditorMainActivity) editor(channel(), "", "");
        UploadedVideo video = new UploadedVideo();
        video.originalFilePath = "/sdcard/DCIM/ganjiang.mp4";
        new NewEditorViewModleUploadFileClosure2(editor.getViewModel(), 1, new ArrayList<>(), Collections.singletonList(video.originalFilePath))
                .onUploadVideoSingleResult(video, false, "视频上传失败", -1);
        MainScreen.run(500);
        assertEquals("视频上传失败", ShadowToast.getTextOfLatestToast());
    }

    /** The main screen with a signed-in user on its 大江号 tab. */
    static MainActivity channel() throws Exception {
        // the channel module's hosts reach the backend through the JVM's host proxy (as in DjhPersonalDetailFromMainJobTest)
        XSBCoreApplication.getInstance().setTENANT_ID("312");
        TvBackend.start();
        Field client = ApiManager.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
        NetInitConfig.Companion.getInstance().init(XSBCoreApplication.getInstance(), new HeaderInterceptor());
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        MainScreen.tab(main, "大江号").performClick();
        return main;
    }

    /** Opens the channel's publish sheet, picks 写文章, writes the article and taps the editor's button (发布: on the cover step). */
    private static void write(MainActivity main, String title, String body, String button) throws Exception {
        Activity editor = editor(main, title, body);
        if ("发布".equals(button)) {
            MainScreen.findText(editor.getWindow().getDecorView(), "下一步").performClick();
            Activity cover = MainScreen.next();
            assertTrue(String.valueOf(cover), cover instanceof EditerSetCoverActivity);
            cover.findViewById(R.id.send_id).performClick();
        } else {
            // 存草稿 keeps the draft (the title bar says so); 返回 leaves the editor
            MainScreen.findText(editor.getWindow().getDecorView(), button).performClick();
            MainScreen.until(() -> MainScreen.findText(editor.getWindow().getDecorView(), "草稿已保存") != null);
            editor.findViewById(R.id.app_title_back_root).performClick();
        }
        MainScreen.until(editor::isFinishing);
        assertTrue(button + " closes the editor", editor.isFinishing());
    }

    /** From the channel tab: the publish sheet, 写文章, the title and body typed into the editor. */
    static Activity editor(MainActivity main, String title, String body) throws Exception {
        MainScreen.until(() -> main.currentShowFragment.getView() != null);
        main.currentShowFragment.getView().findViewById(R.id.publisher_click_id).performClick();
        MainScreen.run(500);
        FreelyAllSendDialog sheet = (FreelyAllSendDialog) main.currentShowFragment.getChildFragmentManager().findFragmentByTag("send");
        assertNotNull("the publish sheet opens", sheet);
        sheet.requireView().findViewById(R.id.fwz).performClick();
        Activity editor = MainScreen.next();
        assertTrue(String.valueOf(editor), editor instanceof NewEditorMainActivity);
        View page = editor.getWindow().getDecorView();
        edit(page, "请输入标题").setText(title);
        edit(page, "请输入正文").setText(body);
        return editor;
    }

    /** The rows (newest first) of the homepage's page under this tab, once they are loaded. */
    static BaseByRecyclerViewAdapter<ColunmNewsListBean, ?> shown(Activity home, String tab) throws Exception {
        ((View) MainScreen.findText(home.getWindow().getDecorView(), tab).getParent()).performClick();
        MainScreen.until(() -> rows(home, tab) != null && rows(home, tab).getItemCount() > 0);
        assertNotNull(tab + " has its page", rows(home, tab));
        return rows(home, tab);
    }

    /** The editor's field with this hint. */
    private static EditText edit(View root, String hint) {
        if (root instanceof EditText && hint.contentEquals(((EditText) root).getHint())) {
            return (EditText) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            EditText found = edit(((ViewGroup) root).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static BaseByRecyclerViewAdapter<ColunmNewsListBean, ?> rows(Activity home, String tab) {
        for (Fragment f : ((DjhPersonalDetailActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalTabFragment && tab.equals(((PersonalTabFragment) f).getName()) && f.getView() != null) {
                RecyclerView rv = f.getView().findViewById(R.id.fpt_articles_rv);
                return rv == null ? null : (BaseByRecyclerViewAdapter<ColunmNewsListBean, ?>) rv.getAdapter();
            }
        }
        return null;
    }
}
