/*
 * Resolves constructors, fields and methods by name for reflective use. Constructors always go
 * through NativeReflect. Fields and methods go through NativeReflect on API 27 and up. On older
 * releases the matching Class lookup method is itself fetched and invoked reflectively, with the
 * target class as receiver. test shows the intended call pattern.
 */
package com.melnefen.torvitix.newsdetail;

import android.os.Build;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectHelper {
    /**
     * Looks up a declared constructor through NativeReflect.
     */
    public static Constructor getDeclaredConstructor(Class<?> cls, Class<?>[] parameterTypes) throws NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {
        return NativeReflect.getInstance().getDeclaredConstructor(cls, parameterTypes);
    }

    /**
     * Looks up a declared field: through NativeReflect above API 26, otherwise by reflecting on Class.
     */
    public static Field getDeclaredField(Class<?> cls, String name) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // The check is strictly greater than 26, so API 26 itself takes the reflective branch.
        if (Build.VERSION.SDK_INT > 26) {
            return NativeReflect.getInstance().getDeclaredField(cls, name);
        } else {
            Method method = Class.class.getMethod("getDeclaredField", String.class);
            // Same as cls.getDeclaredField(name), but a lookup failure arrives wrapped in an
            // InvocationTargetException rather than as NoSuchFieldException.
            return (Field) method.invoke(cls, name);
        }
    }

    /**
     * Looks up a declared method: through NativeReflect above API 26, otherwise by reflecting on Class.
     */
    public static Method getDeclaredMethod(Class<?> cls, String name, Class<?>[] parameterTypes) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        if (Build.VERSION.SDK_INT > 26) {
            return NativeReflect.getInstance().getDeclaredMethod(cls, name, parameterTypes);
        } else {
            Method method = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            return (Method) method.invoke(cls, name, parameterTypes);
        }
    }

    /**
     * reflect 测试&使用示例
     */
    public static void test() {
        try {
            // Looks up Looper.setTraceTag(long) and calls it on the main looper with 1000L.
            Method method = ReflectHelper.getDeclaredMethod(Looper.class, "setTraceTag", new Class[]{long.class});
            method.invoke(Looper.getMainLooper(), 1000L);
            method.toString();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
