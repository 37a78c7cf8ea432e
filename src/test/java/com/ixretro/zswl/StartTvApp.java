/*
 * Boots the TV app in Robolectric against the stub backend and records what it shows. start()
 * opens the launcher intent through open(), then loops: a short real sleep, then the paused main
 * looper advances 100 ms. Each pass opens every activity the app has started and captures any
 * newly shown dialog. open() sets up each activity and adds it to a shared list, so at the end the
 * newest one not finishing is captured as the front screen. show() prints the visible view tree
 * via describe() and draws the same root into a numbered PNG.
 */
package com.ixretro.zswl;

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


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
 * The start of the TV-station app (README: {@code mvn -B -q test -Dtest=StartTvApp}): starts the
 * replacement backend with the TV app's data (stubs/server/data/tv.json) and the proxy its full
 * URLs go through, boots the Application of the TV app's manifest (src/main/zswl/AndroidManifest.xml,
 * through {@link TvAppRunner}), launches its launcher activity and runs the main looper, following
 * each activity the app starts. Every screen is printed as text (the visible views with their
 * texts) and saved as a PNG under target/start-tv/.
 * <p>
 * Options: -Dstart.newUser=true starts as a first install (the privacy agreement shows);
 * -Dstart.seconds=N runs the app's clock N seconds (default 10); -Dstart.log=true prints the app's log.
 */
@RunWith(TvAppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartTvApp {
    private final File outDir = new File("target/start-tv");
    /**
     * Count of captures so far; show() increments it before use, so the first PNG is 01-… and the
     * two-digit prefix sorts the files in capture order.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        outDir.mkdirs();
        if (Boolean.getBoolean("start.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        // Must run before any activity exists, since it points the JVM's HTTP settings at the
        // proxy every app request goes through; a second call in the same JVM only returns the
        // server.
        System.out.println("[start-tv] backend on http://127.0.0.1:" + TvBackend.start().port() + "/tv");
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start-tv] application " + app.getClass().getName());
        // Boolean.getBoolean is true only when the property is exactly "true" (any case), so an
        // absent option means a returning user; commit() writes synchronously, so the launcher
        // already reads the value.
        if (!Boolean.getBoolean("start.newUser")) {
            // a returning user has agreed to the privacy terms (as PrivacyAgreement stores it)
            app.getSharedPreferences("AppOption", Context.MODE_PRIVATE).edit().putBoolean("PrivacyAgreement", false).commit();
        }
        List<Activity> activities = new ArrayList<>();
        // open() returns null when the launcher fails to set up; current then stays null and
        // name() prints "-".
        Activity current = open(launcher(app), activities);
        long seconds = Long.getLong("start.seconds", 10L);
        Dialog lastDialog = null;
        // Counts app time, not wall time: the default 10 s gives 100 passes of 100 ms each.
        for (long ms = 0; ms < seconds * 1000; ms += 100) {
            // network replies come on other threads in real time
            Thread.sleep(15);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next;
            // Drains every queued start; an intent that open() rejects (no component, not an
            // Activity, failed setup) leaves current unchanged.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                Activity opened = open(next, activities);
                if (opened != null) current = opened;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // getLatestDialog returns only the newest dialog, so one shown and replaced within a
            // single 100 ms step is never captured; the lastDialog check stops a dialog that stays
            // open from being saved on every pass.
            if (dialog != null && dialog != lastDialog && dialog.isShowing()) {
                lastDialog = dialog;
                show("dialog over " + name(current), dialog.getWindow().getDecorView());
            }
        }
        Activity front = null;
        // Walks from the newest activity back, so the front is the latest one still alive; if all
        // are finishing nothing is captured.
        for (int i = activities.size() - 1; i >= 0 && front == null; i--) {
            if (!activities.get(i).isFinishing()) front = activities.get(i);
        }
        if (front != null) show("screen after " + seconds + " s: " + name(front), front.getWindow().getDecorView());
    }

    /** The MAIN/LAUNCHER activity of the manifest, as the device's launcher starts it. */
    static Intent launcher(Application app) {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        if (launchers.isEmpty()) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        // With several launcher entries, the first one the package manager returns is used.
        ActivityInfo info = launchers.get(0).activityInfo;
        System.out.println("[start-tv] launcher " + info.name);
        // An explicit component is required by open(), which reads getComponent() and loads the
        // class by that name.
        return launch.setClassName(info.packageName, info.name);
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent, List<Activity> activities) throws Exception {
        ComponentName component = intent.getComponent();
        // Implicit intents, such as a browser view of a URL, have no component; they are only
        // logged.
        if (component == null) {
            System.out.println("[start-tv] started " + intent + " (not an activity of the app)");
            return null;
        }
        // Class.forName throws for a class missing from the classpath; that exception is not
        // caught here and ends the run.
        Class<?> type = Class.forName(component.getClassName());
        if (!Activity.class.isAssignableFrom(type)) return null;
        System.out.println("[start-tv] -> " + type.getName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity((Class<? extends Activity>) type, intent);
        try {
            // setup() runs create, start, postCreate, resume and makes it visible; a
            // RuntimeException from the app's lifecycle is logged and the activity dropped, so the
            // main loop carries on.
            controller.setup();
        } catch (RuntimeException e) {
            System.out.println("[start-tv] " + type.getSimpleName() + " failed to start: " + e);
            e.printStackTrace(System.out);
            return null;
        }
        Activity activity = controller.get();
        activities.add(activity);
        // Runs tasks posted during setup without moving the clock, so the first capture includes
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        // An activity that finishes itself at once, e.g. a screen forwarding elsewhere, is still
        // listed but not captured.
        if (!activity.isFinishing()) show("screen " + name(activity), activity.getWindow().getDecorView());
        return activity;
    }

    private static String name(Activity activity) {
        return activity == null ? "-" : activity.getClass().getSimpleName();
    }

    private void show(String title, View root) throws Exception {
        StringBuilder text = new StringBuilder();
        describe(root, 0, text);
        System.out.println("[start-tv] ===== " + title + " =====");
        System.out.print(text);
        // A view not laid out reports 0 size and createBitmap rejects a zero dimension, so the
        // image falls back to 1x1.
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The new bitmap is transparent; the white fill gives areas no view paints a visible
        // background.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        // Each run of non-alphanumerics becomes one underscore: third shot "screen after 10 s:
        // HomeActivity" → 03-screen_after_10_s_HomeActivity.png.
        File png = new File(outDir, String.format("%02d-%s.png", ++shots, title.replaceAll("[^A-Za-z0-9]+", "_")));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start-tv] saved " + png.getPath() + " (" + width + "x" + height + ")");
    }

    static void describe(View view, int depth, StringBuilder out) {
        // A hidden or gone view is skipped with its whole subtree, even where children are
        // themselves visible.
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) line.append("  ");
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // Ids created at run time (e.g. View.generateViewId) have no resource entry, so
                // this throws and the view is listed without a name.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception ignored) {
                // an id made at run time
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) line.append(" [image]");
        // The adapter count includes rows not bound as children, and the size shows whether the
        // list was given any space.
        if (view instanceof android.widget.AdapterView && ((android.widget.AdapterView<?>) view).getAdapter() != null) {
            line.append(" [").append(((android.widget.AdapterView<?>) view).getAdapter().getCount()).append(" items, ")
                    .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        }
        out.append(line).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), depth + 1, out);
        }
    }
}
