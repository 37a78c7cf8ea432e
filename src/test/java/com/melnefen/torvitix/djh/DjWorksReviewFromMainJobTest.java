/*
 * Seeds the stub backend's dj_manuscripts table with works of the signed-in account through
 * work(), sets one's review state through mark(), then drives the main screen by clicks and reads
 * what the lists show from their adapters. Titles carry System.nanoTime(), so each title matches
 * only the work this test added, even in a store other tests also write to. list() and index()
 * return null and -1 until the manage page has a view and a SuperBaseAdapter, so they can be
 * polled inside MainScreen.until. shownRows() only builds a failure message.
 */
package com.melnefen.torvitix.djh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.melnefen.torvitix.djh.activity.DjhPersonalDetailActivity;
import com.melnefen.torvitix.djh.adapter.base.adapter.SuperBaseAdapter;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;
import com.melnefen.torvitix.djh.fragment.FreelyAllSendDialog;
import com.melnefen.torvitix.newsdetail.FreelyUserMainActivity;
import com.melnefen.torvitix.newsdetail.FreelyWtoutiaoListFragment;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import stub.server.StubServer;

/**
 * The review: a creator's works wait for review (examine 0) until the backend's editor passes
 * one (examine 1). Signed in on the 大江号 tab, the creator's homepage (我的 → 个人主页) lists the passed
 * one under 已发布 and the other under 审核中; the publish sheet's 草稿箱 opens the manage screen, whose
 * 审核中 tab lists the works waiting, and deleting one there (its manage bar, 删除, 确定) takes it off the
 * list and out of the backend (DELETE sblog/manage/news/{id}).
 */
@RunWith(RobolectricTestRunner.class)
public class DjWorksReviewFromMainJobTest {

    @Test
    public void anArticleTheEditorPassesIsListedAsPublished() throws Exception {
        // The rest of the test drives the MainActivity this shared setup returns.
        MainActivity main = DjPublishArticleFromMainJobTest.channel();
        String passed = "鄱阳湖候鸟季 " + System.nanoTime();
        String waiting = "婺源油菜花 " + System.nanoTime();
        // later is 0 here and 1 for the waiting work, so the waiting one's times are one second
        // newer. Only this id is kept, because only this work's review state changes.
        Object id = work(passed, 0);
        work(waiting, 1);
        // The change lands before 我的 is opened, so the homepage's lists load after the backend
        // already holds it.
        mark(id, 1); // the editor passes it

        MainScreen.tab(main, "我的").performClick();
        // Waits for the click listener as well as the view, since a click on the view before a
        // listener is attached would start nothing.
        MainScreen.until(() -> main.findViewById(com.pribevan.xsb_mine.R.id.person_detail) != null
                && main.findViewById(com.pribevan.xsb_mine.R.id.person_detail).hasOnClickListeners());
        main.findViewById(com.pribevan.xsb_mine.R.id.person_detail).performClick();
        Activity home = MainScreen.next();
        assertTrue(String.valueOf(home), home instanceof DjhPersonalDetailActivity);
        // Row 0 of 已发布 holds the passed work only once mark() has set examine to 1.
        assertEquals("已发布 lists the passed one", passed, DjPublishArticleFromMainJobTest.shown(home, "已发布").getItemData(0).getTitle());
        BaseByRecyclerViewAdapter<ColunmNewsListBean, ?> review = DjPublishArticleFromMainJobTest.shown(home, "审核中");
        assertEquals("审核中 lists the other", waiting, review.getItemData(0).getTitle());
        // Every row is checked, not just the first, because the passed work could still sit lower
        // in 审核中.
        for (int i = 0; i < review.getItemCount(); i++) {
            assertFalse("审核中 no longer lists the passed one", passed.equals(review.getItemData(i).getTitle()));
        }
    }

