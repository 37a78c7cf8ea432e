/*
 * Looks up declared members by reflection and turns off the language access check on each one
 * before handing it back. All lookups go through the one shared instance from getInstance, and
 * every failure reaches the caller as NoSuchMethodException.
 */
package com.melnefen.torvitix.newsdetail;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Finds hidden members: declared constructors, fields and methods of a class, made accessible.
 */
public final class NativeReflect {
    private static final NativeReflect INSTANCE = new NativeReflect();

    private NativeReflect() {
    }

    public static NativeReflect getInstance() {
        return INSTANCE;
    }

    /**
     * Only constructors declared by cls itself are searched, and the parameter types must match
     * exactly; a missing one throws NoSuchMethodException.
     */
    public Constructor getDeclaredConstructor(Class<?> cls, Class<?>[] parameterTypes) throws NoSuchMethodException {
        Constructor<?> constructor = cls.getDeclaredConstructor(parameterTypes);
        constructor.setAccessible(true);
        return constructor;
    }

    /**
     * NoSuchFieldException is rethrown as NoSuchMethodException with the same message, so callers
     * catch one exception type for all three lookups.
     */
    public Field getDeclaredField(Class<?> cls, String name) throws NoSuchMethodException {
        try {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new NoSuchMethodException(e.getMessage());
        }
    }

    /**
     * Inherited methods are not found, only those declared on cls with exactly these parameter
     * types.
     */
    public Method getDeclaredMethod(Class<?> cls, String name, Class<?>[] parameterTypes) throws NoSuchMethodException {
        Method method = cls.getDeclaredMethod(name, parameterTypes);
        method.setAccessible(true);
        return method;
    }
}
