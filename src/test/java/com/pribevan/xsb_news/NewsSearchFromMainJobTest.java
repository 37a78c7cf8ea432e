package com.pribevan.xsb_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_news.activity.NewsSearch_NewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Search from the main screen: the home tab's title search box opens the search screen, which lists the
 * backend's hot words (hot_word/list); a word typed and searched (article/search) lists the seeded
 * articles whose title holds it, and not the others, under the services and forum topics named with it
 * (each opens its page).
 */
@RunWith(RobolectricTestRunner.class)
public class NewsSearchFromMainJobTest {
    static final String FOUND = "城市晚报：地铁新线今日开通";

    /**
     * An empty query is refused: searched from the box it is not searched (the hot words stay, no
     * results), and the result filters, once the box is emptied, ask for a keyword (请输入搜索关键字).
     */
    @Test
    public void theHomeSearchBoxFindsArticlesByTitleAndRefusesAnEmptyQuery() throws Exception {
        MainActivity main = MainScreen.open();
        searchBox(main).performClick();

        Activity page = MainScreen.next();
        assertTrue(String.valueOf(page), page instanceof NewsSearch_NewActivity);
        View hot = page.findViewById(R.id.xrv_hotSearch);
        MainScreen.until(() -> MainScreen.findText(hot, "马拉松") != null);
        assertNotNull(MainScreen.findText(hot, "地铁"));
        assertNotNull(MainScreen.findText(hot, "降温"));

        EditText box = page.findViewById(R.id.rev_search);
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MainScreen.run(1000);
        assertEquals(View.VISIBLE, hot.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_result).getVisibility());

        box.setText("地铁");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View result = page.findViewById(R.id.ll_result);
        MainScreen.until(() -> MainScreen.findText(result, FOUND) != null);
        assertNotNull(MainScreen.findText(result, FOUND));
        assertNull(MainScreen.findText(result, "本周末全市将迎来降温"));

        // the services and forum topics named with the word head the results; each opens its link
        View services = page.findViewById(R.id.rcv_service);
        View topics = page.findViewById(R.id.rcv_forum_topic);
        MainScreen.until(() -> MainScreen.findText(topics, "地铁出行") != null);
        assertNull(MainScreen.findText(services, "社保查询"));
        assertNull(MainScreen.findText(topics, "周末去哪儿"));
        assertEquals("https://gov.service.example/sl16", opened(services, "地铁乘车码"));
        assertEquals("https://forum.service.example/topic/tp1", opened(topics, "地铁出行"));
        com.pribevan.mvp.utils.SPUtil.get().remove(com.pribevan.xsb_service.presenter.ServicePresenter.KEY_USE_HISTORY); // the tap kept the service as used

        box.setText("");
        page.findViewById(R.id.rtv_allType).performClick();
        MainScreen.run(500);
        assertNotNull(MainScreen.findText(ShadowToast.getLatestToast().getView(), "请输入搜索关键字"));
    }

    /**
     * The home search box rolls through the backend's hot articles (hot_word/list, show_type 2); tapped,
     * it opens the search page, whose hot-article line starts at the article the box showed and opens it.
     */
    @Test
    public void theHomeSearchBoxRollsTheHotArticlesAndTheSearchPageOpensTheOneShown() throws Exception {
        MainActivity main = MainScreen.open();
        View box = searchBox(main);
        java.util.List<String> hot = java.util.Arrays.asList("城区新增停车位两千个", "夜市经济带动消费增长", "文化馆推出免费公益课");
        MainScreen.until(() -> hot.contains(shownText(box)));
        String shown = shownText(box);
        assertTrue(shown, hot.contains(shown));
        box.performClick();

        Activity page = MainScreen.next();
        assertTrue(String.valueOf(page), page instanceof NewsSearch_NewActivity);
        View line = page.findViewById(R.id.scrollTextSwitcher);
        View switcher = line.findViewById(R.id.textSearchSwitcher);
        MainScreen.until(() -> line.isShown() && shown.equals(shownText(switcher)));
        assertEquals(shown, shownText(switcher));
        ((android.widget.TextSwitcher) switcher).getCurrentView().performClick();
        Activity detail = MainScreen.next();
        assertTrue(String.valueOf(detail), detail instanceof com.pribevan.xsb_news.activity.NewsDetailActivity);
        View root = detail.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(root, shown) != null);
        assertNotNull(MainScreen.findText(root, shown));
        detail.finish();
        page.finish();
        MainScreen.run(500);
    }

    /** the web address a row's item opens (the page is closed again) */
    private static String opened(View row, String name) throws Exception {
        View item = MainScreen.findText(row, name);
        while (item.getParent() != row) {
            item = (View) item.getParent();
        }
        item.performClick();
        Activity web = MainScreen.next();
        web.finish();
        return ((com.pribevan.web.BaseWebActivity) web).getWebUrl();
    }

    private static String shownText(View switcher) {
        View current = ((android.widget.TextSwitcher) switcher).getCurrentView();
        return current instanceof android.widget.TextView ? ((android.widget.TextView) current).getText().toString() : null;
    }

    /** the home title's search box, shown (its words roll through the hot searches, so it is found by its id) */
    static View searchBox(MainActivity main) throws InterruptedException {
        MainScreen.tab(main, "首页"); // the tab bar is built (else it says which step did not come)
        View[] box = new View[1];
        MainScreen.until(() -> (box[0] = shown(main.getWindow().getDecorView(), com.pribevan.mvp.R.id.textSearchSwitcher)) != null);
        return box[0];
    }

    private static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = shown(((android.view.ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