    @Test
    public void aWorkDeletedInTheManageListLeavesItAndTheBackend() throws Exception {
        MainActivity main = DjPublishArticleFromMainJobTest.channel();
        String gone = "滕王阁夜景 " + System.nanoTime();
        String kept = "庐山云海 " + System.nanoTime();
        // gone is the older of the two works (later 0), and kept is one second newer (later 1).
        Object goneId = work(gone, 0);
        work(kept, 1);

        // the publish sheet's 草稿箱 opens the manage screen; its 审核中 tab
        MainScreen.until(() -> main.currentShowFragment.getView() != null);
        // The click opens FreelyAllSendDialog in the current fragment's child manager under the
        // tag "send"; the 500 ms run lets that transaction commit before the lookup.
        main.currentShowFragment.getView().findViewById(R.id.publisher_click_id).performClick();
        MainScreen.run(500);
        FreelyAllSendDialog sheet = (FreelyAllSendDialog) main.currentShowFragment.getChildFragmentManager().findFragmentByTag("send");
        assertNotNull("the publish sheet opens", sheet);
        // drafts_num_id on the sheet starts FreelyUserMainActivity, which MainScreen.next() then
        // returns.
        sheet.requireView().findViewById(R.id.drafts_num_id).performClick();
        Activity manage = MainScreen.next();
        assertTrue(String.valueOf(manage), manage instanceof FreelyUserMainActivity);
        MainScreen.until(() -> manage.findViewById(R.id.freely_user_tabbar_id) != null
                && MainScreen.findText(manage.findViewById(R.id.freely_user_tabbar_id), "审核中") != null);
        MainScreen.findText(manage.findViewById(R.id.freely_user_tabbar_id), "审核中").performClick();
        // Polls list(manage) afresh on each pass, because the type-1 page may not exist or have a
        // view yet; index() treats that as -1.
        MainScreen.until(() -> index(list(manage), gone) >= 0 && index(list(manage), kept) >= 0);
        FreelyWtoutiaoListFragment waiting = list(manage);
        assertTrue("审核中 lists both works: " + shownRows(manage), index(waiting, gone) >= 0 && index(waiting, kept) >= 0);

        // its manage bar → 删除 → 确定
        RecyclerView rv = waiting.getView().findViewById(R.id.view_holder);
        SuperBaseAdapter<?> adapter = (SuperBaseAdapter<?>) rv.getAdapter();
        // For example, gone at mData index 1 with no header views gives adapter position 1 + 0 + 1
        // = 2.
        int row = index(waiting, gone) + adapter.getHeaderViewCount() + 1; // the list's first row is the refresh header's place
        // Scrolls first, since findViewHolderForAdapterPosition returns null for a position with
        // no bound holder.
        rv.scrollToPosition(row);
        MainScreen.until(() -> rv.findViewHolderForAdapterPosition(row) != null);
        rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.manager_root_id).performClick();
        MainScreen.run(500);
        // The row's manage bar opens a DialogFragment under the tag "opration" in the list page's
        // child manager.
        DialogFragment actions = (DialogFragment) waiting.getChildFragmentManager().findFragmentByTag("opration");
        assertNotNull("the manage actions open", actions);
        actions.requireView().findViewById(R.id.editor_delete_item_txt_id).performClick();
        MainScreen.run(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // index() reads the same page's adapter data on each poll, so this ends once the row has
        // left mData.
        MainScreen.until(() -> index(waiting, gone) < 0);

        assertEquals("the list no longer has it", -1, index(waiting, gone));
        assertTrue("the other stays", index(waiting, kept) >= 0);
        // find returns null once the DELETE has removed the record with that id.
        assertNull("the backend no longer has it", StubServer.shared().store().find("dj_manuscripts", goneId));
    }

