package com.pribevan.xsb_splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.xsb.loginregister.activity.FirstOpenAppWebActivity;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_main.PushEmptyActivity;
import com.pribevan.xsb_splash.activity.GuideActivity;
import com.pribevan.xsb_splash.activity.HotStartActivity;
import com.pribevan.xsb_splash.activity.SplashActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

/**
 * The app's start and its ads from the launcher, with the manifest's XSBApplication: a first install (guide, agreement
 * dialog over it: 同意并继续 without the box ticked is refused and shakes the box's row, declining leaves for the basic version, accepting keeps the guide, whose last page
 * opens the main screen), and a return from the background after the ad interval (hot-start page).
 */
@RunWith(RobolectricTestRunner.class)
public class FirstStartFromLauncherJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StubServer.shared();
        MainScreen.forgetStatics();
        if (MMKV.getRootDir() == null) {
            MMKV.initialize(app);
        }
    }

    @Test
    public void firstInstallShowsTheAgreementOverTheGuide() throws Exception {
        MMKV.defaultMMKV().encode("isShowGuide", true);   // a new install: nothing stored (MMKV outlives a test)
        GuideActivity guide = (GuideActivity) follow(launch().get());
        XSBDialog agreement = agreement();

        agreement.getRightButton().performClick();         // 同意并继续, the box not ticked: refused, the box's row shakes
        assertTrue(agreement.isShowing());
        assertNotNull(((View) agreement.findViewById(R.id.cb_agree).getParent()).getAnimation());
        agreement.getLeftButton().performClick();          // decline: a toast first
        assertTrue(agreement.isShowing());
        agreement.getLeftButton().performClick();          // decline again: the basic version only
        assertTrue(guide.isFinishing());
        Activity basic = MainScreen.next();
        assertTrue(basic instanceof FirstOpenAppWebActivity);
        assertTrue(SPUtil.get().getBoolean(SplashActivity.isFirstInstall, true));

        ((FirstOpenAppWebActivity) basic).mViewBinding.xsbTitleText.performClick();   // asks again
        MainScreen.run(500);
        accept(agreement());
        MainScreen.run(600);
        assertFalse(SPUtil.get().getBoolean(SplashActivity.isFirstInstall, true));
        assertTrue(basic.isFinishing());
        assertTrue(MainScreen.next() instanceof MainActivity);
    }

    @Test
    public void acceptingKeepsTheGuideWhoseLastPageOpensTheMainScreen() throws Exception {
        MMKV.defaultMMKV().encode("isShowGuide", true);
        GuideActivity guide = (GuideActivity) follow(launch().get());
        accept(agreement());
        MainScreen.run(2000);
        // push starts with the SDKs: its empty page opens (and closes); the guide stays
        assertEquals(PushEmptyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(guide.isFinishing());

        ViewPager2 pager = guide.findViewById(R.id.imagePager);
        pager.setCurrentItem(pager.getAdapter().getItemCount() - 1, false);
        MainScreen.run(100);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        pages.findViewHolderForAdapterPosition(pager.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.imageView).performClick();
        MainActivity main = (MainActivity) MainScreen.next();
        assertNotNull(MainScreen.tab(main, "服务"));
    }

    @Test
    public void returningAfterTheIntervalShowsTheHotStartPage() throws Exception {
        app.getSharedPreferences("_" + app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean(SplashActivity.isFirstInstall, false).commit();
        MMKV.defaultMMKV().encode("isShowGuide", false);
        ActivityController<? extends Activity> splash = launch();
        MainScreen.until(() -> splash.get().isFinishing());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        splash.pause().stop().destroy();
        MainScreen.run(2000);

        main.pause().stop();                                 // home key, back within the interval
        main.restart().resume();
        assertNull(shadowOf(app).getNextStartedActivity());

        main.pause().stop();                                 // home key, back after the interval
        SPUtil.get().putImmediately(SplashActivity.AD_INTERVAL_KEY, System.currentTimeMillis() - SplashActivity.AD_INTERVAL - 1);
        main.restart().resume();
        Intent hot = shadowOf(app).getNextStartedActivity();
        assertEquals(HotStartActivity.class.getName(), hot.getComponent().getClassName());
        HotStartActivity page = Robolectric.buildActivity(HotStartActivity.class, hot).setup().get();
        MainScreen.until(() -> page.response != null);
        assertEquals("sp1", page.response.app_start_page_list.get(0).id);
        MainScreen.until(page::isFinishing);                // the pages shown, back to the main screen
        assertTrue(page.isFinishing());
        assertFalse(main.get().isFinishing());
    }

    /** the launcher activity of the manifest, started as the home screen starts it */
    @SuppressWarnings("unchecked")
    static ActivityController<? extends Activity> launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo;
        launch.setClassName(info.packageName, info.targetActivity != null ? info.targetActivity : info.name); // the launcher is an icon alias of its activity
        ActivityController<? extends Activity> c = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup();
        MainScreen.run(300);
        return c;
    }

    /** the splash of a first install goes on to the guide and closes */
    private static Activity follow(Activity splash) throws Exception {
        assertTrue(splash instanceof SplashActivity);
        assertTrue(splash.isFinishing());
        Activity guide = MainScreen.next();
        assertTrue(guide instanceof GuideActivity);
        return guide;
    }

    private static XSBDialog agreement() {
        XSBDialog dialog = (XSBDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void accept(XSBDialog dialog) {
        ((CheckBox) dialog.findViewById(R.id.cb_agree)).setChecked(true);
        dialog.getRightButton().performClick();
        assertFalse(dialog.isShowing());
    }
}
