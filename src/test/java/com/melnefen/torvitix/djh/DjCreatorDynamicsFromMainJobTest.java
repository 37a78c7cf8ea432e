package com.melnefen.torvitix.djh;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.melnefen.torvitix.djh.activity.DjhPersonalDetailActivity;
import com.melnefen.torvitix.djh.activity.PersonalFollowActivity;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * On the main screen's 大江号 tab a tap on the author 南昌发布 opens the creator's homepage.
 * Its 动态 tab lists the creator's dynamics (portal.example's users/{id}/dynamic: dj_social.json's
 * dj_dynamics of 501, with the 九江融媒 article 南昌发布 shared, which its articles do not hold); its
 * 关注 count opens 南昌发布的关注 (personal_follow_path → PersonalFollowActivity, users/{id}/follows):
 * 吉安发布, whom 南昌发布 follows, and not its fans.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi") // a phone's screen: on a smaller one the rows it reads are below the screen, not laid out
public class DjCreatorDynamicsFromMainJobTest {

    @Test
    public void homepageShowsDynamicsAndFollows() throws Exception {
        DjSocial.reachBackend();
        MainActivity main = MainScreen.open();
        MainScreen.tab(main, "大江号").performClick();
        MainScreen.until(() -> DjSocial.byId(main.currentShowFragment.getView(), R.id.u_name_id, "南昌发布") != null);
        DjSocial.byId(main.currentShowFragment.getView(), R.id.u_name_id, "南昌发布").performClick();
        Activity home = MainScreen.next();
        assertTrue(String.valueOf(home), home instanceof DjhPersonalDetailActivity);
        View page = home.getWindow().getDecorView();

        // the tab (its text's parent) takes the tap
        ((View) MainScreen.findText(page.findViewById(R.id.dphd_tabs_tlayout), "动态").getParent()).performClick();
        MainScreen.frames(home, 1000);
        MainScreen.until(() -> MainScreen.findText(page, "庐山西海生态保护见成效") != null);
        assertNotNull("the 动态 tab lists the article 南昌发布 shared", MainScreen.findText(page, "庐山西海生态保护见成效"));

        MainScreen.until(() -> DjSocial.byId(page, R.id.vpo_property_rtv, "关注") != null);
        DjSocial.tap(DjSocial.byId(page, R.id.vpo_property_rtv, "关注"));
        Activity list = MainScreen.next();
        assertTrue(String.valueOf(list), list instanceof PersonalFollowActivity);
        View rows = list.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(rows, "吉安发布") != null);
        assertNotNull("titled as 南昌发布's follows", MainScreen.findText(rows, "南昌发布的关注"));
        assertNotNull("lists 吉安发布, whom 南昌发布 follows", MainScreen.findText(rows, "吉安发布"));
        assertNull("not 九江融媒, a fan of 南昌发布", MainScreen.findText(rows, "九江融媒"));
    }
}
