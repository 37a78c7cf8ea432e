/*
 * Checks, under Robolectric with the core application, that the plugin PluginManager returns for
 * TencentAdPlugin behaves correctly when no ad is available. The splash should report only the
 * no-ad callback, and a feed item it cannot fill should end up hidden. The same plugin instance
 * serves both calls. The main looper is drained after each call so posted callbacks run before the
 * assertions.
 */
package com.pribevan.xsb_splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.lorvivan.base.pugin.PluginManager;
import com.lorvivan.base.pugin.imp.TencentAdPlugin;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The Tencent ad plugin the splash (tenant 319) and the news list get from PluginManager: with no
 * ad to show, the splash hears "no ad" and the feed item is hidden.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XSBCoreApplication.class)
public class TencentAdPluginTest {

    @Test
    public void withoutAdTheSplashGoesOnAndTheFeedItemHides() {
        TencentAdPlugin plugin = PluginManager.getPlugin(TencentAdPlugin.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Records which of the three callbacks fire, in order; each lambda returns Unit.INSTANCE
        // because it stands for a Kotlin function type.
        List<String> events = new ArrayList<>();
        plugin.loadSplashAd(activity, () -> {
            events.add("noAd");
            return Unit.INSTANCE;
        }, () -> {
            events.add("loaded");
            return Unit.INSTANCE;
        }, () -> {
            events.add("dismissed");
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one entry: neither loaded nor dismissed may fire, before or after no-ad.
        assertEquals(List.of("noAd"), events);

        View item = LayoutInflater.from(activity).inflate(plugin.getLayoutId(), null);
        plugin.loadAndShowFlowAd(item, activity);
        shadowOf(Looper.getMainLooper()).idle();
        // GONE rather than INVISIBLE, so the empty item takes no space in the list.
        assertTrue(item.getVisibility() == View.GONE);
    }
}
