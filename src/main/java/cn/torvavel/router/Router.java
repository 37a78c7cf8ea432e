package cn.torvavel.router;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Opens pages by route. A path ("/news/detail?id=1") becomes the URL
 * {@code <scheme>://<host>/news/detail?id=1}; a URL is opened as it is. The intent carries the
 * app's route action and the URL as data, so it reaches the activity whose manifest
 * intent-filter declares that action, scheme, host and path. The action, scheme and host are the
 * app's string resources xsb_action, default_scheme and default_host.
 */
public class Router {
    private final Context context;
    private final Fragment fragment;
    private Bundle extras;

    public Router(Context context) {
        this.context = context;
        this.fragment = null;
    }

    public Router(Fragment fragment) {
        this.context = fragment.getContext();
        this.fragment = fragment;
    }

    public static Router with(Context context) {
        return new Router(context);
    }

    public static Router with(Fragment fragment) {
        return new Router(fragment);
    }

    public Router setExtras(Bundle extras) {
        this.extras = extras;
        return this;
    }

    public boolean toPath(String path) {
        return toPath(path, -1);
    }

    /**
     * @return false when the path is empty or no activity declares it
     */
    public boolean toPath(String path, int requestCode) {
        if (TextUtils.isEmpty(path))
            return false;
        if (!path.startsWith("/"))
            path = "/" + path;
        return to(routeScheme() + "://" + routeHost() + path, requestCode);
    }

    public boolean to(String url) {
        return to(url, -1);
    }

    /**
     * @return false when the URL is empty or no activity handles it
     */
    public boolean to(String url, int requestCode) {
        if (TextUtils.isEmpty(url) || context == null)
            return false;
        Intent intent = new Intent(routeAction(), Uri.parse(url));
        Intent resolved = resolve(intent);
        if (resolved == null)
            return false;
        if (extras != null)
            resolved.putExtras(extras);
        return start(resolved, requestCode);
    }

    /**
     * The intent aimed at the activity that declares it (one of this app's when several do), or
     * null when none does.
     */
    protected Intent resolve(Intent intent) {
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL);
        if (infos == null || infos.isEmpty())
            return null;
        ResolveInfo chosen = infos.get(0);
        for (ResolveInfo info : infos) {
            if (context.getPackageName().equals(info.activityInfo.packageName)) {
                chosen = info;
                break;
            }
        }
        intent.setClassName(chosen.activityInfo.packageName, chosen.activityInfo.name);
        return intent;
    }

    private boolean start(Intent intent, int requestCode) {
        try {
            if (fragment != null) {
                if (requestCode >= 0)
                    fragment.startActivityForResult(intent, requestCode);
                else
                    fragment.startActivity(intent);
                return true;
            }
            Activity activity = activityOf(context);
            if (activity != null) {
                if (requestCode >= 0)
                    activity.startActivityForResult(intent, requestCode);
                else
                    activity.startActivity(intent);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity)
                return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    protected String routeAction() {
        return appString("xsb_action");
    }

    protected String routeScheme() {
        return appString("default_scheme");
    }

    protected String routeHost() {
        return appString("default_host");
    }

    private String appString(String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
