package com.pribevan.xsb_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_live.mvvm.model.bean.CommentContent;
import com.pribevan.xsb_live.mvvm.view.LiveRoomActivity;
import com.pribevan.xsb_live.mvvm.view.fragment.CommentFragment;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * From the main screen: the live room of the 体育 channel (live.json 7001) shows the newest page
 * of its comments (pageComment) in chat order, the newest last; pulling the list down loads the
 * older ones above them, none twice. Its 往期推荐 button (bottomConfig.historySwitch) opens the
 * sheet of the live's past seats (queryHistorySeat: seat 8003, no longer on offer, so not among the
 * room's seats).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomPagesFromMainJobTest {

    @Test
    @SuppressWarnings("unchecked")
    public void olderCommentsLoadOnAPullAndThePastSeatsShowInTheHistorySheet() throws Exception {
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
        LiveRoomActivity room = (LiveRoomActivity) MainScreen.next();
        View root = room.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(root, "期待嘉宾发言") != null);

        // the first page: the newest comments, the newest last; the two oldest are not in it
        XRecyclerView list = comments(room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommentFragment).map(Fragment::getView).findFirst().get());
        BaseRecyclerAdapter<CommentContent, ?> chat = (BaseRecyclerAdapter<CommentContent, ?>) list.getAdapter();
        List<String> first = texts(chat.getData());
        assertEquals(chat.getData().stream().sorted(Comparator.comparing(CommentContent::getAuditTime)).collect(Collectors.toList()), chat.getData());
        assertFalse(first.contains("提前到场占个座"));

        // scrolled up and pulled down, the older comments come in above, each once
        list.scrollToPosition(0);
        MainScreen.run(500);
        list.startFlashing(true);
        MainScreen.until(() -> texts(chat.getData()).contains("提前到场占个座"));
        List<String> all = texts(chat.getData());
        assertEquals("提前到场占个座", all.get(0));
        assertEquals(all.size(), all.stream().distinct().count());
        assertEquals(first, all.subList(all.size() - first.size(), all.size()));

        // 往期推荐 lists the past seat, which the room's own seats leave out
        View history = room.findViewById(com.pribevan.xsb_live.R.id.bm_history);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertNull(MainScreen.findText(root, "上期嘉宾访谈"));
        history.performClick();
        MainScreen.until(() -> sheet(room) != null && MainScreen.findText(sheet(room), "上期嘉宾访谈") != null);
        assertNotNull(MainScreen.findText(sheet(room), "往期推荐"));
    }

    private static List<String> texts(List<CommentContent> comments) {
        return comments.stream().map(CommentContent::getText).collect(Collectors.toList());
    }

    /** the comment tab's list: the XRecyclerView under its view */
    static XRecyclerView comments(View view) {
        if (view instanceof XRecyclerView) {
            return (XRecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                XRecyclerView found = comments(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View sheet(LiveRoomActivity room) {
        Fragment sheet = room.getSupportFragmentManager().findFragmentByTag("LiveHistoryRecommendDialogFragment");
        return sheet == null ? null : sheet.getView();
    }
}
