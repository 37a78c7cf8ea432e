package com.pribevan.xsb_news_common;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_news.activity.NewsDetailActivity;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stub.server.StubServer;

/**
 * From the main screen, the cards that hold a list of their own: the 卡片 channel
 * (news_feed.json c_card, data.json d01..d07) holds two service cards (show_type 101, 102), the
 * square, big picture and text cards (custom_style 90, 93, 94), a hot recommend card (list_type 10)
 * and a looping row (list_type 110, cycle_carousel). Each card shows its items (their titles, or
 * their pictures for the service cards, laid out with a size) and a tap on an item opens the page
 * its url routes to.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedItemCardsFromMainJobTest {
    /** the text that finds the row, its holder, its items' titles (null: pictures only) and the id the first item opens */
    private static final Object[][] CARDS = {
            {"服务卡一：便民服务", NewsHomeServiceModuleVerticalCardViewHolder1.class, null, "f103"},
            {"服务卡二：办事指南", NewsHomeServiceModuleVerticalCardViewHolder2.class, null, "f104"},
            {"卡片子条目5：方图", NewsRecommendNewsVerticalCardViewHolder2.class, new String[]{"卡片子条目5：方图", "卡片子条目6：方图", "卡片子条目7：方图"}, "f105"},
            {"卡片子条目8：大图", NewsRecommendNewsVerticalCardViewHolder3.class, new String[]{"卡片子条目8：大图", "卡片子条目9：大图"}, "f107"},
            {"卡片子条目10：文字", NewsRecommendNewsTitleCardViewHolder.class, new String[]{"卡片子条目10：文字", "卡片子条目11：文字"}, "f108"},
            {"卡片子条目12：热榜", NewsHotRecommendHolder.class, new String[]{"热门推荐：本周热榜", "卡片子条目12：热榜", "卡片子条目13：热榜"}, "f109"},
            {"卡片子条目14：循环", NewsHorizontalLayoutRecommendViewHolder.class, new String[]{"卡片子条目14：循环", "卡片子条目15：循环"}, "f110"},
    };

    @Test
    public void eachCardShowsItsItemsAndAnItemOpensItsPage() throws Exception {
        // a channel order another test kept would leave 卡片 out of the tabs
        for (com.alibaba.fastjson.JSONObject order : StubServer.shared().store().query("nav_orders", o -> true)) {
            StubServer.shared().store().remove("nav_orders", order.get("id"));
        }
        MainActivity main = MainScreen.open();
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> home.findViewById(com.pribevan.xsb_news.R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(com.pribevan.xsb_news.R.id.vtl_vTab), "卡片") != null);
        MainScreen.findText(home.findViewById(com.pribevan.xsb_news.R.id.vtl_vTab), "卡片").performClick();
        MainScreen.until(() -> MainScreen.findText(home, (String) CARDS[0][0]) != null);
        View first = MainScreen.findText(home, (String) CARDS[0][0]);
        while (!(first instanceof RecyclerView)) {
            first = (View) first.getParent();
        }
        RecyclerView list = (RecyclerView) first;
        List<String> wrong = new ArrayList<>();
        for (Object[] card : CARDS) {
            String text = (String) card[0];
            View row = FeedItemsFromMainJobTest.row(list, text);
            if (row == null || list.getChildViewHolder(row).getClass() != card[1]) {
                wrong.add(text + (row == null ? " not shown" : " in " + list.getChildViewHolder(row).getClass().getSimpleName()));
                continue;
            }
            View item;
            if (card[2] == null) {
                // pictures only: the card's own list shows its two items with a size
                RecyclerView inner = inner(row);
                item = inner == null ? null : inner.getChildAt(0);
                if (inner == null || inner.getChildCount() != 2 || inner.getChildAt(1).getHeight() == 0 || item.getHeight() == 0) {
                    wrong.add(text + ": items not shown");
                    continue;
                }
            } else {
                item = null;
                for (String title : (String[]) card[2]) {
                    View shown = MainScreen.findText(row, title);
                    if (shown == null || shown.getHeight() == 0 || shown.getWidth() == 0) {
                        wrong.add(text + ": " + title + " not shown");
                    } else if (item == null && title.startsWith("卡片")) {
                        item = shown;
                    }
                }
                if (item == null) {
                    continue;
                }
                while (!item.hasOnClickListeners() && item != row) {
                    item = (View) item.getParent();
                }
            }
            item.performClick();
            Activity page = MainScreen.next();
            if (page == null || page.getClass() != NewsDetailActivity.class || !card[3].equals(JumpUtils.getString("id", page.getIntent()))) {
                wrong.add(text + " opened " + page);
            }
            if (page != null) {
                page.finish();
            }
            MainScreen.run(600);
        }
        assertTrue(String.join("\n", wrong), wrong.isEmpty());
    }

    /** the first list inside the row */
    private static RecyclerView inner(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = inner(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
