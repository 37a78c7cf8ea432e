/*
 * Robolectric tests that start from the main screen's listen bar, open its playlist dialog and
 * check what a ListenNewsServices instance does as items are picked. That instance is built in the
 * test and registered as the service the app binds to, so the test can read its currentData and
 * mExoPlayer directly. Each test opens the main screen, registers the service, taps the bar,
 * climbs from an item's title to its clickable row, then polls with MainScreen.until. The static
 * helpers playing and dialog are also imported by ListenControlFromMainJobTest. Each test ends by
 * stopping the service and clearing the manager's play data, so the next test starts with no item
 * playing.
 */
package com.lorvivan.listen_news.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorvivan.base.pugin.PluginManager;
import com.lorvivan.base.pugin.imp.ListenNewsPlugin;
import com.lorvivan.listen_news.R;
import com.lorvivan.listen_news.databinding.BroadcastingDialogFragmentBinding;
import com.lorvivan.listen_news.databinding.ListenNewsSettingDialogBinding;
import com.lorvivan.listen_news.databinding.ListenNewsSpeedDialogBinding;
import com.lorvivan.listen_news.fragment.BroadcastingDialogFragment;
import com.lorvivan.listen_news.fragment.helper.ListenNewsServiceManager;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListenPlaylistFromMainJobTest {
    /**
     * The playlist items are served at this address plus a per-item query, as the later asserts on
     * "?n=8002" for the second item show.
     */
    static final String AUDIO = ListenNewsFromMainJobTest.AUDIO;

    /**
     * The listen bar the main screen registers (BaseActivity.initListenNews) loads the listen channel
     * (c8, the app's listen_news_config) and shows its first item; its tap opens the playlist
     * dialog with the channel's news; an item plays in the list service's ExoPlayer, the dialog's
     * next and previous buttons move along the list, the speed sheet's 1.5x reaches the player and
     * the timer sheet's "播完当前" shows on the dialog.
     */
    @Test
    public void theListenBarsPlaylistPlaysNextAndPreviousAtThePickedSpeed() throws Exception {
        MainActivity main = MainScreen.open();
        Application app = RuntimeEnvironment.getApplication();
        com.blankj.utilcode.util.Utils.init(app); // blankj's ServiceUtils binds through the app it first saw
        // Robolectric creates the service, and its binder is registered for the component name.
        // Any bindService from the app to ListenNewsServices then connects to this same instance,
        // which the test inspects. This must happen before the first tap that plays an item.
        ListenNewsServices service = Robolectric.buildService(ListenNewsServices.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ListenNewsServices.class), service.onBind(null));
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(home, "晨间播报一：江畔步道完成改造") != null);
        ((View) MainScreen.findText(home, "晨间播报一：江畔步道完成改造").getParent()).findViewById(R.id.bg).performClick();
        // The wait needs both the dialog's view and the second item's title, because the next step
        // clicks that item.
        MainScreen.until(() -> dialog(main, BroadcastingDialogFragment.class) != null
                && MainScreen.findText(dialog(main, BroadcastingDialogFragment.class), "晨间播报二：山区果农迎来丰收") != null);
        View root = dialog(main, BroadcastingDialogFragment.class);
        // The binding stored on the dialog's root gives typed access to its next, previous, speed
        // and timer buttons and to its title and countdown labels.
        BroadcastingDialogFragmentBinding bar = DataBindingUtil.getBinding(root);

        View item = MainScreen.findText(root, "晨间播报二：山区果农迎来丰收");
        // The title text may carry no listener itself, so the loop climbs ancestors until it
        // reaches the row that handles the click. A root with no such row ends in a cast failure
        // at a non-View parent.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        MainScreen.until(() -> playing(service, "晨间播报二：山区果农迎来丰收"));
        // The second item, 8002, is the one loaded into the player, not just recorded as current.
        assertEquals(AUDIO + "?n=8002", service.mExoPlayer.getCurrentMediaItem().playbackProperties.uri.toString());
        // The right button moves to the next item. Both the service's current item and the
        // dialog's title must change to the third item.
        bar.right.performClick();
        MainScreen.until(() -> playing(service, "晨间播报三：少年合唱团赴外地演出")
                && "晨间播报三：少年合唱团赴外地演出".equals(bar.title.getText().toString()));
        assertEquals("晨间播报三：少年合唱团赴外地演出", bar.title.getText().toString());
        // The left button steps back to the second item, and the player's URL returns to the
        // ?n=8002 one.
        bar.left.performClick();
        MainScreen.until(() -> playing(service, "晨间播报二：山区果农迎来丰收"));
        assertEquals(AUDIO + "?n=8002", service.mExoPlayer.getCurrentMediaItem().playbackProperties.uri.toString());

        // The speed sheet's speed2 choice is 1.5x. It must reach ExoPlayer's playback parameters
        // and the bar's "1.5 x" label.
        bar.speed.performClick();
        MainScreen.until(() -> dialog(main, com.lorvivan.listen_news.dialog.ListenNewsSpeedDialog.class) != null);
        ((ListenNewsSpeedDialogBinding) DataBindingUtil.getBinding(dialog(main, com.lorvivan.listen_news.dialog.ListenNewsSpeedDialog.class))).speed2.performClick();
        MainScreen.run(500);
        assertEquals(1.5f, service.mExoPlayer.getPlaybackParameters().speed, 0.001f);
        assertEquals("1.5 x", bar.speedTxt.getText().toString());
        // The timer sheet's playcurrent choice shows "播完当前" on the countdown label instead of a
        // time.
        bar.ds.performClick();
        MainScreen.until(() -> dialog(main, com.lorvivan.listen_news.dialog.ListenNewsSettingDialog.class) != null);
        ((ListenNewsSettingDialogBinding) DataBindingUtil.getBinding(dialog(main, com.lorvivan.listen_news.dialog.ListenNewsSettingDialog.class))).playcurrent.performClick();
        MainScreen.run(500);
        assertEquals("播完当前", bar.countdown.getText().toString());

        // The timer and the stored 1.5x speed are reset first, because they would otherwise carry
        // into later tests that share the preferences.
        ListenNewsServiceManager.Companion.getInstance().cancelTiming();
        com.lorvivan.listen_news.sharepreferences.SharedPreferencesUtil.getInstance().setPlaySpeed(1f);
        PluginManager.getPlugin(ListenNewsPlugin.class).stopService();
        ListenNewsServiceManager.Companion.getInstance().setPlayData(null);
        MainScreen.run(500);
    }

    /**
     * The timer sheet's "播完当前" taken back with its "不开启": when the item playing ends, the
     * next one plays, as with no timer set.
     */
    @Test
    public void cancellingPlayCurrentToEndLetsTheNextItemPlay() throws Exception {
        // The setup is the same as in the first test: the main screen, a bound service instance,
        // then the bar's dialog with the second item playing.
        MainActivity main = MainScreen.open();
        Application app = RuntimeEnvironment.getApplication();
        com.blankj.utilcode.util.Utils.init(app); // blankj's ServiceUtils binds through the app it first saw
        ListenNewsServices service = Robolectric.buildService(ListenNewsServices.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ListenNewsServices.class), service.onBind(null));
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(home, "晨间播报一：江畔步道完成改造") != null);
        ((View) MainScreen.findText(home, "晨间播报一：江畔步道完成改造").getParent()).findViewById(R.id.bg).performClick();
        MainScreen.until(() -> dialog(main, BroadcastingDialogFragment.class) != null
                && MainScreen.findText(dialog(main, BroadcastingDialogFragment.class), "晨间播报二：山区果农迎来丰收") != null);
        View root = dialog(main, BroadcastingDialogFragment.class);
        BroadcastingDialogFragmentBinding bar = DataBindingUtil.getBinding(root);
        View item = MainScreen.findText(root, "晨间播报二：山区果农迎来丰收");
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        MainScreen.until(() -> playing(service, "晨间播报二：山区果农迎来丰收") && service.isPlay());

        // The timer is set to "play current to end" and then taken back with nostart. The label
        // returning to "定时" shows that no timer remains.
        bar.ds.performClick();
        MainScreen.until(() -> dialog(main, com.lorvivan.listen_news.dialog.ListenNewsSettingDialog.class) != null);
        ((ListenNewsSettingDialogBinding) DataBindingUtil.getBinding(dialog(main, com.lorvivan.listen_news.dialog.ListenNewsSettingDialog.class))).playcurrent.performClick();
        MainScreen.run(500);
        bar.ds.performClick();
        MainScreen.until(() -> dialog(main, com.lorvivan.listen_news.dialog.ListenNewsSettingDialog.class) != null);
        ((ListenNewsSettingDialogBinding) DataBindingUtil.getBinding(dialog(main, com.lorvivan.listen_news.dialog.ListenNewsSettingDialog.class))).nostart.performClick();
        MainScreen.run(500);
        assertEquals("定时", bar.countdown.getText().toString());

        // the 30 s clip ends on the app's clock
        MainScreen.until(() -> playing(service, "晨间播报三：少年合唱团赴外地演出") && service.isPlay());
        // With no timer left, the end of the second item's clip moves playback on to the third
        // item, which still plays.
        assertTrue(playing(service, "晨间播报三：少年合唱团赴外地演出") && service.isPlay());

        PluginManager.getPlugin(ListenNewsPlugin.class).stopService();
        ListenNewsServiceManager.Companion.getInstance().setPlayData(null);
        MainScreen.run(500);
    }

    /**
     * This is true only when the service has a current item whose doc_title equals title. A null
     * currentData gives false, so waits simply keep polling.
     */
    static boolean playing(ListenNewsServices service, String title) {
        return service.currentData != null && title.equals(service.currentData.doc_title);
    }

    /** the root view of the shown dialog fragment of that class (null while none is shown) */
    static View dialog(MainActivity main, Class<?> type) {
        // It returns the first fragment of that type whose view exists. A dialog fragment that is
        // added but has no view yet gives null, and callers wait on that.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }
}
