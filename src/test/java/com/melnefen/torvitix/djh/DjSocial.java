package com.melnefen.torvitix.djh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.core.network.ApiManager;
import com.ixretro.zswl.TvBackend;
import com.melnefen.torvitix.attendance.http.NetInitConfig;
import com.melnefen.torvitix.attendance.utils.FollowUtils;
import com.melnefen.torvitix.attendance.utils.UserUtils;
import com.melnefen.torvitix.djh.fragment.ChannelItemFragment;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.config.HeaderInterceptor;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * What the creator-page tests share: the channel module's hosts reached through the JVM's host proxy (as
 * DjhPersonalDetailFromMainJobTest sets them up), the app's follow and block caches emptied (they
 * are process-wide), and a signed-in user's follows as the backend keeps them.
 */
final class DjSocial {
    private DjSocial() {
    }

    static void reachBackend() throws Exception {
        XSBCoreApplication.getInstance().setTENANT_ID("312");
        TvBackend.start();
        Field client = ApiManager.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
        NetInitConfig.Companion.getInstance().init(XSBCoreApplication.getInstance(), new HeaderInterceptor());
        forget();
    }

    /** Empties the app's cached follows and blocked users. */
    static void forget() throws Exception {
        for (Field f : new Field[]{FollowUtils.class.getDeclaredField("followsDataList"),
                UserUtils.class.getDeclaredField("blackUsersList")}) {
            f.setAccessible(true);
            ((List<?>) f.get(null)).clear();
        }
    }

    /** Makes the backend hold exactly these follows of user me (earlier ones dropped). */
    static void follows(String me, int... targets) throws Exception {
        DataStore store = StubServer.shared().store();
        for (JSONObject f : store.query("dj_follows", x -> me.equals(x.getString("user_id")))) {
            store.remove("dj_follows", f.getString("id"));
        }
        for (int t : targets) {
            Map<String, Object> f = new HashMap<>();
            f.put("id", me + "_" + t);
            f.put("user_id", me);
            f.put("target", String.valueOf(t));
            store.add("dj_follows", f);
        }
    }

    /** The view with this id reading text, under root, or null. */
    static View byId(View root, int id, String text) {
        if (root == null) {
            return null;
        }
        if (root.getId() == id && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = byId(((ViewGroup) root).getChildAt(i), id, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The 订阅 page of the main screen's 大江号 tab, once the tab shows, its tab tapped. */
    static View subscriptions(MainActivity main) throws Exception {
        MainScreen.tab(main, "大江号").performClick();
        MainScreen.until(() -> main.currentShowFragment.getView() != null
                && MainScreen.findText(main.currentShowFragment.getView(), "订阅") != null);
        tap(MainScreen.findText(main.currentShowFragment.getView(), "订阅"));
        for (Fragment f : main.currentShowFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof ChannelItemFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no 订阅 page");
    }

    /** Taps view where it takes taps: the view or the nearest parent with a click listener. */
    static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The list row that holds view. */
    static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