    /** A work of the signed-in creator, as the backend keeps a published article: waiting for review (newest first by later). */
    private static Object work(String title, int later) throws Exception {
        // The account id is kept as a string for user_id and parsed back to an int for the nested
        // user's id, so it must be numeric.
        String me = String.valueOf(XSBCoreApplication.getInstance().getAccount().id);
        Map<String, Object> author = new HashMap<>();
        author.put("id", Integer.valueOf(me));
        Map<String, Object> m = new HashMap<>();
        m.put("user_id", me);
        m.put("user", author);
        m.put("type", 70);
        m.put("title", title);
        m.put("content", title + "。");
        m.put("face_1", "");
        m.put("face_2", "");
        m.put("face_3", "");
        m.put("examine", 0);
        m.put("release", 1);
        // Seconds, not milliseconds, plus later: with later 1 the work reads one second newer than
        // a work added in the same second with later 0.
        long now = System.currentTimeMillis() / 1000 + later;
        m.put("intime", now);
        m.put("releaseTime", now);
        // add returns the stored record, and its "id" is the key that mark() and the deletion
        // check use.
        return StubServer.shared().store().add("dj_manuscripts", m).get("id");
    }

    /** The backend's editor sets the review state. */
    private static void mark(Object id, int examine) throws Exception {
        Map<String, Object> change = new HashMap<>();
        change.put("examine", examine);
        // Only examine is changed; the work's other fields stay as work() stored them.
        StubServer.shared().store().update("dj_manuscripts", id, change);
    }

    /** The manage screen's 审核中 page (type 1), once it is shown. */
    private static FreelyWtoutiaoListFragment list(Activity manage) {
        for (Fragment f : ((FreelyUserMainActivity) manage).getSupportFragmentManager().getFragments()) {
            // The 审核中 page is told apart from the other FreelyWtoutiaoListFragment pages by its
            // "type" argument being 1, and it is taken only once its view exists.
            if (f instanceof FreelyWtoutiaoListFragment && f.requireArguments().getInt("type") == 1 && f.getView() != null) {
                return (FreelyWtoutiaoListFragment) f;
            }
        }
        // Null while no such page has been created or given a view.
        return null;
    }

    /** What the manage screen's pages show (for a failure's message). */
    private static String shownRows(Activity manage) {
        StringBuilder b = new StringBuilder();
        for (Fragment f : ((FreelyUserMainActivity) manage).getSupportFragmentManager().getFragments()) {
            // For each fragment this records its class, its arguments, whether it has a view and
            // its user-visible hint, so a failure shows which pages existed.
            b.append(f.getClass().getSimpleName()).append(f.getArguments()).append(f.getView() != null).append(f.getUserVisibleHint());
            RecyclerView rv = f.getView() == null ? null : f.getView().findViewById(R.id.view_holder);
            if (rv != null && rv.getAdapter() instanceof SuperBaseAdapter) {
                // Lists each title in the adapter's data, or the adapter itself when it is not a
                // SuperBaseAdapter.
                for (Object o : ((SuperBaseAdapter<?>) rv.getAdapter()).mData) {
                    b.append(" [").append(((ColunmNewsListBean) o).getTitle()).append(']');
                }
            } else {
                b.append(" adapter ").append(rv == null ? null : rv.getAdapter());
            }
            b.append("; ");
        }
        return b.toString();
    }

    /** Where the page lists the work with this title, or -1. */
    private static int index(FreelyWtoutiaoListFragment page, String title) {
        // -1 here lets polling start before the page or its view exists.
        if (page == null || page.getView() == null) {
            return -1;
        }
        RecyclerView rv = page.getView().findViewById(R.id.view_holder);
        if (rv == null || !(rv.getAdapter() instanceof SuperBaseAdapter)) {
            return -1;
        }
        // The result is an index into mData, not an adapter position, so a caller reaching the
        // view holder has to add the header offset itself.
        List<?> data = ((SuperBaseAdapter<?>) rv.getAdapter()).mData;
        for (int i = 0; i < data.size(); i++) {
            if (title.equals(((ColunmNewsListBean) data.get(i)).getTitle())) {
                return i;
            }
        }
        return -1;
    }
}
