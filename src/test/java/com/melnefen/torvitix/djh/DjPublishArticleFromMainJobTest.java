package com.melnefen.torvitix.djh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
import com.melnefen.torvitix.djh.activity.editer.NewEditorMainActivity;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;
import com.melnefen.torvitix.djh.fragment.FreelyAllSendDialog;
import com.melnefen.torvitix.djh.fragment.PersonalTabFragment;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.config.HeaderInterceptor;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import stub.server.StubServer;

/**
 * J43: on the main screen's 大江号 tab a signed-in user taps 发布 (the channel's publish sheet), picks
 * 写文章, writes a title and a body in the article editor and publishes: the backend keeps the
 * article as the user's, waiting for review (sblog/manage/news, examine 0), and the user's own
 * homepage (我的 → 个人主页) lists it under 审核中 (portal's djh/listByUser, newsType 0).
 */
@RunWith(RobolectricTestRunner.class)
public class DjPublishArticleFromMainJobTest {

    @Test
    public void anArticleWrittenInTheChannelWaitsForReviewOnTheCreatorsHomepage() throws Exception {
        // the channel module's hosts reach the backend through the JVM's host proxy (as in DjhPersonalDetailFromMainJobTest)
        XSBCoreApplication.getInstance().setTENANT_ID("312");
        TvBackend.start();
        Field client = ApiManager.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
        NetInitConfig.Companion.getInstance().init(XSBCoreApplication.getInstance(), new HeaderInterceptor());
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        String title = "赣江边的晨跑 " + System.nanoTime();

        MainScreen.tab(main, "大江号").performClick();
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
        edit(page, "请输入正文").setText("清晨沿赣江跑了十公里。\n江风很舒服。");
        MainScreen.findText(page, "发布").performClick();
        MainScreen.until(editor::isFinishing);

        String user = String.valueOf(XSBCoreApplication.getInstance().getAccount().id);
        JSONObject kept = null;
        for (JSONObject m : StubServer.shared().store().query("dj_manuscripts", m -> title.equals(m.getString("title")))) {
            kept = m;
        }
        assertNotNull("the backend keeps the article", kept);
        assertEquals(user, kept.getString("user_id"));
        assertEquals("it waits for review", 0, kept.getIntValue("examine"));
        assertEquals("清晨沿赣江跑了十公里。<br />江风很舒服。", kept.getString("content"));

        // 我的 → 个人主页 (the own homepage), its 审核中 tab
        MainScreen.tab(main, "我的").performClick();
        MainScreen.until(() -> main.findViewById(com.pribevan.xsb_mine.R.id.person_detail) != null
                && main.findViewById(com.pribevan.xsb_mine.R.id.person_detail).hasOnClickListeners());
        main.findViewById(com.pribevan.xsb_mine.R.id.person_detail).performClick();
        Activity home = MainScreen.next();
        assertTrue(String.valueOf(home), home instanceof DjhPersonalDetailActivity);
        ((View) MainScreen.findText(home.getWindow().getDecorView(), "审核中").getParent()).performClick();
        MainScreen.until(() -> underReview(home) != null && underReview(home).getItemCount() > 0);
        BaseByRecyclerViewAdapter<ColunmNewsListBean, ?> rows = underReview(home);
        assertNotNull("the homepage has its 审核中 list", rows);
        assertEquals(1, rows.getItemCount());
        assertEquals("审核中 lists the article", title, rows.getItemData(0).getTitle());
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

    /** The rows of the homepage's 审核中 page, once it is shown. */
    @SuppressWarnings("unchecked")
    private static BaseByRecyclerViewAdapter<ColunmNewsListBean, ?> underReview(Activity home) {
        for (Fragment f : ((DjhPersonalDetailActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalTabFragment && "审核中".equals(((PersonalTabFragment) f).getName()) && f.getView() != null) {
                RecyclerView rv = f.getView().findViewById(R.id.fpt_articles_rv);
                return rv == null ? null : (BaseByRecyclerViewAdapter<ColunmNewsListBean, ?>) rv.getAdapter();
            }
        }
        return null;
    }
}
