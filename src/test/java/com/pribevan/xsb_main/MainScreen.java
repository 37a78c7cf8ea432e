package com.pribevan.xsb_main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stub.server.StubServer;

/**
 * The main screen as the program reaches it: the replacement backend, a returning user (agreement
 * accepted, guide seen, SDKs started as accepting starts them), MainActivity opened as the splash
 * opens it, and the app's clock run with real time for the network.
 */
public final class MainScreen {
    private MainScreen() {
    }

    public static MainActivity open() throws Exception {
        StubServer.shared();
        forgetStatics();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("_" + app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean("isFirstInstallKey", false).commit();
        if (MMKV.getRootDir() == null) {
            MMKV.initialize(app);
        }
        MMKV.defaultMMKV().encode("isShowGuide", false);
        recordCalls();
        ((XSBApplication) app).doSomething(1000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        run(3000);
        until(() -> main.tab_container != null); // the tab bar comes before the test goes on (e.g. signs in)
        return main;
    }

    /** what the backend answered this start (path, status, start of the body), for the message of a missing tab bar */
    private static final java.util.Queue<String> answers = new java.util.concurrent.ConcurrentLinkedQueue<>();

    private static void recordCalls() throws Exception {
        answers.clear();
        java.lang.reflect.Field client = com.core.network.ApiManager.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, com.core.network.ApiManager.getClient().newBuilder().addInterceptor(chain -> {
            String path = chain.request().url().encodedPath();
            try {
                okhttp3.Response response = chain.proceed(chain.request());
                answers.add(path + " " + response.code() + " " + response.peekBody(120).string());
                return response;
            } catch (java.io.IOException | RuntimeException e) {
                answers.add(path + " " + e);
                throw e;
            }
        }).build());
    }

    /** each test has its own app and clock: what the app keeps in static fields from another test is forgotten */
    public static void forgetStatics() throws Exception {
        java.lang.reflect.Field taps = com.pribevan.mvp.utils.ClickTracker.class.getDeclaredField("trackerCache");
        taps.setAccessible(true);
        ((android.util.LruCache<?, ?>) taps.get(null)).evictAll();
        // SPUtil keeps its default instance (bound to one application's preferences) in a static field
        java.lang.reflect.Field sp = com.pribevan.mvp.utils.SPUtil.class.getDeclaredField("mSpUtilWeakReference");
        sp.setAccessible(true);
        sp.set(null, null);
        // ButterKnife's click debounce re-enables clicks by a post to the main looper, which is cleared between tests
        java.lang.reflect.Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // the chat connection of an earlier test's sign-in: its token is not in this test's backend
        if (com.melnefen.chat.socket.AppSocket.getInstance() != null) {
            com.melnefen.chat.socket.AppSocket.getInstance().close();
        }
        // AppManager's stack (the app's current activity) still holds an earlier test's activities
        com.pribevan.mvp.utils.AppManager.getActivityStack().clear();
        // the boot pop-ups' queue takes each kind of result once per process
        java.lang.reflect.Field boot = com.pribevan.xsb_main.dialog.BootDialogHelper.class.getDeclaredField("instance");
        boot.setAccessible(true);
        boot.set(null, null);
        // the main screen's listen bar: its manager keeps the item it shows and the bar keeps its screen
        java.lang.reflect.Field listen = com.lorvivan.listen_news.fragment.helper.ListenNewsServiceManager.class.getDeclaredField("mInstance");
        listen.setAccessible(true);
        listen.set(null, null);
        java.lang.reflect.Field bars = com.lorvivan.listen_news.fragment.helper.XToastHelper.class.getDeclaredField("bars");
        bars.setAccessible(true);
        ((java.util.Map<?, ?>) bars.get(com.lorvivan.listen_news.fragment.helper.XToastHelper.getInstance())).clear();
        // the voice player's side float: its lifecycle callbacks, float and resumed screens are an earlier test's application's
        java.lang.reflect.Field registered = cn.torvavel.news.listen.SideFloatHelper.class.getDeclaredField("registered");
        registered.setAccessible(true);
        registered.setBoolean(null, false);
        java.lang.reflect.Field sideFloat = cn.torvavel.news.listen.SideFloatHelper.class.getDeclaredField("sideFloat");
        sideFloat.setAccessible(true);
        sideFloat.set(null, null);
        cn.torvavel.news.listen.SideFloatHelper.activities.clear();
        cn.torvavel.news.listen.SideFloatHelper.init(RuntimeEnvironment.getApplication());
        // an earlier test's news tabs still listen for the login broadcast and would act on their closed screens
        androidx.localbroadcastmanager.content.LocalBroadcastManager local = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        java.lang.reflect.Field receivers = local.getClass().getDeclaredField("mReceivers");
        receivers.setAccessible(true);
        for (Object r : new java.util.ArrayList<>(((java.util.Map<?, ?>) receivers.get(local)).keySet())) {
            if (r instanceof com.pribevan.xsb_news.presenter.NewsFragmentPresenter.LoginBroadcast) local.unregisterReceiver((android.content.BroadcastReceiver) r);
        }
    }

    /**
     * Runs the main looper for ms of app time; replies of the backend come in on other threads.
     */
    public static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(15);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Runs the app clock with the screen drawing its frames (scroll animations such as the pull-to-refresh run on draw).
     */
    public static void frames(Activity screen, int ms) throws InterruptedException {
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 480, android.graphics.Bitmap.Config.ARGB_8888));
        for (int t = 0; t < ms; t += 100) {
            run(100);
            screen.getWindow().getDecorView().draw(canvas);
        }
    }

    /**
     * Runs the app clock until done (the backend answers on other threads), at least 30 s of it and 20 s of real time.
     */
    public static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000; // the backend's threads run on real time: a slow machine gets 20 s of it
        for (int i = 0; (i < 60 || System.currentTimeMillis() < deadline) && !done.getAsBoolean(); i++) {
            run(500);
        }
    }

    /**
     * Runs the app clock until text shows in root, scrolling list half its height a step and from its top again at its
     * end, so that no row is stepped over, one that comes in late included.
     */
    public static void scrollUntil(androidx.recyclerview.widget.RecyclerView list, View root, String text) throws InterruptedException {
        until(() -> {
            if (findText(root, text) != null) {
                return true;
            }
            if (list.canScrollVertically(1)) {
                list.scrollBy(0, list.getHeight() / 2);
            } else {
                list.scrollToPosition(0);
            }
            return false;
        });
    }

    /**
     * The bottom tab the backend labelled name, once the tab bar is built (off the main thread).
     */
    public static View tab(MainActivity main, String name) throws InterruptedException {
        for (int i = 0; i < 3 && (main.tab_container == null || findText(main.tab_container, name) == null); i++) {
            until(() -> main.tab_container != null && findText(main.tab_container, name) != null); // a busy machine builds the bar late
        }
        if (main.tab_container == null) { // says which step did not come: the backend's tab config or the tab build
            StringBuilder threads = new StringBuilder();
            Thread.getAllStackTraces().forEach((t, stack) -> {
                if (t.getName().startsWith("pool-")) {
                    threads.append(t.getName()).append(' ').append(t.getState()).append(" at ").append(java.util.Arrays.toString(java.util.Arrays.copyOf(stack, Math.min(stack.length, 6)))).append("; ");
                }
            });
            throw new AssertionError("no tab bar: tab config " + (com.pribevan.mvp.utils.SPUtil.get().getString("homeConfigJson", null) == null
                    ? "not answered" : "answered, the bar not built") + "; tenant " + com.pribevan.xsb_core_net.application.XSBCoreApplication.getInstance().getTENANT_ID()
                    + "; session " + com.pribevan.xsb_core_net.application.XSBCoreApplication.getInstance().getSessionId() + ", waiting for it " + com.pribevan.xsb_core_net.application.XSBCoreApplication.getInstance().getTaskBeanWithNoSession().size()
                    + "; " + threads + "; calls running: " + com.core.network.ApiManager.getClient().dispatcher().runningCalls().stream()
                    .map(c -> c.request().url().encodedPath()).collect(java.util.stream.Collectors.toList())
                    + "; answered: " + answers.stream().map(a -> a.contains("account/init") || a.contains("app_nav") ? a : a.substring(0, Math.min(a.length(), a.indexOf(' ') + 24))).collect(java.util.stream.Collectors.toList()));
        }
        View view = findText(main.tab_container, name);
        while (view.getParent() != main.tab_container) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * The activity the app started last, created and resumed (null if it started none).
     */
    @SuppressWarnings("unchecked")
    public static Activity next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        if (intent.getComponent() == null) {
            android.content.pm.ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        run(2000);
        return activity;
    }

    /**
     * The first shown TextView under root whose text contains text, or null.
     */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Saves what a screen shows (its decor view drawn on white) as target/shots/NAME.png, for a
     * person to look at; the test class needs {@code @GraphicsMode(GraphicsMode.Mode.NATIVE)}.
     */
    public static void png(Activity screen, String name) throws java.io.IOException {
        View root = screen.getWindow().getDecorView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(root.getWidth(), 1),
                Math.max(root.getHeight(), 1), android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        canvas.drawColor(android.graphics.Color.WHITE);
        root.draw(canvas);
        java.io.File file = new java.io.File("target/shots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
