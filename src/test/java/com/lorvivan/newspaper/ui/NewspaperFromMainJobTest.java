/*
 * A Robolectric test follows the e-newspaper from the main screen's 服务 tab: the service cell opens
 * NewsPaperActivity on the latest edition. It then checks the directory dialog, an article's text
 * in its WebView, and a date picked in the calendar. Each step waits with MainScreen.until on text
 * shown or on the activity's view-model LiveData. MainScreen.next returns the activity each tap
 * starts. The field helper reaches CalendarView's private listener, so a day can be picked without
 * touching the calendar's grid.
 */
package com.lorvivan.newspaper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CalendarView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.newspaper.dialog.NewsPaperDirectoryListDialogFragment;
import com.lorvivan.newspaper.dialog.NewsPaperTimeSelectDialog;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * The e-newspaper from the program's start: on the 服务 tab the user taps the service 数字报, whose url the
 * backend gives as the route /news/paper; the e-newspaper opens on the latest edition of the default
 * paper (epaper-api getPaperTimeByDate, data/epaper.json: 2026-12-15), its directory lists the
 * edition's pages with their articles (paperNewsList), and an article opens with its text
 * (paperNewsDetail); a date picked in the calendar loads that day's edition.
 */
@RunWith(RobolectricTestRunner.class)
public class NewspaperFromMainJobTest {

    @Test
    public void theNewspaperServiceOpensTheLatestEditionAndAnArticle() throws Exception {
        MainActivity main = MainScreen.open();
        MainScreen.tab(main, "服务").performClick();
        // The 服务 tab's fragment needs frames to run before its grid of services can be searched
        // for "数字报".
        MainScreen.frames(main, 4000);
        View item = MainScreen.findText(main.currentShowFragment.getView(), "数字报");
        assertNotNull("数字报 in the services grid", item);
        // The climb stops at the RecyclerView's direct child, the grid cell, and that cell is
        // clicked rather than its label.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();

        Activity paper = MainScreen.next();
        assertTrue(String.valueOf(paper), paper instanceof NewsPaperActivity);
        NewsPaperActivity screen = (NewsPaperActivity) paper;
        // The wait needs both the edition's date on screen and the directory LiveData, because the
        // directory dialog opened later lists that data.
        MainScreen.until(() -> MainScreen.findText(screen.getWindow().getDecorView(), "2026-12-15") != null
                && screen.mViewBinding.getViewModel().getCurrentDirectoryListDataLiveData().getValue() != null);
        assertNotNull("the latest edition's date", MainScreen.findText(screen.getWindow().getDecorView(), "2026-12-15"));
        // the first page shows its picture (the backend's file), and 目录 has its place
        MainScreen.until(() -> screen.findViewById(com.pribevan.xsb_news.R.id.image_paper) != null
                && ((android.widget.ImageView) screen.findViewById(com.pribevan.xsb_news.R.id.image_paper)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // A positive height shows that the 目录 button was laid out with room, not collapsed.
        assertTrue("目录 shows", screen.mViewBinding.mulu.getHeight() > 0);
        android.widget.ImageView page = screen.findViewById(com.pribevan.xsb_news.R.id.image_paper);
        // Both the view and its bitmap must be larger than 1 px. A 1x1 result would mean the page
        // image was scaled to nothing.
        assertTrue("the page is shown at the screen's width, not shrunk to a pixel",
                page.getHeight() > 1 && page.getDrawable().getIntrinsicWidth() > 1 && page.getDrawable().getIntrinsicHeight() > 1);

        screen.mViewBinding.mulu.performClick();
        MainScreen.run(1000);
        View directory = null;
        // It takes the decor view of the directory dialog fragment's window; if several are
        // present, the last one wins. It stays null when no directory fragment was added.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsPaperDirectoryListDialogFragment) {
                directory = ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        assertNotNull("the directory shows", directory);
        for (String shown : new String[]{"第01版：要闻", "全市冬季供暖全面启动", "第02版：城事", "老街改造完工"}) {
            assertNotNull(shown + " in the directory", MainScreen.findText(directory, shown));
        }

        ((View) MainScreen.findText(directory, "地铁三号线年底通车").getParent()).performClick();
        Activity article = MainScreen.next();
        assertTrue(String.valueOf(article), article instanceof NewsPaperDetailActivity);
        WebView web = (WebView) ((BaseWebView) article.findViewById(com.pribevan.xsb_news.R.id.web)).getView();
        // The article view loads its HTML through loadDataWithBaseURL, which the shadow records,
        // so the article's text is checked in that data.
        MainScreen.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("地铁三号线完成全部试运行"));

        // back on the paper, the date button's calendar: the user picks the 14th, that edition loads
        ((ViewGroup) screen.mViewBinding.getRoot()).getChildAt(0).performClick();
        // The date button's tap shows NewsPaperTimeSelectDialog, the latest dialog, which holds
        // the calendar.
        CalendarView calendar = ((NewsPaperTimeSelectDialog) ShadowDialog.getLatestDialog()).getBinding().calendarView;
        // CalendarView keeps its date listener in a private delegate, so reflection fetches it and
        // calls it as a user's pick would. The months are zero-based: 2026, 11, 14 is 2026-12-14.
        Object delegate = field(CalendarView.class, "mDelegate").get(calendar);
        ((CalendarView.OnDateChangeListener) field(delegate.getClass(), "mOnDateChangeListener").get(delegate)).onSelectedDayChange(calendar, 2026, 11, 14);
        // The new edition counts as loaded only once its date shows and its first page's name is
        // the 14th's "第01版：要闻（14日）".
        MainScreen.until(() -> MainScreen.findText(screen.getWindow().getDecorView(), "2026-12-14") != null
                && "第01版：要闻（14日）".equals(screen.mViewBinding.getViewModel().getCurrentReadPaperListDataLiveData().getValue().get(0).getNews_name()));
        assertNotNull("the picked edition's date", MainScreen.findText(screen.getWindow().getDecorView(), "2026-12-14"));
        assertEquals("第01版：要闻（14日）", screen.mViewBinding.getViewModel().getCurrentReadPaperListDataLiveData().getValue().get(0).getNews_name());
    }

    /**
     * getDeclaredField finds only fields declared on the given class itself, not on its
     * supertypes. setAccessible lets private fields be read.
     */
    static Field field(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
