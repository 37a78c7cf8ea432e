package com.lorvivan.listen_news.service;

import static com.lorvivan.listen_news.service.ListenPlaylistFromMainJobTest.dialog;
import static com.lorvivan.listen_news.service.ListenPlaylistFromMainJobTest.playing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lorvivan.base.pugin.PluginManager;
import com.lorvivan.base.pugin.imp.ListenNewsPlugin;
import com.lorvivan.listen_news.R;
import com.lorvivan.listen_news.config.ListenNewsConfig;
import com.lorvivan.listen_news.databinding.BroadcastingDialogFragmentBinding;
import com.lorvivan.listen_news.databinding.ListenNewsSettingDialogBinding;
import com.lorvivan.listen_news.dialog.ListenNewsSettingDialog;
import com.lorvivan.listen_news.fragment.BroadcastingDialogFragment;
import com.lorvivan.listen_news.fragment.helper.ListenNewsServiceManager;
import com.petterp.floatingx.FloatingX;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * An item of the listen bar's playlist plays (the served clip is A-law, which no renderer
 * takes here, so ExoPlayer plays it on the app's clock); the sleep timer is set to 15 minutes; the
 * floating control's play button pauses it and plays it again, showing which; when the 15 minutes
 * have passed the timer stops playback. The timer reads System.currentTimeMillis, which follows
 * the app's clock in its class (instrumented: robolectric.properties).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi") // a phone's screen: on a smaller one the rows it reads are below the screen, not laid out
public class ListenControlFromMainJobTest {

    @Test
    public void theFloatingControlPausesAndResumesAndTheSleepTimerStopsPlayback() throws Exception {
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
        MainScreen.until(() -> service.isPlay() && FloatingX.isInstalled(ListenNewsConfig.FLOAT_VIEW_TAG)
                && shown(FloatingX.control(ListenNewsConfig.FLOAT_VIEW_TAG).getView().findViewById(R.id.play_click_id)) == R.drawable.rear_window_play);
        assertTrue(playing(service, "晨间播报二：山区果农迎来丰收") && service.isPlay());
        // the floating control stands above the main tab bar
        View control = FloatingX.control(ListenNewsConfig.FLOAT_VIEW_TAG).getView();
        int[] at = new int[2], tabs = new int[2];
        control.getLocationOnScreen(at);
        main.tab_container.getLocationOnScreen(tabs);
        assertTrue(at[1] + control.getHeight() + " > " + tabs[1], at[1] + control.getHeight() <= tabs[1]);

        // the sleep timer: 15 minutes
        bar.ds.performClick();
        MainScreen.until(() -> dialog(main, ListenNewsSettingDialog.class) != null);
        long chosen = SystemClock.uptimeMillis();
        ((ListenNewsSettingDialogBinding) DataBindingUtil.getBinding(dialog(main, ListenNewsSettingDialog.class))).playfifteen.performClick();
        MainScreen.run(500);
        String countdown = bar.countdown.getText().toString();
        assertTrue(countdown, countdown.equals("15:00") || countdown.equals("14:59"));

        // the floating control's play button pauses (while paused the 15 minutes all but pass) and plays again
        View play = FloatingX.control(ListenNewsConfig.FLOAT_VIEW_TAG).getView().findViewById(R.id.play_click_id);
        play.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(chosen + 899_000 - SystemClock.uptimeMillis()));
        assertFalse(service.isPlay());
        assertFalse(service.mExoPlayer.getPlayWhenReady());
        assertEquals(R.drawable.rear_window_pause, shown(play));
        play.performClick();
        MainScreen.run(100);
        assertTrue(service.isPlay());
        assertEquals(R.drawable.rear_window_play, shown(play));

        // the timer (checked each second) stops playback once the 15 minutes have passed
        for (int i = 0; i < 100 && service.isPlay(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(SystemClock.uptimeMillis() - chosen >= 900_000);
        assertFalse(service.isPlay());
        MainScreen.run(1000);
        assertFalse(service.isPlay());
        assertTrue(playing(service, "晨间播报二：山区果农迎来丰收"));
        assertEquals("定时", bar.countdown.getText().toString());
        assertEquals(R.drawable.rear_window_pause, shown(play));

        PluginManager.getPlugin(ListenNewsPlugin.class).stopService();
        ListenNewsServiceManager.Companion.getInstance().setPlayData(null);
        MainScreen.run(500);
    }

    /** the drawable resource the view shows as its background (0 for none) */
    static int shown(View view) {
        return view.getBackground() == null ? 0 : shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
