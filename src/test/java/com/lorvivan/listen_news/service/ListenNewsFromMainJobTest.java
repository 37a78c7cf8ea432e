package com.lorvivan.listen_news.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvivan.base.pugin.PluginManager;
import com.lorvivan.base.pugin.imp.ListenNewsPlugin;
import com.lorvivan.listen_news.AudioPlayServiceManager;
import com.lorvivan.listen_news.R;
import com.lorvivan.listen_news.config.ListenNewsConfig;
import com.petterp.floatingx.FloatingX;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_news.activity.NewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * Listening to news: an article of the home feed whose detail carries an audio_url (f102) is
 * opened; its listen button (nhnw_listener_iv) goes through ListenNewsPlugin.playSingleNewsBean to
 * the listen service, whose player gets the article's audio and whose floating control shows the
 * article's title; the media notification shows it too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi") // a phone's screen: on a smaller one the rows it reads are below the screen, not laid out
public class ListenNewsFromMainJobTest {
    static final String AUDIO = "http://127.0.0.1:18080/files/f102_audio.wav";

    @Test
    public void theListenButtonPlaysTheArticlesAudio() throws Exception {
        MainActivity main = MainScreen.open();
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(home, "本周末全市将迎来降温") != null);
        View item = MainScreen.findText(home, "本周末全市将迎来降温");
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        Activity detail = MainScreen.next();
        assertTrue(String.valueOf(detail), detail instanceof NewsDetailActivity);
        MainScreen.until(() -> detail.findViewById(R.id.nhnw_listener_iv) != null
                && detail.findViewById(R.id.nhnw_listener_iv).getVisibility() == View.VISIBLE);

        // the system's side of the bound service: the listen service the app binds to
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        com.blankj.utilcode.util.Utils.init(app); // blankj's ServiceUtils binds through the app it first saw
        AudioService service = Robolectric.buildService(AudioService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class), service.onBind(null));

        detail.findViewById(R.id.nhnw_listener_iv).performClick();
        MainScreen.until(() -> service.getCurrentPlayData() != null && FloatingX.isInstalled(ListenNewsConfig.FLOAT_VIEW_TAG));
        assertEquals(AudioService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(AUDIO, service.getCurrentPlayData().audio_url);
        assertEquals(AUDIO, service.mExoPlayer.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(AudioPlayServiceManager.Companion.getInstance().isPlayingUrl(AUDIO));
        View control = FloatingX.control(ListenNewsConfig.FLOAT_VIEW_TAG).getView();
        assertNotNull(control);
        assertEquals("本周末全市将迎来降温", ((TextView) control.findViewById(R.id.float_id)).getText().toString());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        View panel = shadowOf(nm).getNotification(10002).contentView.apply(app, new FrameLayout(app));
        assertEquals("本周末全市将迎来降温", ((TextView) panel.findViewById(R.id.music_title)).getText().toString());

        PluginManager.getPlugin(ListenNewsPlugin.class).stopService();
        MainScreen.run(500);
    }
}
