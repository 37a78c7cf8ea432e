package com.pribevan.xsb_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.pribevan.web.weblistener.NewsJavaScriptObjectInterface;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_news.activity.NewsPicBrowseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The article's pictures: in the body of the home feed's first article (f101, its picture
 * metro.png), a tap on the picture makes the page call the xsb bridge's openImage with the body's
 * pictures; the picture browser (route NewsPicBrowseActivity) opens on that picture.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticlePicturesFromMainJobTest {

    @Test
    public void aTapOnABodyPictureOpensThePictureBrowser() throws Exception {
        Activity detail = ReadArticleJobTest.openArticle(MainScreen.open());
        WebView body = detail.findViewById(R.id.bwv_news_detail);
        String picture = "http://127.0.0.1:18080/files/metro.png";
        ((NewsJavaScriptObjectInterface) shadowOf(body).getJavascriptInterface("xsb")).openImage("HEADER:" + picture, picture, 0);
        Activity browser = MainScreen.next();
        assertTrue(String.valueOf(browser), browser instanceof NewsPicBrowseActivity);
        NewsPicBrowseActivity pictures = (NewsPicBrowseActivity) browser;
        assertEquals(picture, pictures.getCurrentSavePath());
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) browser.findViewById(R.id.mvp_photo)).getAdapter().getCount());
        browser.finish();
        detail.finish();
        MainScreen.run(500);
    }
}
