/*
 * Creates MVP presenters by reflection and turns deep-link paths into explicit intents.
 * getPresenter reads a presenter class from the view's generic superclass (via getTClass) and
 * builds it with getTInstance. If that yields nothing, it asks the view's initPresenter, then
 * links the presenter back to the view. handlePath, queryIntent and queryIntents turn path strings
 * into ACTION_VIEW intents aimed at one resolved activity, preferring the calling app's own
 * package.
 */
package com.pribevan.mvp.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevan.mvp.R;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ClassUtils {

    private static <V> Class getTClass(V obj) {
        return getTClass(obj, 0);
    }

    /**
     * Returns null for a null class or any reflection failure. The IBaseView constructor is tried
     * only when no no-arg constructor exists, and its failures land in the outer catch blocks.
     */
    private static <T, V extends IBaseView> T getTInstance(Class<T> tClass, V obj) {
        try {
            if (tClass == null) return null;
            T instance = null;
            try {
                instance = tClass.getDeclaredConstructor().newInstance();

            } catch (NoSuchMethodException e) {
                //兼容直接new一个presenter
                instance = tClass.getDeclaredConstructor(IBaseView.class).newInstance(obj);

            }
            return instance;
        } catch (NoSuchMethodException e) {
        } catch (InstantiationException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
        return null;
    }

    public static <P extends IBasePresenter, V extends IBaseView> P getPresenter(V obj) {
        return getPresenter(obj, 0);
    }

    /**
     * index picks which generic argument to use. For a view declared as Foo extends
     * BaseActivity<MyPresenter>, index 0 gives MyPresenter. The view is stored in p.v only when
     * some presenter was obtained.
     */
    public static <P extends IBasePresenter, V extends IBaseView> P getPresenter(V obj, int index) {
        Class t = getTClass(obj, index);
        P p = (P) getTInstance(t, obj);
        if (p == null) {
            p = ((P) (obj.initPresenter()));
        }
        if (p != null) {
            p.v = obj;
        }
        return p;
    }


    @Nullable
    private static <V> Class getTClass(V obj, int index) {
        if (obj == null) return null;
        // Only two levels are searched: the direct superclass, then the superclass's own generic
        // superclass when the first is not parameterized.
        Type type = obj.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            if (obj.getClass().getSuperclass() != null)
                type = obj.getClass().getSuperclass().getGenericSuperclass();
        }
        if (type instanceof ParameterizedType) {
            Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
            if (index < actualTypeArguments.length) {
                Type typeArgument = actualTypeArguments[index];
                // Arguments that are type variables or parameterized types are not Class
                // instances, so they give null and getPresenter falls back to initPresenter.
                if (typeArgument instanceof Class) {
                    return (Class) typeArgument;
                }
            }
        }
        return null;
    }

    public static String handlePath(String path) {
        if (!TextUtils.isEmpty(path)) {
            // A leading "/" marks a relative path. "/news/1" becomes
            // "<default_scheme>://<default_host>/news/1", while full URLs, empty strings and null
            // come back unchanged.
            if (path.startsWith("/")) {
                return XSBCoreApplication.getInstance().getString(R.string.default_scheme) + "://" +
                        XSBCoreApplication.getInstance().getString(R.string.default_host) + path;
            } else {
                return path;
            }
        } else {
            return path;
        }
    }

    public static Intent queryIntent(@NonNull Context context, @NonNull Intent intent) {

        // Among all matches, the first activity in the caller's own package wins, otherwise the
        // first match. When nothing matches, the thrown exception is caught and null is returned.
        List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL);
        try {
            if (apps == null || apps.size() == 0) {
                throw new ActivityNotFoundException("Not match any Activity:" + intent.toString());

            } else {
                ActivityInfo info = apps.get(0).activityInfo;
                for (int i = 0; i < apps.size(); i++) {
                    if (apps.get(i).activityInfo.packageName.equals(context.getPackageName())) {
                        info = apps.get(i).activityInfo;
                        break;
                    }
                }
                intent.setClassName(info.packageName, info.name);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return intent;
    }

    public static Intent[] queryIntents(@NonNull Context context, @Nullable String... paths) {
        if (paths == null || paths.length == 0) {
            return null;
        }
        List<Intent> intentList = new ArrayList<>();

        for (String item : paths) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(handlePath(item)));

            Intent returnValue = queryIntent(context, intent);
            if (returnValue != null) {
                intentList.add(returnValue);
            }
        }

        // Paths that resolve to no activity are dropped. Null is returned rather than an empty
        // array when none resolve.
        if (!intentList.isEmpty()) {
            return intentList.toArray(new Intent[0]);
        }
        return null;
    }

}
