package com.pribevan.xsb_main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start of the news app (README: {@code mvn -B -q test -Dtest=StartApp}): starts the
 * replacement backend (stubs/server, seeded from its data files or -Dstub.server.data=FILE) with its host proxy,
 * boots the Application of the manifest, launches the launcher activity and runs the main looper
 * (clock and all), following each activity the app starts. Every screen it reaches is printed as
 * text (the visible views with their texts) and saved as a PNG under target/start/.
 * <p>
 * Options: -Dstart.newUser=true starts as a first install (agreement dialog, guide); otherwise the
 * user has accepted the agreement and seen the guide, so the splash shows its start pages and ads.
 * -Dstart.seconds=N runs the app's clock N seconds (default 15).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {
    private final File outDir = new File("target/start");
    private int shots;

    @Test
    public void start() throws Exception {
        outDir.mkdirs();
        startBackend();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application " + app.getClass().getName());
        boolean newUser = Boolean.getBoolean("start.newUser");
        if (!newUser) {
            returningUser(app);
        }

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        if (launchers.isEmpty()) {
            throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        }
        ActivityInfo info = launchers.get(0).activityInfo;
        launch.setClassName(info.packageName, info.targetActivity != null ? info.targetActivity : info.name); // the launcher is an icon alias of its activity
        System.out.println("[start] launcher " + info.name);

        List<Activity> activities = new ArrayList<>();
        Activity current = open(launch, activities);
        long seconds = Long.getLong("start.seconds", 15L);
        Dialog lastDialog = null;
        long began = System.currentTimeMillis();
        for (long ms = 0; ms < seconds * 1000; ) {
            // background work (network replies, image loads) runs on other threads in real time: the app's clock keeps pace
            Thread.sleep(15);
            long real = System.currentTimeMillis() - began;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(real - ms));
            ms = real;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                Activity opened = open(next, activities);
                if (opened != null) {
                    current = opened;
                }
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != lastDialog && dialog.isShowing()) {
                lastDialog = dialog;
                shadowOf(Looper.getMainLooper()).idle();
                show("dialog over " + name(current), dialog.getWindow().getDecorView());
            }
        }
        Activity front = front(activities);
        if (front != null) {
            show("screen after " + seconds + " s: " + name(front), front.getWindow().getDecorView());
        } else {
            System.out.println("[start] every activity has finished");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            show("dialog showing", dialog.getWindow().getDecorView());
        }
    }

    /**
     * The replacement backend of this JVM (stub.server.StubServer), when the build has it.
     */
    private static void startBackend() {
        try {
            Class<?> server = Class.forName("stub.server.StubServer");
            // with the host proxy the tests and the TV start put in front of it (TvBackend): the hosts the app's code
            // names (app_proxy's, credit.example, chat.example) reach it too
            Object shared = Class.forName("com.ixretro.zswl.TvBackend").getMethod("start").invoke(null);
            System.out.println("[start] backend on http://127.0.0.1:" + server.getMethod("port").invoke(shared) + "/");
        } catch (ClassNotFoundException e) {
            System.out.println("[start] no replacement backend in this build (stubs/server)");
        } catch (Exception e) {
            throw new IllegalStateException("backend did not start: " + e, e);
        }
    }

    /**
     * A user who has accepted the agreement and seen the guide: the stored flags as the app
     * writes them, then what accepting does (request 1000 to the application).
     */
    private static void returningUser(Application app) throws Exception {
        app.getSharedPreferences("_" + app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean("isFirstInstallKey", false).commit();
        if (MMKV.getRootDir() == null) {
            MMKV.initialize(app);
        }
        MMKV.defaultMMKV().encode("isShowGuide", false);
        app.getClass().getMethod("doSomething", int.class, Object[].class).invoke(app, 1000, new Object[0]);
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent, List<Activity> activities) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo resolved = app.getPackageManager().resolveActivity(intent, 0);
            if (resolved == null) {
                System.out.println("[start] started " + intent + ": no activity of the app handles it");
                return null;
            }
            component = new ComponentName(resolved.activityInfo.packageName, resolved.activityInfo.name);
        }
        Class<?> type;
        try {
            type = Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            System.out.println("[start] started " + component.getClassName() + ": that class is not in the build yet");
            return null;
        }
        if (!Activity.class.isAssignableFrom(type)) {
            return null;
        }
        System.out.println("[start] -> " + type.getName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity((Class<? extends Activity>) type, intent);
        try {
            controller.setup();
        } catch (RuntimeException e) {
            System.out.println("[start] " + type.getSimpleName() + " failed to start: " + e);
            e.printStackTrace(System.out);
            return null;
        }
        Activity activity = controller.get();
        activities.add(activity);
        shadowOf(Looper.getMainLooper()).idle();
        if (!activity.isFinishing()) {
            show("screen " + name(activity), activity.getWindow().getDecorView());
        }
        return activity;
    }

    private static Activity front(List<Activity> activities) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i);
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    private static String name(Activity activity) {
        return activity == null ? "-" : activity.getClass().getSimpleName();
    }

    private void show(String title, View root) throws Exception {
        StringBuilder text = new StringBuilder();
        describe(root, 0, text);
        System.out.println("[start] ===== " + title + " =====");
        System.out.print(text);
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File png = new File(outDir, String.format("%02d-%s.png", ++shots, title.replaceAll("[^A-Za-z0-9]+", "_")));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] saved " + png.getPath() + " (" + width + "x" + height + ")");
    }

    private static void describe(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception ignored) {
            }
        }
        if (view.getAlpha() < 1f) {
            line.append(" alpha=").append(view.getAlpha());
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            line.append(" [image]");
        }
        out.append(line).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
